/*
 * RecyclerView and View extension helpers for attaching a layout manager and adapter, tuning view
 * caching and toggling visibility.
 */
package com.melralor.attendance.widgets

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> RecyclerView.setConfig(
    recyclerAdapter: RecyclerView.Adapter<T>,
    currentLayoutManager : LinearLayoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
) {
    this.layoutManager = currentLayoutManager
    this.adapter = recyclerAdapter
}

fun RecyclerView.setCacheConfig() {
    this.setHasFixedSize(true)
    // Sizes the cache from the current item count, so it must run after the adapter is set; with
    // no adapter the size is 0.
    this.setItemViewCacheSize(adapter?.itemCount ?: 0)
}

fun View.toVisibleOrGone(op:Boolean) {
    // GONE frees the layout space, unlike INVISIBLE in the helper below.
    this.visibility = if (op) View.VISIBLE else View.GONE
}

fun View.toVisibleOrInvisible(op:Boolean) {
    this.visibility = if (op) View.VISIBLE else View.INVISIBLE
}
