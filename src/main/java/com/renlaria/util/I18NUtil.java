package com.renlaria.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Currency;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class I18NUtil {

    private static Logger logger = Logger.getLogger( I18NUtil.class.getName() );

    /**
     * Shared by both validators, which are synchronized, and reset before each parse.
     */
    private static ParsePosition parsePosition = new ParsePosition( 0 );



    /**
     * Turns a locale string representation like "en_US" into a Locale object.
     * @param compositeCode   String representation of a locale, where language, country, and variant are
     * separated by underscores. At least a language string must appear before the first underscore.
     * Example: "en_US", "en_GB", "en_US_espanol". Everything after the second underscore is the variant.
     */
    public static Locale createLocale( String compositeCode ) {

        // Unspecified parts stay empty, so "en" yields language "en" with an empty country and
        // variant.
        String[] localeElements = { "", "", "" }; // language, country, and variant

        // Regular StringTokenizer, delimiter "_"
        StringTokenizer st = new StringTokenizer( compositeCode, "_" );

        int tokenCount = st.countTokens();
        // Only language and country come from tokens; empty pieces are skipped by StringTokenizer,
        // so "en__x" yields country "x".
        for ( int i = 0; st.hasMoreTokens() && i < 2; i++ ) {
            localeElements[i] = st.nextToken();
        }
        // the variant may itself contain underscores (_)!
        if ( tokenCount > 2 ) {
            // The variant is taken from the raw string after the second underscore, keeping its
            // own underscores; for example "en_US_a_b" gives variant "a_b".
            int firstUnderscore = compositeCode.indexOf( "_" );
            int secondUnderscore = compositeCode.indexOf( "_", firstUnderscore + 1 );
            localeElements[2] = compositeCode.substring( secondUnderscore + 1 );
        }
        return new Locale( localeElements[0], localeElements[1], localeElements[2] );
    }

    /**
     * Formats a double value using the default decimal size of a country's currency.
     * @param value      Value to format
     * @param currencyCode ISO currency code indicating a country's currency.
     * <br/>&nbsp;&nbsp;Examples:
     * <br/>&nbsp;&nbsp;<code>"CAD"</code> - Canadian Dollar
     * <br/>&nbsp;&nbsp;<code>"EUR"</code> - Euro
     * <br/>&nbsp;&nbsp;<code>"CSD"</code> - Serbian Dinar (formatted without decimals if the JDK doesn't know it)
     * <br/>&nbsp;&nbsp;<code>"USD"</code> - U.S. Dollar
     */
    public static String currencyValueFormatter( double value, String currencyCode, Locale locale ) {
        String formattedValue = null;
        Currency currency = null;
        // Two decimals are used for any unknown code except CSD.
        int maxDecimalPlaces = 2;

        try {
            currency = Currency.getInstance( currencyCode );
            maxDecimalPlaces = currency.getDefaultFractionDigits();
        } catch (IllegalArgumentException ex) {
            // Unknown currency code: the Serbian Dinar is shown without decimal places
            if ( "CSD".equals( currencyCode ) ) {
                maxDecimalPlaces = 0;
            }
        }

        // Set the number of decimal places to be displayed for the given currency
        NumberFormat numberFormat = NumberFormat.getInstance( locale );
        // Setting minimum and maximum equal fixes the digits, for example 3.5 in USD prints as
        // "3.50".
        numberFormat.setMinimumFractionDigits( maxDecimalPlaces );
        numberFormat.setMaximumFractionDigits( maxDecimalPlaces );

        formattedValue = numberFormat.format( value );

        return formattedValue;
    }

    /**
     * <p>Returns the contents of a class file that is formatted as a <code>ListResourceBundle</code>.
     * </p>
     * @param classFile A class file containing the class whose getContents method returns the object
     * @param classname the name of the class whose getContents method returns the object
     * @return The <code>Object[][]</code> returned by the class' getContents method, or
     * <code>null</code> if it could not be loaded or invoked.
     */
    public static Object[][] getResourceFileContents( File classFile, String classname ) {

        Object[][] theContents = null;

        try {
            // Load the class in memory
            Class theClass = (new FileClassLoader()).getClassFromFile( classFile );

            // Retrieve the getContents() method
            Method getContentsMethod = theClass.getDeclaredMethod( "getContents" );
            getContentsMethod.setAccessible( true );

            // Instantiate the resource
            Object anObj = theClass.newInstance();

            // The null argument list means getContents is called with no parameters; the result
            // must be an Object[][] or a ClassCastException is thrown.
            theContents = (Object[][])getContentsMethod.invoke( anObj, null );

        } catch ( ClassFormatError e ) {
            System.out.println( classFile.toString() + " not a valid Java class file\n" + e );
        } catch ( InstantiationException e ) {
            System.out.println( "Could not instantiate object of class "
                                + classname +
                                "\n" + e );
        } catch ( IllegalAccessException e ) {
            System.out.println( "Could not instantiate object of class "
                                + classname +
                                "\n" + e );
        } catch ( InvocationTargetException e ) {
            System.out.println( "Could not invoke getMethod() on an object of class "
                                + classname + ".\n" + e );
        } catch ( IOException e ) {
            System.out.println( "Couldn't read class file " + classFile + "\n" + e );
        } catch ( NoSuchMethodException e ) {
            System.out.println( "Could not find 'getContents()' method in class "
                                + classname + "\n" + e );
        }

        return theContents;
    }


    /**
     *  FileClassLoader is a class loader that defines classes from .class files on disk,
     *  so the caller doesn't have to specify a particular classpath for the class to load.
     */
    private static class FileClassLoader extends ClassLoader {
        private static byte[] getClassBytes( File classfile ) throws IOException {
            // The whole file is read, and the stream is closed.
            byte[] retVal = new byte[ (int)classfile.length() ];
            DataInputStream input = new DataInputStream(
                    new BufferedInputStream( new FileInputStream( classfile ) ) );
            try {
                input.readFully( retVal );
            } finally {
                input.close();
            }
            return retVal;
        }


        Class getClassFromFile( File classFile ) throws ClassFormatError, IOException {
            byte[] classBytes = getClassBytes( classFile );
            // A null name lets defineClass take the name from the class bytes themselves.
            return defineClass( null, classBytes, 0, classBytes.length );
        }
    }

    public static synchronized boolean validateInteger( String integerString ) {
        // An empty string counts as valid.
        if ( integerString.length() == 0 ) {
            return true;
        }
        parsePosition.setIndex( 0 );
        Number n = integerNumberFormatter.parse( integerString, parsePosition );
        // Parsing must consume the whole string; "12a" stops at index 2 and is rejected.
        if ( integerString.length() != parsePosition.getIndex() || n == null )
            return false;
        else {
            // The parsed value itself is not used; only parsing is checked.
            n.intValue();
            return true;
        }
    }


    public static synchronized boolean validateDouble( String doubleString ) {
        if ( doubleString.length() == 0 ) {
            return true;
        }
        // Grouping separators and exponents are rejected here before parsing, so "1,000" fails in
        // a locale where ',' groups.
        if ( !allValidDecimalChars( doubleString ) ) {
            return false;
        }

        parsePosition.setIndex( 0 );
        Number n = decimalNumberFormatter.parse( doubleString, parsePosition );
        if ( doubleString.length() != parsePosition.getIndex() || n == null )
            return false;
        else {
            // The parsed value itself is not used; only parsing is checked.
            n.doubleValue();
            return true;
        }
    }

    /**
     * Both formatters use the default locale at class load time, while allValidDecimalChars reads
     * the locale on each call.
     */
    private static NumberFormat decimalNumberFormatter = NumberFormat.getNumberInstance();

    private static NumberFormat integerNumberFormatter = NumberFormat.getIntegerInstance();

    private static boolean allValidDecimalChars( String doubleString ) {
        // Figure out what the decimal separator is for the current locale.
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        char decSep = decimalFormatSymbols.getDecimalSeparator();

        // Verify that all characters are numbers, the decimal separator, or a leading minus sign
        for ( int i = 0; i < doubleString.length(); i++ ) {
            char c = doubleString.charAt( i );
            // A minus sign is allowed only as the first character.
            if ( !( Character.isDigit( c ) || ( c == decSep ) || ( i == 0 && c == '-' ) ) ) {
                return false;
            }
        }
        return true;
    }



    private static Logger getLogger() {
        return logger;
    }

} // I18NUtil
