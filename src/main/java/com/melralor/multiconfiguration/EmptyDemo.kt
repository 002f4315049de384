/*
 * Declares an empty class with no members or behaviour.
 */
package com.melralor.multiconfiguration

class EmptyDemo {}
