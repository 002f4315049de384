package com.melralor.banner;

/**
 * DataBinder mapper for declared variables
 */
public class BR {
  /**
   * Id zero stands for every bindable property at once, not one variable.
   */
  public static final int _all = 0;
}
