/*
 * Fills a WeatherBean supplied by the caller from JSON text whose fields sit under a weatherinfo
 * object. getFutureWeather copies the city and today's summary, then fills seven day slots, each
 * named by a weekday offset from the current day. getTodayWeather adds the live temperature, wind,
 * humidity and update time. Both change and return the same bean, so calling both on one bean
 * merges the two responses, and a missing key leaves any earlier value in place. The static date
 * formatter and calendar are shared by every call.
 */
package com.ralraro.weather.util;

import android.content.Context;

import com.ralraro.weather.bean.WeatherBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ParseJson {
	/**
	 * The pattern ends with a space so the response's time string can be appended straight after
	 * the date in getTodayWeather.
	 */
	private static SimpleDateFormat format;
	/**
	 * Shared Calendar, reset to the current time on each getFutureWeather call.
	 */
	private static final Calendar calDate = Calendar.getInstance();
	static {
		format = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
	}

	/**
	 * 获得今天及未来几天的天气
	 * 
	 * @param buffer
	 * @return
	 * @throws Exception
	 */
	public static WeatherBean getFutureWeather(Context context, String buffer, WeatherBean bean) throws Exception {
		// today date
		calDate.setTimeInMillis(System.currentTimeMillis());
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so day is 0 to 6. On a
		// Wednesday day is 3, and the slots below ask getDayOfWeek for 3 through 9, which wraps
		// modulo 7 to 3, 4, 5, 6, 0, 1, 2.
		int day = calDate.get(Calendar.DAY_OF_WEEK) - 1;
		// Malformed text throws a JSONException, which reaches the caller through the declared
		// throws Exception.
		JSONObject jsonObj = new JSONObject(buffer);
		// Without a weatherinfo object the bean is returned unchanged.
		if (jsonObj.has("weatherinfo")) {
			JSONObject subObj = jsonObj.getJSONObject("weatherinfo");
			if (subObj.has("city")) {
				bean.setCityName(subObj.getString("city"));
			}
			if (subObj.has("weather1")) {
				bean.setCondition(subObj.getString("weather1"));
			}
			if (subObj.has("temp1")) {
				// A range such as "25℃~18℃" becomes "25°/18°": the tilde turns into a slash and
				// the Celsius sign into a plain degree sign.
				bean.setRange(subObj.getString("temp1").replace("~", "/").replace("℃", "°"));
			}
			if (subObj.has("img1")) {
				bean.setIcon(subObj.getString("img1"));
			}
			if (subObj.has("index_co")) {
				bean.setKongqi("舒适: " + subObj.getString("index_co"));
			}

			// jin 今天，ming 明天
			{
				// jin 今天
				bean.setStrJinName(ResourceUtils.getDayOfWeek(0 + day));
				if (subObj.has("temp1")) {
					bean.setStrJinRange(subObj.getString("temp1").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("weather1")) {
					bean.setStrJinCondition(subObj.getString("weather1"));
				}
				if (subObj.has("wind1")) {
					bean.setStrJinFengxiang(subObj.getString("wind1"));
				}
				if (subObj.has("img1")) {
					bean.setStrJinIcon(subObj.getString("img1"));
				}
			}
			// tomorrow
			{
				bean.setStrMingName(ResourceUtils.getDayOfWeek(1 + day));

				if (subObj.has("temp2")) {
					bean.setStrMingRange(subObj.getString("temp2").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("weather2")) {
					bean.setStrMingCondition(subObj.getString("weather2"));
				}
				if (subObj.has("wind2")) {
					bean.setStrMingFengxiang(subObj.getString("wind2"));
				}
				// From tomorrow on, the icons come from the odd image keys img3, img5, img7, img9
				// and img11, one per day.
				if (subObj.has("img3")) {
					bean.setStrMingIcon(subObj.getString("img3"));
				}
			}
			// hou 后天
			{
				bean.setStrHouName(ResourceUtils.getDayOfWeek(2 + day));

				if (subObj.has("temp3")) {
					bean.setStrHouRange(subObj.getString("temp3").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("weather3")) {
					bean.setStrHouCondition(subObj.getString("weather3"));
				}
				if (subObj.has("wind3")) {
					bean.setStrHouFengxiang(subObj.getString("wind3"));
				}
				if (subObj.has("img5")) {
					bean.setStrHouIcon(subObj.getString("img5"));
				}
			}
			// four day
			{
				bean.setStrFourName(ResourceUtils.getDayOfWeek(3 + day));

				if (subObj.has("temp4")) {
					bean.setStrFourRange(subObj.getString("temp4").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("weather4")) {
					bean.setStrFourCondition(subObj.getString("weather4"));
				}
				if (subObj.has("wind4")) {
					bean.setStrFourFengxiang(subObj.getString("wind4"));
				}
				if (subObj.has("img7")) {
					bean.setStrFourIcon(subObj.getString("img7"));
				}
			}
			// five day
			{
				bean.setStrFiveName(ResourceUtils.getDayOfWeek(4 + day));
				if (subObj.has("temp5")) {
					bean.setStrFiveRange(subObj.getString("temp5").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("weather5")) {
					bean.setStrFiveCondition(subObj.getString("weather5"));
				}
				if (subObj.has("wind5")) {
					bean.setStrFiveFengxiang(subObj.getString("wind5"));
				}
				if (subObj.has("img9")) {
					bean.setStrFiveIcon(subObj.getString("img9"));
				}
			}

			// six day
			{
				bean.setStrSixName(ResourceUtils.getDayOfWeek(5 + day));
				if (subObj.has("temp6")) {
					bean.setStrSixRange(subObj.getString("temp6").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("weather6")) {
					bean.setStrSixCondition(subObj.getString("weather6"));
				}
				if (subObj.has("wind6")) {
					bean.setStrSixFengxiang(subObj.getString("wind6"));
				}
				if (subObj.has("img11")) {
					bean.setStrSixIcon(subObj.getString("img11"));
				}
			}
			// seven day
			{
				bean.setStrSevenName(ResourceUtils.getDayOfWeek(6 + day));
				// The seventh slot has no keys of its own. It repeats temp6 and wind6 and takes
				// its condition and icon from img_title_single and img_single.
				if (subObj.has("temp6")) {
					bean.setStrSevenRange(subObj.getString("temp6").replace("~", "/").replace("℃", "°"));
				}
				if (subObj.has("img_title_single")) {
					bean.setStrSevenCondition(subObj.getString("img_title_single"));
				}
				if (subObj.has("wind6")) {
					bean.setStrSevenFengxiang(subObj.getString("wind6"));
				}
				if (subObj.has("img_single")) {
					bean.setStrSevenIcon(subObj.getString("img_single"));
				}
			}
		}
		return bean;
	}

	/**
	 * 得到今天天气
	 * 
	 * @param buffer
	 * @return
	 * @throws Exception
	 */
	public static WeatherBean getTodayWeather(Context context, String buffer, WeatherBean bean) throws Exception {
		JSONObject jsonObj = new JSONObject(buffer);
		// Prints the whole parsed response to standard output on every call.
		System.out.println(jsonObj.toString());
		if (jsonObj.has("weatherinfo")) {
			JSONObject subObj = jsonObj.getJSONObject("weatherinfo");
			if (subObj.has("temp")) {
				// Appends the Celsius sign to the bare temperature value.
				bean.setTemp(subObj.getString("temp") + "℃");
			}
			if (subObj.has("WD")) {
				bean.setFengxiang("风向: " + subObj.getString("WD"));
			}
			if (subObj.has("WS")) {
				bean.setFengli("风力: " + subObj.getString("WS"));
			}
			if (subObj.has("SD")) {
				bean.setShidu("湿度: " + subObj.getString("SD"));
			}
			if (subObj.has("time")) {
				// The update text joins the device's current date, not a date from the response,
				// with the time string taken from the response.
				bean.setUpdateTime("上次更新 " + format.format(new Date()) + subObj.getString("time"));
			}
		}
		return bean;
	}
}
