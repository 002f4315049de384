/*
 * Builds a BindingViewHolder from this parent and a binding inflate function.
 */
package com.melralor.core.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.viewHolderFrom(creator: (LayoutInflater, ViewGroup, Boolean) -> T) = BindingViewHolder<T>(this, creator)
