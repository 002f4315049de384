/*
 * Turns flings on a view into vertical swipe callbacks. onTouch forwards each event to a
 * GestureDetector built in init around the inner listener, and its onFling chooses onDownSwipe or
 * onUpSwipe from the sign of the vertical travel.
 */
package com.melralor.grades.templates.dialog.ui

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View

abstract class OnHorizontalSwipeListener(val context: Context) : View.OnTouchListener {
    private val detector: GestureDetector

    companion object {
        const val SWIPE_MIN = 50
        const val SWIPE_VELOCITY_MIN = 100
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    abstract fun onDownSwipe()

    abstract fun onUpSwipe()

    private inner class GestureListener : SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // Flings that travel farther horizontally than vertically are ignored.
            if (Math.abs(diffY) < Math.abs(diffX)) {
                return false
            }
            // Either threshold is enough: a fling of 30 px vertically at 150 px/s still counts.
            if (Math.abs(diffY) < SWIPE_MIN && Math.abs(velocityY) < SWIPE_VELOCITY_MIN) {
                return false
            }
            // Screen y grows downward, so a positive diffY is a downward swipe.
            if (diffY > 0) {
                onDownSwipe()
            } else {
                onUpSwipe()
            }
            return false
        }
    }

    init {
        detector = GestureDetector(context, GestureListener())
    }
}
