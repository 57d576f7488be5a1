package com.renlaria.util;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * The application encapsulates the highest level resources from which the
 * rest of the application can draw (localization resources, runtime
 * attributes). It is the top level component of the application.
 * 
 * <p>
 * Subclasses implement <code>startUp()</code> to launch the application and
 * <code>cleanUp()</code> to shut it down.
 * 
 */
public abstract class Application {
  // Value of System.currentTimeMillis() when this class was initialized.
  private static final long APPLICATION_START_TIME = System.currentTimeMillis();

  // The singleton instance of Application for this class loader
  private static Application instance = null;

  // Runtime attributes on the application that are available across all
  // sessions.
  private Map runtimeAttributes = new HashMap();

  // Internationalization resource bundle for the application localization.
  private ResourceBundle applicationBundle;

  /**
   * Default constructor prevents multiple instances of the application layer.
   * 
   * @throws IllegalStateException
   *           if an application instance already exists in this class loader
   */
  public Application() {
    // instance must be assigned before setupApplicationBundle runs, because that method reads
    // instance.getClass().
    if (instance != null)
      throw new IllegalStateException("Only initialize once!");
    instance = this;
    setupApplicationBundle();
  }

  /**
   * The static retrieval of the one application instance per class loader
   *
   * @return the application instance
   */
  public static Application getInstance() {
    return instance;
  }

  /**
   * Put a runtime attribute into the application. Runtime attributes store
   * application-wide information.
   * 
   * @param attributeName
   *          the name under which the attribute will be stored
   * @param attribute
   *          the attribute itself
   * 
   * @return the previously existing attribute, or <code>null</code> if none.
   */
  public Object putAttribute(String attributeName, Object attribute) {
    // HashMap is not thread-safe, so every access to runtimeAttributes locks on the map itself.
    synchronized (runtimeAttributes) {
      return runtimeAttributes.put(attributeName, attribute);
    }
  }

  /**
   * Retrieve a runtime attribute from the application.
   * 
   * @param attributeName
   *          the name under which the attribute is stored
   * 
   * @return the retrieved attribute
   */
  public Object getAttribute(String attributeName) {
    synchronized (runtimeAttributes) {
      return runtimeAttributes.get(attributeName);
    }
  }

  /**
   * Get a specified value from the application's internationalization bundle.
   * 
   * @param key
   *          the bundle property or resource to retrieve
   * 
   * @return the value of the appropriate resource
   */
  public String getProperty(String key) {
    // An unknown key throws MissingResourceException.
    return applicationBundle.getString(key);
  }

  /**
   * Subclasses override to execute code required at start up time to launch
   * the application.
   * 
   * @param argv
   *          from the command line
   */
  public abstract void startUp(final String[] argv);

  /**
   * Subclasses override to execute needed code at shut down.
   */
  public abstract void cleanUp();

  /**
   * Retrieve the (possibly) logged in user ID. This can differ from the user's
   * name.
   * 
   * @return the user id for the logged on user; this implementation returns
   *         <code>null</code>
   */
  public String getUserID() {
    return null;
  }

  /**
   * Retrieve the (possibly) logged in user name (as opposed to the ID).
   * 
   * @return the user name for the logged on user; this implementation returns
   *         <code>null</code>
   */
  public String getUserName() {
    return null;
  }

  /*
   * Get an internationalization resource bundle for the application, named
   * after the simple class name of the application instance.
   */
  private void setupApplicationBundle() {
    String fullResourceName = instance.getClass().getName();

    StringTokenizer t = new StringTokenizer(fullResourceName, ".", false);
    String resourceName = fullResourceName;

    // Only the last dot-separated token is kept, so a subclass com.renlaria.app.MyApp loads bundle
    // "MyApp". The bundle name comes from the concrete subclass, not from Application.
    while (t.hasMoreTokens()) {
      resourceName = t.nextToken();
    }

    try {
      applicationBundle = ResourceBundle.getBundle(resourceName);
    } catch (MissingResourceException mre) {
      // A missing bundle makes construction fail, and a later construction may try again.
      instance = null;
      throw new IllegalStateException("ResourceBundle " + resourceName
          + " not found.");
    }

  }

  /**
   * Returns the value System.currentTimeMillis() was at the time when this
   * application started.
   * 
   * @return start time of application
   */
  public static long getApplicationStartTime() {
    return APPLICATION_START_TIME;
  }

  /**
   * Returns the up time of this application, i.e., the amount of time the
   * application has been running. This is calculated based on the difference
   * between {@link #getApplicationStartTime()} and the current system time.
   * 
   * @return up time of the application.
   */
  public static TimeDurationValue getApplicationUpTime() {
    // Up time is measured from when this class was initialized, not from when the constructor ran.
    long elapsed = System.currentTimeMillis() - getApplicationStartTime();
    return new TimeDurationValue(elapsed);
  }
  
}
////////////////////
// End Class Application
//////////////
