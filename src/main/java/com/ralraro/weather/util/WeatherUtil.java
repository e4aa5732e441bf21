/*
 * Maps weather data to drawable resources and tells day from night. getForecastImage_Cow turns a
 * numeric condition code, given as a string, into a cow_w icon, with several codes sharing one
 * image. getImageNumber_HTC turns a single digit into its htc_n image. isDaytime compares the
 * current local hour with the fixed bounds declared at the end of the class.
 */
package com.ralraro.weather.util;

import android.text.format.Time;

import com.ralraro.weather.widget.R;

public class WeatherUtil {
	public static int getForecastImage_Cow(String num) {
		// cow_w0 is the result for null, for code 0 and for any code not listed below, such as
		// "32".
		int icon = R.drawable.cow_w0;

		// Codes are compared as exact strings, so "07" or " 7" falls to the default instead of
		// matching 7. Ranges of intensity share images: 8, 21 and 22 all give cow_w7, and 19
		// reuses cow_w6.
		if (num == null) {
			icon = R.drawable.cow_w0;
		} else if (num.equals("0")) {
			// 晴天
			icon = R.drawable.cow_w0;
		} else if (num.equals("1")) {
			// 多云
			icon = R.drawable.cow_w1;
		} else if (num.equals("2")) {
			// 阴 云
			icon = R.drawable.cow_w2;
		} else if (num.equals("3")) {
			// 阵雨
			icon = R.drawable.cow_w3;
		} else if (num.equals("4")) {
			// 雷阵雨
			icon = R.drawable.cow_w4;
		} else if (num.equals("5")) {
			// 雷阵雨伴有冰雹
			icon = R.drawable.cow_w5;
		} else if (num.equals("6")) {
			// 雨加雪
			icon = R.drawable.cow_w6;
		} else if (num.equals("7")) {
			// 小雨
			icon = R.drawable.cow_w7;
		} else if (num.equals("8")) {
			// 中雨
			icon = R.drawable.cow_w7;
		} else if (num.equals("9")) {
			// 大雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("10")) {
			// 暴雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("11")) {
			// 大暴雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("12")) {
			// 特大暴雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("13")) {
			// 阵雪
			icon = R.drawable.cow_w13;
		} else if (num.equals("14")) {
			// 小雪
			icon = R.drawable.cow_w14;
		} else if (num.equals("15")) {
			// 中雪
			icon = R.drawable.cow_w14;
		} else if (num.equals("16")) {
			// 大雪
			icon = R.drawable.cow_w16;
		} else if (num.equals("17")) {
			// 暴雪
			icon = R.drawable.cow_w16;
		} else if (num.equals("18")) {
			// 雾
			icon = R.drawable.cow_w18;
		} else if (num.equals("19")) {
			// 冻雨
			icon = R.drawable.cow_w6;
		} else if (num.equals("20")) {
			// 沙尘暴
			icon = R.drawable.cow_w20;
		} else if (num.equals("21")) {
			// 小到中雨
			icon = R.drawable.cow_w7;
		} else if (num.equals("22")) {
			// 中到大雨
			icon = R.drawable.cow_w7;
		} else if (num.equals("23")) {
			// 大到暴雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("24")) {
			// 暴雨到大暴雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("25")) {
			// 大暴雨到特大暴雨
			icon = R.drawable.cow_w9;
		} else if (num.equals("26")) {
			// 小到中雪
			icon = R.drawable.cow_w14;
		} else if (num.equals("27")) {
			// 中到大雪
			icon = R.drawable.cow_w14;
		} else if (num.equals("28")) {
			// 大到暴雪
			icon = R.drawable.cow_w16;
		} else if (num.equals("29")) {
			// 浮尘
			icon = R.drawable.cow_w29;
		} else if (num.equals("30")) {
			// 扬沙
			icon = R.drawable.cow_w29;
		} else if (num.equals("31")) {
			// 强沙尘暴
			icon = R.drawable.cow_w29;
		}else{
			icon= R.drawable.cow_w0;
		}

		return icon;
	}

	public static boolean isDaytime() {
		// A Time set to now gives the hour in the device's default time zone.
		Time time = new Time();
		time.setToNow();
		// Both bounds are inclusive on the hour, so 8:00 through 20:59 count as daytime and 21:00
		// onward as night.
		if (time.hour >= DAYTIME_BEGIN_HOUR && time.hour <= DAYTIME_END_HOUR) {
			return true;
		} else {
			return false;
		}
	}
	public static int getImageNumber_HTC(int num) {
		// Any value outside 0 to 9 returns -1, which is not a resource id, so callers must pass a
		// single digit.
		int icon = -1;

		if (num == 0) {
			icon = R.drawable.htc_n0;
		}else if(num == 1) {
			icon = R.drawable.htc_n1;
		}else if(num == 2) {
			icon = R.drawable.htc_n2;
		}else if(num == 3) {
			icon = R.drawable.htc_n3;
		}else if(num == 4) {
			icon = R.drawable.htc_n4;
		}else if(num == 5) {
			icon = R.drawable.htc_n5;
		}else if(num == 6) {
			icon = R.drawable.htc_n6;
		}else if(num == 7) {
			icon = R.drawable.htc_n7;
		}else if(num == 8) {
			icon = R.drawable.htc_n8;
		}else if(num == 9) {
			icon = R.drawable.htc_n9;
		}
		return icon;
	}

	/**
	 * 24-hour bounds read by isDaytime.
	 */
	private static final int DAYTIME_BEGIN_HOUR = 8;
	private static final int DAYTIME_END_HOUR = 20;
}
