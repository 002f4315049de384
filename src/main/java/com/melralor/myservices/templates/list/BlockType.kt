/*
 * Names three block kinds with integer codes; lookup by code throws unless exactly one entry
 * matches, and lookup by exact entry name returns null on a miss.
 */
package com.melralor.myservices.templates.list

@Suppress("EnumEntryName", "EnumEntryName")
enum class BlockType(val type: Int) {
    string(0),
    image(1),
    bgImage(2);

    companion object {
        fun fromValue(value: Int) = values().single { it.type == value }
        fun valueOrNullOf(value: String): BlockType? {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
