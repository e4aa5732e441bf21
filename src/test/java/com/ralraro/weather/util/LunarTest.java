/*
 * Checks Lunar's animal-year date text across a year change, leap and named months.
 */
package com.ralraro.weather.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class LunarTest {

    private static Lunar at(String date) throws Exception {
        // Each date is parsed as local noon and passed to Lunar as milliseconds.
        return new Lunar(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " 12:00").getTime());
    }

    @Test
    public void lunarDatesWithAnimalLeapMonthsAndDayNames() throws Exception {
        // The last day of a year and the next day's 正月初一 check the rollover of both month and
        // animal year.
        assertEquals("兔年腊月三十", at("2024-02-09").getAnimalDateString());
        assertEquals("龙年正月初一", at("2024-02-10").getAnimalDateString());
        assertEquals("龙年正月十一", at("2024-02-20").getAnimalDateString());
        assertEquals("龙年正月二十", at("2024-02-29").getAnimalDateString());
        assertEquals("龙年正月廿一", at("2024-03-01").getAnimalDateString());
        // A leap month gets the 闰 prefix before the month name.
        assertEquals("兔年闰二月初一", at("2023-03-22").getAnimalDateString());
        assertEquals("马年冬月初二", at("2026-12-10").getAnimalDateString());
    }

}
