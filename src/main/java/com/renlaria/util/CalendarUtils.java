package com.renlaria.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 *
 <p>Various date/time-related utilities.</p>
 */
public class CalendarUtils
{
    /** Throws IllegalArgumentException if end is before start */
    private static void checkParams( Date end, Date start )
    {
        Calendar endCal = getCalendar();
        endCal.setTime( end );

        Calendar startCal = getCalendar();
        startCal.setTime( start );

        // This will run into problems if the start date is after the end date
        if( endCal.before( startCal ) )
            throw new IllegalArgumentException( "End date is before start date" );
    }

    /**
    Counts calendar days between the dates; negative if end is before start.
    */
    public static int getDaysBetweenDates( Date end, Date start )
    {
        int totalDays = 0;

        Date localEnd    = end;
        Date localStart  = start;

        boolean endStartSwapped = false;

        try
        {
            // A reversed range is swapped and counted forward, then negated at the end, so callers
            // get a signed count.
            checkParams( end, start );
        }
        catch( IllegalArgumentException e )
        {
            localEnd    = start;
            localStart  = end;
            endStartSwapped = true;
        }

        // First get the difference in days
        Calendar endCal = getCalendar();
        endCal.setTime( localEnd );
        int endYear = endCal.get( Calendar.YEAR );
        int endDay  = endCal.get( Calendar.DAY_OF_YEAR );

        Calendar startCal = getCalendar();
        startCal.setTime( localStart );
        int startYear = startCal.get( Calendar.YEAR );
        int startDay  = startCal.get( Calendar.DAY_OF_YEAR );

        if( endYear == startYear )
        {
            // Same year: a plain day-of-year difference, for example day 40 minus day 10 gives 30.
            totalDays = endDay - startDay;
        }
        else
        {
            // First count the days to the end of the start year
            int previousDays = startCal.getActualMaximum( Calendar.DAY_OF_YEAR )
                - startDay;

            // Now gather all the days in the years between
            Calendar tmpCal = getCalendar();
            tmpCal.setTime( localStart );
            // roll changes only the year field, so the day of year is kept; each in-between year
            // adds 365 or 366.
            tmpCal.roll( Calendar.YEAR, true );
            while( tmpCal.get( Calendar.YEAR ) < endYear )
            {
                previousDays += tmpCal.getActualMaximum( Calendar.DAY_OF_YEAR );
                tmpCal.roll( Calendar.YEAR, true );
            }
            // Finally add the days of the final year running
            totalDays = previousDays + endDay;
        }
        if( endStartSwapped )
            totalDays = -totalDays;

        return totalDays;
    }

    /** Assume each calendar week contains 7 days. */
    public static int getWeeksBetweenDates( Date end, Date start )
    {
        int daysDiff = getDaysBetweenDates( end, start );
        // Integer division truncates toward zero, so 13 days gives 1 and -13 gives -1.
        return daysDiff / 7;
    }

    /**
     Counts calendar months between the dates, less one when the end day of
     month has not yet reached the start day of month.

     By CONVENTION the result is negative whenever the values seem reversed,
     making it consistent with getDaysBetweenDates() and getWeeksBetweenDates().
    */
    public static int getMonthsBetweenDates( Date end,
                                             Date start )
    {
        int totalMonths = 0;
        Date localEnd   = end;
        Date localStart = start;

        boolean endStartSwapped = false;

        try
        {
            checkParams( end, start );
        }
        catch( IllegalArgumentException e )
        {
            localEnd    = start;
            localStart  = end;
            endStartSwapped = true;
        }

        Calendar endCal = getCalendar();
        endCal.setTime( localEnd );
        int endYear  = endCal.get( Calendar.YEAR );
        int endMonth = endCal.get( Calendar.MONTH );

        // First get the difference in months
        Calendar startCal = getCalendar();
        startCal.setTime( localStart );
        int startYear = startCal.get( Calendar.YEAR );
        int startMonth = startCal.get( Calendar.MONTH );

        if( endYear == startYear )
        {
            totalMonths = endMonth - startMonth;
        }
        else
        {
            // First the months to the end of the start year
            int previousMonths = startCal.getActualMaximum( Calendar.MONTH ) + 1 - startMonth;

            // Now gather all the months in between, if any.
            Calendar tmpCal = getCalendar();
            tmpCal.setTime( localStart );
            tmpCal.roll( Calendar.YEAR, true );
            while( tmpCal.get( Calendar.YEAR ) < endYear )
            {
                previousMonths += tmpCal.getActualMaximum( Calendar.MONTH ) + 1;
                tmpCal.roll( Calendar.YEAR, true );
            }
            // Finally add the months of the final year running
            totalMonths = previousMonths + endMonth;
        }
        // See if we have to subtract a month for an incomplete final month
        totalMonths = adjustMonthsByDayOfMonth( endCal, startCal, totalMonths );

        if( endStartSwapped )
            totalMonths = -totalMonths;

        return totalMonths;
    }

