/*
 * Checks TimeDurationFormatter's text forms of a duration, both in full and rounded to the last
 * unit shown, together with its pattern tokens and label localization. Its main is run in this JVM
 * with System.out captured and restored afterwards. The labels come from UIStrings, which the
 * en_US build locale makes English.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The build runs the tests in the en_US locale, so the labels come from the English bundle. */
class TimeDurationFormatterTest {

    @Test
    void mainPrintsPlainAndRoundedForms() throws Exception {
        // The real stream is kept so the finally block can restore it even when main throws.
        PrintStream standardOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // 1234567890 ms is 14 days (1209600000), 6 h (21600000), 56 min (3360000), 7 s and 890
            // ms.
            TimeDurationFormatter.main(new String[] { "1234567890" });
        } finally {
            System.setOut(standardOut);
        }
        String printed = out.toString("UTF-8");
        assertTrue(printed.contains("Full:        14 days, 6 hours, 56 minutes, 7 seconds, 890 msec"), printed);
        assertTrue(printed.contains("Day:         14 days\n"), printed);
        // 6 h 56 min rounds to 7 hours, while 14 days 6 h stays 14 days.
        assertTrue(printed.contains("Hour:        14 days, 7 hours\n"), printed);
        assertTrue(printed.contains("Minute:      14 days, 6 hours, 56 minutes\n"), printed);
        // 7.890 s rounds half-up to 8 seconds.
        assertTrue(printed.contains("Second:      14 days, 6 hours, 56 minutes, 8 seconds"), printed);
    }

    @Test
    void formatsTokensOfATimeDurationValue() {
        // The span is 93784005 ms: 1 day, 2 h, 3 min, 4 s and 5 ms, with %X printing the total in
        // milliseconds.
        TimeDurationValue value = new TimeDurationValue(new Date(0), new Date(93784005));
        assertEquals("1d 2h 3m 4s 5x 93784005X", TimeDurationFormatter.format("%dd %hh %mm %ss %xx %XX", value));
        value.setTime(0, 0, 90, 0, 0);
        // The 90 given in the third place comes out as 1:30, so minutes past 59 carry into hours.
        assertEquals("1:30", TimeDurationFormatter.format("%h:%m", value));
    }

    @Test
    void roundsHalfUpOnTheLastShownUnit() {
        TimeDurationFormatter formatter = new TimeDurationFormatter();
        // Exactly half a day rounds up to 1; one millisecond less rounds down to 0.
        assertEquals("1 days", formatter.getStringUpToDaysRounded(new TimeDurationValue(TimeDurationValue.MSEC_IN_DAY / 2)));
        assertEquals("0 days", formatter.getStringUpToDaysRounded(new TimeDurationValue(TimeDurationValue.MSEC_IN_DAY / 2 - 1)));
        // 500 ms is half a second, so it rounds up to 1.
        assertEquals("0 days, 0 hours, 0 minutes, 1 seconds", formatter.getStringUpToSecondsRounded(new TimeDurationValue(500)));
    }

    @Test
    void localizeReadsTheLabelsFromUIStrings() {
        TimeDurationFormatter formatter = new TimeDurationFormatter();
        formatter.setDayLabel("d");
        formatter.setTotalMsecLabel("ms");
        // localize replaces the day label that was set just before with the French bundle's value.
        formatter.localize(Locale.FRANCE);
        assertEquals(UIStrings.getBundle(Locale.FRANCE).getString("TIME_DURATION_FORMATTER_DAYS"), formatter.getDayLabel());
        // The total-milliseconds label reads "total msec" even after localizing to France.
        assertEquals("total msec", formatter.getTotalMillisecondsLabel());
    }
}
