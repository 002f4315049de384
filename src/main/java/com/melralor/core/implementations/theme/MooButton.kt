/*
 * Provides a Button that styles itself per press state. The constructor reads background color,
 * border width, border color and corner radius from styled attributes. In the layout editor it
 * parses the raw attribute strings instead. setStyle takes default, pressed and optional disabled
 * MooStyle values. It builds one rounded GradientDrawable per state through shape(), combines them
 * into a StateListDrawable background, and applies text colors, decoration, case variant, spacing
 * and typeface. shape() reads cornerRadius and setStyle reads strokeWidth when it runs, so corner
 * radius and border width must be set before setStyle is called.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import java.util.Locale

import com.melralor.core.R
import com.melralor.core.implementations.MooLog
import com.melralor.core.utils.capitalizeWords

@Deprecated("Use com.melralor.core.ui.components.widget.MooButton instead", ReplaceWith("MooText", "com.melralor.core.ui.components.widget.MooButton"))
class MooButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Button(context, attrs, defStyleAttr) {

    private var color: Int = 0
    private var strokeColor = 0
    /**
     * Starts at 2, but at runtime the styled attribute default of 0 replaces it; in the layout
     * editor it stays 2 unless a matching borderWidth string is found.
     */
    private var strokeWidth: Int = 2
    private var cornerRadius: Float = 0.0f
    private val drawable: GradientDrawable by lazy {
        GradientDrawable()
    }

    /**
     * Holds a Font.Variant value code; setVariant compares the text against it to choose a case
     * transformation.
     */
    var fontVariant: Int = Font.Variant.NONE.value
    /**
     * Remembers the last decoration flag applied, so the next decoration can clear that bit from
     * paintFlags before setting its own.
     */
    var fontDecoration: Int = Font.Decoration.NONE.flag
    var lineSpacingMult : Float = 1.0f
    /**
     * Opacity from 0 to 255, applied to the whole background state list at the end of setStyle.
     */
    private var colorAlpha: Int = 0xFF

    companion object {
        const val TAG = "MooButton"
    }

    init {
        init(context, attrs, defStyleAttr)
    }

    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (isInEditMode.not()) {
            // The typed array must be recycled, so recycle sits in finally and runs even if a read
            // throws.
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.MooButton, defStyleAttr, 0)
            try {
                color = attributes.getColor(R.styleable.MooButton_backgroundColor, 0)
                strokeWidth = attributes.getDimensionPixelSize(R.styleable.MooButton_borderWidth, 0)
                strokeColor = attributes.getColor(R.styleable.MooButton_borderColor, 0)
                cornerRadius = attributes.getDimension(R.styleable.MooButton_cornerRadius, 0f)
            } finally {
                attributes.recycle()
            }
        } else {
            // In the layout editor, attributes arrive as raw strings, and MooResources.getColor
            // turns each string into a color.
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")?.let {
                color = MooResources.getColor(it)
            }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")?.let {
                // Only one-decimal dip strings match: "1.5dip" yields 1.5, which is converted to
                // pixels. Values like "2dp" or "1.25dip" do not match and leave strokeWidth
                // unchanged.
                val pattern = Regex("([0-9]+\\.[0-9])dip")
                var match = pattern.matchEntire(it)
                val width = match?.groups?.get(1)?.value
                width?.let { strokeWidth = context.dipToPixels(width.toFloat()).toInt() }
            }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")?.let {
                strokeColor = MooResources.getColor(it)
            }
        }
    }

    /**
     * Records the color in the field before delegating to the platform.
     */
    override fun setBackgroundColor(color: Int) {
        this.color = color
        super.setBackgroundColor(color)
        invalidate()
    }

    fun setBorderColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setTextFont(typeface: Typeface) {
        setTypeface(typeface)
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    fun setCornerRadius(value: Float) {
        cornerRadius = value
        invalidate()
    }

    fun setStyle(defaultStyle: MooStyle, pressedStyle: MooStyle, disabledStyle: MooStyle? = null) {

        // StateListDrawable uses the first state set that matches, in the order they are added.
        // For example, a pressed but disabled view fails the normal set (pressed) and matches the
        // pressed set before the disabled one.
        val normal = intArrayOf(
                -android.R.attr.state_pressed,
                android.R.attr.state_enabled
        )
        val pressed = intArrayOf(
                android.R.attr.state_pressed
        )
        val disabled = intArrayOf(
                -android.R.attr.state_enabled
        )

        val normalStateDrawable = shape()
        val pressedStateDrawable = shape()
        val disabledStateDrawable = shape()
        val stateListDrawableStates = StateListDrawable()

        defaultStyle.borderColor?.let {
            strokeColor = it
        }

        defaultStyle.fontVariant?.let {
            fontVariant = it.value
            // Spanned text is left as it is, so its spans are not lost to a plain-string
            // transformation.
            text?.let{
                if(text !is Spanned){
                    setText(setVariant(text as String))
                }
            }
        }

        defaultStyle.letterSpacing?.let { letterSpacing = it }

        // Converts a percentage using integer math: 50 gives 255 * 50 / 100 = 127.
        defaultStyle.backgroundOpacity?.let { colorAlpha = 255 * it / 100 }

        // Sets only the line-spacing multiplier, with no extra pixel spacing added.
        defaultStyle.lineSpacing?.let { setLineSpacing(0f,it) }

        defaultStyle.textDecoration?.let {
            // Clears the previously applied decoration bit, then ORs in the new one. For example,
            // going from underline (8) to NONE (0) removes bit 8.
            setPaintFlags((paintFlags and fontDecoration.inv()) or it.flag)
            fontDecoration = it.flag
        }
        // Runs after the default decoration, so the pressed style's decoration replaces it on the
        // paint for every state, not only while pressed.
        pressedStyle.textDecoration?.let {
            setPaintFlags((paintFlags and fontDecoration.inv()) or it.flag)
            fontDecoration = it.flag
        }
        // If both a color id and a color are present, backgroundColor runs second and wins.
        defaultStyle.backgroundColorId?.let { normalStateDrawable.setColor(it) }

        defaultStyle.backgroundColor?.let { normalStateDrawable.setColor(it) }

        // Both border calls use the current strokeWidth, so a later width change does not affect
        // drawables that were already built.
        defaultStyle.borderColorId?.let { normalStateDrawable.setStroke(strokeWidth, it) }
        defaultStyle.borderColor?.let { normalStateDrawable.setStroke(strokeWidth, it) }

        stateListDrawableStates.addState(normal, normalStateDrawable)

        pressedStyle.backgroundColorId?.let { pressedStateDrawable.setColor(it) }
        pressedStyle.backgroundColor?.let { pressedStateDrawable.setColor(it) }

        pressedStyle.borderColorId?.let { pressedStateDrawable.setStroke(strokeWidth, it) }
        pressedStyle.borderColor?.let { pressedStateDrawable.setStroke(strokeWidth, it) }

        stateListDrawableStates.addState(pressed, pressedStateDrawable)

        disabledStyle?.backgroundColor?.let { disabledStateDrawable.setColor(it) }
        disabledStyle?.borderColor?.let { disabledStateDrawable.setStroke(strokeWidth, it) }

        stateListDrawableStates.addState(disabled, disabledStateDrawable)

        background = stateListDrawableStates

        // Text colors change only when the default or pressed style has a colorId. A disabled
        // entry is added only when the disabled style also supplies one.
        if (defaultStyle.colorId != null || pressedStyle.colorId != null) {
            var colorStates: ColorStateList
            if (disabledStyle?.colorId != null) {
                colorStates = ColorStateList(
                        arrayOf(
                                normal,
                                pressed,
                                disabled
                        ),
                        intArrayOf(
                                defaultStyle.colorId!!,
                                pressedStyle.colorId!!,
                                disabledStyle.colorId!!
                        )
                )
                MooLog.d(TAG, "Enabled disabled Style")
            } else {
                colorStates = ColorStateList(
                        arrayOf(
                                normal,
                                pressed
                        ),
                        intArrayOf(
                                defaultStyle.colorId!!,
                                pressedStyle.colorId!!
                        )
                )
            }
            setTextColor(colorStates)
        }

        stateListDrawableStates.alpha = colorAlpha

        defaultStyle.fontId?.let { typeface = it }
        // When both are set, fontFamily is applied after fontId and wins.
        defaultStyle.fontFamily?.let { typeface = it }
    }


    /**
     * Returns a transformed copy and does not set the text itself. A code that matches no variant
     * returns the input unchanged.
     */
    fun setVariant(text: String): String {
        var variantOfText = text

        if (fontVariant == Font.Variant.capitalize.value) {
            variantOfText = text.capitalizeWords()
        } else if (fontVariant == Font.Variant.lowercase.value) {
            variantOfText = text.lowercase(Locale.getDefault())
        } else if (fontVariant == Font.Variant.uppercase.value) {
            variantOfText = text.uppercase(Locale.getDefault())
        } else if (fontVariant == Font.Variant.NONE.value) {
            variantOfText = text
        }
        return variantOfText
    }

    // Simulates letter spacing by inserting horizontally scaled non-breaking spaces between characters
    fun setLetterSpacing(textView: Button, letterSpacing: Float?) {
        val text = textView.text
        if (text == null || letterSpacing == null) {
            return
        }
        val builder = StringBuilder()
        for (i in 0 until text.length) {
            builder.append("" + text[i])
            if (i + 1 < text.length) {
                builder.append("\u00A0")
            }
        }
        val finalText = builder.toString()
        val s = SpannableString(finalText)
        if (finalText.length > 1) {
            // Scales each inserted space horizontally by (letterSpacing + 1) / 10. For "ab", only
            // index 1 is spanned, and letterSpacing 1 gives a scale of 0.2.
            for (i in 1 until finalText.length step 2) {
                s.setSpan(ScaleXSpan((letterSpacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.setText(s, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds a fresh rectangle each call, using cornerRadius as it is at that moment.
     */
    protected fun shape(): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = cornerRadius
        return shape
    }
}
