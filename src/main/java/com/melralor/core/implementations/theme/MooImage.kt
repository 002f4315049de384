/*
 * An ImageView that paints a background fill and a border stroke around its image, either as a
 * circle or as a plain rectangle, with optional rounded-corner clipping. Shape, colors, border
 * width and corner radius come from the MooImage styled attributes, or from raw attribute strings
 * in the layout preview. The setters and setStyle can change them later. Those calls only store
 * values and invalidate, and onDraw copies the values into the two Paints on each frame. The
 * circle and border geometry use the rectF that onMeasure fills, so measuring must happen before
 * drawing.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.melralor.core.R

@Deprecated("Use com.melralor.core.ui.components.widget.MooImage instead", ReplaceWith("MooText", "com.melralor.core.ui.components.widget.MooImage"))
class MooImage: ImageView {


    var circular:Boolean = false
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    private var color = 0
    val backgroundPaint : Paint by lazy { Paint() }
    /**
     * Stays 10f only in the layout preview; at runtime init replaces it with the attribute value,
     * which defaults to 0f and turns the rounded clip off.
     */
    private var cornerRadius = 10f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }
    val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val rectF: RectF by lazy { RectF() }



    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            // The TypedArray is recycled in finally, so it is released even if one of the getters
            // throws.
            val array =
                context.theme.obtainStyledAttributes(attrs, R.styleable.MooImage, defStyleAttr, 0)
            try {
                circular = array.getBoolean(R.styleable.MooImage_circular, false)
                strokeColor = array.getColor(R.styleable.MooImage_borderColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooImage_borderWidth, 0)
                color = array.getColor(R.styleable.MooImage_backgroundColor, 0)
                cornerRadius =
                    array.getDimension(
                        R.styleable.MooImage_cornerRadius,
                        0f
                    )
            } finally {
                array.recycle()
            }
        } else {
            // Layout preview: styled attributes are unavailable, so read the raw attribute values
                circular = attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "circular", false) == true
            color= attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")?.let { MooResources.getColor(it) }?: 0
                // Only values shaped like "4.0dip" match; the captured "4.0" goes to
                // context.dipToPixels and the result is truncated to Int, while any other form,
                // such as "4dp", leaves the width at 0.
                strokeWidth= attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")?.let { Regex("([0-9]+\\.[0-9])dip").matchEntire(it)?.groups?.get(1)?.value?.let{context.dipToPixels(it.toFloat()).toInt()} }?: 0
            strokeColor= attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")?.let { MooResources.getColor(it) }?: 0

        }
    }
    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setBorderColor(@ColorInt color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setImage(@DrawableRes drawable: Int) {
        setImageResource(drawable)
    }

    /**
     * Each style field applies only when it is non-null; the plain color is assigned after its Id
     * counterpart, so for both background and border it wins when both are set.
     */
    fun setStyle(style: MooStyle) {

        style.imgId?.let {
            setImageResource(it)
        }
        style.backgroundColorId?.let {
            color=it
        }
        style.backgroundColor?.let {
            color=it
        }
        style.borderColorId?.let {
            strokeColor=it
        }
        style.borderColor?.let {
            strokeColor=it
        }
        invalidate()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rect takes the size carried in each spec rather than the measured width and height,
        // and onDraw uses it for the circle and border geometry.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        rectF.set(0F, 0F, width.toFloat(), height.toFloat())

    }



    override fun onDraw(canvas: Canvas) {
        // The paints are refreshed from the fields on every draw, which is why the setters only
        // need to invalidate.
        backgroundPaint.color = color

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaint.color = strokeColor

        // for rounded rectangle and circle
        if (cornerRadius > 0f) {
            val path = Path()
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(
                rect,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            canvas?.clipPath(path)
        }
        if (circular) {

            // The radius shrinks by half the stroke width, using integer division, so the centered
            // stroke stays inside the clip; height 100 and strokeWidth 4 give radius 48, and the
            // stroke spans 46 to 50.
            canvas?.drawCircle(
                rectF.centerX(),
                rectF.centerY(),
                rectF.height() / 2 - strokeWidth / 2,
                backgroundPaint
            )
            clipPath.addCircle(
                rectF.centerX(),
                rectF.centerY(),
                rectF.height() / 2,
                Path.Direction.CW
            )

            canvas?.clipPath(clipPath)
            // The image is drawn after the fill and before the border, so the border lies on top
            // of it.
            super.onDraw(canvas)

            canvas?.drawCircle(
                rectF.centerX(),
                rectF.centerY(),
                rectF.height() / 2 - strokeWidth / 2,
                strokePaint
            )

        } else {
            clipPath.addRoundRect(
                rectF,
                0F, 0F, Path.Direction.CW
            )
            super.onDraw(canvas)
            canvas?.drawRoundRect(rectF, 0F, 0F, strokePaint)

        }


    }
    val clipPath: Path by lazy { Path() }

}
