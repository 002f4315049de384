/*
 * Extension helpers for RecyclerView: one attaches an adapter with a layout manager, by default a
 * vertical, non-reversed linear one, and one sets caching from the adapter's item count.
 */
package com.melralor.core.ui.components.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> RecyclerView.setConfig(
    recyclerAdapter: RecyclerView.Adapter<T>,
    currentLayoutManager: LinearLayoutManager = LinearLayoutManager(
        this.context,
        RecyclerView.VERTICAL,
        false
    )
) {
    layoutManager = currentLayoutManager
    adapter = recyclerAdapter
}

fun RecyclerView.setCacheConfig() {
    setHasFixedSize(true)
    // The cache size is the item count at call time, so set the adapter first; with no adapter it
    // is 0.
    setItemViewCacheSize(adapter?.itemCount ?: 0)
}
