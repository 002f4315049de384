/*
 * Holds integer codes for text case variants and text decoration flags; MooButton stores these
 * codes and compares or applies them through paint flags.
 */
package com.melralor.core.implementations.theme

import kotlinx.serialization.Serializable

@Serializable
class Font {
    enum class Variant(val value: Int) {
        NONE(0),
        lowercase(1),
        uppercase(2),
        capitalize(3)
    }

    enum class Decoration(val flag: Int) {
        NONE(0x00000000),
        underline(8)
    }
}
