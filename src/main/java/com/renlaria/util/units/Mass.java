/*
 * Holds the Mass unit symbols and, in FACTORS, each unit's mass in kilograms, the unit with factor
 * 1: 3 lb is 3 × 0.45359237 ≈ 1.361 kg. FACTORS is sorted by symbol for
 * ConversionFactor.compareTo, and SUPPORTED_UNITS holds the same fourteen symbols in another
 * order.
 */
package com.renlaria.util.units;

/**
 * Units for Mass conversion.
 */
public interface Mass
{

	String MEASURE_NAME = "Mass";

	// Unit Constants
	String CENTIGRAM = "cg";
	String DECAGRAM = "dag";
	String DECIGRAM = "dg";
	String DECITONNE = "dt";
	String GRAM = "g";
	String HECTOGRAM = "hg";
	String KILOGRAM = "kg";
	String KILOTONNE = "kt";
	String POUNDS = "lb";
	/**
	 * Symbols are case-sensitive, so "Mg" (1000 kg) and "mg" (0.000001 kg) are separate units; the
	 * upper case puts "Mg" first in FACTORS.
	 */
	String MEGAGRAM = "Mg";
	String MICROGRAM = "ug";
	String MILLIGRAM = "mg";
	String OUNCE = "oz";
	String TONNE = "t";

	/**
	 * The list of available conversion factors.
	 */
	ConversionFactor[] FACTORS = {
		// Mass Conversion Factors
		new ConversionFactor(MEGAGRAM, 1000.0d),
		new ConversionFactor(CENTIGRAM, 0.00001d),
		new ConversionFactor(DECAGRAM, 0.01d),
		new ConversionFactor(DECIGRAM, 0.0001d),
		new ConversionFactor(DECITONNE, 100d),
		new ConversionFactor(GRAM, 0.001d),
		new ConversionFactor(HECTOGRAM, 0.1d),
		new ConversionFactor(KILOGRAM, 1d),
		new ConversionFactor(KILOTONNE, 1000000d),
		new ConversionFactor(POUNDS, 0.45359237d),
		new ConversionFactor(MILLIGRAM, 0.000001d),
		new ConversionFactor(OUNCE, 0.0283495d),
		new ConversionFactor(TONNE, 1000d),
		new ConversionFactor(MICROGRAM, 0.000000001d)
	};

	/**
	 * The list of supported units.
	 */
	String[] SUPPORTED_UNITS = {
		KILOTONNE,
		TONNE,
		DECITONNE,
		MEGAGRAM,
		KILOGRAM,
		POUNDS,
		HECTOGRAM,
		OUNCE,
		DECAGRAM,
		GRAM,
		DECIGRAM,
		CENTIGRAM,
		MILLIGRAM,
		MICROGRAM
	};

}
