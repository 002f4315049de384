/*
 * Extends AppCompatTextView with a self-drawn background shape, style application and text case
 * transforms. Background color, border, corner radius and shape come from XML attributes in init
 * (or from raw attribute strings in the layout editor) or from setStyle. onDraw rebuilds one
 * shared GradientDrawable from those fields and assigns it as the background. Non-Spanned text
 * reaching setText is case-transformed by setVariant according to fontVariant, while Spanned text
 * such as setHtml output is kept as is. Touch dispatch refuses events when there is neither a
 * click listener nor clickable links, and, without a listener, when no ClickableSpan lies under
 * the touch in Spanned text.
 */
package com.melralor.core.ui.components.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.melralor.core.R
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.implementations.theme.Font
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.URLImageParser
import com.melralor.core.implementations.theme.dipToPixels
import com.melralor.core.utils.capitalizeWords
import com.melralor.core.utils.getLocale

import java.util.Locale

class MooText : AppCompatTextView {

    /**
     * All three constructors funnel here, so init runs once per instance whichever one the
     * inflater or caller uses.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 0 draws a rectangle and 1 an oval; onDraw maps any other value back to a rectangle.
     */
    private var shapeIndex = 0
    private var color = 0
    var cornerRadius = 0f
    var strokeColor = 0

    var strokeWidth = 2

    var strokeAlpha = 255

    var fontVariant = Font.Variant.NONE.value

    var fontDecoration = Font.Decoration.NONE.flag

    var lineSpacingMult = 1.0f

    private val drawable = GradientDrawable()
    /**
     * Alpha in the 0..255 range applied to the whole background drawable, border included;
     * setStyle derives it from a percentage.
     */
    private var colorAlpha = 255

