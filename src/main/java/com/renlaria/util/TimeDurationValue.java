/*
 * Holds one duration in milliseconds along with its split into days, hours, minutes, seconds and
 * milliseconds. Every constructor and the five-part setter go through setTime(long), so the
 * breakdown is always derived from totalMsec, and equality and hashing use only that total.
 */
package com.renlaria.util;

import java.util.Date;

/*
 * TODO: better add/subtract of Date's requested
 */
public class TimeDurationValue {

    private long totalMsec;
    private long days;
    private long hours;
    private long minutes;
    private long seconds;
    private long msec;

    public static final long MSEC_IN_SECOND = 1000;
    public static final long MSEC_IN_MINUTE = 60 * MSEC_IN_SECOND;
    public static final long MSEC_IN_HOUR = 60 * MSEC_IN_MINUTE;
    public static final long MSEC_IN_DAY = 24 * MSEC_IN_HOUR;

    public TimeDurationValue(long millis) {
        setTime(millis);
    }

    public TimeDurationValue(Date date1, Date date2) {
        setTime(date2.getTime() - date1.getTime());
    }

    public TimeDurationValue(Date referenceDate) {
        this(referenceDate, new Date());
    }

    public TimeDurationValue(TimeDurationValue referenceValue, long incrementInMsec) {
        this(referenceValue.getTotalMilliseconds() + incrementInMsec);
    }

    /**
     * Each unit is the quotient of what remains after the larger units, so 90061001 ms gives 1
     * day, 1 hour, 1 minute, 1 second and 1 msec. Java division truncates toward zero, so -90000
     * ms gives -1 minute and -30 seconds.
     */
    public void setTime(long millis) {
        // Keep around
        totalMsec = millis;

        // Keep a breakdown
        days = millis / MSEC_IN_DAY;
        millis %= MSEC_IN_DAY;
        hours = millis / MSEC_IN_HOUR;
        millis %= MSEC_IN_HOUR;
        minutes =  millis / MSEC_IN_MINUTE;
        millis %= MSEC_IN_MINUTE;
        seconds = millis / MSEC_IN_SECOND;
        millis %= MSEC_IN_SECOND;
        msec = millis;
    }

    /**
     * Out-of-range parts carry over through the sum, so 25 hours becomes 1 day 1 hour; very large
     * inputs wrap silently in long arithmetic.
     */
    public void setTime(long pDays, long pHours, long pMinutes, long pSeconds, long pMsec) {
        long millis = pDays * MSEC_IN_DAY +
                      pHours * MSEC_IN_HOUR +
                      pMinutes * MSEC_IN_MINUTE +
                      pSeconds * MSEC_IN_SECOND +
                      pMsec;
        setTime(millis);
    }

    public long getTotalMilliseconds() {
        return totalMsec;
    }

    public long getDays() {
        return days;
    }

    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    public long getMilliseconds() {
        return msec;
    }
    
    @Override
    public String toString() {
        return getClass().getName() + ": total msec = " + getTotalMilliseconds();
    }

    @Override
    public boolean equals(Object otherInstance) {
        return otherInstance != null &&
                otherInstance instanceof TimeDurationValue &&
                ((TimeDurationValue) otherInstance).totalMsec == totalMsec;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
    
}
