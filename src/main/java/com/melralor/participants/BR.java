/*
 * Holds one public int constant, _all, set to zero.
 */
package com.melralor.participants;

public class BR {
  public static final int _all = 0;
}
