/*
 * Draws an image inside a painted frame whose settings come from XML attributes, or from the raw
 * attribute strings when shown in the layout preview. The frame settings are a fill colour, a
 * border colour and width, a corner radius and a circular flag. onMeasure stores the measured size
 * in rectF, and onDraw reads that rectangle, so drawing relies on a measure pass having run first.
 * In circular mode it paints a filled circle, clips the canvas to a circle, lets the base class
 * draw the image inside that clip and strokes a ring on top. Otherwise it draws the image and
 * strokes the rectangle edges.
 */
package com.melralor.core.ui.components.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.melralor.core.R
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.dipToPixels

class MooImage : AppCompatImageView {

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
     * Runs from the constructor body, after the property initializers, so values read here replace
     * those defaults: cornerRadius starts at 10f but becomes 0f when the attribute is absent. The
     * styled array is recycled in finally, even when a read throws.
     */
    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MooImage,
                defStyleAttr, 0
            )
            try {
                circular = array.getBoolean(R.styleable.MooImage_circular, false)
                strokeColor = array.getColor(R.styleable.MooImage_borderColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooImage_borderWidth, 0)
                color = array.getColor(R.styleable.MooImage_backgroundColor, 0)
                cornerRadius = array.getDimension(R.styleable.MooImage_cornerRadius, 0f)
            } finally {
                array.recycle()
            }
        } else {
            // Layout preview: read the raw attribute values
            circular = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res-auto",
                "circular",
                false
            ) ?: false
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")
                ?.let {
                    color = MooResources.getColor(it)
                }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")
                ?.let {
                    // Only a number with exactly one digit after the point, followed by dip,
                    // matches. For example, 2.0dip yields 2.0, which is converted to pixels, while
                    // 2dip or 2.50dip leave strokeWidth unchanged.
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

    var strokeWidth: Int = 0
    private var color: Int = 0

    private var cornerRadius = 10f

    val backgroundPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    var strokeColor: Int = 0
    var circular = false

    val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rectF: RectF by lazy {
        RectF()
    }

    val clipPath: Path by lazy { Path() }

    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }


    fun setImage(drawable: Int) {
        this.setImageResource(drawable)
    }

    /**
     * The id is applied first and the direct value second, so the direct value wins when a style
     * has both; fields the style leaves null keep their current values.
     */
    fun setStyle(style: MooStyle) {
        style.imgId?.let {
            this.setImageResource(it)
        }
        style.backgroundColorId?.let {
            this.color = it
        }
        style.backgroundColor?.let {
            this.color = it
        }

        style.borderColorId?.let {
            this.strokeColor = it
        }
        style.borderColor?.let {
            this.strokeColor = it
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight

        // These are the final measured width and height, which can differ from the spec sizes
        // passed in.
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        backgroundPaint.color = color
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaint.color = strokeColor

        // Clips to a rounded rectangle of the current view size before either branch draws, so the
        // image and border are both cut at the corners.
        if (cornerRadius > 0) {
            val path = Path()
            path.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                cornerRadius, cornerRadius, Path.Direction.CW
            )
            canvas?.clipPath(path)
        }

        clipPath.reset()
        if (circular) {
            // Radius is half the height minus half the stroke, using integer division on the
            // stroke. With height 100 and strokeWidth 5 this gives 50 - 2 = 48, so the ring stays
            // mostly inside the clip circle of radius 50. The width is ignored.
            canvas?.drawCircle(
                rectF.centerX(),
                rectF.centerY(),
                (rectF.height() / 2) - (strokeWidth / 2),
                backgroundPaint
            )
            clipPath.addCircle(
                rectF.centerX(),
                rectF.centerY(),
                rectF.height() / 2,
                Path.Direction.CW
            )
            // The image is cut to the full-radius circle, and the border drawn after it lies over
            // the image edge.
            canvas?.clipPath(clipPath)
            super.onDraw(canvas)
            canvas?.drawCircle(
                rectF.centerX(),
                rectF.centerY(),
                (rectF.height() / 2) - (strokeWidth / 2),
                strokePaint
            )
        } else {
            clipPath.addRoundRect(rectF, 0f, 0f, Path.Direction.CW)
            super.onDraw(canvas)
            canvas?.drawRoundRect(
                rectF,
                0f,
                0f,
                strokePaint
            )
        }
    }
}
