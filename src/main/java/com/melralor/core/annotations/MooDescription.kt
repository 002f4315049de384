/*
 * Annotation carrying a text message, kept at runtime for reflective reads.
 */
package com.melralor.core.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class MooDescription(val message: String)
