package com.melralor.qrscan;

/**
 *  A data binding utility class that is used to associate
 *  fields in layout files with fields in Java code or
 *  expressions
 */
public class BR {
    /**
     * The only constant here; zero is the sole binding id this class declares.
     */
    public static final int _all = 0;
}
