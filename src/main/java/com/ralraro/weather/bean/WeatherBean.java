/*
 * Carries one city's weather as plain strings: a current-conditions block, seven per-day groups of
 * name, range, condition, wind and icon fields, and an optional list of maps. Callers fill it only
 * through setters and read it through getters. Most getters return the stored value unchanged, but
 * the current condition, temperature and range getters, and every per-day condition getter, return
 * a fixed fallback string while the field is empty. isFutureEmpty and isTodayEmpty read the raw
 * fields instead, so they still report emptiness even though those getters return text.
 */
package com.ralraro.weather.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable with a fixed serialVersionUID, so changing that constant makes instances serialized
 * earlier fail to read back. Serializing also only succeeds if the concrete list and every value
 * stored in its maps are themselves serializable.
 */
public class WeatherBean implements Serializable{
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 123423424L;
	//今日天气
	private String cityName = "";      //城市名称
	/**
	 * All string fields start as "" rather than null, because several getters and both isXEmpty
	 * checks call equals on them directly.
	 */
	private String updateTime = "";    //天气更新时间
	private String condition = "";    //天气状况(多云转晴)
	private String temp = "";          //当前气温
	private String range = "";        //气温范围(最高、最低气温)
	private String kongqi = "";       //空气质量
	private String fengxiang = "";     //风向(东风、西风)
	private String fengli = "";     //风力
	private String  shidu  = "";      //湿度(百分比)
	/**
	 * Starts at "-1" rather than "", and getIcon does not replace it, so callers see "-1" until
	 * setIcon runs; every strXIcon field below follows the same rule.
	 */
	private String  icon  = "-1";      //天气图标
	/**
	 * Has no initializer, so getList returns null on a new bean; setList keeps the caller's
	 * reference, so later changes the caller makes to that list show through here.
	 */
	private List<Map<String, Object>> list; //未来七天列表
	//今天气
	private String strJinName = "";//名称
	/**
	 * Each of the seven day groups has the same five fields; only their condition getters fall
	 * back to a fixed string when empty.
	 */
	private String strJinRange = "";//气温范围
	private String strJinCondition = "";//天气状况
	private String strJinFengxiang = "";//风向
	private String strJinIcon = "-1";//图标
	//明天气
	private String strMingName = "";//名称
	private String strMingRange = "";//气温范围
	private String strMingCondition = "";//天气状况
	private String strMingFengxiang = "";//风向
	private String strMingIcon = "-1";//图标
	//后天气
	private String strHouName = "";//名称
	private String strHouRange = "";//气温范围
	private String strHouCondition = "";//天气状况
	private String strHouFengxiang = "";//风向
	private String strHouIcon = "-1";//图标
	//四天气
	private String strFourName = "";//名称
	private String strFourRange = "";//气温范围
	private String strFourCondition = "";//天气状况
	private String strFourFengxiang = "";//风向
	private String strFourIcon = "-1";//图标
	//五天气
	private String strFiveName = "";//名称
	private String strFiveRange = "";//气温范围
	private String strFiveCondition = "";//天气状况
	private String strFiveFengxiang = "";//风向
	private String strFiveIcon = "-1";//图标
	//六天气
	private String strSixName = "";//名称
	private String strSixRange = "";//气温范围
	private String strSixCondition = "";//天气状况
	private String strSixFengxiang = "";//风向
	private String strSixIcon = "-1";//图标
	//七天气
	private String strSevenName = "";//名称
	private String strSevenRange = "";//气温范围
	private String strSevenCondition = "";//天气状况
	private String strSevenFengxiang = "";//风向
	private String strSevenIcon = "-1";//图标
	/**
	 * Setters do no checking and accept null, but a null cityName, updateTime, condition, temp,
	 * range, fengxiang or strXCondition makes the matching getter or isXEmpty throw
	 * NullPointerException, because equals is called on the field.
	 */
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Returns "多云转晴" while condition is still "". On a new bean, getCondition returns that text
	 * while isFutureEmpty still returns true, since the check reads the field itself.
	 */
	public String getCondition() {
		if(condition.equals("")){
			return "多云转晴";
		}
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**
	 * Returns "26°" while temp is empty; isTodayEmpty reads the raw field, so a fresh bean still
	 * counts as empty today.
	 */
	public String getTemp() {
		if(temp.equals("")){
			return "26°";
		}
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	/**
	 * Returns "24°/30°" while range is empty, the same fallback pattern as getCondition.
	 */
	public String getRange() {
		if(range.equals("")){
			return "24°/30°";
		}
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	/**
	 * Unlike condition, temp and range, the kongqi, fengxiang, fengli and shidu getters return the
	 * stored value as is, which is "" on a fresh bean.
	 */
	public String getKongqi() {
		return kongqi;
	}

	public void setKongqi(String kongqi) {
		this.kongqi = kongqi;
	}

	public String getFengxiang() {
		return fengxiang;
	}

	public void setFengxiang(String fengxiang) {
		this.fengxiang = fengxiang;
	}
	
	public String getFengli(){
		return fengli;
	}
	
	public void setFengli(String fengli){
		this.fengli = fengli;
	}

	public String getShidu() {
		return shidu;
	}

	public void setShidu(String shidu) {
		this.shidu = shidu;
	}
	public String getIcon() {   //天气状态图标
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	/**
	 * Returns the same list object given to setList, or null if none was set.
	 */
	public List<Map<String, Object>> getList() {
		return list;
	}
	public void setList(List<Map<String, Object>> list) {
		this.list = list;
	}
	
	/**
	 * Name, range, wind and icon getters for every day group return the stored value without any
	 * fallback.
	 */
	public String getStrJinName() {
		return strJinName;
	}

	public void setStrJinName(String strJinName) {
		this.strJinName = strJinName;
	}

	public String getStrJinRange() {
		return strJinRange;
	}

	public void setStrJinRange(String strJinRange) {
		this.strJinRange = strJinRange;
	}
	

	public String getStrJinIcon() {
		return strJinIcon;
	}

	public void setStrJinIcon(String strJinIcon) {
		this.strJinIcon = strJinIcon;
	}

	public String getStrMingName() {
		return strMingName;
	}

	public void setStrMingName(String strMingName) {
		this.strMingName = strMingName;
	}

	public String getStrMingRange() {
		return strMingRange;
	}

	public void setStrMingRange(String strMingRange) {
		this.strMingRange = strMingRange;
	}
	

	public String getStrMingIcon() {
		return strMingIcon;
	}

	public void setStrMingIcon(String strMingIcon) {
		this.strMingIcon = strMingIcon;
	}

	public String getStrHouName() {
		return strHouName;
	}

	public void setStrHouName(String strHouName) {
		this.strHouName = strHouName;
	}

	public String getStrHouRange() {
		return strHouRange;
	}

	public void setStrHouRange(String strHouRange) {
		this.strHouRange = strHouRange;
	}
	

	public String getStrHouIcon() {
		return strHouIcon;
	}

	public void setStrHouIcon(String strHouIcon) {
		this.strHouIcon = strHouIcon;
	}

	public String getStrFourName() {
		return strFourName;
	}

	public void setStrFourName(String strFourName) {
		this.strFourName = strFourName;
	}

	public String getStrFourRange() {
		return strFourRange;
	}

	public void setStrFourRange(String strFourRange) {
		this.strFourRange = strFourRange;
	}
	

	public String getStrFourIcon() {
		return strFourIcon;
	}

	public void setStrFourIcon(String strFourIcon) {
		this.strFourIcon = strFourIcon;
	}

	/**
	 * Falls back to "多云转晴" exactly like getCondition; the condition getters for all seven day
	 * groups share this rule.
	 */
	public String getStrJinCondition() {
		if(this.strJinCondition.equals("")){
			return "多云转晴";
		}
		return strJinCondition;
	}

	public void setStrJinCondition(String strJinCondition) {
		this.strJinCondition = strJinCondition;
	}

	public String getStrJinFengxiang() {
		return strJinFengxiang;
	}

	public void setStrJinFengxiang(String strJinFengxiang) {
		this.strJinFengxiang = strJinFengxiang;
	}


	public String getStrMingCondition() {
		if(this.strMingCondition.equals("")){
			return "多云转晴";
		}
		return strMingCondition;
	}

	public void setStrMingCondition(String strMingCondition) {
		this.strMingCondition = strMingCondition;
	}



	public String getStrMingFengxiang() {
		return strMingFengxiang;
	}



	public void setStrMingFengxiang(String strMingFengxiang) {
		this.strMingFengxiang = strMingFengxiang;
	}

	

	public String getStrHouCondition() {
		if(this.strHouCondition.equals("")){
			return "多云转晴";
		}
		return strHouCondition;
	}

	public void setStrHouCondition(String strHouCondition) {
		this.strHouCondition = strHouCondition;
	}



	public String getStrHouFengxiang() {
		return strHouFengxiang;
	}



	public void setStrHouFengxiang(String strHouFengxiang) {
		this.strHouFengxiang = strHouFengxiang;
	}

	

	public String getStrFourCondition() {
		if(this.strFourCondition.equals("")){
			return "多云转晴";
		}
		return strFourCondition;
	}



	public void setStrFourCondition(String strFourCondition) {
		this.strFourCondition = strFourCondition;
	}



	public String getStrFourFengxiang() {
		return strFourFengxiang;
	}



	public void setStrFourFengxiang(String strFourFengxiang) {
		this.strFourFengxiang = strFourFengxiang;
	}

	
	
	public String getStrFiveCondition() {
		if(this.strFiveCondition.equals("")){
			return "多云转晴";
		}
		return strFiveCondition;
	}

	public void setStrFiveCondition(String strFiveCondition) {
		this.strFiveCondition = strFiveCondition;
	}

	public String getStrFiveFengxiang() {
		return strFiveFengxiang;
	}

	public void setStrFiveFengxiang(String strFiveFengxiang) {
		this.strFiveFengxiang = strFiveFengxiang;
	}

	public String getStrFiveName() {
		return strFiveName;
	}

	public void setStrFiveName(String strFiveName) {
		this.strFiveName = strFiveName;
	}

	public String getStrFiveRange() {
		return strFiveRange;
	}

	public void setStrFiveRange(String strFiveRange) {
		this.strFiveRange = strFiveRange;
	}


	public String getStrFiveIcon() {
		return strFiveIcon;
	}
	

	public void setStrFiveIcon(String strFiveIcon) {
		this.strFiveIcon = strFiveIcon;
	}

	/**
	 * True only when cityName, condition and range are all still ""; setting any one of them to a
	 * non-empty value makes it false. Fields such as temp or the day groups do not affect the
	 * result.
	 */
	public boolean isFutureEmpty(){
		if(this.cityName.equals("") && this.condition.equals("") && this.range.equals("")){
			return true;
		}
		return false;
	}
	
	/**
	 * Checks only temp, updateTime and fengxiang, so a bean with just shidu, fengli, kongqi or
	 * icon set still reports true.
	 */
	public boolean isTodayEmpty(){
		if(this.temp.equals("") && this.updateTime.equals("") && this.fengxiang.equals("")){
			return true;
		}
		return false;
	}

	public String getStrSixName() {
		return strSixName;
	}

	public void setStrSixName(String strSixName) {
		this.strSixName = strSixName;
	}

	public String getStrSixRange() {
		return strSixRange;
	}

	public void setStrSixRange(String strSixRange) {
		this.strSixRange = strSixRange;
	}

	/**
	 * Same empty-to-"多云转晴" fallback as the other day condition getters.
	 */
	public String getStrSixCondition() {
		if(this.strSixCondition.equals("")){
			return "多云转晴";
		}
		return strSixCondition;
	}

	public void setStrSixCondition(String strSixCondition) {
		this.strSixCondition = strSixCondition;
	}

	public String getStrSixFengxiang() {
		return strSixFengxiang;
	}

	public void setStrSixFengxiang(String strSixFengxiang) {
		this.strSixFengxiang = strSixFengxiang;
	}
	
	public String getStrSixIcon() {
		return strSixIcon;
	}

	public void setStrSixIcon(String strSixIcon) {
		this.strSixIcon = strSixIcon;
	}

	public String getStrSevenName() {
		return strSevenName;
	}

	public void setStrSevenName(String strSevenName) {
		this.strSevenName = strSevenName;
	}

	public String getStrSevenRange() {
		return strSevenRange;
	}

	public void setStrSevenRange(String strSevenRange) {
		this.strSevenRange = strSevenRange;
	}

	/**
	 * Same empty-to-"多云转晴" fallback as the other day condition getters.
	 */
	public String getStrSevenCondition() {
		if(this.strSevenCondition.equals("")){
			return "多云转晴";
		}
		return strSevenCondition;
	}

	public void setStrSevenCondition(String strSevenCondition) {
		this.strSevenCondition = strSevenCondition;
	}

	public String getStrSevenFengxiang() {
		return strSevenFengxiang;
	}

	public void setStrSevenFengxiang(String strSevenFengxiang) {
		this.strSevenFengxiang = strSevenFengxiang;
	}
	
	/**
	 * Returns "-1" until setStrSevenIcon is called, matching the other icon fields.
	 */
	public String getStrSevenIcon() {
		return strSevenIcon;
	}

	public void setStrSevenIcon(String strSevenIcon) {
		this.strSevenIcon = strSevenIcon;
	}
}
