/*
 * Declares the data-binding variable id table, where _all is the only entry and equals 0.
 */
package com.melralor.academicalarm;

public class BR {
  public static final int _all = 0;
}
