package com.renlaria.util;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * A formatter intended to create a string representation for a given
 * `Duration`.
 *
 * Output format strings accept the following placeholders, each of which over
 * a given time interval:
 *   * `%d`: total days;
 *   * `%h`: hours, truncated to 24 hours;
 *   * `%m`: minutes, truncated to 60 minutes;
 *   * `%s`: seconds, truncated to 60 seconds;
 *   * `%x`: milliseconds, truncated to 1000 milliseconds;
 *   * `%X`: total milliseconds.
 *
 */
public class DurationFormatter {
    private static Logger log = Logger
        .getLogger(DurationFormatter.class
            .getName());

    /** The formatting string used by this formatter */
    private String formatString;

    /**
     * Standard constructor.
     * @param aFormatString the formatting string used by this formatter.
     */
    public DurationFormatter(String aFormatString) {
        super();
        this.setFormatString(aFormatString);
    }

    /**
     * @return this class's runtime logger.
     */
    private static Logger getLog() {
        return log;
    }

    /**
     * Actually creates a string representation for a given `Duration`
     * according to a used-provided format string.
     * @param formatString provided by the user, e.g. `%d d %h h %m m %s s`.
     * In such a case the output could be `3 d 20 h 45 m 31 s`.
     * @param duration the `Duration` to format.
     * @return a string representation of this duration.
     */
    public static String format(String formatString, Duration duration) {
        String vDays = "%d";
        String vHours = "%h";
        String vMinutes = "%m";
        String vSeconds = "%s";
        String vMilliseconds = "%x";
        String vTotalMilliseconds = "%X";

        String result = formatString;
        DurationSplitter splitter = new DurationSplitter(duration);

        // Order matters only in that "%X" differs from "%x" by case; the replace is
        // case-sensitive, so "%x" never consumes "%X".
        result = replace(result, vDays, splitter.getDays());
        result = replace(result, vHours, splitter.getHours());
        result = replace(result, vMinutes, splitter.getMinutes());
        // Values are inserted without padding, e.g. 5 seconds becomes "5", not "05".
        result = replace(result, vSeconds, splitter.getSeconds());
        result = replace(result, vMilliseconds, splitter.getMilliseconds());
        result = replace(result, vTotalMilliseconds, splitter.getTotalMilliseconds());

        return result;
    }

    /**
     * Formats a given `Duration` according to this formatter's formatting
     * string, available through {@link #getFormatString getFormatString()}.
     * The resulting string is returned as a result.
     *
     * @param duration the `Duration` to format.
     * @return the formatted string.
     */
    public String format(Duration duration) {
        return format(getFormatString(), duration);
    }

    /**
     * Replaces a given substring with a `long` value.
     * @param originalString contains the substring to replace.
     * @param oldFragment the substring within `originalString` to be replaced.
     * @param n a `long` which string representation will replace `oldFragment`.
     * @return a new string where `oldFragment` has been replaced with the
     * string representation of `n`.
     */
    protected static String replace(String originalString, String oldFragment, long n) {
        String result = originalString;
        // A null format string throws NullPointerException here.
        boolean oldFragmentFound = originalString.indexOf(oldFragment) != -1;

        if (oldFragmentFound) {
            // Replaces every occurrence of the placeholder, not only the first.
            result = StringUtils.replace(originalString, oldFragment, String.valueOf(n));
        }

        return result;
    }

    /**
     * Access method for the formatString property.
     * 
     * @return the current value of the formatString property.
     */
    public String getFormatString() {
        return formatString;
    }

    /**
     * Sets the value of the formatString property.
     * 
     * @param pFormatString
     *            the new value of the formatString property.
     */
    public void setFormatString(String pFormatString) {
        formatString = pFormatString;
    }
}
