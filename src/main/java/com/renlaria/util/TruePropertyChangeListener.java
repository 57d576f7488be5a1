package com.renlaria.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.commons.lang.ObjectUtils;

/**
 * Works like a regular PropertyChangeListener, except that propertyChange() is only called when the parameter's value has actually changed, and not just through yuk-getter-setter-pollution.properties().
 *
 */
public class TruePropertyChangeListener implements PropertyChangeListener {

    protected PropertyChangeRunnable runnable;

    public TruePropertyChangeListener(PropertyChangeRunnable theRunnable) {
        runnable = theRunnable;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        Object oldValue = pce.getOldValue();
        Object newValue = pce.getNewValue();
        if (propertyChanged(oldValue, newValue)) {
            runnable.run(oldValue, newValue);
        }
    }

    /**
     * Null-aware equality: two nulls count as unchanged, while one null and one non-null value
     * counts as a change.
     */
    public boolean propertyChanged(Object oldValue, Object newValue) {
        return !ObjectUtils.equals(oldValue, newValue);
    }
    
}
