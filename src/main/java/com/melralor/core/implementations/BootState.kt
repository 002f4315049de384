/*
 * Boot phases; AndroidApplication.softInitializing starts at NONE.
 */
package com.melralor.core.implementations

enum class BootState {
    NONE, BOOTING, COMPLETED, FAILED
}
