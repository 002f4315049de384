/*
 * Declares the binding-variable ids of the news module, and _all is the only one.
 */
package com.melralor.news;

public class BR {
  /**
   * Value 0 matches the single entry in DataBinderMapperImpl's InnerBrLookup, which maps 0 back to
   * the name _all.
   */
  public static final int _all = 0;
}
