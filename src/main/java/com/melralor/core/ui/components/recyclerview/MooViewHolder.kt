/*
 * A RecyclerView holder that keeps the data binding whose root view it displays.
 */
package com.melralor.core.ui.components.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MooViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
