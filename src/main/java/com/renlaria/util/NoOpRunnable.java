/*
 * A Runnable whose run does nothing, with one shared instance created lazily by getInstance; the
 * public constructor still allows separate instances.
 */
package com.renlaria.util;

public class NoOpRunnable implements Runnable {

  private static NoOpRunnable instance;
  
  public NoOpRunnable() {
  }
  
  public void run() {
    //No-op
  }
  
  public static NoOpRunnable getInstance() {
    if(instance == null) {
      instance = new NoOpRunnable();
    }
    return instance;
  }
}
