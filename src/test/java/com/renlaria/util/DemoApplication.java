package com.renlaria.util;

/**
 * Test data: the smallest Application subclass; its bundle is DemoApplication.properties.
 */
public class DemoApplication extends Application {

    /**
     * Empty hooks, because the tests need only construction, the bundle and attributes.
     */
    public void startUp(String[] argv) {
    }

    public void cleanUp() {
    }
}
