package com.renlaria.util.units;

/**
 * Units for Volume conversion.<p>
 *
 * cl  - Centiliter<br>
 * cm3 - Cubic Centimeter<br>
 * dal - Decaliter<br>
 * dl  - Deciliter<br>
 * dm3 - Cubic Decimeter<br>
 * ft3 - cubic foot<br>
 * hl  - Hectoliter<br>
 * in3 - Cubic Inch<br>
 * kl  - Kiloliter<br>
 * l   - liter<br>
 * ml  - Milliliter<br>
 * Ml  - Megaliter<br>
 * m3  - Cubic Meter<br>
 * mm3 - Cubic Millimeter<br>
 * ul  - Microliter<br>
 * yd3 - Cubic Yard<br>
 * </p>
 */
public interface Volume
{
	/**
	 * Name of this measure; cubic meter is the base unit and has factor 1.0.
	 */
	String MEASURE_NAME = "Volume";

	// Unit Constants
	String CENTILITER = "cl";
	String CUBIC_CENTIMETER = "cm3";
	String DECALITER = "dal";
	String DECILITER = "dl";
	String CUBIC_DECIMETER = "dm3";
	String CUBIC_FOOT = "ft3";
	String HECTOLITER = "hl";
	String CUBIC_INCH = "in3";
	String KILOLITER = "kl";
	String LITER = "l";
	String MEGALITER = "Ml";
	String MILLILITER = "ml";
	String CUBIC_METER = "m3";
	String CUBIC_MILLIMETER = "mm3";
	String MICROLITER = "ul";
	String CUBIC_YARD = "yd3";

	/**
	 * The list of available conversion factors.
	 */
	ConversionFactor[] FACTORS = {
		new ConversionFactor(MEGALITER, 1000.0d),
		new ConversionFactor(CENTILITER, 0.00001d),
		new ConversionFactor(CUBIC_CENTIMETER, 0.000001d),
		new ConversionFactor(DECALITER, 0.01d),
		new ConversionFactor(DECILITER, 0.0001d),
		new ConversionFactor(CUBIC_DECIMETER, 0.001d),
		new ConversionFactor(CUBIC_FOOT, 0.028316847d),
		new ConversionFactor(HECTOLITER, 0.1d),
		new ConversionFactor(CUBIC_INCH, 0.000016387064d),
		new ConversionFactor(KILOLITER, 1d),
		new ConversionFactor(LITER, 0.001d),
		new ConversionFactor(CUBIC_METER, 1.0d),
		new ConversionFactor(MILLILITER, 0.000001d),
		new ConversionFactor(CUBIC_MILLIMETER, 0.000000001d),
		new ConversionFactor(MICROLITER, 0.000000001d),
		new ConversionFactor(CUBIC_YARD, 0.764555d)
	};

	/**
	 * The list of supported units.
	 */
	String[] SUPPORTED_UNITS = {
		CUBIC_FOOT,
		MEGALITER,
		KILOLITER,
		CUBIC_METER,
		HECTOLITER,
		CUBIC_YARD,
		DECALITER,
		LITER,
		DECILITER,
		CUBIC_DECIMETER,
		CENTILITER,
		CUBIC_INCH,
		MILLILITER,
		CUBIC_CENTIMETER,
		MICROLITER,
		CUBIC_MILLIMETER
	};

}
