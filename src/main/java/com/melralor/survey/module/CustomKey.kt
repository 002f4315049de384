/*
 * Keys that are looked up by name in the module's custom configuration map.
 */
package com.melralor.survey.module

enum class CustomKey {
    sourceId
}
