/*
 * Turns a stored instant in milliseconds into display values: the Gregorian day of week and a
 * Chinese lunar date string such as "马年冬月初二". The lunar fields come from ICU's ChineseCalendar,
 * and table lookups render them as Chinese text.
 */
package com.ralraro.weather.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 农历日期：生肖年、农历月和日
 * 
 */
public class Lunar {
	private static final String[] ANIMALS = { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	private static final String[] MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] NUMBERS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	private long millis;

	public Lunar(long millis) {
		this.millis = millis;
	}

	public Date getCurrentDateTime() {
		return new Date(millis);
	}

	/**
	 * 星期几，1为星期日
	 * @return
	 */
	public int getDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		return cal.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 如：马年冬月初二
	 * @return
	 */
	public String getAnimalDateString() {
		ChineseCalendar cal = new ChineseCalendar(new Date(millis));
		int year = cal.get(ChineseCalendar.YEAR);
		int month = cal.get(ChineseCalendar.MONTH);
		int day = cal.get(ChineseCalendar.DAY_OF_MONTH);
		String leap = cal.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
		// ICU's YEAR is the 1-based position in the 60-year cycle, so (year - 1) % 12 indexes the
		// zodiac table with cycle year 1 giving 鼠. MONTH is 0-based, so 0 gives 正.
		return ANIMALS[(year - 1) % 12] + "年" + leap + MONTHS[month] + "月" + getDayString(day);
	}

	/**
	 * Expects a lunar day from 1 to 30. For example, 5 gives 初五, 10 gives 初十, 15 gives 十五
	 * (NUMBERS[4]), 25 gives 廿五 and 30 gives 三十.
	 */
	private static String getDayString(int day) {
		if (day <= 10) {
			return "初" + NUMBERS[day - 1];
		} else if (day < 20) {
			return "十" + NUMBERS[day - 11];
		} else if (day == 20) {
			return "二十";
		} else if (day < 30) {
			return "廿" + NUMBERS[day - 21];
		}
		return "三十";
	}
}