    public static int getYearsBetweenDates( Date end, Date start )
    {
        int monthsDiff = getMonthsBetweenDates( end, start );
        // Truncates toward zero, so 23 months gives 1 year.
        return monthsDiff / 12;
    }

    /**
     This handles the appropriate cases for cases where months are "fractional".
    */
    private static int adjustMonthsByDayOfMonth(
        Calendar endCal,
        Calendar startCal,
        int totalMonths )
    {
        int endDay   = endCal.get( Calendar.DAY_OF_MONTH );
        int startDay = startCal.get( Calendar.DAY_OF_MONTH );


        // If the end day is less than the start day take away a month
        if ( endDay < startDay )
        {
            // ...unless the end date is the last day of a month shorter than
            // the start month, which counts as a full month
            if( !( startCal.getActualMaximum( Calendar.DAY_OF_MONTH ) > endCal.getActualMaximum( Calendar.DAY_OF_MONTH ) &&
                endDay == endCal.getActualMaximum( Calendar.DAY_OF_MONTH ) ) )
                totalMonths--;
        }

        return totalMonths;
    }

    public static TimeZone getTimeZone()
    {
        return TimeZone.getDefault();
    }

    public static Calendar getCalendar()
    {
        return new GregorianCalendar( getTimeZone() );
    }

    /** Helper which operates on a calendar and returns back the same calendar */
    private static Calendar setNoon( Calendar date )
    {
        date.set( Calendar.HOUR_OF_DAY, 12 );
        date.set( Calendar.MINUTE, 0 );
        date.set( Calendar.SECOND, 0 );
        date.set( Calendar.MILLISECOND, 0 );

        return date;
    }

    public static Date getEpoch()
    {
        return new Date( 0 );
    }

    public static Date getNoonToday()
    {
        return getNoonOn( 0 );
    }

    public static Date getNoonTomorrow()
    {
        return getNoonOn( 1 );
    }

    public static Date getNoonYesterday()
    {
        return getNoonOn( -1 );
    }

    /**
    Return midday of this date, or null if date is null. No changes are
    made to the parameter date.
    */
    public static Date getNoonOn( Date day )
    {
        if( day == null )
            return null;

        Calendar on = getCalendar();
        on.setTime( day );

        return setNoon( on ).getTime();
    }

    /**
    * Get midday of this date, adjusting by the specified number of days
    * relative to the starting date. No changes are made to the starting date parameter.
    * @param days The number of days to move with regards to the start date
    * @param startDate The date to start moving from
    * @return The midday of the moved date
    */
    public static Date getNoonOn( Date startDate, int days )
    {
        Calendar on = getCalendar();
        on.setTime( startDate );

        // Goes through getDateWithUnits, which walks year boundaries itself instead of using
        // Calendar.add.
        Date newDate = getDateWithUnits( on, Calendar.DAY_OF_YEAR, days );

        on.setTime( newDate );

        return setNoon( on ).getTime();
    }

