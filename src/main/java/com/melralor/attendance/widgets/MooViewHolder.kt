package com.melralor.attendance.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of the attendance widgets: keeps the row's view binding, which the adapters test
 * with `is` to tell the row types apart.
 */
class MooViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
