/*
 * Mutable static settings for the whole process, starting from GlobalConstant defaults and a fixed
 * city name; any code may overwrite them, and no synchronization guards them.
 */
package com.ralraro.weather.global;

import android.graphics.Color;
import android.graphics.Typeface;

public class GlobalVariable {
	public static Typeface typeFace;
	public static String textCity = "南京";
	public static int skinStyle = 0;
	public static int textSize = GlobalConstant.SIZE_TEXT;
	public static int citySize = GlobalConstant.SIZE_CITY;
	public static int tempSize = GlobalConstant.SIZE_TEMP;
	public static int textColor = Color.WHITE;
	public static int rangeColor = Color.WHITE;
	public static int tempColor = Color.WHITE;
	public static int bgColor = GlobalConstant.BG_COLOR;
	/**
	 * iconBg, cityBg and timeBg start at BG_COLOR, not at ICON_BG, CITY_BG or TIME_BG.
	 */
	public static int iconBg = GlobalConstant.BG_COLOR;
	public static int cityBg = GlobalConstant.BG_COLOR;
	public static int timeBg = GlobalConstant.BG_COLOR;
	public static int fontType = 0;
	public static int weatherBg = 0;
	public static boolean isSearch = true;
	public static float density = 1;
	//天气服务器地址
	public static String weatherServer = "http://m.weather.com.cn";
}
