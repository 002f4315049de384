/*
 * Declares binding variable ids for this module; only _all, id 0.
 */
package com.melralor.email;

public class BR {
  public static final int _all = 0;
}
