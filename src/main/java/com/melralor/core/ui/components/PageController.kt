/*
 * Links a RecyclerView to a PaginationLayout so that each snapped item counts as one page. The
 * constructor swaps in a PagerSnapHelper, registers this object as the scroll listener and watches
 * full adapter refreshes to reset the page count. When scrolling settles, the first completely
 * visible item becomes the active page. The RecyclerView needs an adapter and a
 * LinearLayoutManager before construction, or the constructor throws.
 */
package com.melralor.core.ui.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PageController(
    val recyclerView: RecyclerView,
    val paginationLayout: PaginationLayout
) : RecyclerView.OnScrollListener() {
    enum class Orientation { HORIZONTAL, VERTICAL }

    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    val layoutManager: LinearLayoutManager
    val orientation: Orientation

    init {
        // PagerSnapHelper throws if a fling listener is already set, so it is cleared first.
        recyclerView.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(this)

        adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            ?: throw Exception("RecyclerView must has attached an adapter.")
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    // Runs only for a full refresh, not range notifications; e.g. 5 items with
                    // index 2 fully visible calls setItemCount(5, 2), while index 0 or none
                    // visible uses the overload without a position.
                    getVisibleItemPosition().let {
                        if (it > 0) {
                            this@PageController
                                .paginationLayout
                                .setItemCount(adapter.itemCount, it)
                        } else {
                            this@PageController
                                .paginationLayout
                                .setItemCount(adapter.itemCount)
                        }
                    }
                }
            }
        )

        // getVisibleItemPosition casts again on each call, so swapping in a non-linear layout
        // manager later throws there.
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager
                ?: throw Exception("PageController only supports LinearLayoutManager")
        this.layoutManager = layoutManager

        orientation = when (layoutManager.orientation) {
            LinearLayoutManager.HORIZONTAL -> Orientation.HORIZONTAL
            LinearLayoutManager.VERTICAL -> Orientation.VERTICAL
            else -> {
                throw Exception(
                    "Orientation must be HORIZONTAL or VERTICAL: ${layoutManager.orientation}"
                )
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Updating only when idle means the indicator changes once per swipe, after the snap has
        // finished.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            setPage()
        }
    }

    fun setPage() {
        val position = getVisibleItemPosition()
        // A negative position means no item is completely visible, e.g. mid-scroll or an item
        // larger than the viewport, and the active page stays unchanged.
        if (position >= 0) {
            paginationLayout.setActive(position)
        }
    }

    fun getVisibleItemPosition(): Int =
        (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
}
