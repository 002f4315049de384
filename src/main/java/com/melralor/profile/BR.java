/*
 * Defines one id constant, _all, equal to 0, which convertBrIdToString turns back into its name.
 */
package com.melralor.profile;

public class BR {
  public static final int _all = 0;
}
