/*
 * Declares the data-binding variable id table, with only _all set to 0.
 */
package com.melralor.aboutus;

public class BR {
  public static final int _all = 0;
}
