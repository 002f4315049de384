/*
 * Names the custom configuration keys the multiprofile module reads.
 */
package com.melralor.multiprofile.module

enum class CustomKey {
    showWarning
}
