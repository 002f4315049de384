/*
 * Binding variable ids for this module; only _all, id 0, is defined.
 */
package com.melralor.directory;

public class BR {
  public static final int _all = 0;
}
