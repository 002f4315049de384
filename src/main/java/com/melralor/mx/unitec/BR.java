/*
 * Declares the one binding id constant, _all, fixed at zero.
 */
package com.melralor.mx.unitec;

public class BR {
  public static final int _all = 0;
}
