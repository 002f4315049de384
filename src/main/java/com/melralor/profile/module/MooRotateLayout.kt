package com.melralor.profile.module

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.melralor.profile.R

/**
 * Shows its single child turned by the angle given to [setAngle] or the layout's `rotationAngle`
 * attribute (0, 90, 180 or 270 degrees). At 90 and 270 the child is measured with this layout's
 * width and height swapped, so a portrait screen holds a landscape card.
 */
class MooRotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var angle = context.obtainStyledAttributes(attrs, R.styleable.MooRotateLayout).run {
        try { getInt(R.styleable.MooRotateLayout_rotationAngle, 0) } finally { recycle() }
    }

    fun setAngle(angle: Int) {
        val normalized = ((angle % 360) + 360) % 360
        if (normalized != this.angle) {
            this.angle = normalized
            requestLayout()
            invalidate()
        }
    }

    private val sideways: Boolean get() = angle == 90 || angle == 270

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        if (sideways) measureChild(child, heightMeasureSpec, widthMeasureSpec)
        else measureChild(child, widthMeasureSpec, heightMeasureSpec)
        val width = if (sideways) child.measuredHeight else child.measuredWidth
        val height = if (sideways) child.measuredWidth else child.measuredHeight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = if (childCount > 0) getChildAt(0) else return
        val left = (r - l - child.measuredWidth) / 2
        val top = (b - t - child.measuredHeight) / 2
        child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        // The view's own rotation turns both its drawing and the touches it receives.
        child.pivotX = child.measuredWidth / 2f
        child.pivotY = child.measuredHeight / 2f
        child.rotation = angle.toFloat()
    }
}
