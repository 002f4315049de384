/*
 * Enum of view types in which each constant carries an integer value.
 */
package com.melralor.core.ui.components.recyclerview

enum class MooViewTypes(val value: Int) {

}
