/*
 * Checks CalendarUtils' signed counts of days, weeks, months and years between two dates, and its
 * helpers that find noon after an offset, mostly across year ends. Every count takes the later
 * date first to get a positive result and is negated when the arguments swap. The helper date
 * builds each input at 9:30, and noon builds each expected result at 12:00, both in the default
 * time zone.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** The build runs the tests in the UTC time zone. */
class CalendarUtilsTest {

    private static Date date(int year, int month, int day) {
        // GregorianCalendar months are zero-based, hence month - 1. The fixed 9:30 time of day
        // differs from the noon results, so a helper that kept the input time would fail.
        return new GregorianCalendar(year, month - 1, day, 9, 30).getTime();
    }

    private static Date noon(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day, 12, 0).getTime();
    }

    @Test
    void countsSignedDaysWeeksMonthsAndYearsAcrossYearEnds() {
        assertEquals(3, CalendarUtils.getDaysBetweenDates(date(2025, 1, 2), date(2024, 12, 30)));
        assertEquals(-3, CalendarUtils.getDaysBetweenDates(date(2024, 12, 30), date(2025, 1, 2)));
        // 731 is two whole years, one of them a leap year: 365 + 366.
        assertEquals(731, CalendarUtils.getDaysBetweenDates(date(2025, 1, 1), date(2023, 1, 1)));
        assertEquals(1, CalendarUtils.getWeeksBetweenDates(date(2024, 3, 14), date(2024, 3, 1)));
        assertEquals(-1, CalendarUtils.getWeeksBetweenDates(date(2024, 3, 1), date(2024, 3, 14)));
        // Only completed months count. Day 20 to day 15 four calendar months later gives 3, while
        // the swapped case ending on day 20 gives -4.
        assertEquals(3, CalendarUtils.getMonthsBetweenDates(date(2025, 3, 15), date(2024, 11, 20)));
        assertEquals(-4, CalendarUtils.getMonthsBetweenDates(date(2024, 11, 20), date(2025, 3, 20)));
        // January 31 to February 29 counts as one month, although February has no day 31.
        assertEquals(1, CalendarUtils.getMonthsBetweenDates(date(2024, 2, 29), date(2024, 1, 31)));
        // One day short of two years counts as 1.
        assertEquals(1, CalendarUtils.getYearsBetweenDates(date(2026, 5, 31), date(2024, 6, 1)));
        assertEquals(-2, CalendarUtils.getYearsBetweenDates(date(2024, 6, 1), date(2026, 6, 1)));
    }

    @Test
    void noonAfterDaysOrMonthsCrossesYearEnds() {
        // Adding days rolls over into the next year: five days after December 30 is January 4, at
        // noon.
        assertEquals(noon(2025, 1, 4), CalendarUtils.getNoonOn(date(2024, 12, 30), 5));
        assertEquals(noon(2024, 12, 29), CalendarUtils.getNoonOn(date(2025, 1, 3), -5));
        assertEquals(noon(2024, 5, 2), CalendarUtils.getNoonOn(date(2024, 5, 1), 1));
        assertEquals(noon(2025, 2, 15), CalendarUtils.getNoonInMonth(date(2024, 11, 15), 3));
        assertEquals(noon(2023, 11, 15), CalendarUtils.getNoonInMonth(date(2024, 2, 15), -3));
        assertEquals(null, CalendarUtils.getNoonInMonth(null, 3));
        // A month offset that lands past the end of the target month clamps to its last day:
        // December 31 plus two months gives February 28 in a non-leap year.
        assertEquals(noon(2025, 2, 28), CalendarUtils.getNoonInMonth(date(2024, 12, 31), 2));
    }

    @Test
    void midnightTodayIsTheStartOfToday() {
        // The expected value is today's date with every time field zeroed. It could differ from
        // the result only if midnight passed between building it and the call.
        Calendar expected = new GregorianCalendar();
        expected.set(Calendar.HOUR_OF_DAY, 0);
        expected.set(Calendar.MINUTE, 0);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTime(), CalendarUtils.getMidnightToday());
    }
}
