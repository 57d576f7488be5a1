package com.renlaria.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
Various date/time-related utilities.
*/
public class DateTimeUtils
{
    /** Shared non-lenient calendar, always lock before working with it */
    private static GregorianCalendar staticCalendar  = new GregorianCalendar();

    /** These are NOT thread safe, always lock before working with them.  Reason
        is that we need 2 calendars to compare 2 dates without risk of clearing
        one while the other is holding data.  These objects should only be
        used for comparing dates. */
    private static GregorianCalendar staticCalendar1  = new GregorianCalendar();
    /**
     * Guarded by staticCalendar1's lock in isYrMoDaEqual; both are used together.
     */
    private static GregorianCalendar staticCalendar2  = new GregorianCalendar();

    private static GregorianCalendar staticCalendarUTC = new GregorianCalendar();

    private static int centuryCutoffYear = 31;

    static {
        staticCalendar.setLenient( false );
        // Changes the ID of the TimeZone object the calendar returned, not its offset rules.
        staticCalendarUTC.getTimeZone().setID( "UTC" );
    }

    /**
     * @param date The date and time
     * @return The previous midnight before date (ie. start of this day) or null if
     * date in is null
     */
    public static Date getPreviousMidnight(Date date) {
        if (date == null) {
            return null;

        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // HOUR is the 12-hour field, so AM must be forced to land on 00:00 rather than 12:00 for
        // afternoon dates.
        calendar.set(Calendar.AM_PM, Calendar.AM); // VERY IMPORTANT ONLY WHEN SETTING HOUR

        return calendar.getTime(); // copies

    }

    /**
     * Returns noon on the day described in the date in GMT00:00 timezone
     * Sets the hour to 12 and the timezone to GMT00:00
     * @param date The date to trim off the time, then add 12 hours
     * @return Noon GMT on the same calendar day, or null if
     * date in is null
     */
    public static Date getNoonUTC(Date date) {
        if (date == null) {
            return null;

        }
        Calendar inCal = Calendar.getInstance();
        inCal.setTime(date);

        Calendar outCal = Calendar.getInstance();
        outCal.clear();
        // Fields are copied from the local calendar, so the result is noon GMT of the local date,
        // not of the GMT date.
        outCal.setTimeZone(TimeZone.getTimeZone("GMT"));

        outCal.set(Calendar.YEAR, inCal.get(Calendar.YEAR));
        outCal.set(Calendar.MONTH, inCal.get(Calendar.MONTH));
        outCal.set(Calendar.DAY_OF_MONTH, inCal.get(Calendar.DAY_OF_MONTH));

        outCal.set(Calendar.HOUR_OF_DAY, 12);
        return outCal.getTime();
    }

    /**
     * @param date The date to trim off the time, then add 24 hours
     * @return The next midnight after this date (ie. start of tomorrow) or null if
     * date in is null
     */
    public static Date getNextMidnight(Date date) {
        if (date == null) {
            return null;

        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);

        return getPreviousMidnight(calendar.getTime());
    }

    /**
    Conveniently create date from 3 ints (year,month,day), by setting time of
    date to 12:00:00 (noon).  Returns normalized month and year.
    */
    public static Date createDate( int yr, int mo, int da ) {
        synchronized ( staticCalendarUTC ) {
            // mo is 1-based; Calendar months start at 0, hence the minus one.
            staticCalendarUTC.set( yr, mo - 1, da );
            staticCalendarUTC.set( Calendar.HOUR_OF_DAY, 12 );
            staticCalendarUTC.set( Calendar.MINUTE, 0 );
            staticCalendarUTC.set( Calendar.SECOND, 0 );
            staticCalendarUTC.set( Calendar.MILLISECOND, 0 );
            Date dateOrig = staticCalendarUTC.getTime();

            Date dateAdjustedForUTC = dateOrig;
            int utcOffset = staticCalendar.getTimeZone().getRawOffset();
            // dateAdjustedForUTC is the same object as dateOrig, so both change and the check
            // below compares a date with itself.
            dateAdjustedForUTC.setTime(dateAdjustedForUTC.getTime() + utcOffset);

            if (!isYrMoDaEqual(dateOrig, dateAdjustedForUTC)) {
                String text =
                                "DateTimeUtils.createDate() error: UTC adjustment resulted in different day.";
                throw new RuntimeException(text);
            }
            return dateAdjustedForUTC;
        }
    }

    public static boolean isLeapYear( int yr ) {
        boolean isLeap = false;

        // Years divisible by 100 are leap only when divisible by 400: 2000 is, 1900 is not.
        if ((yr % 4) == 0) {
            isLeap = true;
            if ((yr % 100) == 0 && (yr % 400) != 0) {
              isLeap = false;
            }
        }
        return isLeap;
    }

    public static int daysInMonth( int yr, int mo ) {
        int numDays = 31;

        // Months are 1-based here, 2 is February; any value outside 1 to 12 falls through to 31.
        switch( mo ) {
            case 2: {
                synchronized( staticCalendar ) {
                    boolean isLeap = staticCalendar.isLeapYear( yr );
                    numDays = isLeap ? 29 : 28;
                }
                break;
            }

            case 4:
            case 6:
            case 9:
            case 11: {
                numDays = 30;
                break;
            }
        }

        return numDays;
    }

    /** Small method reused in several places. */
    public static int getMonth( Date date ) {
        if ( date == null ) {
            // -1 marks null input; valid months are 1 to 12.
            return -1;
        }
        synchronized ( staticCalendar ) {
            staticCalendar.setTime( date );
            return ( staticCalendar.get( Calendar.MONTH ) + 1 );
        }
    }

    /** Small method reused in several places. */
    public static int getYear( Date date ) {
        if ( date == null ) {
            return -1;
        }
        synchronized ( staticCalendar ) {
            staticCalendar.setTime( date );
            return staticCalendar.get( Calendar.YEAR );
        }
    }

    /** Small method reused in several places. */
    public static int getDay( Date date ) {
        if ( date == null ) {
            return -1;
        }
        synchronized ( staticCalendar ) {
            staticCalendar.setTime( date );
            return staticCalendar.get( Calendar.DAY_OF_MONTH );
        }
    }

    /**
        For dates like 1/1/50, implies 19500101, 1/1/30  => 20300101.
        The cutoff year is set at 31, i.e.,  00-30 implies 2000-2030
    */
    public static int addImpliedCentury( int yr ) {
        if ( (yr >= 0) && (yr <= 99) ) {
            // With cutoff 31: 30 gives 2030, 31 gives 1931; values outside 0 to 99 are returned
            // unchanged.
            yr += ( yr >= centuryCutoffYear ) ? 1900 : 2000;
        }
        return yr;
    }

    public static boolean isYrMoDaEqual( Date d1, Date d2 ) {

        boolean isEqual;
        if( d1 == d2 )
            isEqual = true;
        else if( d1 == null || d2 == null )
            isEqual = false;
        else
        {
            // One lock guards both shared comparison calendars, so every user must take
            // staticCalendar1's lock.
            synchronized( staticCalendar1 )
            {
                Calendar c1 = staticCalendar1;
                Calendar c2 = staticCalendar2;

                c1.setTime( d1 );
                c2.setTime( d2 );

                isEqual = ( c1.get( Calendar.YEAR )         == c2.get( Calendar.YEAR  ) )
                       && ( c1.get( Calendar.MONTH )        == c2.get( Calendar.MONTH ) )
                       && ( c1.get( Calendar.DAY_OF_MONTH ) == c2.get( Calendar.DAY_OF_MONTH ) );
            }
        }

        return isEqual;
    }

    /** Format date based on default locale and the given type (full or short) */
    public static String formatDate( Date date, int type )
    {
        return date == null
               ? null
               : DateFormat.getDateInstance( type ).format( date );
    }

    /**
     * Null-safe date equality: two nulls are equal.
     */
    public static boolean datesAreEqual( Date d1, Date d2 )
    {
        boolean isEqual;
        if( d1 == null && d2 == null )
            isEqual = true;
        else if( d1 == null || d2 == null )
            isEqual = false;
        else
            isEqual = d1.equals( d2 );
        return isEqual;
    }

    /**
     Used for converting form data or string data to date
     objects. Several formats are tried in turn, starting with the full
     format with milliseconds.
        @return A date based on the String and its timezone, or null if
        text is null, empty or matches no format.
    */
    public static Date createDate( String text ) {
        Date date = null;
        if ( ( text == null ) || text.equals( "" ) ) {
            return null;
        }

        SimpleDateFormat df = null;

        df = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSz" );
        // ParsePosition parse returns null on failure instead of throwing, which drives the
        // fallthrough chain.
        date = df.parse( text, new ParsePosition ( 0 ) );

        if (date == null) {
          df = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSSz" );
          date = df.parse( text, new ParsePosition ( 0 ) );
        }

        if (date == null) {
          df = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ssz" );
          date = df.parse( text, new ParsePosition ( 0 ) );
        }

        if (date == null) {
        df = new SimpleDateFormat( "yyyy-MM-dd HH:mmz" );
        date = df.parse( text, new ParsePosition ( 0 ) );
      }

      // Dates like "Nov 14, 2008".
      if (date == null) {
        df = new SimpleDateFormat( "MMM dd, yyyy" );
        date = df.parse( text, new ParsePosition( 0 ) );
      }
         if (date == null) {
               df = new SimpleDateFormat( "yyyy-MM-dd" );
               date = df.parse( text, new ParsePosition ( 0 ) );
               if ( date != null ) {
                    // Rebuilds a date-only string through createDate(int,int,int) so it lands at
                    // noon like other dates.
                    date = createDate( getYear( date ), getMonth( date ), getDay( date ) );
               }
         }

        return date;
    }
}
