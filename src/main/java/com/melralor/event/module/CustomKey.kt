/*
 * Names the custom configuration key that the event module reads.
 */
package com.melralor.event.module

enum class CustomKey {
    sourceId
}
