/*
 * Only leftward swipes are enabled, and dragging is off through both the zero drag flags and
 * onMove.
 */
package com.melralor.notifications.templates.list.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row to the left to delete it: the uncovered part shows the background colour and the
 * delete icon; subclasses act in onSwiped.
 */
abstract class SwipeToDeleteCallback(
    context: Context,
    backgroundColor: Int,
    private val icon: Drawable?
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * One drawable is reused for every frame; only its bounds change.
     */
    private val background = ColorDrawable(backgroundColor)

    /**
     * Refusing every move keeps rows fixed in place.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        // dX is negative while swiping left; at 0 nothing is painted beneath the row.
        if (dX < 0) {
            // Covers only the uncovered strip; for example, right 1080 and dX -300 span x 780 to
            // 1080 over the row's height.
            background.setBounds(item.right + dX.toInt(), item.top, item.right, item.bottom)
            background.draw(c)
            icon?.let {
                // Centres the icon vertically and reuses the same margin from the right edge; a
                // 150-pixel row with a 48-pixel icon gives margin 51.
                val margin = (item.height - it.intrinsicHeight) / 2
                val top = item.top + margin
                it.setBounds(item.right - margin - it.intrinsicWidth, top, item.right - margin, top + it.intrinsicHeight)
                it.draw(c)
            }
        }
        // super moves the row by dX over the background painted above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
