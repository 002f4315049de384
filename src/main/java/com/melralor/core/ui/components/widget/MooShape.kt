/*
 * Paints one GradientDrawable, either an oval or a rectangle, inside the view's padding. The shape
 * index, fill colour, border width and colour, and corner radius come from XML attributes at
 * runtime, or from raw attribute strings in the layout preview. setStyle can also supply fill and
 * border opacities as percentages. The setters only store fields and invalidate. onDraw copies the
 * fields into the lazily created drawable and draws it straight onto the canvas.
 */
package com.melralor.core.ui.components.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.melralor.core.R
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.dipToPixels

class MooShape : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Values read here replace the property initial values, and the styled array is recycled in
     * finally even when a read throws.
     */
    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MooShape,
                defStyleAttr, 0
            )
            try {
                shapeIndex = array.getInt(R.styleable.MooShape_shape, 0)
                color = array.getColor(R.styleable.MooShape_backgroundColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooShape_borderWidth, 0)
                strokeColor = array.getColor(R.styleable.MooShape_borderColor, 0)
                cornerRadius = array.getDimension(R.styleable.MooShape_cornerRadius, 0f)
            } finally {
                array.recycle()
            }
        } else {
            // Layout preview: read the raw attribute values
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")
                ?.let {
                    color = MooResources.getColor(it)
                }

            shapeIndex = attrs?.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto",
                "shape",
                0
            ) ?: 0

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")
                ?.let {
                    // Only one-decimal dip strings such as 3.0dip are converted; other forms leave
                    // strokeWidth at 0.
                    val regex = Regex("([0-9]+\\.[0-9])dip")
                    val value = regex.matchEntire(it)?.groups?.get(1)?.value
                    value?.let {
                        strokeWidth = context.dipToPixels(it.toFloat()).toInt()
                    }
                }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")
                ?.let {
                    strokeColor = MooResources.getColor(it)
                }

        }
    }

    private var shapeIndex = 0
    private var color = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var cornerRadius = 0f

    private var colorAlpha: Int = 255
    private var strokeAlpha: Int = 255
    /**
     * A null style changes nothing but still invalidates. Opacity percentages map to 0..255 with
     * integer math: 50 gives 50 * 255 / 100 = 127, and 100 gives 255.
     */
    fun setStyle(style: MooStyle?) {
        style?.backgroundColorId?.let {
            this.color = it
        }
        style?.backgroundColor?.let {
            this.color = it
        }

        style?.backgroundOpacity?.let {
            colorAlpha = (it * 255) / 100
        }

        style?.borderColorId?.let {
            this.strokeColor = it
        }

        style?.borderColor?.let {
            this.strokeColor = it
        }

        style?.borderOpacity?.let {
            strokeAlpha = (it * 255) / 100
        }
        invalidate()
    }

    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }

    fun setShape(index: Int) {
        shapeIndex = index
        invalidate()
    }

    private val drawable: GradientDrawable by lazy {
        GradientDrawable()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Index 1 selects an oval; 0 and every other value give a rectangle.
        drawable.shape = if (shapeIndex == 1) GradientDrawable.OVAL
        else GradientDrawable.RECTANGLE
        drawable.setColor(color)
        drawable.alpha = colorAlpha
        // The border opacity scales the colour's own alpha and keeps its RGB channels. A
        // strokeColor alpha of 255 with strokeAlpha 127 gives 255 * 127 / 255 = 127.
        if (strokeWidth > 0) {
            drawable.setStroke(
                strokeWidth,
                Color.argb(
                    Color.alpha(strokeColor) * strokeAlpha / 255,
                    Color.red(strokeColor),
                    Color.green(strokeColor),
                    Color.blue(strokeColor)
                )
            )
        }
        if (cornerRadius > 0) {
            drawable.cornerRadius = cornerRadius
        }
        // The drawable is inset by the padding: a 100 px wide view with 10 px left and right
        // padding draws from x = 10 to x = 90.
        drawable.setBounds(
            0 + paddingLeft,
            0 + paddingTop,
            width - paddingRight,
            height - paddingBottom
        )
        drawable.draw(canvas)
    }

    /**
     * DeprecationLevel.ERROR turns any Kotlin call to this method into a compile error. The empty
     * body stores nothing, so the only fill shown is the one onDraw paints from the colour fields.
     */
    @Deprecated("We are only supporting BackgroundColor", ReplaceWith("MoosShape.setBackgroundColor(color)"), level = DeprecationLevel.ERROR)
    override fun setBackground(background: Drawable?) {
    }
}
