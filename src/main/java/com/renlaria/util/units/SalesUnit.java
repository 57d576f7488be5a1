package com.renlaria.util.units;

/**
 * Units for Sales UNIT conversion. Every sales unit has a factor of 1.
 */
public interface SalesUnit
{

	/**
	 * Name of this measure; every unit here counts items, so all factors are 1.0.
	 */
	String MEASURE_NAME = "SalesUnit";

	// Unit Constants
	String BOXES = "BOXES";
	String EACH = "EACH";
	String KITS = "KITS";
	String PACKS = "PACKS";
	String PIECES = "PIECES";
	String ROLLS = "ROLLS";
	String SETS = "SETS";
	String UNITS = "UNITS";

	/**
	 * The list of available conversion factors.
	 */
	ConversionFactor[] FACTORS = {
			new ConversionFactor(BOXES, 1.0),
			new ConversionFactor(EACH, 1.0),
			new ConversionFactor(KITS, 1.0),
			new ConversionFactor(PACKS, 1.0),
			new ConversionFactor(PIECES, 1.0),
			new ConversionFactor(ROLLS, 1.0),
			new ConversionFactor(SETS, 1.0),
			new ConversionFactor(UNITS, 1.0)
	};

	/**
	 * Same units as FACTORS, in the same alphabetical order.
	 */
	String[] SUPPORTED_UNITS = {
		BOXES,
		EACH,
		KITS,
		PACKS,
		PIECES,
		ROLLS,
		SETS,
		UNITS
	};

}
