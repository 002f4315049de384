/*
 * Declares one public static constant, _all, with the value zero.
 */
package com.melralor.faq;

public class BR {
  public static final int _all = 0;
}
