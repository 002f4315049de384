/*
 * A button drawn on rounded GradientDrawable backgrounds. Construction reads background color,
 * border width, border color and corner radius from styled attributes, or from raw attribute
 * strings when shown in the layout editor. setBackgroundColor puts a single shared shape behind
 * the button. setStyle instead builds a StateListDrawable with one shape per state, plus text
 * color, variant, spacing, decoration and typeface. Both read cornerRadius and strokeWidth when
 * they build their drawables, so setCornerRadius must come first to take effect.
 */
package com.melralor.core.ui.components.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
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

import androidx.appcompat.widget.AppCompatButton

import com.melralor.core.R
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.Font
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.dipToPixels
import com.melralor.core.utils.capitalizeWords

class MooButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatButton(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "MooButton"
    }

    private var color = 0
    private var cornerRadius = 0.0f
    private var strokeColor = 0
    /**
     * The one shape that every setBackgroundColor call recolors; it is created on first use.
     */
    private val drawable by lazy {
        GradientDrawable()
    }

    var lineSpacingMult = 1.0f
    /**
     * Holds a Font.Variant value that setVariant compares against.
     */
    var fontVariant: Int = Font.Variant.NONE.value
    /**
     * Alpha from 0 to 255, applied to the whole state list in setStyle; it keeps its value between
     * calls.
     */
    private var colorAlpha: Int = 255
    /**
     * Remembers the last decoration flag so that setStyle can clear it before setting a new one.
     */
    var fontDecoration: Int = Font.Decoration.NONE.flag
    /**
     * Stays at 2 pixels only in the editor path when no borderWidth matches; the runtime path
     * falls back to 0.
     */
    private var strokeWidth = 2

    init {
        init(context, attrs, defStyleAttr)
    }

    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if(!isInEditMode) {
            val array: TypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MooButton, defStyleAttr, 0
            )
            try {
                color = array.getColor(R.styleable.MooButton_backgroundColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooButton_borderWidth,0)
                strokeColor = array.getColor(R.styleable.MooButton_borderColor,0)
                cornerRadius = array.getDimension(R.styleable.MooButton_cornerRadius, 0f)
                // The background is replaced only when the attribute is given. cornerRadius has
                // already been read, so the radius applies.
                if (array.hasValue(R.styleable.MooButton_backgroundColor)) setBackgroundColor(color)
            } finally {
                array.recycle()
            }
        } else {
             // In the editor, attribute values arrive as raw strings. Here the color is only
             // stored, and no background is set.
             attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")?.let {
                 color = MooResources.getColor(it)
            }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")?.let {
                // Only values with exactly one decimal digit match. For example, "1.5dip" gives
                // 1.5, which is converted to pixels; "2dip" leaves strokeWidth unchanged.
                val regex = """([0-9]+\.[0-9])dip""".toRegex()
                regex.matchEntire(it)?.groups?.get(1)?.value?.let {
                    strokeWidth = context.dipToPixels(it.toFloat()).toInt()
                }
            }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")?.let {
                strokeColor = MooResources.getColor(it)
            }
        }
    }

    /**
     * Replaces any StateListDrawable set by setStyle with the shared single shape.
     */
    override fun setBackgroundColor(color: Int) {
        this.color = color
        drawable.setColor(color)
        drawable.cornerRadius = cornerRadius
        background = drawable
        invalidate()
    }

    fun setBorderColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }

    fun setTextFont(typeface: Typeface) {
        setTypeface(typeface)
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    /**
     * Drawables that are already built keep their old radius.
     */
    fun setCornerRadius(value: Float) {
        this.cornerRadius = value
        invalidate()
    }

    @JvmOverloads
    fun setStyle(defaultStyle: MooStyle, pressedStyle: MooStyle, disabledStyle: MooStyle? = null) {
        // A negative attribute means the state must be absent, so this entry matches enabled
        // buttons that are not pressed. StateListDrawable uses the first entry that matches, so a
        // pressed button falls through to the second entry and a disabled, unpressed one to the
        // third.
        val enabledAndPressed = intArrayOf(
            -android.R.attr.state_pressed,
            android.R.attr.state_enabled,
        )

        val pressed = intArrayOf(
            android.R.attr.state_pressed
        )

        val disabled = intArrayOf(
            -android.R.attr.state_enabled
        )

        val defaultDrawable = shape()
        val pressedDrawable = shape()
        val disabledDrawable = shape()

        val stateListDrawable = StateListDrawable()

        defaultStyle.borderColor?.let {
            strokeColor = it
        }

        defaultStyle.fontVariant?.let {
            fontVariant = it.value
            text?.run {
                // Spanned text is left as it is, so its spans are kept.
                if(this !is Spanned) setText(setVariant(this as String))
            }
        }

        defaultStyle.letterSpacing?.let {
            // This one-argument call goes to the inherited TextView method, not to the
            // two-argument helper below.
            setLetterSpacing(it)
        }

        defaultStyle.backgroundOpacity?.let {
            // The opacity is a percentage, and integer math truncates it. For example, 50 gives
            // 255*50/100 = 127.
            colorAlpha = 255 * it / 100
        }

        defaultStyle.lineSpacing?.let {
            // Keeps the extra spacing at 0 and uses the value as the multiplier.
            setLineSpacing(0F,it)
        }

        // The decoration flags in paintFlags follow the current fontDecoration; other flags are
        // kept.
        defaultStyle.textDecoration?.let {
            paintFlags = (paintFlags and fontDecoration.inv()) or it.flag
            fontDecoration = it.flag
        }

        // Only whether the pressed decoration is present is checked. The flag that is ORed in is
        // the default style's fontDecoration.
        if (pressedStyle.textDecoration != null) {
            paintFlags = paintFlags or fontDecoration
        }

        defaultStyle.backgroundColorId?.let {
            defaultDrawable.setColor(it)
        }

        // When both are given, this color is applied last and wins over backgroundColorId.
        defaultStyle.backgroundColor?.let {
            defaultDrawable.setColor(it)
        }

        defaultStyle.borderColorId?.let {
            defaultDrawable.setStroke(strokeWidth,it)
        }

        // When both are given, this stroke is applied last and wins over borderColorId.
        defaultStyle.borderColor?.let {
            defaultDrawable.setStroke(strokeWidth,it)
        }


        stateListDrawable.addState(enabledAndPressed, defaultDrawable)

        pressedStyle.backgroundColorId?.let {
            pressedDrawable.setColor(it)
        }

        pressedStyle.backgroundColor?.let {
            pressedDrawable.setColor(it)
        }

        pressedStyle.borderColorId?.let {
            pressedDrawable.setStroke(strokeWidth,it)
        }

        pressedStyle.borderColor?.let {
            pressedDrawable.setStroke(strokeWidth,it)
        }

        stateListDrawable.addState(pressed, pressedDrawable)

        // Without a disabled style, this state still gets a plain shape with only the corner
        // radius.
        disabledStyle?.backgroundColor?.let {
            disabledDrawable.setColor(it)
        }

        disabledStyle?.borderColor?.let {
            disabledDrawable.setStroke(strokeWidth,it)
        }

        stateListDrawable.addState(disabled, disabledDrawable)

        background = stateListDrawable

        // Text colors change only when the default or pressed style names a color. A missing one
        // falls back to the text color at the time of the call.
        val colorStateList = if  (defaultStyle.colorId != null ||
            pressedStyle.colorId != null) {
            // A disabled color adds a third state; otherwise disabled buttons match no entry.
            if (disabledStyle?.colorId != null) {

                var states = arrayOf(
                    enabledAndPressed,
                    pressed,
                    disabled
                )

                val colors = intArrayOf(
                    defaultStyle.colorId ?: currentTextColor,
                    pressedStyle.colorId ?: currentTextColor,
                    disabledStyle.colorId!!
                )
                ColorStateList(states, colors). also {
                    MooLog.d(TAG, "Enabled disabled Style")
                }
            } else {

                var states = arrayOf(
                    enabledAndPressed,
                    pressed,
                )

                val colors = intArrayOf(
                    defaultStyle.colorId ?: currentTextColor,
                    pressedStyle.colorId ?: currentTextColor,
                )
                ColorStateList(states, colors)
            }
        } else {
            null
        }

        // With no color state list, the text color is left as it is.
        if (colorStateList != null) setTextColor(colorStateList)


        // The same alpha applies to every state's shape.
        stateListDrawable.alpha = colorAlpha


        defaultStyle.fontId?.let {
            typeface = it
        }

        // Applied after fontId, so fontFamily wins when both are set.
        defaultStyle.fontFamily?.let {
            typeface = it
        }
    }

    /**
     * A NONE variant, or any unmatched value, returns the text unchanged.
     */
    fun setVariant(text: String): String {
        return when {
            fontVariant == Font.Variant.capitalize.value -> {
                text.capitalizeWords()
            }
            fontVariant == Font.Variant.lowercase.value -> {
                text.toLowerCase()
            }
            fontVariant == Font.Variant.uppercase.value -> {
                text.toUpperCase()
            }
            else -> {
                Font.Variant.NONE.value
                text
            }
        }
    }

    /**
     * Works on the button passed in, not on this one. If the text or the spacing is null, nothing
     * changes. Because the text is rebuilt from its characters, any existing spans are dropped.
     */
    fun setLetterSpacing(textView: Button, letterSpacing: Float?, ) {

        // interleave a non-breaking space between characters and scale those spaces

        val text = textView.text
        if (text != null && letterSpacing != null) {
            val builder = StringBuilder()
            for (i in text.indices) {
                builder.append("" + text[i])
                if (i + 1 < text.length) {
                    builder.append("\u00A0")
                }
            }
            val finalText: String = builder.toString()
            val s: Spannable = SpannableString(finalText)
            if (finalText.length > 1) {
                var i = 1
                while (i < finalText.length) {
                    s.setSpan(
                        ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    i += 2
                }
            }
            textView.setText(s, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Each call returns a new rectangle with the current radius, so every state gets its own
     * instance and colors do not carry over between states.
     */
    protected fun shape(): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@MooButton.cornerRadius
        }
    }
}
