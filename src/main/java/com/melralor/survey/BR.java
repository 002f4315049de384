package com.melralor.survey;

import androidx.annotation.RestrictTo;

/**
 * Data Binding data binder.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BR {
  /**
   * Data binding reads 0 as a change to every bound property.
   */
  public static final int _all = 0;
}
