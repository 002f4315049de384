/*
 * Draws one dashed horizontal line along the top edge of the view, for use as a divider. Color,
 * stroke width and dash spacing come from the ScheduleDottedDivider styleable attributes when the
 * view is inflated with attributes, and otherwise from the companion defaults. Each property
 * setter pushes its new value into the shared Paint and calls invalidate, so the next onDraw uses
 * it.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.melralor.supportstaff.R

class ScheduleDottedDivider : View {


    var dashColor = defDashColor
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var dashWidth = defDashWidth
        set(value) {
            field = value
            paint.strokeWidth = value
            invalidate()
        }

    private var dashSpace: Float = defDashSpace
        set(value) {
            field = value
            // Dash and gap are both dashSpace long, so 10f draws 10 px, leaves 10 px blank, and
            // repeats from phase 0.
            paint.pathEffect = DashPathEffect(floatArrayOf(dashSpace, dashSpace), 0f)
            invalidate()
        }

    private val paint = Paint()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:
    Int) : super(context, attributeSet, defStyleAttr) {

        init(context, attributeSet, defStyleAttr)
    }

    /**
     * Runs after the property initializers, so paint already exists when the setters below write
     * into it.
     */
    private fun init(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) {


        // The view is drawn through a software layer instead of a hardware one.
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Only runs when attributes are supplied. Any attribute left unset falls back to its
        // companion default.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.ScheduleDottedDivider, defStyle, 0)

            dashColor = typedArray.getColor(R.styleable.ScheduleDottedDivider_dashColor,
                defDashColor)
            dashWidth = typedArray.getDimension(R.styleable.ScheduleDottedDivider_dashWidth,
                defDashWidth)
            dashSpace = typedArray.getDimension(R.styleable.ScheduleDottedDivider_dashSpace,
                defDashSpace)
        }

        // Sets each paint field again because views built without attributes never run the
        // setters, so otherwise they would lack the stroke style, dashes, width and color.
        // Anti-aliasing is set only here.
        paint.apply {
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(dashSpace, dashSpace), 0f)
            strokeWidth = dashWidth
            color = dashColor
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // The line runs at y 0 from the left edge to the full view width. Because a stroke is
            // centered on its path, half of the stroke width lies above the view's top edge.
            it.drawLine(0f, 0f, this.width.toFloat(), 0f, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Uses the spec sizes as given whatever their mode, so an AT_MOST or UNSPECIFIED spec is
        // treated like an exact one.
        setMeasuredDimension(widthSize, heightSize)

    }

    companion object {

        private val defDashColor = Color.BLACK
        private val defDashWidth = 2000f
        private val defDashSpace = 10f


    }


}
