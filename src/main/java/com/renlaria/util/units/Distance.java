/*
 * Holds the Distance unit symbols and, in FACTORS, each unit's length in meters, the unit with
 * factor 1: 10 ft is 10 × 0.3048 = 3.048 m. FACTORS is sorted by symbol for
 * ConversionFactor.compareTo, which compares a factor's name with a String, so new entries belong
 * in that order. SUPPORTED_UNITS holds the same twenty-one symbols from largest to smallest,
 * parsec first and femtometer last.
 */
package com.renlaria.util.units;

/**
 * Units for Distance conversion.
 */
public interface Distance
{
	String MEASURE_NAME = "Distance";

	// Unit Constants
	String ANGSTROM = "A";
	/**
	 * Upper-case "A" and "AU" sort ahead of every lower-case symbol, so they open FACTORS.
	 */
	String ASTRONOMICAL_UNIT = "AU";
	String CHAIN = "ch";
	String CENTIMETER = "cm";
	String DECAMETER = "dam";
	String DECIMETER = "dm";
	String FATHOM = "fathom";
	String FEMTOMETER = "fm";
	String FOOT = "ft";
	String HECTOMETER = "hm";
	String INCH = "in";
	String KILOMETER = "km";
	String METER = "m";
	String MILE = "mile";
	String MILLIMETER = "mm";
	/**
	 * Sorts after "nm" in FACTORS even though it is declared before it here.
	 */
	String NAUTICAL_MILE = "nmi";
	String NANOMETER = "nm";
	String PARSEC = "pc";
	String PICOMETER = "pm";
	String MICROMETER = "um";
	String YARD = "yd";



	/**
	 * The list of available conversion factors.
	 */
	ConversionFactor[] FACTORS = {
		new ConversionFactor(ANGSTROM, 1.0e-10),
		new ConversionFactor(ASTRONOMICAL_UNIT, 1.495978707e+11),
		new ConversionFactor(CHAIN, 20.1168),
		new ConversionFactor(CENTIMETER, 1.0e-2),
		new ConversionFactor(DECAMETER, 1.0e+1),
		new ConversionFactor(DECIMETER, 1.0e-1),
		new ConversionFactor(FATHOM, 1.8288),
		new ConversionFactor(FEMTOMETER, 1.0e-15),
		new ConversionFactor(FOOT, 0.3048),
		new ConversionFactor(HECTOMETER, 1.0e+2),
		new ConversionFactor(INCH, 0.0254),
		new ConversionFactor(KILOMETER, 1.0e+3),
		new ConversionFactor(METER, 1.0),
		new ConversionFactor(MILE, 1.609344e+3),
		new ConversionFactor(MILLIMETER, 1.0e-3),
		new ConversionFactor(NANOMETER, 1.0e-9),
		new ConversionFactor(NAUTICAL_MILE, 1852.0),
		new ConversionFactor(PARSEC, 3.0856776e+16),
		new ConversionFactor(PICOMETER, 1.0e-12),
		new ConversionFactor(MICROMETER, 1.0e-6),
		new ConversionFactor(YARD, 0.9144)
	};

	/**
	 * The list of supported units.
	 */
	String[] SUPPORTED_UNITS = {
		PARSEC,
		ASTRONOMICAL_UNIT,
		NAUTICAL_MILE,
		MILE,
		KILOMETER,
		HECTOMETER,
		CHAIN,
		DECAMETER,
		FATHOM,
		METER,
		YARD,
		FOOT,
		DECIMETER,
		INCH,
		CENTIMETER,
		MILLIMETER,
		MICROMETER,
		NANOMETER,
		ANGSTROM,
		PICOMETER,
		FEMTOMETER
	};

}
