/*
 * Declares one public int constant, _all, with the value zero.
 */
package com.melralor.subjects;

public class BR {
  public static final int _all = 0;
}
