/*
 * A SearchView that draws its own bordered, optionally rounded background from a fill color,
 * stroke width and color, and corner radius. Those values come from styled attributes when
 * running, or from raw attribute strings parsed by hand in the layout editor. Setters and setStyle
 * change them and call invalidate, and onDraw then rebuilds the one lazily created
 * GradientDrawable and sets it as the background. Font and text color go to the inner query text
 * field, which is looked up by id.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.SearchView
import android.widget.TextView
import com.melralor.core.R

class MooSearchview: SearchView {
    private val drawable: GradientDrawable by lazy {
        GradientDrawable()
    }

    private var color: Int = 0
    var strokeWidth: Int = 2
    var strokeColor: Int = 0
    var cornerRadius: Float = 0F


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init(context, attrs, defStyleAttr)
    }

    constructor (context: Context, attrs: AttributeSet?): super(context, attrs){
        init(context, attrs, 0)
    }

    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode){
            // In app
            context.theme.obtainStyledAttributes(attrs, R.styleable.MooText, defStyleAttr, 0).apply {
                // recycle sits in finally so the TypedArray is released even if a read throws.
                try {
                    color = getColor(R.styleable.MooText_backgroundColor, 0)
                    // With no borderWidth attribute this yields 0, replacing the default of 2, so
                    // onDraw sets no stroke.
                    strokeWidth = getDimensionPixelSize(R.styleable.MooText_borderWidth, 0)
                    strokeColor = getColor(R.styleable.MooText_borderColor, 0)
                    cornerRadius = getDimension(R.styleable.MooText_cornerRadius, 0F)
                } finally {
                    recycle()
                }
            }
        } else {
            // In Studio
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")?.let {
                color = MooResources.getColor(it)
            }
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")?.let {
                // Only values with exactly one decimal digit match: "2.0dip" gives 2.0, which is
                // then converted to pixels, while "2dip" leaves strokeWidth unchanged.
                Regex("([0-9]+\\.[0-9])dip").matchEntire(it)?.groups?.get(1)?.value?.let {
                    strokeWidth = context.dipToPixels(it.toFloat()).toInt()
                }
            }
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")?.let {
                strokeColor = MooResources.getColor(it)
            }
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "searchIcon")?.let {
                setSearchIcon()
            }
        }
    }

    fun setSearchIcon(){

    }

    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }

    fun setTextFont(typeface: Typeface) {
        // If the inner text view is not found, the safe call makes this do nothing.
        findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
            this.typeface = typeface
        }
    }


    fun setTextColor(color: Int) {
        findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
            this.setTextColor(color)
        }
    }

    fun setStyle(style: MooStyle){
        style.backgroundColorId?.let {
            color = it
        }
        style.borderColorId?.let {
            strokeColor = it
        }
        style.backgroundColor?.let {
            color = it
        }
        // Runs after the color assignments, so it overrides their alpha: 50 becomes 50*255/100 =
        // 127, an alpha byte of 0x7F over the same RGB.
        style.backgroundOpacity?.let {
            color = (color and 0x00FFFFFF) or ((it * 255 / 100) shl 24)
        }
        // Invalidate only redraws the background; text changes below apply directly to the inner
        // view.
        invalidate()

        style.fontColor?.let {
            setTextColor(it)
        }
        style.fontFamily?.let {
            setTextFont(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)

        // A width of 0 or less skips setStroke on this pass.
        if (strokeWidth > 0)
            drawable.setStroke(strokeWidth, strokeColor)

        if (cornerRadius > 0)
            drawable.cornerRadius = cornerRadius

        drawable.setBounds(0, 0, width, height)
        // The background is reassigned on every draw, so the latest field values are what appear.
        background = drawable
    }
}
