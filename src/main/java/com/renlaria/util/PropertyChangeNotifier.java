package com.renlaria.util;

import java.beans.PropertyChangeListener;

/**
 * Interface for all classes that produce PropertyChangeEvents.  If desired,
 * PropertyChangeListeners will listen to the classes themselves instead of 
 * listening to changes to their properties.  This interface orders everything 
 * so that sending the event is factored into the class that implements this 
 * interface.  The general pattern for the implementation of this interface is 
 * to delegate to a PropertyChangeSupport object.
 */
public interface PropertyChangeNotifier {
  /**
   * Add a PropertyListener that listens to all property change events
   * @param l an instance of PropertyChangeListener
   */
  public void addPropertyChangeListener(PropertyChangeListener l);
  
  /**
   * Add a property change listener for a specific property
   * @param property the name of the property to listen on
   * @param l an instance of PropertyChangeListener
   */
  public void addPropertyChangeListener(String property, PropertyChangeListener l);
  
  /**
   * Get the instances of PropertyChangeListener that are listening to changes.
   * If there are no listeners, then an empty array will be returned.  If there 
   * are listeners, then the newly created array will be returned. 
   * @return an array of PropertyChangeListener instances
   */
  public PropertyChangeListener[] getPropertyChangeListeners();
  
  /**
   * Get the instances of PropertyChangeListener that are listening to changes
   * to a specific property.  As with getPropertyChangeListeners, if there are 
   * no listeners for a specific property, then an empty array is returned.
   * @param property the name of the property that is being listened on
   * @return an array of PropertyChangeListener instances
   */
  public PropertyChangeListener[] getPropertyChangeListeners(String property);

  /**
   * Are there any listeners for a particular property?
   * @param property the name of the property that wants to be listened to
   * @return <code>true</code> if there are listeners for the specified property,
   *   otherwise <code>false</code>.
   */
  public boolean hasListeners(String property);
  
  /**
   * Remove a PropertyListener that listens to all property change events
   * @param l an instance of PropertyChangeListener
   */
  public void removePropertyChangeListener(PropertyChangeListener l);
  
  /**
   * Remove a property change listener for a specific property
   * @param property the name of the property to listen on
   * @param l an instance of PropertyChangeListener
   */
  public void removePropertyChangeListener(String property, PropertyChangeListener l);
}
