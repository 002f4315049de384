/*
 * Tracks a sideways drag: intercepting records the start and claims the gesture once it passes the
 * touch slop, onTouchEvent drags the main view between -revealWidth and 0, and release calls
 * settle, which open and close share. settle and onLayout both read isOpened, so a relayout
 * restores the offset that matches the state.
 */
package com.melralor.email.templates.list.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row that slides its main view (the last child) to the left to reveal the view under it (the
 * first child, e.g. a delete button). Swiping left past half the revealed width opens it, a swipe
 * back closes it.
 */
class SwipeRevealLayoutCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Sideways pixels a finger must travel before the touch counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    /**
     * Offset at touch-down, so dragging an already open row starts from -revealWidth.
     */
    private var startOffset = 0f
    private var dragging = false
    private var listener: SwipeListener? = null

    var isOpened = false
        private set

    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null
    private val revealWidth: Float get() = (secondaryView?.width ?: 0).toFloat()

    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayoutCustom)
        fun onOpened(view: SwipeRevealLayoutCustom)
        fun onSlide(view: SwipeRevealLayoutCustom, slideOffset: Float)
    }

    open class SimpleSwipeListener : SwipeListener {
        override fun onClosed(view: SwipeRevealLayoutCustom) {}
        override fun onOpened(view: SwipeRevealLayoutCustom) {}
        override fun onSlide(view: SwipeRevealLayoutCustom, slideOffset: Float) {}
    }

    fun setSwipeListener(listener: SwipeListener?) {
        this.listener = listener
    }

    fun open(animate: Boolean) = settle(true, animate)

    fun close(animate: Boolean) = settle(false, animate)

    private fun settle(open: Boolean, animate: Boolean) {
        val main = mainView ?: return
        val target = if (open) -revealWidth else 0f
        // Stops a running animation so it cannot land later on an old target.
        main.animate().cancel()
        // Before the first layout the offset is set directly; onLayout reapplies it once widths
        // exist.
        if (animate && isLaidOut) main.animate().translationX(target).setDuration(150).start()
        else main.translationX = target
        secondaryView?.visibility = if (open) View.VISIBLE else View.INVISIBLE
        // Listeners hear only real changes, so closing a closed row is silent.
        val changed = isOpened != open
        isOpened = open
        if (changed) {
            if (open) listener?.onOpened(this) else listener?.onClosed(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mainView?.translationX = if (isOpened) -revealWidth else 0f
        secondaryView?.visibility = if (isOpened) View.VISIBLE else View.INVISIBLE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = mainView?.translationX ?: 0f
                dragging = false
            }
            // Only horizontal travel counts, so vertical scrolls stay with the parent list.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // True routes the rest of the gesture to onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val main = mainView ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Example: revealWidth 200, startOffset 0 and a finger 250 px to the left give
                // -250, which is clamped to -200.
                val offset = (startOffset + ev.x - downX).coerceIn(-revealWidth, 0f)
                secondaryView?.visibility = View.VISIBLE
                main.translationX = offset
                // An offset of -100 on width 200 reports 0.5; width 0 is skipped so nothing
                // divides by zero.
                if (revealWidth > 0) listener?.onSlide(this, -offset / revealWidth)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // With width 200, a release at -101 opens and one at -100 closes; CANCEL settles
                // the same way.
                settle(-main.translationX > revealWidth / 2, true)
            }
        }
        return true
    }
}
