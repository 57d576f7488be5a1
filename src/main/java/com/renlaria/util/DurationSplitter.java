package com.renlaria.util;

/**
 * A helper class for temporal durations, that holds values for the number of
 * days, hours, minutes and seconds composing the duration of time intervals.
 * 
 */
public class DurationSplitter {
	/** The duration to handle, split in different units */
	private long duration;

	/** The duration, split in days */
	private long days;

	/** The duration, split in hours */
	private long hours;

	/** The duration, split in minutes */
	private long minutes;

	/** The duration, split in seconds */
	private long seconds;

	/** The duration, split in milliseconds */
	private long msec;

	/** Number of milliseconds in a second */
	public static final long MSEC_IN_SECOND = 1000;

	/** Number of milliseconds in a minute */
	public static final long MSEC_IN_MINUTE = 60 * MSEC_IN_SECOND;

	/** Number of milliseconds in an hour */
	public static final long MSEC_IN_HOUR = 60 * MSEC_IN_MINUTE;

	/** Number of milliseconds in a day */
	public static final long MSEC_IN_DAY = 24 * MSEC_IN_HOUR;

	/**
	 * Standard constructor.
	 * 
	 * @param aDuration
	 *            a duration.
	 */
	public DurationSplitter(Duration aDuration) {
		// The elapsed time is sampled once; a ticking duration is not followed afterwards.
		this(aDuration.elapsedTime());
	}

	/**
	 * Constructor associated with the number of milliseconds forming the
	 * duration to handle.
	 * 
	 * @param aDuration
	 *            a duration.
	 */
	public DurationSplitter(long aDuration) {
		super();
		this.setDurationMillis(aDuration);
	}

	/**
	 * Access method for the duration property.
	 * 
	 * @param pDuration
	 *            the new value of the duration property.
	 */
	public void setDurationMillis(long pDuration) {
		duration = pDuration;
		this.split();
	}

	/**
	 * Access method for the duration property.
	 * 
	 * @return the current value of the duration property.
	 */
	public long getDurationMillis() {
		return duration;
	}

	/**
	 * Splits the duration into days, hours, minutes and seconds.
	 */
	public void split() {
		long millis = duration;

		// Example: 93784005 ms gives 1 d, 2 h, 3 m, 4 s and 5 ms. Negative durations give negative
		// parts, since Java division and remainder keep the sign.
		days = millis / MSEC_IN_DAY;
		millis = millis % MSEC_IN_DAY;

		hours = (millis / MSEC_IN_HOUR);
		millis = millis % MSEC_IN_HOUR;

		minutes = (millis / MSEC_IN_MINUTE);
		millis = millis % MSEC_IN_MINUTE;

		seconds = (millis / MSEC_IN_SECOND);
		millis = millis % MSEC_IN_SECOND;

		msec = millis;
	}

	/**
	 * @return total milliseconds of the duration
	 */
	public long getTotalMilliseconds() {
		return this.duration;
	}

	/**
	 * Access method for the days property. Days are not truncated.
	 * 
	 * @return the current value of the days property.
	 */
	public long getDays() {
		return this.days;
	}

	/**
	 * Access method for the hours property. Hours are truncated to 24 hours.
	 * 
	 * @return the current value of the hours property.
	 */
	public long getHours() {
		return this.hours;
	}

	/**
	 * Access method for the minutes property. Minutes are truncated to 60
	 * minutes.
	 * 
	 * @return the current value of the minutes property.
	 */
	public long getMinutes() {
		return this.minutes;
	}

	/**
	 * Access method for the seconds property. Seconds are truncated to 60
	 * seconds.
	 * 
	 * @return the current value of the seconds property
	 */
	public long getSeconds() {
		return this.seconds;
	}

	/**
	 * Access method for the msec property.
	 * 
	 * @return the current value of the msec property.
	 */
	public long getMilliseconds() {
		return this.msec;
	}

	/**
	 * For debugging/logging purposes.
	 */
	public String toString() {
		StringBuffer b = new StringBuffer();

		b.append(super.toString());
		b.append(": total msec: ");
		b.append(this.getTotalMilliseconds());
		b.append(", ");
		b.append(this.getDays());
		b.append(" d, ");
		b.append(this.getHours());
		b.append(" h, ");
		b.append(this.getMinutes());
		b.append(" m, ");
		b.append(this.getSeconds());
		b.append(" s, ");
		b.append(this.getMilliseconds());
		b.append(" msec");

		return b.toString();
	}
}
