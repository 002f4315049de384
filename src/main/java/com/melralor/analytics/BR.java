package com.melralor.analytics;

/**
 * A utility class that is used to access generated constants.
 */
public class BR {
  /**
   * Id 0 stands for all bindable properties at once, as in notifyPropertyChanged(_all).
   */
  public static final int _all = 0;
}
