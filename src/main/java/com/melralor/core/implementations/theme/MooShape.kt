/*
 * Draws a filled rectangle or oval with an optional border through one reused GradientDrawable.
 * The init step fills the color, border and shape fields from the theme's styled attributes, or in
 * the layout preview from raw attribute strings. setStyle, setBackgroundColor and setBorderColor
 * only update fields and invalidate. Each onDraw then pushes the current fields into the drawable
 * and paints it inside the padding.
 */
package com.melralor.core.implementations.theme

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.melralor.core.R

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("Use com.melralor.core.ui.components.widget.MooShape instead", ReplaceWith("MooText", "com.melralor.core.ui.components.widget.MooShape"))
class MooShape @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Fill color as ARGB; colorAlpha is applied separately as the drawable's alpha in onDraw
     * rather than merged into this value.
     */
    private var color = 0
    /**
     * Opacity multipliers in 0..255, derived from percent opacities in setStyle; the default 0xFF
     * leaves colors as they are.
     */
    private var colorAlpha = 0xFF
    private var strokeAlpha = 0xFF
    private var strokeWidth = 0
    private var strokeColor = 0
    private var cornerRadius = 0f
    private var shapeIndex = 0
    /**
     * A single instance is reused across draws, and onDraw reconfigures it each time before
     * drawing.
     */
    private val drawable by lazy { GradientDrawable() }

    init {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("ResourceType")
    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            // The TypedArray must be recycled even if a read throws, hence the finally block;
            // missing attributes fall back to transparent colors, zero border width and shape 0.
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.MooShape, defStyleAttr, 0)
            try {
                shapeIndex = ta.getInt(R.styleable.MooShape_shape, 0)
                color = ta.getColor(R.styleable.MooShape_backgroundColor, Color.TRANSPARENT)
                strokeWidth = ta.getDimensionPixelSize(R.styleable.MooShape_borderWidth, 0)
                strokeColor = ta.getColor(R.styleable.MooShape_borderColor, Color.TRANSPARENT)
            } finally {
                ta.recycle()
            }
        } else {
            // Layout preview: styled attributes are unavailable, so read the raw attribute values
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")?.let {
                color = MooResources.getColor(it)
            }
            // getAttributeIntValue returns a plain Int, so this block runs whenever attrs is
            // non-null and falls back to 0, the rectangle.
            attrs?.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "shape", 0)?.let {
                 shapeIndex = it
            }
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")?.let {
                // Only values of the form digits, dot, one digit and "dip" match, e.g. "2.5dip"
                // gives 2.5, which is converted to pixels; any other form leaves strokeWidth at 0.
                Regex("([0-9]+\\.[0-9])dip").matchEntire(it)?.groups?.get(1)?.value?.toFloat()?.let {
                    strokeWidth = context.dipToPixels(it).toInt()
                }
            }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")?.let {
                strokeColor = MooResources.getColor(it)
            }
        }
    }

    /**
     * A null style changes nothing but still invalidates. Each *Id field is applied first and then
     * overwritten by its newer counterpart when that is set. Opacities are percentages, e.g. 50
     * gives 255*50/100 = 127.
     */
    fun setStyle(style: MooStyle?) {
        style?.backgroundColorId?.let { color = it }
        style?.backgroundColor?.let { color = it }
        style?.backgroundOpacity?.let { colorAlpha = ((255 * it) / 100) }

        style?.borderColorId?.let { strokeColor = it }
        style?.borderColor?.let { strokeColor = it }
        style?.borderOpacity?.let  { strokeAlpha = ((255 * it) / 100) }

        invalidate()
    }

    /**
     * Ignores any drawable passed in, so the fill can only be changed through setBackgroundColor.
     */
    @Deprecated("We are only supporting BackgroundColor", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("MoosShape.setBackgroundColor(color)"))
    override fun setBackground(background: Drawable?) = Unit

    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }

     override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawable.shape = when(shapeIndex) {
            1 -> GradientDrawable.OVAL
            else -> GradientDrawable.RECTANGLE
        }

        drawable.setColor(this.color)
        drawable.alpha = colorAlpha

        if (strokeWidth > 0)
            // The border alpha is the border color's own alpha scaled by strokeAlpha and put back
            // into the top byte, e.g. alpha 200 with strokeAlpha 127 gives 200*127/255 = 99.
            drawable.setStroke(strokeWidth, (this.strokeColor and 0x00FFFFFF) or (((Color.alpha(this.strokeColor) * strokeAlpha) / 255) shl 24))
        if (cornerRadius > 0)
            drawable.cornerRadius = this.cornerRadius

        // The bounds shrink by the padding, so the shape fills only the content area.
        drawable.setBounds(0 + paddingLeft, 0 + paddingTop, width - paddingRight, height - paddingBottom)
        drawable.draw(canvas)
    }
}