    /**
     * Moves today by the given number of units, handling roll-over into
     * other years.
     *
     * @return noon of the resulting day
     */
    private static Date getDateWithUnits( int units, int numbersOfUnits )
    {
        Calendar today = getCalendar();
        return getDateWithUnits( today, units, numbersOfUnits );
    }

    /**
     * Moves startDay by the given number of units, handling roll-over into
     * other years.
     *
     *
     * @param startDay
     * @param units
     * @param numbersOfUnits
     * @return noon of the resulting day
     */
    private static Date getDateWithUnits( Calendar startDay, int units, int numbersOfUnits )
    {
        int currentUnits  = startDay.get( units );

        /*
         * If numbersOfUnits is within +- range keep things simple and do the
         * addition.
         */
        if ( ( currentUnits + numbersOfUnits >= startDay.getActualMinimum( units ) ) &&
            ( currentUnits + numbersOfUnits <= startDay.getActualMaximum( units ) ) )
        {
            currentUnits += numbersOfUnits;
        }
        /*
         * -ve rollover steps back a year at a time, adding that year's
         * count of units, until the result is in range.
         */
        else if ( currentUnits + numbersOfUnits < startDay.getActualMinimum( units ) )
        {
            // Each year stepped back adds that year's unit count so the later set stays in range.
            while( currentUnits + numbersOfUnits < startDay.getActualMinimum( units ) )
            {
                startDay.roll( Calendar.YEAR, false );
                currentUnits += startDay.getActualMaximum( units ) - startDay.getActualMinimum( units ) + 1;
            }
            currentUnits += numbersOfUnits;
        }
        /*
         * +ve roll over counts the units left in the year, then whole years,
         * until the remainder falls within a year.
         */
        else
        {
            int futureUnitCount = startDay.getActualMaximum( units ) - currentUnits;
            startDay.roll( Calendar.YEAR, true );

            while ( numbersOfUnits > ( futureUnitCount + startDay.getActualMaximum( units ) - startDay.getActualMinimum( units ) + 1 ) )
            {
                futureUnitCount += startDay.getActualMaximum( units ) - startDay.getActualMinimum( units ) + 1;
                startDay.roll( Calendar.YEAR, true );
            }

            // The remainder past the units counted so far, from the year's first unit.
            currentUnits = numbersOfUnits - futureUnitCount - 1 + startDay.getActualMinimum( units );
        }

        // The unit is set after the year has already been rolled above.
        int dayOfMonth = startDay.get( Calendar.DAY_OF_MONTH );
        startDay.set( units, currentUnits );
        // A day past the end of the target month (the 31st into April) steps back to its last day.
        if ( units == Calendar.MONTH && startDay.get( Calendar.DAY_OF_MONTH ) != dayOfMonth )
            startDay.add( Calendar.DAY_OF_MONTH, -startDay.get( Calendar.DAY_OF_MONTH ) );

        return setNoon( startDay ).getTime();
    }

    /**
     * Will return noon today with the specified days offset.
     */
    public static Date getNoonOn( int days )
    {
        return( getDateWithUnits( Calendar.DAY_OF_YEAR, days ) );
    }

    // getNoonInMonth counts from today's date ie. getNoonInMonth( 1 ) is
    // noon on this day of month next month
    public static Date getNoonInMonth( int months )
    {
        Calendar cal = getCalendar();
        return getNoonInMonth( cal.getTime(), months );
    }

    // getNoonInMonth counts from starting date's date value, or returns
    // null if startDate is null
    public static Date getNoonInMonth( Date startDate, int months )
    {
        if( startDate == null )
            return null;

        Calendar cal = getCalendar();
        cal.setTime( startDate );
        Date newDate = getDateWithUnits( cal, Calendar.MONTH, months );

        cal.setTime( newDate );

        return setNoon( cal ).getTime();
    }

    public static Date getMidnightToday() {
        Calendar today = getCalendar();
        today.set( Calendar.HOUR_OF_DAY,  0 );
        today.set( Calendar.MINUTE, 0 );
        today.set( Calendar.SECOND, 0 );
        today.set( Calendar.MILLISECOND, 0 );

        return today.getTime();
    }
}
