/*
 * Declares a single constant, _all, with the value zero.
 */
package com.melralor.documents;

public class BR {
  public static final int _all = 0;
}
