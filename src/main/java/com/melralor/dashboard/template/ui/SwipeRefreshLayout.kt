/*
 * Extends the androidx SwipeRefreshLayout so that it stops intercepting a gesture once the finger
 * has moved horizontally beyond the system touch slop. That lets children that scroll sideways
 * keep the touch. ACTION_DOWN records the start x and clears the declined flag, and each
 * ACTION_MOVE is measured against that x.
 */
package com.melralor.dashboard.template.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class SwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {

    private var mTouchSlop = 0
    private var mPrevX = 0f
    /**
     * Once this is set, every later move in the gesture returns false until the next ACTION_DOWN.
     */
    private var mDeclined = false

    constructor(context: Context) : this(context, null)

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPrevX = MotionEvent.obtain(event).x
                mDeclined = false
            }

            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                // For example, with a slop of 16 px, a down at x=100 and a move to x=120 give a
                // diff of 20, which is more than 16, so the gesture is declined.
                val xDiff = abs(eventX - mPrevX)
                // a horizontal drag beyond the touch slop is left to the children
                if (mDeclined || xDiff > mTouchSlop) {
                    mDeclined = true
                    return false
                }
            }
        }

        // Other actions, and moves still inside the slop, use the parent's normal interception.
        return super.onInterceptTouchEvent(event)
    }
}
