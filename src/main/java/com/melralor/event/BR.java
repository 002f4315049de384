/*
 * Holds the single binding id _all, whose value is 0.
 */
package com.melralor.event;

public class BR {
  public static final int _all = 0;
}
