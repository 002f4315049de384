/*
 * Base RecyclerView adapter that keeps its items in a mutable list and leaves view holder creation
 * and binding to subclasses, passing each the theme from the shared view resources.
 * onCreateViewHolder hands an inflater to getViewHolder. onBindViewHolder picks onBindData or
 * onBindEmpty, then flushes the data binding. cleanAll replaces the whole list and redraws every
 * row.
 */
package com.melralor.core.ui.components.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources

abstract class MooRecyclerAdapter<T>(var mooViewResources: MooViewResources) :
    RecyclerView.Adapter<MooViewHolder>() {
    var values: MutableList<T> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MooViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolder(inflater, parent, viewType)
    }

    abstract fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MooViewHolder

    override fun onBindViewHolder(holder: MooViewHolder, position: Int) {
        // A position past the end or a null item takes the empty path, so a nullable T still binds
        // without error.
        if (values.getOrNull(position) != null) {
            onBindData(
                holder.binding,
                mooViewResources.theme,
                values[position],
                holder.adapterPosition,
                holder.itemViewType
            )
        } else {
            onBindEmpty(holder.binding, mooViewResources.theme)
        }
        // Forces pending binding updates to run now rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return values.size
    }

    abstract fun onBindData(
        binding: ViewDataBinding,
        theme: MooTheme,
        data: T,
        position: Int,
        itemViewType: Int
    )

    open fun onBindEmpty(binding: ViewDataBinding, theme: MooTheme) {}
    fun cleanAll(items: List<T>) {
        values = items.toMutableList()
        // No change detail is given, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun invalidViewType(): MooException = MooException("Invalid view type")
}
