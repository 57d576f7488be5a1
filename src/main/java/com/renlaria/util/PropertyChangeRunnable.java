package com.renlaria.util;

/**
 * Implementers wrap actions taken when properties change.  This prevents the 
 * nested classes from having to handle the logic of figuring out which 
 * properties are changing and performing a lot of instanceof calls.  It 
 * gives a place where NothingDoing objects can be inserted.
 */
public interface PropertyChangeRunnable {
  /**
   * This method run has the traditional signature, but you just have to type 
   * less.  PropertyChangeEvent.getOldValue() == oldValue and 
   * PropertyChangeEvent.getNewValue() == newValue.
   * @param oldValue the oldValue in a PropertyChangeEvent
   * @param newValue the newValue in a PropertyChangeEvent
   */
  public void run(Object oldValue, Object newValue);
}
