package com.renlaria.util;

/**
 * An interface to a display method used to display the object.
 * To be used in alphabetical sorting of a listbox or similar.
 * The return value of getDisplayString() is also to be used in
 * as the "value" of the object when put in a comboBox.
 */
public interface Displayable {
	/**
	 * A (preferably) <b>unique</b> String describing the object.
	 * There is <b>no</b> guarantee that this string is localized.
	 * 
	 * @return the display/identification string for this object.
	 */
	public String getDisplayString();
}
