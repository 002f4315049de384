/*
 * Declares one public static constant, _all, whose value is zero.
 */
package com.melralor.transcript;

public class BR {
  public static final int _all = 0;
}
