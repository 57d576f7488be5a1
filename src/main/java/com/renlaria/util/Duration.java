package com.renlaria.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A measure of time intervals, either relative or absolute, in milliseconds.
 *
 */
public class Duration implements Serializable, Comparable {
	/**
	 * The amount of time represented by this object.
	 * @serial
	 */
	private long milliseconds;

	/**
	 * Whether this object is currently recording time. If TRUE, then
	 * #milliseconds contains the time recorded up to #asOfTime, and the time
	 * elapsed since then is added to it.  If FALSE, then #milliseconds
	 * contains the final amount of time that this object has recorded.
	 *@serial
	 */
	private boolean ticking;

	/**
	 * The time when this object was last set.
	 */
	private transient long asOfTime;

	/**
	 * Constructor that can be used to set initial values.
	 * @param anInitialDuration an initial value; if `isTicking`, then this value
	 *   is handled as "time already elapsed"
	 * @param isCurrentlyTicking is it currently ticking at instantiation?
	 */
	public Duration(long anInitialDuration, boolean isCurrentlyTicking) {
		super();
		this.setValue(anInitialDuration, isCurrentlyTicking);
	}

	/**
	 * Internal method used to reduce code duplication.
	 */
	private void setValue(long anInitialDuration, boolean isCurrentlyTicking) {
		milliseconds = anInitialDuration;
		ticking = isCurrentlyTicking;
		// Start instant for the ticking calculation; it is transient and reset on deserialization.
		this.asOfTime = System.currentTimeMillis();
	}

	/****************************************************
	 ** COMPARABLE INTERFACE **/

	public int compareTo(Object o) {
		// A non-Duration argument throws ClassCastException before the null check is reached.
		Duration that = (Duration) o;

		// Deal with tricky cases first
		if (that == null) {
			return 1;
		}

		// Compare elapsed times; this deals with TICKING cases, too
		long thisElapsed = this.elapsedTime();
		long thatElapsed = that.elapsedTime();
		if (thisElapsed > thatElapsed) {
			return 1;
		} else if (thisElapsed < thatElapsed) {
			return -1;
		}

		// If we are here, then the durations have the same value (the
		// same time elapsed), so determine which one has finished (if one
		// has). A finished time interval is "smaller" than a ticking one
		// (i.e., its duration has the "same value" instead of "increasing")
		if (this.isTicking() == that.isTicking()) {
			// same, so equal
			return 0;
		} else {
			return this.isTicking() ? 1 : -1;
		}
	}

	/****************************************************
	 ** OBJECT INTERFACE **/

	protected Object clone() throws CloneNotSupportedException {
		// A ticking clone restarts from the current elapsed time, so it keeps counting from now.
		return new Duration(this.elapsedTime(), this.isTicking());
	}

	public boolean equals(Object obj) {
		// identity
		if (this == obj) {
			return true;
		}

		// null
		if (obj == null) {
			return false;
		}

		// class equality
		if (obj.getClass() != this.getClass()) {
			return false;
		}

		// value equality
		return this.compareTo(obj) == 0;
	}

	public int hashCode() {
		// Equal durations share a value: a stopped one its milliseconds, a ticking one its start
		// instant.
		long startInstant = isTicking() ? this.asOfTime - this.milliseconds : this.milliseconds;
		return ((int) startInstant << 1) + (isTicking() ? 1 : 0);
	}

	public String toString() {
		return super.toString()
			+ ", msec = " + this.elapsedTime()
			+ ", ticking = " + this.isTicking()
			+ ", start time = " + this.asOfTime;
	}

	/****************************************************
	 ** ADDITIONAL METHODS **/

	/**
	 * @return TRUE if this object is currently recording time, FALSE otherwise
	 */
	public boolean isTicking() {
		return this.ticking;
	}

	/**
	 * @return how much time the object has recorded
	 */
	public long elapsedTime() {
		// For a ticking duration, e.g. milliseconds 500 and asOfTime 2000 ms ago, the result is
		// 2500.
		return this.isTicking()
			? (this.milliseconds + (System.currentTimeMillis() - this.asOfTime))
			: this.milliseconds;
	}

	/****************************************************
	 ** SERIALIZATION **/

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// The elapsed time at write time is saved, so a ticking duration resumes counting from the
		// deserialization instant.
		stream.writeLong(this.elapsedTime());
		stream.writeBoolean(this.isTicking());

		// only the needed values are written
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		// Long is read before boolean, matching the write order; setValue also restores asOfTime
		// to now.
		this.setValue(stream.readLong(), stream.readBoolean());
	}
}
