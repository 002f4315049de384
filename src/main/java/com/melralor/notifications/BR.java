/*
 * Lists the binding variable ids; the only one is _all, with value 0.
 */
package com.melralor.notifications;

public class BR {
  public static final int _all = 0;
}
