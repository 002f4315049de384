/*
 * Holds optional text and shape styling values, where null means "not set". MooShape.setStyle
 * skips null fields and applies each deprecated *Id field before its newer counterpart, so the
 * newer value wins when both are present.
 */
package com.melralor.core.implementations.theme

import android.graphics.Typeface

data class MooStyle(
    @Deprecated("fontColor")
    var colorId: Int?,
    @Deprecated("backgroundColor")
    var backgroundColorId: Int?,
    @Deprecated("borderColor")
    var borderColorId: Int?,
    @Deprecated("fontFamily")
    var fontId: Typeface?,
    @Deprecated("Stopped supporting")
    var imgId: Int?,
    var fontFamily: Typeface? =  null,
    var fontSize: Float? =  null,
    var fontColor: Int? =  null,
    var fontVariant: Font.Variant? = null,
    var textDecoration: Font.Decoration? = null,
    var letterSpacing: Float? = null,
    var lineSpacing: Float? = null,
    var backgroundColor: Int? = null,
    var backgroundOpacity: Int? = null,
    var borderColor: Int? =  null,
    var borderOpacity: Int? =  null,
)
