/*
 * Checks Duration, a millisecond count that either keeps growing with wall time (ticking) or stays
 * fixed. It covers the ordering, equality and serialization of Duration, and the DurationSplitter
 * and DurationFormatter that break a duration into days, hours, minutes, seconds and milliseconds.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class DurationTest {

    @Test
    void tickingDurationGrowsAndStoppedOneStays() throws Exception {
        // Both durations start at 500 ms. After 20 ms of sleep the ticking one reads at least 520,
        // so it compares greater.
        Duration stopped = new Duration(500, false);
        Duration ticking = new Duration(500, true);
        Thread.sleep(20);
        assertEquals(500, stopped.elapsedTime());
        assertTrue(ticking.elapsedTime() >= 520);
        assertEquals(1, ticking.compareTo(stopped));
        assertEquals(-1, stopped.compareTo(ticking));
        // compareTo returns exactly 1, -1 or 0, and a null argument compares as smaller.
        assertEquals(1, stopped.compareTo(new Duration(499, true)));
        assertEquals(0, stopped.compareTo(new Duration(500, false)));
        assertEquals(new Duration(500, false), stopped);
        assertEquals(new Duration(500, false).hashCode(), stopped.hashCode());
        assertEquals(1, stopped.compareTo(null));
    }

    @Test
    void serializationKeepsElapsedTimeAndTicking() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // A ticking duration keeps ticking after it is read back, so its elapsed time can only
        // have grown from 1500.
        out.writeObject(new Duration(1500, false));
        out.writeObject(new Duration(1500, true));
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Duration stopped = (Duration) in.readObject();
        Duration ticking = (Duration) in.readObject();
        assertEquals(1500, stopped.elapsedTime());
        assertEquals(false, stopped.isTicking());
        assertTrue(ticking.isTicking());
        assertTrue(ticking.elapsedTime() >= 1500);
    }

    @Test
    void splitsAndFormatsDays() {
        // 93784005 ms = 1 d (86400000) + 2 h (7200000) + 3 m (180000) + 4 s (4000) + 5 ms.
        DurationSplitter splitter = new DurationSplitter(new Duration(93784005, false));
        assertEquals(1, splitter.getDays());
        assertEquals(2, splitter.getHours());
        assertEquals(3, splitter.getMinutes());
        assertEquals(4, splitter.getSeconds());
        assertEquals(5, splitter.getMilliseconds());
        // %X prints the whole millisecond count, and a placeholder may repeat.
        assertEquals("1 d 2 h 3 m 4 s 5 ms (93784005) 1 d",
                new DurationFormatter("%d d %h h %m m %s s %x ms (%X) %d d").format(new Duration(93784005, false)));
        // A negative duration splits into negative parts: -1500 gives -1 s and -500 ms.
        assertEquals("-1 s -500 ms", DurationFormatter.format("%s s %x ms", new Duration(-1500, false)));
    }
}
