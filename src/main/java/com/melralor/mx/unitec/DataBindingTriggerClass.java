/*
 * Empty public class; declares no fields, constructors or methods.
 */
package com.melralor.mx.unitec;

public class DataBindingTriggerClass {
}
