/*
 * Holds the Area unit symbols and, in FACTORS, each unit's size in square meters, the unit with
 * factor 1: 2 ha is 2 × 10000 = 20000 m2. FACTORS stays sorted by symbol, the order
 * ConversionFactor.compareTo uses against a String, while SUPPORTED_UNITS lists the same thirteen
 * symbols in another order.
 */
package com.renlaria.util.units;

/**
 * Units for Area conversion.
 */
public interface Area
{

	String MEASURE_NAME = "Area";

	// Unit Constants
	String ARE = "a";
	/**
	 * Sorts just after "a" in FACTORS, since a symbol that is a prefix of another comes first.
	 */
	String ACRE = "acre";
	String SQUARE_CENTIMETER = "cm2";
	String DECARE = "daa";
	String SQUARE_DECIMETER = "dm2";
	String SQUARE_FOOT = "ft2";
	String HECTARES = "ha";
	String SQUARE_INCH = "in2";
	String SQUARE_KILOMETER = "km2";
	String SQUARE_METER = "m2";
	/**
	 * One mile2 is 2589988 m2, so 1 km2 is 1000000 / 2589988 ≈ 0.386 mile2.
	 */
	String SQUARE_MILE = "mile2";
	String SQUARE_MILLIMETER = "mm2";
	String SQUARE_YARD = "yd2";


	/**
	 * The list of available conversion factors.
	 */
	ConversionFactor[] FACTORS = {
		new ConversionFactor(ARE, 100d),
		new ConversionFactor(ACRE, 4046.856d),
		new ConversionFactor(SQUARE_CENTIMETER, 0.0001d),
		new ConversionFactor(DECARE, 1000d),
		new ConversionFactor(SQUARE_DECIMETER, 0.01d),
		new ConversionFactor(SQUARE_FOOT, 0.09290304d),
		new ConversionFactor(HECTARES, 10000d),
		new ConversionFactor(SQUARE_INCH, 0.00064516d),
		new ConversionFactor(SQUARE_KILOMETER, 1000000d),
		new ConversionFactor(SQUARE_METER, 1d),
		new ConversionFactor(SQUARE_MILE, 2589988d),
		new ConversionFactor(SQUARE_MILLIMETER, 0.000001d),
		new ConversionFactor(SQUARE_YARD, 0.83612736d)
	};

	/**
	 * The list of supported units.
	 */
	String[] SUPPORTED_UNITS = {
		SQUARE_MILE,
		SQUARE_KILOMETER,
		ACRE,
		HECTARES,
		DECARE,
		ARE,
		SQUARE_DECIMETER,
		SQUARE_METER,
		SQUARE_YARD,
		SQUARE_FOOT,
		SQUARE_INCH,
		SQUARE_CENTIMETER,
		SQUARE_MILLIMETER
	};

}
