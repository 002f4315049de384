/*
 * A text view that paints its own rectangle background with optional border and rounded corners,
 * and rewrites plain text before showing it. The construction-time init reads the fill color,
 * border and radius from styled XML attributes, or in the layout editor parses them from raw
 * attribute strings. setStyle can then overwrite those fields, the text properties and the case
 * variant. Text set through the setText override may be swapped for a localized resource, and only
 * non-Spanned text gets the case variant. onDraw rebuilds one lazily created GradientDrawable from
 * the current fields and installs it as the background.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.melralor.core.R
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.utils.capitalizeWords
import com.melralor.core.utils.getLocale
import java.util.Locale

/**
 * A text view with a configurable background color, border and corner radius,
 * which can be styled through a [MooStyle].
 *
 * XML attributes: `app:backgroundColor`, `app:borderColor`, `app:borderWidth`, `app:cornerRadius`.
 */
@Deprecated(
    "Use com.melralor.core.ui.components.widget.MooText instead",
    replaceWith = ReplaceWith(
        "MooText",
        "com.melralor.core.ui.components.widget.MooText"
    )
)
class MooText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Fill color for the drawn background; 0, fully transparent, when the attribute is absent.
     */
    private var color = 0
    /**
     * Outside the layout editor init replaces this with the attribute or 0. In the editor it stays
     * 2 unless a dip value is parsed.
     */
    private var strokeWidth = 2
    private var strokeColor = 0
    private var cornerRadius = 0f
    /**
     * One drawable is created on first draw and reused, reconfigured on every onDraw.
     */
    private val drawable: GradientDrawable by lazy { newDrawable() }
    /**
     * Alpha on a 0–255 scale, derived in setStyle from a percentage.
     */
    private var colorAlpha = 255
    var strokeAlpha = 255

    var fontVariant = Font.Variant.NONE.value
    /**
     * Remembers the paint flag bit last applied by setStyle, so that bit can be cleared before a
     * new decoration is set.
     */
    var fontDecoration = Font.Decoration.NONE.flag
    var lineSpacingMult = 1.0f

    /**
     * Kotlin runs initializers in declaration order, so this runs after the field defaults above;
     * placed earlier, those defaults would overwrite the attribute values.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    fun getCornerRadius(): Float {
        return cornerRadius
    }

    /**
     * These setters do not invalidate, so the change shows on the next draw triggered by something
     * else.
     */
    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
    }

    fun getStrokeWidth(): Int {
        return strokeWidth
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MooText,
                defStyleAttr, 0
            )
            // recycle runs in finally so the TypedArray is released even if a lookup throws.
            try {
                color = array.getColor(R.styleable.MooText_backgroundColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooText_borderWidth, 0)
                strokeColor = array.getColor(R.styleable.MooText_borderColor, 0)
                cornerRadius = array.getDimension(R.styleable.MooText_cornerRadius, 0f)
            } finally {
                array.recycle()
            }
        } else {
            // resources are not accessible in layout editor, so retrieve colors manually
            val backgroundColor =
                attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")
            backgroundColor?.let { color = MooResources.getColor(it) }

            val borderWidth =
                attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")
            borderWidth?.let {
                // Only values with exactly one decimal digit match: "1.5dip" gives group "1.5" and
                // then dipToPixels(1.5). "2dip" or "1.25dip" match nothing and leave strokeWidth
                // unchanged.
                val regexResult = "([0-9]+\\.[0-9])dip".toRegex().matchEntire(it)
                val value = regexResult?.groups?.get(1)?.value
                value?.let { strokeWidth = context.dipToPixels(it.toFloat()).toInt() }
            }

            val borderColor =
                attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")
            borderColor?.let { strokeColor = MooResources.getColor(it) }
        }

        // The text locale is only replaced when the helper returns a locale.
        MooLanguageHelper.getLocale()?.let { textLocale = it }
    }

    private fun newDrawable(): GradientDrawable {
        return GradientDrawable()
    }

    /**
     * Stores the color for onDraw instead of passing it to the superclass, so the view keeps
     * painting the GradientDrawable.
     */
    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setTextFont(typeface: Typeface) {
        this.typeface = typeface
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    fun setStyle(style: MooStyle) {
        // Id-based values are applied first, so a direct backgroundColor or borderColor in the
        // same style wins over them.
        style.backgroundColorId?.let { color = it }
        style.borderColorId?.let { strokeColor = it }
        style.backgroundColor?.let { color = it }
        // Opacity is a percentage with integer division, e.g. 50 gives 255*50/100 = 127.
        style.backgroundOpacity?.let { colorAlpha = 255 * it / 100 }
        style.borderColor?.let { strokeColor = it }
        style.borderOpacity?.let { strokeAlpha = 255 * it / 100 }
        invalidate()

        style.colorId?.let { colorId ->
            setTextColor(colorId)
        }
        style.fontId?.let { fontId ->
            setTypeface(fontId)
        }
        style.fontFamily?.let { fontFamily ->
            setTypeface(fontFamily)
        }
        style.fontSize?.let { fontSize ->
            setTextSize(fontSize)
        }
        style.fontColor?.let { fontColor ->
            setTextColor(fontColor)
        }

        style.fontVariant?.let { fontVariant ->
            this.fontVariant = fontVariant.value
            // Spanned text is skipped so its spans survive the case change.
            if (getText() != null && getText() !is Spanned) {
                setText(setVariant(getText()!! as String))
            }
        }

        style.textDecoration?.let { decoration ->
            // Only the decoration bit changes; the other paint flags are kept.
            paintFlags = (paintFlags and fontDecoration.inv()) or decoration.flag
            this.fontDecoration = decoration.flag
        }

        style.lineSpacing?.let { lineSpacing ->
            setLineSpacing(0F, lineSpacing)
        }
        style.letterSpacing?.let { letterSpacing ->
            setLetterSpacing(letterSpacing)
        }
    }

    // Simulates letter spacing by inserting horizontally scaled non-breaking spaces between characters
    fun setLetterSpacing(textView: MooText, letterSpacing: Float?) {
        // Reads and rewrites the text of the view passed in, not necessarily this one.
        val text = textView.text
        if (text != null && letterSpacing != null) {
            val builder = StringBuilder()
            for ((i, c) in text.withIndex()) {
                builder.append("" + c)
                if (i + 1 < text.length) {
                    builder.append("\u00A0")
                }
            }
            val finalText = builder.toString()
            val string = SpannableString(finalText)
            if (finalText.length > 1) {
                for (i in 1 until finalText.length step 2) {
                    string.setSpan(
                        ScaleXSpan((letterSpacing + 1) / 10),
                        i,
                        i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Goes through the setText override; the result is Spanned, so no case variant is
            // applied.
            textView.setText(string, TextView.BufferType.SPANNABLE)

        }
    }

    fun setVariant(text: String): String {
        // Any fontVariant value other than the three listed returns the text unchanged.
        return when (fontVariant) {
            Font.Variant.capitalize.value -> text.capitalizeWords()
            Font.Variant.lowercase.value -> text.lowercase(Locale.getDefault())
            Font.Variant.uppercase.value -> text.uppercase(Locale.getDefault())
            else -> text
        }
    }

    @JvmOverloads
    fun setHtml(html: String, enableLinks: Boolean = true) {
        val spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API N the legacy mode flag is passed. Both branches load embedded images
                // through URLImageParser for this view.
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, URLImageParser(context, this), null)
            } else {
                Html.fromHtml(html, URLImageParser(context, this), null)
            }
        text = spanned
        if (enableLinks) {
            // With links disabled the existing movement method is left as it is.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @Deprecated("MooStyle could overrides the font-size, use carefully")
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
    }

    @Deprecated("MooStyle could override the font-size, use carefully")
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        var copy = text
        // When this build flag is true the incoming text is discarded and replaced by the string
        // resource named "saturation_" plus the app locale's language, e.g. "saturation_en". It
        // becomes null if no such string exists.
        if (BuildConfig.STRING_SATURATION == true) {
            val name = "saturation_${
                AndroidApplication.applicationContext().getLocale().language
            }"
            copy = MooResources.getStringOrNull(name)
        }

        // Plain text gets the current case variant; Spanned text passes through untouched so its
        // spans are kept.
        if (copy != null && copy !is Spanned) {
            copy = setVariant(copy.toString())
        }

        super.setText(copy, type)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilt from the fields on every draw, so setter changes take effect at the next draw.
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        drawable.alpha = colorAlpha
        // Stroke and radius are only applied when positive; 0 means no border or square corners on
        // a fresh drawable.
        if (strokeWidth > 0f) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        if (cornerRadius > 0f) {
            drawable.cornerRadius = cornerRadius
        }
        // Bounds cover the whole view using the size at draw time.
        drawable.setBounds(0, 0, width, height)
        background = drawable
    }
}
