/*
 * Checks listeners that run a PropertyChangeRunnable only on a real change.
 * TruePropertyChangeListener runs it when the old and new values differ, including a change to or
 * from null. DatePropertyChangeListener runs it only for its date-changed property name, and only
 * when the calendar day differs. Every run appends the new value to a shared list, so the list
 * size counts the runs.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class PropertyChangeListenerTest {

    /**
     * Each test gets a new instance, so the list starts empty in each test.
     */
    private final List runs = new ArrayList();
    private final PropertyChangeRunnable recorder = (oldValue, newValue) -> runs.add(newValue);

    private static PropertyChangeEvent event(String name, Object oldValue, Object newValue) {
        // PropertyChangeEvent rejects a null source, so a throwaway object stands in.
        return new PropertyChangeEvent(new Object(), name, oldValue, newValue);
    }

    @Test
    void runsOnlyWhenTheValueReallyChanged() {
        TruePropertyChangeListener listener = new TruePropertyChangeListener(recorder);
        // Equal values (a to a) and null to null do not run; a to b and b to null do, which gives
        // 2.
        listener.propertyChange(event("name", "a", "a"));
        listener.propertyChange(event("name", null, null));
        listener.propertyChange(event("name", "a", "b"));
        listener.propertyChange(event("name", "b", null));
        assertEquals(2, runs.size());
    }

    @Test
    void dateListenerRunsOnlyWhenTheDayChanges() {
        DatePropertyChangeListener listener = new DatePropertyChangeListener(recorder);
        String dateChanged = DatePropertyChangeListener.PROPERTY_DATE_CHANGED;
        // Calendar months are zero-based, so 4 is May; 12:00 and 13:00 on the same day do not
        // count as a change.
        listener.propertyChange(event(dateChanged, new GregorianCalendar(2024, 4, 1, 12, 0).getTime(),
                new GregorianCalendar(2024, 4, 1, 13, 0).getTime()));
        assertEquals(0, runs.size());

        // The day changes, but the property name is wrong, so nothing runs.
        listener.propertyChange(event("OtherProperty", new GregorianCalendar(2024, 4, 1).getTime(),
                new GregorianCalendar(2024, 4, 2).getTime()));
        assertEquals(0, runs.size());

        // The right name and May 1 to May 2 give exactly one run.
        listener.propertyChange(event(dateChanged, new GregorianCalendar(2024, 4, 1).getTime(),
                new GregorianCalendar(2024, 4, 2).getTime()));
        assertEquals(1, runs.size());
    }
}