    /**
     * Runs from the constructor, so any field set here overrides the declared initializer only
     * when the attribute path assigns it.
     */
    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // At runtime the styled attributes are read with 0 defaults, so a view without borderWidth
        // ends with strokeWidth 0 and no border, not the field's initial 2.
        if (!this.isInEditMode) {
            val typedArray = context
                .theme
                .obtainStyledAttributes(attrs, R.styleable.MooText, defStyleAttr, 0)
            try {
                color = typedArray.getColor(R.styleable.MooText_backgroundColor, 0)
                strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MooText_borderWidth, 0)
                strokeColor = typedArray.getColor(R.styleable.MooText_borderColor, 0)
                cornerRadius = typedArray.getDimension(R.styleable.MooText_cornerRadius, 0F)
                shapeIndex = typedArray.getInt(R.styleable.MooText_shape, 0)
            } finally {
                // The TypedArray must be recycled even if a read throws, hence the finally block.
                typedArray.recycle()
            }
        } else {
            // The layout editor path reads the raw attribute strings from the app namespace and
            // resolves colors through MooResources instead of the theme.
            attrs
                ?.getAttributeValue(
                    "http://schemas.android.com/apk/res-auto",
                    "backgroundColor"
                )
                ?.also { color = MooResources.getColor(it) }
                .also {
                    attrs?.getAttributeIntValue(
                        "http://schemas.android.com/apk/res-auto",
                        "shape",
                        0
                    )?.also { shapeIndex = it }
                }
                .also {
                    attrs
                        ?.getAttributeValue(
                            "http://schemas.android.com/apk/res-auto",
                            "borderWidth"
                        )
                        ?.also { str ->
                            """([0-9]+\.[0-9])dip""".toRegex().matchEntire(str)
                                ?.groups?.get(1)?.value?.also { value ->
                                    strokeWidth = context.dipToPixels(value.toFloat()).toInt()
                                }
                        }
                }.also {
                    attrs
                        ?.getAttributeValue(
                            "http://schemas.android.com/apk/res-auto",
                            "borderColor"
                        )
                        ?.also { str ->
                            strokeColor = MooResources.getColor(str)
                        }
                }
        }
        // The text locale is set only when the language helper returns one; otherwise the platform
        // default stays.
        MooLanguageHelper.getLocale()?.also { setTextLocale(it) }
    }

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
        // Later steps win: backgroundColor overrides backgroundColorId, fontColor overrides
        // colorId, and fontFamily overrides fontId.
        style.backgroundColorId?.also { color = it }.also {
            style.borderColorId?.also { strokeColor = it }
        }.also {
            style.backgroundColor?.also { color = it }
        }.also {
            // Opacity is a percentage scaled with integer math, e.g. 50 gives 50 * 255 / 100 =
            // 127.
            style.backgroundOpacity?.also { colorAlpha = it.times(255).div(100) }
        }.also {
            style.borderColor?.also { strokeColor = it }
        }.also {
            style.borderOpacity?.also { strokeAlpha = it.times(255).div(100) }
        }.also {
            invalidate()
            style.colorId?.also { setTextColor(it) }
        }.also {
            style.fontId?.also { setTypeface(it) }
        }.also {
            style.fontFamily?.also { setTypeface(it) }
        }.also {
            style.fontSize?.also { setTextSize(it) }
        }.also {
            style.fontColor?.also { setTextColor(it) }
        }.also {
            style.fontVariant?.also {
                fontVariant = it.value
                // Only plain text already on the view is re-cased; Spanned text keeps its current
                // case.
                if (text != null && text !is Spanned) {
                    text = setVariant(text as String)
                }
            }
        }.also {
            // Clears the flag of the previously applied decoration before adding the new one, so
            // switching decorations does not stack them, then records the new flag.
            style.textDecoration?.also { setPaintFlags((paintFlags and fontDecoration.inv()) or it.flag) }
                ?.also { fontDecoration = it.flag }
        }.also {
            // Sets only the multiplier, with no extra added spacing.
            style.lineSpacing?.also { setLineSpacing(0f, it) }
        }.also {
            style.letterSpacing?.also { letterSpacing = it }
        }
    }

    /**
     * Acts on the passed view, not necessarily this one, and replaces its text with a
     * SpannableString, so setText will not apply the case variant to it.
     */
    fun setLetterSpacing(textView: MooText, letterSpacing: Float?) {
        val text: CharSequence? = textView.text
        if (text == null || letterSpacing == null) return
        // Interleave non-breaking spaces and scale them horizontally to emulate spacing
        val builder = StringBuilder()
        for (i in 0 until text.length) {
            builder.append("" + text[i])
            if (i + 1 < text.length) {
                builder.append("\u00A0")
            }
        }
        val finalText = SpannableString(builder.toString())
        if (builder.toString().length > 1) {
            // Inserted spaces sit at the odd indices, so stepping by 2 from 1 scales only them;
            // letterSpacing 1 gives a scale of (1 + 1) / 10 = 0.2.
            var i = 1
            while (i < builder.toString().length) {
                finalText.setSpan(
                    ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i += 2
            }
        }
        textView.setText(finalText, BufferType.SPANNABLE)
    }

    /**
     * Returns the text unchanged for NONE or any fontVariant that matches none of the listed
     * variants.
     */
    fun setVariant(text: String): String {
        var s = text
        if (fontVariant == Font.Variant.capitalize.value) {
            s = s.capitalizeWords()
        } else if (fontVariant == Font.Variant.lowercase.value) {
            s = s.lowercase(Locale.getDefault())
        } else if (fontVariant == Font.Variant.uppercase.value) {
            s = s.uppercase(Locale.getDefault())
        } else if (fontVariant == Font.Variant.NONE.value) {
            // No transformation
        }
        return s
    }

    /**
     * Images referenced in the markup are loaded through URLImageParser bound to this view; the
     * movement method is what lets tapped links fire.
     */
    fun setHtml(html: String, enableLinks: Boolean = true) {
        val sequence: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY,
                URLImageParser(context, this),
                null)
        } else {
            sequence = Html.fromHtml(html,
                URLImageParser(context, this), null)
        }
        setText(sequence)
        if (enableLinks) {
            setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // With no click listener and links not clickable the event is refused, letting the parent
        // handle it.
        if (!hasOnClickListeners() && !linksClickable) {
            return false
        }
        val layout: Layout? = this.layout
        if (event != null && !hasOnClickListeners() && layout != null) {
            // Maps the touch point to a character offset to check whether a link lies under it.
            val line = layout.getLineForVertical(event.y.toInt())
            val offset = layout.getOffsetForHorizontal(line, event.x)
            text?.also { text ->
                if (text is Spanned) {
                    // Without a listener, a touch on Spanned text that misses every ClickableSpan
                    // is refused; non-Spanned text or a missing layout falls through to the
                    // default handling.
                    if (text.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) {
                        return false
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    @Deprecated("MooStyle could overrides the font-size, use carefully")
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
    }

    @Deprecated("MooStyle could override the font-size, use carefully")
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        var s = text
        // When the build flag is on, the requested text is swapped for the string resource named
        // after the app language, e.g. "saturation_de" for German; if none exists, null is passed
        // on.
        if (BuildConfig.STRING_SATURATION == true) {
            s =  MooResources.getStringOrNull(
                "saturation_${
                AndroidApplication.applicationContext().getLocale().language
            }")
        }
        // Spanned text skips the variant so its spans are kept.
        if (s != null && s !is Spanned) {
            s = setVariant(s.toString())
        }
        super.setText(s, type)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The same drawable is reconfigured on every draw, so the current field values always take
        // effect after invalidate.
        drawable.shape = when (shapeIndex) {
            0 -> GradientDrawable.RECTANGLE
            1 -> GradientDrawable.OVAL
            else -> GradientDrawable.RECTANGLE
        }
        drawable.setColor(color)
        drawable.alpha = colorAlpha
        // Stroke and corner radius are applied only when positive.
        if (this.strokeWidth > 0) {
            drawable.setStroke(this.strokeWidth, strokeColor)
        }
        if (cornerRadius > 0) {
            drawable.cornerRadius = cornerRadius
        }
        // Sized to the view's current width and height before being set as the background.
        drawable.setBounds(0, 0, this.width, this.height)
        background = drawable
    }
}
