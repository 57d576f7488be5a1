package com.renlaria.util;

import java.util.Locale;

/**
 * Interface implemented by objects that can have a localized string assigned to
 * them. The returned string should be suitable for displaying purposes. The
 * getDisplayString() without parameter must return all the time the same, status
 * neutral, display string.
 * 
 */
public interface DisplayStringProvider {
    
    /**
     * Returns a display string for this instance.
     * 
     * @param theLocale
     *            the locale used to translate the display string.
     * @return the translated display name of this object.
     */
    public String getDisplayString(Locale theLocale);
    
    /**
     * The purpose of this method is to provide a status neutral, hard coded
     * display name for an object.  Used by example in an I18N table to fetch
     * the key of a bundle containing a translated version of the returned
     * value.
     *
     * @return the display name of this object.
     * @see #getDisplayString(java.util.Locale)
     */
    public String getDisplayString();
}
