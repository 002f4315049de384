/*
 * Draws a row of dots for a RecyclerView. Attaching registers a scroll listener and a layout
 * listener, and both call update, which picks the selected position, asks for a new measure when
 * the width no longer fits, then redraws. onMeasure sizes the view from the item count and radius,
 * and onDraw centres the row in whatever width the view was given.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.dipToPixels

/**
 * One dot per item of the attached RecyclerView's adapter; the dot of the first fully visible item
 * is drawn with the selected paint.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var selectedPosition = 0
    /**
     * Radius in pixels, four dp until setStyle replaces it.
     */
    private var radius = context.dipToPixels(4f)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update()
        }
    }

    // Adapter changes relayout the RecyclerView, so the dot count follows the item count.
    private val layoutListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Listeners come off the previous RecyclerView first, so after reattaching it no longer
        // drives this indicator.
        this.recyclerView?.let {
            it.removeOnScrollListener(scrollListener)
            it.removeOnLayoutChangeListener(layoutListener)
        }
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutListener)
        update()
    }

    /**
     * @param style1 the selected dot, @param style2 the other dots (background colour and
     * opacity); @param pix the dot radius in dp.
     */
    fun setStyle(style1: MooStyle, style2: MooStyle, pix: Float) {
        applyStyle(selectedPaint, style1)
        applyStyle(unselectedPaint, style2)
        radius = context.dipToPixels(pix)
        requestLayout()
        invalidate()
    }

    private fun applyStyle(paint: Paint, style: MooStyle) {
        (style.backgroundColor ?: style.backgroundColorId ?: style.fontColor)?.let { paint.color = it }
        // Opacity is a percentage: 40 gives 255 * 40 / 100 = 102 in integer arithmetic.
        style.backgroundOpacity?.let { paint.alpha = (255 * it) / 100 }
    }

    private fun itemCount() = recyclerView?.adapter?.itemCount ?: 0

    private fun update() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        // Falls back to the first partly visible item when none is fully visible, and to 0 when
        // there is no linear layout manager or no visible item.
        val position = manager?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?: manager?.findFirstVisibleItemPosition()?.takeIf { it != RecyclerView.NO_POSITION }
            ?: 0
        selectedPosition = position
        // A relayout is asked for only when the width for the current item count differs from the
        // measured one, so plain scrolling just redraws.
        if (measuredWidth != desiredWidth()) {
            requestLayout()
        }
        invalidate()
    }

    /**
     * With 3 items and a 10 px radius, 3 dots of 20 px plus 2 gaps of 20 px give 100 px, plus the
     * horizontal padding; with no items only the padding remains.
     */
    private fun desiredWidth(): Int {
        val count = itemCount()
        if (count == 0) return paddingLeft + paddingRight
        // Dots are one diameter apart.
        return (count * radius * 2 + (count - 1) * radius * 2).toInt() + paddingLeft + paddingRight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is one dot diameter plus the vertical padding; resolveSize fits both sizes to the
        // parent's spec.
        val height = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount()
        if (count == 0) return
        val contentWidth = count * radius * 2 + (count - 1) * radius * 2
        // The row is centred: with a width of 120, 100 px of content and a 10 px radius, the first
        // centre is at 10 + 10 = 20.
        var cx = (width - contentWidth) / 2f + radius
        val cy = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (i == selectedPosition) selectedPaint else unselectedPaint)
            // Each step covers one dot diameter plus one gap of the same size, so four radii.
            cx += radius * 4
        }
    }
}
