/*
 * A RecyclerView holder that keeps a view binding. The public constructor inflates the binding
 * through a factory with the inflate(LayoutInflater, ViewGroup, Boolean) shape. It passes false so
 * the RecyclerView attaches the item view itself.
 */
package com.melralor.core.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<out T : ViewBinding> private constructor(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup, creator: (LayoutInflater, ViewGroup, Boolean) -> T) : this(
            creator(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    )
}
