package com.melralor.core.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 *Live Data extension method which allows to observe by fragment
 *
 * @param liveData livedata object of type <T>
 * @param body Observer callback with data of type <T>
 */
fun <T, L : LiveData<T>> Fragment.mooObserve(liveData: L, body: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer(body))

/**
 * Tied to viewLifecycleOwner: observers detach when the view is destroyed, and calling before
 * onCreateView throws.
 */
fun <T, L : MutableLiveData<T>> Fragment.mooObserve(liveData: L, body: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer(body))

/**
 * Same binding for SingleLiveEvent.
 */
fun <T, L : SingleLiveEvent<T>> Fragment.mooObserve(liveData: L, body: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer(body))
