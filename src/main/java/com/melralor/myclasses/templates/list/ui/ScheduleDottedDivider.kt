/*
 * Draws one dashed horizontal line along the top edge of a custom view. Color, stroke width and
 * dash length come from XML attributes, with defaults of black, 2000 and 10 px, and are copied
 * onto one shared Paint. The public setters update that paint and call invalidate, so changes show
 * on the next draw. The view draws on a software layer and takes whatever size its parent offers.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.melralor.myclasses.R

class ScheduleDottedDivider @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val defDashColor: Int = Color.BLACK
    /**
     * getDimension returns pixels, so this default is also in pixels and applies when the
     * attribute is absent.
     */
    private val defDashWidth: Float = 2000f
    private val defDashSpace: Float = 10f

    var dashColor: Int = defDashColor
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var dashWidth: Float = defDashWidth
        set(value){
            field = value
            paint.strokeWidth = value
            invalidate()
        }

    private var dashSpace: Float = defDashSpace
        set(value) {
            field = value
            // One value is used for both dash and gap, so 10 draws 10 px of line, then 10 px of
            // space; phase 0 makes the pattern start with a dash at x = 0.
            paint.pathEffect = DashPathEffect(floatArrayOf(dashSpace, dashSpace), 0f)
            invalidate()
        }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            // defStyleAttr is passed through, so a theme's default style can also supply these
            // attributes; no default style resource is given.
            val typedArray: TypedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ScheduleDottedDivider,
                    defStyleAttr,
                    0
            )
            // These assignments go through the property setters, which already update the paint
            // and invalidate; the lines after this block set the paint again, so it is also set up
            // when attrs is null.
            dashColor = typedArray.getColor(
                    R.styleable.ScheduleDottedDivider_dashColor,
                    defDashColor
            )

            dashWidth = typedArray.getDimension(
                    R.styleable.ScheduleDottedDivider_dashWidth,
                    defDashWidth
            )

            dashSpace = typedArray.getDimension(
                    R.styleable.ScheduleDottedDivider_dashSpace,
                    defDashSpace
            )
        }
        paint.style = Paint.Style.STROKE
        paint.pathEffect = DashPathEffect(floatArrayOf(dashSpace, dashSpace), 0f)
        paint.strokeWidth = dashWidth
        paint.color = dashColor
        paint.isAntiAlias = true
    }

    /**
     * This block comes after the property initializers, so paint and the defaults already exist
     * when init() runs.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            // The line runs along y = 0 and the stroke is centered on it, so only the lower half
            // of the stroke width falls inside the view.
            drawLine(0F, 0f, width.toFloat(), 0f, paint)
        }
    }

    /**
     * The parent's sizes are taken as they are whatever the mode, so wrap_content fills all the
     * space offered, and an unspecified size measures as that spec's size, often 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minWidth = MeasureSpec.getSize(widthMeasureSpec)
        val minHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        setMeasuredDimension(minWidth, minHeight)
    }
}
