/*
 * Extends an EditText so it paints its own rounded, bordered background and rewrites incoming
 * text. Colour, border and radius come from XML attributes in init, or from a MooStyle in
 * setStyle, which also sets font, size, decoration and spacing. onDraw rebuilds one reused
 * GradientDrawable from these fields on every draw. setText passes plain text through setVariant,
 * which changes its case according to fontVariant.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.melralor.core.R
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.utils.capitalizeWords
import com.melralor.core.utils.getLocale
import java.util.Locale

class MooEditTextView : AppCompatEditText {

    constructor(context: Context) : super(context)
    /**
     * The single-argument constructor skips init, so such views keep the default field values
     * declared below.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * init runs in a secondary constructor body, after the property initializers, so the values it
     * assigns are not reset by the defaults such as strokeWidth = 2.
     */
    protected fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (!isInEditMode) {
            val array =
                context.theme.obtainStyledAttributes(attrs, R.styleable.MooEditTextView, defStyle, 0)
            try {
                color = array.getColor(R.styleable.MooText_backgroundColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooText_borderWidth, 0)
                strokeColor = array.getColor(R.styleable.MooText_borderColor, 0)
                cornerRadius = array.getDimension(R.styleable.MooText_cornerRadius, 0f)
            } finally {
                array.recycle()
            }
        } else {
            // In the layout editor, the styled attributes are not read. The raw attribute strings
            // are parsed instead.
            val backgroundColor =
                attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")
            backgroundColor?.let {
                color = MooResources.getColor(it)
            }
            val border =
                attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")
            border?.let {
                // Only values shaped like digits, a dot, one digit, then "dip" match. For example,
                // "2.0dip" gives 2.0, which is converted to pixels. Any other form leaves
                // strokeWidth unchanged.
                val regexp = """([0-9]+\.[0-9])dip""".toRegex()
                val floatValue = regexp.matchEntire(it)
                    ?.groups?.get(1)?.value
                floatValue?.let { value ->
                    strokeWidth = context.dipToPixels(value.toFloat()).toInt()
                }
            }
            val borderColor =
                attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")
            borderColor?.let {
                strokeColor = MooResources.getColor(it)
            }
        }
    }

    private val drawable by lazy { GradientDrawable() }

    /**
     * Stores the fill colour that onDraw applies. colorAlpha, 0 to 255, is applied to the whole
     * drawable.
     */
    private var color = 0
    var strokeColor = 0
    private var colorAlpha = 255
    var cornerRadius = 0f
    var strokeAlpha = 255
    var strokeWidth = 2
    /**
     * Does not call super; the colour is only stored and painted by onDraw, so the platform
     * background is replaced on the next draw.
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
        setTypeface(typeface)
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }


    var fontVariant: Int = Font.Variant.NONE.value
    var fontDecoration: Int = Font.Decoration.NONE.flag

    /**
     * Later lines win: backgroundColor overrides backgroundColorId and borderColor overrides
     * borderColorId when both are set. invalidate makes onDraw rebuild the drawable.
     */
    fun setStyle(style: MooStyle) {
        style.backgroundColorId?.let { color = it }
        style.borderColorId?.let { strokeColor = it }
        style.backgroundColor?.let { color = it }
        // Opacity is a percentage, scaled with integer division; for example, 50 gives 12750 / 100
        // = 127.
        style.backgroundOpacity?.let { colorAlpha = (it * 255) / 100 }
        style.borderColor?.let { strokeColor = it }
        style.borderOpacity?.let { strokeAlpha = (it * 255) / 100 }
        invalidate()
        style.colorId?.let { setTextColor(it) }
        style.fontId?.let { setTypeface(it) }
        style.fontFamily?.let { setTypeface(it) }
        style.fontSize?.let { setTextSize(it) }
        style.fontColor?.let { setTextColor(it) }
        style.textDecoration?.let {
            // Clears the flag applied by the previous decoration before adding the new one, so
            // decorations replace each other instead of piling up.
            setPaintFlags((paintFlags and fontDecoration.inv()) or it.flag)
            fontDecoration = it.flag
        }
        style.lineSpacing?.let { setLineSpacing(0f, it) }
        style.letterSpacing?.let { this.setLetterSpacing(it) }
    }
    /**
     * Puts a non-breaking space between characters and narrows each one with a ScaleXSpan. For
     * example, "abc" becomes a, space, b, space, c, with spans at indexes 1 and 3. A letterSpacing
     * of 4 gives a scale of 0.5. Text with a single character gets no spans.
     */
    fun setLetterSpacing(editTextView: MooEditTextView, letterSpacing: Float?) {
        if (editTextView.text != null && letterSpacing != null) {
            val text = StringBuilder()
            var i = 0
            val len = editTextView.text!!.length
            while (i < len) {
                text.append(editTextView.text!![i])
                i++
                if (i < editTextView.text!!.length) {
                    // non-breaking space between characters, scaled below
                    text.append("\u00A0")
                }
            }
            val finalText: Spannable = SpannableString(text.toString())
            if (text.toString().length > 1) {
                var index = 1
                while (index < text.toString().length) {
                    finalText.setSpan(
                        ScaleXSpan((letterSpacing + 1) / 10), index,
                        index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index += 2
                }
            }
            editTextView.setText(finalText, BufferType.SPANNABLE)
        }
    }

    /**
     * Unknown fontVariant values fall through every branch and return the input unchanged. Case
     * changes use the default locale.
     */
    fun setVariant(value : String) : String {
        var valueStyle = value
        when (fontVariant) {
            Font.Variant.capitalize.value -> {
                valueStyle = value.capitalizeWords()
            }

            Font.Variant.lowercase.value -> {
                valueStyle = value.lowercase(Locale.getDefault())
            }

            Font.Variant.uppercase.value -> {
                valueStyle = value.uppercase(Locale.getDefault())
            }

            Font.Variant.NONE.value -> {
                // unchanged
            }
        }
        return valueStyle
    }

    /**
     * Replaces every existing input filter with this single length limit.
     */
    fun setMaxLen(filterLength: Int) {
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(filterLength)
        setFilters(FilterArray)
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
        var result = text
        // When the flag is true, every incoming text is replaced by the string resource named
        // saturation_ plus the language code, for example saturation_en. If that lookup gives
        // null, the field is set to null text.
        if (BuildConfig.STRING_SATURATION == true) {
            result = MooResources.getStringOrNull(
                "saturation_${AndroidApplication.applicationContext().getLocale().language}"
            )
        }
        // Spanned text, such as the output of setLetterSpacing, bypasses setVariant so its spans
        // are kept.
        if (result != null && result !is Spanned) { //not a Spanned
            result = setVariant(result.toString())
        }
        super.setText(result, type)
    }

    /**
     * The drawable is reused, so a stroke or corner radius set once stays on it even if the field
     * later drops to zero. Assigning it as the background takes effect on the following draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawable.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(this@MooEditTextView.color)
            alpha = colorAlpha
            if (strokeWidth > 0) {
                setStroke(strokeWidth, strokeColor)
            }
            if (this@MooEditTextView.cornerRadius > 0) {
                setCornerRadius(this@MooEditTextView.cornerRadius)
            }
            setBounds(0, 0, width, height)
        }

        background = drawable
    }
}
