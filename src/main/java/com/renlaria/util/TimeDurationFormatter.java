/*
 * Renders a TimeDurationValue as text in two ways. The instance methods build a nested label list
 * such as "1 days, 2 hours", where each level calls the one above it and appends one more unit.
 * The static format method substitutes %d, %h, %m, %s, %x and %X placeholders in a caller's
 * pattern. The rounded variants add half of the smallest shown unit and rely on truncation in
 * TimeDurationValue.setTime. The constructor calls localize, so a new instance already carries
 * bundle labels, while the two separators keep their defaults unless set.
 */
package com.renlaria.util;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class TimeDurationFormatter {
    private static Logger log = Logger.getLogger(TimeDurationFormatter.class.getName());
    /**
     * The constructor's localize call replaces all six of these labels, so a constructed instance
     * shows bundle text instead.
     */
    private String dayLabel = "days";
    private String hourLabel = "hours";
    private String minuteLabel = "minutes";
    private String secondLabel = "seconds";
    private String msecLabel = "msec";
    private String totalMsecLabel = "total msec";
    /**
     * Goes between units in the chained methods, as in "1 days, 2 hours"; localize leaves this and
     * valueLabelSeparator untouched.
     */
    private String listSeparator = ", ";
    private String valueLabelSeparator = " ";

    private static Logger getLog() {
        return log;
    }

    public TimeDurationFormatter() {
        // Uses the JVM default locale, so construction fails with the bundle's exception if any of
        // the six keys is missing.
        localize();
    }
    
    public String getDayLabel() {
        return dayLabel;
    }

    public String getHourLabel() {
        return hourLabel;
    }

    public String getMinuteLabel() {
        return minuteLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public String getMsecLabel() {
        return msecLabel;
    }
    
    public String getTotalMillisecondsLabel() {
        return totalMsecLabel;
    }

    public String getListSeparator() {
        return listSeparator;
    }

    public String getValueLabelSeparator() {
        return valueLabelSeparator;
    }

    public void setDayLabel(String label) {
        dayLabel = label;
    }

    public void setHourLabel(String label) {
        hourLabel = label;
    }

    public void setMinuteLabel(String label) {
        minuteLabel = label;
    }

    public void setSecondLabel(String label) {
        secondLabel = label;
    }

    public void setMsecLabel(String label) {
        msecLabel = label;
    }

    public void setTotalMsecLabel(String label) {
        totalMsecLabel = label;
    }

    public void setListSeparatorLabel(String label) {
        listSeparator = label;
    }

    public void setValueLabelSeparator(String label) {
        valueLabelSeparator = label;
    }

    /**
     * Base of the chain: the leading empty string turns the long day count into string
     * concatenation, and only whole days show, with no rounding.
     */
    public String getStringUpToDays(TimeDurationValue val) {
        // Lay it on real thick - these are special case methods, so let's just inline everything.
        // TODO: I'm going to have to step back and rethink this class as part of a total re-design.
        return "" + val.getDays() + getValueLabelSeparator() + getDayLabel();
    }

    /**
     * Each deeper level reuses the level above and appends the list separator, the number, the
     * value separator and a label, so 90061001 ms gives "1 days, 1 hours"; hours are the remainder
     * within the day, 0 to 23.
     */
    public String getStringUpToHours(TimeDurationValue val) {
        return getStringUpToDays(val) +
                getListSeparator() +
                val.getHours() +
                getValueLabelSeparator() +
                getHourLabel();
    }

    public String getStringUpToMinutes(TimeDurationValue val) {
        return getStringUpToHours(val) +
                getListSeparator() +
                val.getMinutes() +
                getValueLabelSeparator() +
                getMinuteLabel();
    }

    public String getStringUpToSeconds(TimeDurationValue val) {
        return getStringUpToMinutes(val) +
                getListSeparator() +
                val.getSeconds() +
                getValueLabelSeparator() +
                getSecondLabel();
    }

    /**
     * Shows all five units; with default labels 90061001 ms gives "1 days, 1 hours, 1 minutes, 1
     * seconds, 1 msec", and the total is not included.
     */
    public String getStringUpToMsecs(TimeDurationValue val) {
        return getStringUpToSeconds(val) +
                getListSeparator() +
                val.getMilliseconds() +
                getValueLabelSeparator() +
                getMsecLabel();
    }

    public String getFullString(TimeDurationValue val) {
        return getStringUpToMsecs(val);
    }

    // TODO: do something similar to log format
    // TODO: output formats similar to Unix 'date' command
    // TODO: make const format substitution string thingys
    public static String format(String formatString, TimeDurationValue val) {
        // Placeholders are case-sensitive, so %x (the 0 to 999 remainder) and %X (the whole
        // duration) never match each other; each is replaced at every occurrence, values are not
        // zero-padded, and "%d d %h:%m" with 90061001 ms gives "1 d 1:1".
        String vDays = "%d";
        String vHours = "%h";
        String vMinutes = "%m";
        String vSeconds = "%s";
        String vMilliseconds = "%x";
        String vTotalMilliseconds = "%X";

        String result = formatString;

        result = replace(result, vDays, val.getDays());
        result = replace(result, vHours, val.getHours());
        result = replace(result, vMinutes, val.getMinutes());
        result = replace(result, vSeconds, val.getSeconds());
        result = replace(result, vMilliseconds, val.getMilliseconds());
        result = replace(result, vTotalMilliseconds, val.getTotalMilliseconds());

        return result;
    }

    // TODO: move this somewhere else or use a mature library if you can find one with a high-performance replacement routine
    protected static String replace(String originalString, String oldFragment, long value) {
        // The indexOf scan returns an absent fragment's string unchanged without calling
        // StringUtils.replace; a null originalString throws NullPointerException here.
        boolean oldFragmentFound = originalString.indexOf(oldFragment) != -1;

        return oldFragmentFound ? StringUtils.replace(originalString, oldFragment, String.valueOf(value)) : originalString;
    }

    // TODO: cache values some day
    // TODO: there are major issues in quality with all of these rounding methods b/c they fail on weird boundaries
    // e.g., if you have "1 hour 30 minutes", when you do the rounding, you end up with the same info out as you put in.
    // TODO: ... what about negative intervals?
    public String getStringUpToDaysRounded(TimeDurationValue val) {
        // Adding half a day before truncation rounds to the nearest day, half up: 1 day 13 hours
        // (133200000 ms) plus 43200000 is 176400000, which setTime splits into 2 days; val itself
        // is left unchanged.
        TimeDurationValue adjustedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_DAY / 2);
        return getStringUpToDays(adjustedValue);
    }

    public String getStringUpToHoursRounded(TimeDurationValue val) {
        // Adds 30 minutes, so 1 hour 30 minutes (5400000 ms) becomes 7200000 ms and prints as 0
        // days, 2 hours.
        TimeDurationValue adjustedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_HOUR / 2);
        return getStringUpToHours(adjustedValue);
    }

    public String getStringUpToMinutesRounded(TimeDurationValue val) {
        // Half a minute added: 90000 ms becomes 120000 ms and shows 2 minutes.
        TimeDurationValue adjustedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_MINUTE / 2);
        return getStringUpToMinutes(adjustedValue);
    }

    public String getStringUpToSecondsRounded(TimeDurationValue val) {
        // Half a second added: 1500 ms becomes 2000 ms and shows 2 seconds, while 1499 ms stays at
        // 1.
        TimeDurationValue adjustedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_SECOND / 2);
        return getStringUpToSeconds(adjustedValue);
    }

    // Test driver
    public static void main(String args[]) {
        String formatString = "%d days, %h hours, %m minutes, %s seconds, %x msec; Total msec: %X";
        TimeDurationValue sampleValue = new TimeDurationValue(389738792);

        TimeDurationFormatter.format(formatString, sampleValue);

        // The first argument is a millisecond count, else 1234567890, which splits into 14 days, 6
        // hours, 56 minutes, 7 seconds and 890 msec.
        String numberString = (args.length >= 1 ? args[0] : "1234567890");
        try {
            long num = Long.parseLong(numberString);
            TimeDurationValue val = new TimeDurationValue(num);
            TimeDurationFormatter formatter = new TimeDurationFormatter();

            String outString =
                    "\nTotal Msecs: " + val.getTotalMilliseconds() +
                    "\nFull:        " + formatter.getFullString(val) +
                    "\nDay:         " + formatter.getStringUpToDays(val) +
                    "\nHour:        " + formatter.getStringUpToHours(val) +
                    "\nMinute:      " + formatter.getStringUpToMinutes(val) +
                    "\nSecond:      " + formatter.getStringUpToSeconds(val) +
                    "\nMsec:        " + formatter.getStringUpToMsecs(val) +
                    "\n\n"+
                    "\n" +
                    "Rounded:" +
                    "\nFull:        " + formatter.getFullString(val) +
                    "\nDay:         " + formatter.getStringUpToDaysRounded(val) +
                    "\nHour:        " + formatter.getStringUpToHoursRounded(val) +
                    "\nMinute:      " + formatter.getStringUpToMinutesRounded(val) +
                    "\nSecond:      " + formatter.getStringUpToSecondsRounded(val);
            System.out.println(
                    outString);
        } catch (NumberFormatException n) {
            // Reached for any argument Long.parseLong rejects, such as "12s" or a value beyond the
            // long range.
            System.out.println("Can't parse string for number: " + numberString);
        }
    }

    /**
     * Sets the six unit labels one key at a time; ResourceBundle.getString throws
     * MissingResourceException on an absent key, which leaves the labels before that key changed
     * and the rest as they were.
     */
    public void localize(Locale locale) {
        ResourceBundle bundle = UIStrings.getBundle(locale);
        setDayLabel(bundle.getString("TIME_DURATION_FORMATTER_DAYS"));
        setHourLabel(bundle.getString("TIME_DURATION_FORMATTER_HOURS"));
        setMinuteLabel(bundle.getString("TIME_DURATION_FORMATTER_MINUTES"));
        setSecondLabel(bundle.getString("TIME_DURATION_FORMATTER_SECONDS"));
        setMsecLabel(bundle.getString("TIME_DURATION_FORMATTER_MILLISECONDS"));
        setTotalMsecLabel(bundle.getString("TIME_DURATION_FORMATTER_TOTAL_MILLISECONDS"));
        getLog().debug("Locale is: " + locale + ", days = " + dayLabel);
    }

    public void localize() {
        localize(Locale.getDefault());
    }

}
