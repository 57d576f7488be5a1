package com.renlaria.util.units;

/**
 * Units for Time conversion.<p>
 * d   - Day<br>
 * h   - hour<br>
 * ks  - Kilo second<br>
 * min - minute<br>
 * s   - second<br>
 * ms  - millisecond<br>
 * ns  - nanosecond<br>
 * us  - microsecond<br>
 * </p>
 */
public interface TimeQuantity
{

	/**
	 * Name of this measure; second is the base unit and has factor 1.0.
	 */
	String MEASURE_NAME = "Time";

	// Unit Constants
	String DAY = "d";
	String HOUR = "h";
	String KILOSECOND = "ks";
	String MINUTE = "min";
	/**
	 * Constant name and symbol are used as they stand by other code; renaming the constant changes
	 * its callers.
	 */
	String MILLOSECOND = "ms";
	String NANOSECOND = "ns";
	String SECOND = "s";
	String MICROSECOND = "us";

	/**
	 * The list of available conversion factors.
	 */
	ConversionFactor[] FACTORS = {
		new ConversionFactor(DAY, 86400.0d),
		new ConversionFactor(HOUR, 3600.0d),
		new ConversionFactor(KILOSECOND, 1000.0d),
		new ConversionFactor(MINUTE, 60.0d),
		new ConversionFactor(MILLOSECOND, 0.001d),
		new ConversionFactor(NANOSECOND, 0.000000001d),
		new ConversionFactor(SECOND, 1.0d),
		new ConversionFactor(MICROSECOND, 0.000001d)
	};

	/**
	 * MINUTE precedes SECOND here, unlike the alphabetical order of FACTORS.
	 */
	String[] SUPPORTED_UNITS = {
		DAY,
		HOUR,
		KILOSECOND,
		MINUTE,
		SECOND,
		MILLOSECOND,
		NANOSECOND,
		MICROSECOND
	};

}
