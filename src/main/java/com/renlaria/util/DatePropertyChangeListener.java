package com.renlaria.util;

import java.beans.PropertyChangeEvent;
import java.util.Date;

public class DatePropertyChangeListener extends TruePropertyChangeListener
{
    /** This is the property name for when the date changes */
    public static final String PROPERTY_DATE_CHANGED = "DateChanged";

    public DatePropertyChangeListener( PropertyChangeRunnable theRunnable )
    {
        super( theRunnable );
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
        // Other property names are ignored.
        if( pce.getPropertyName().equals( PROPERTY_DATE_CHANGED ) )
            super.propertyChange( pce );
    }

    /** We need to run if the y/m/d aren't equal */
    public boolean propertyChanged( Object oldValue, Object newValue )
    {
        // Time of day is ignored; a change within the same day does not run.
        return !DateTimeUtils.isYrMoDaEqual( (Date) oldValue, (Date) newValue );
    }

}
