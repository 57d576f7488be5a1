/*
 * Checks DateTimeUtils: building dates from numbers or from a fixed set of text formats, finding
 * the midnights around a date and its noon, and the leap-year and month-length rules. It also
 * covers two-digit year expansion and comparisons on year, month and day only. Expected values
 * come from utc, which builds them in the default time zone, so they match the UTC results only
 * under the time zone the build sets.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** The build runs the tests in the UTC time zone and the en_US locale. */
class DateTimeUtilsTest {

    private static Date utc(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    @Test
    void createsDatesFromNumbersAndTheListedFormats() {
        assertEquals(utc(2024, 5, 1, 12, 0), DateTimeUtils.createDate(2024, 5, 1));
        // Day 32 of January is accepted and rolls into February 1. Dates built from numbers land
        // at noon.
        assertEquals(utc(2024, 2, 1, 12, 0), DateTimeUtils.createDate(2024, 1, 32));
        // The full format keeps seconds and milliseconds: 15 s 250 ms = 15250 ms past 10:30.
        assertEquals(new Date(utc(2024, 5, 1, 10, 30).getTime() + 15250),
                DateTimeUtils.createDate("2024-05-01T10:30:15.250GMT"));
        // A zone suffix is applied: 10:30 at two hours ahead of UTC is 8:30 UTC.
        assertEquals(utc(2024, 5, 1, 8, 30), DateTimeUtils.createDate("2024-05-01 10:30CEST"));
        // The month-name format parses to midnight, while a bare year-month-day date parses to
        // noon, so the formats do not share a time of day.
        assertEquals(utc(2008, 11, 14, 0, 0), DateTimeUtils.createDate("Nov 14, 2008"));
        assertEquals(utc(2024, 5, 1, 12, 0), DateTimeUtils.createDate("2024-05-01"));
        // Text that matches no format, the empty string included, gives null rather than an
        // exception.
        assertNull(DateTimeUtils.createDate("first of May"));
        assertNull(DateTimeUtils.createDate(""));
    }

    @Test
    void findsMidnightsAndNoonUTC() {
        assertEquals(utc(2024, 5, 1, 0, 0), DateTimeUtils.getPreviousMidnight(utc(2024, 5, 1, 15, 45)));
        // A date already at midnight is its own previous midnight, and the next midnight of the
        // year's last day falls in the new year.
        assertEquals(utc(2024, 5, 1, 0, 0), DateTimeUtils.getPreviousMidnight(utc(2024, 5, 1, 0, 0)));
        assertEquals(utc(2025, 1, 1, 0, 0), DateTimeUtils.getNextMidnight(utc(2024, 12, 31, 9, 15)));
        assertEquals(utc(2024, 5, 1, 12, 0), DateTimeUtils.getNoonUTC(utc(2024, 5, 1, 23, 59)));
        assertNull(DateTimeUtils.getNextMidnight(null));
    }

    @Test
    void knowsLeapYearsMonthLengthsAndImpliedCenturies() {
        assertTrue(DateTimeUtils.isLeapYear(2000));
        assertTrue(DateTimeUtils.isLeapYear(2024));
        // Century years are leap years only when divisible by 400: 2000 is one, 1900 is not, and
        // February's length follows.
        assertFalse(DateTimeUtils.isLeapYear(1900));
        assertFalse(DateTimeUtils.isLeapYear(2023));
        assertEquals(29, DateTimeUtils.daysInMonth(2024, 2));
        assertEquals(28, DateTimeUtils.daysInMonth(1900, 2));
        assertEquals(30, DateTimeUtils.daysInMonth(2024, 11));
        assertEquals(31, DateTimeUtils.daysInMonth(2024, 12));
        // Two-digit years up to 30 go to the 2000s and 31 upward to the 1900s. A four-digit year
        // is kept as it is.
        assertEquals(2030, DateTimeUtils.addImpliedCentury(30));
        assertEquals(1931, DateTimeUtils.addImpliedCentury(31));
        assertEquals(1999, DateTimeUtils.addImpliedCentury(1999));
    }

    @Test
    void comparesYearMonthAndDayOnly() {
        assertTrue(DateTimeUtils.isYrMoDaEqual(utc(2024, 5, 1, 0, 0), utc(2024, 5, 1, 23, 59)));
        assertFalse(DateTimeUtils.isYrMoDaEqual(utc(2024, 5, 1, 0, 0), utc(2023, 5, 1, 0, 0)));
        assertFalse(DateTimeUtils.isYrMoDaEqual(utc(2024, 5, 1, 0, 0), null));
        // Two nulls count as equal, but a null against a date does not. getMonth is 1-based and
        // getDay gives -1 for null.
        assertTrue(DateTimeUtils.isYrMoDaEqual(null, null));
        assertEquals(5, DateTimeUtils.getMonth(utc(2024, 5, 1, 0, 0)));
        assertEquals(-1, DateTimeUtils.getDay(null));
    }
}
