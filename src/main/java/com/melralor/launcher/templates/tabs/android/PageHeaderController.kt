/*
 * Turns a RecyclerView into a paged list and keeps a PaginationHeaderLayout's dots in step with
 * it. The constructor installs a PagerSnapHelper and registers this object as the scroll listener.
 * When scrolling comes to rest, the first fully visible item becomes the active dot. When the
 * adapter reports a whole data change, the dots are rebuilt for the new item count. The
 * RecyclerView must already have an adapter and a LinearLayoutManager when this object is created.
 */
package com.melralor.launcher.templates.tabs.android

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PageHeaderController(
    val recyclerView: RecyclerView,
    val paginationLayout: PaginationHeaderLayout
) : RecyclerView.OnScrollListener() {

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    val layoutManager: LinearLayoutManager
    val orientation: Orientation

    init {

        recyclerView.apply {
            // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set, so
            // the listener is cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(this@PageHeaderController)
        }

        @Suppress("UNCHECKED_CAST")
        adapter = (recyclerView.adapter ?: throw Exception("RecyclerView must has attached an adapter."))
            as RecyclerView.Adapter<RecyclerView.ViewHolder>

        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // Only whole-set changes rebuild the dots, because range notifications such as
                // item inserts reach no override here. If the first fully visible position is 2,
                // dot 2 stays active; a position of 0, or -1 when nothing is fully visible, starts
                // again at dot 0.
                override fun onChanged() {
                    super.onChanged()

                    var position = visibleItemPosition
                    if (position > 0)
                        paginationLayout.setItemCount(adapter.itemCount, position)
                    else
                        paginationLayout.setItemCount(adapter.itemCount)
                }
            }
        )

        if (recyclerView.layoutManager !is LinearLayoutManager)
            throw Exception("PageHeaderController only supports LinearLayoutManager")

        layoutManager = recyclerView.layoutManager as LinearLayoutManager

        orientation = when (layoutManager.orientation) {
            LinearLayout.HORIZONTAL -> Orientation.HORIZONTAL
            LinearLayout.VERTICAL -> Orientation.VERTICAL
            else -> throw Exception(
                "Orientation must be HORIZONTAL or VERTICAL: " +
                    layoutManager.orientation
            )
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acting only at SCROLL_STATE_IDLE means the snap has finished, so the fully visible item
        // is the settled page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) setPage()
    }

    fun setPage() {
        val desired = visibleItemPosition
        // When no item is fully visible the position is -1, and the active dot is left unchanged.
        if (desired >= 0)
            paginationLayout.setActive(desired)
    }

    val visibleItemPosition: Int
        get() {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        }
}
