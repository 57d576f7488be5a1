/*
 * Checks the Application base class through its smallest subclass. The constructor registers the
 * instance that getInstance returns, and getProperty reads the subclass's bundle. Attributes act
 * like a map whose put returns the old value, the up time grows from the start time, and a second
 * construction throws IllegalStateException.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ApplicationTest {

    @Test
    void subclassGetsItsBundleAttributesAndUpTimeOnce() throws Exception {
        Application application = new DemoApplication();
        assertSame(application, Application.getInstance());
        assertEquals("Hello from the demo application", application.getProperty("greeting"));
        application.putAttribute("user", "me");
        assertEquals("me", application.putAttribute("user", "you"));
        assertEquals("you", application.getAttribute("user"));

        Thread.sleep(5);
        long upTime = Application.getApplicationUpTime().getTotalMilliseconds();
        assertTrue(upTime >= 5);
        assertTrue(Application.getApplicationStartTime() + upTime <= System.currentTimeMillis());

        assertThrows(IllegalStateException.class, () -> new DemoApplication());
    }
}
