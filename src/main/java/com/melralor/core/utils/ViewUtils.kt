/*
 * View helpers that hide the soft keyboard through the current activity's input method service and
 * set visibility from a boolean or from whether text is present.
 */
package com.melralor.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.widget.MooText

fun View.hideKeyboard() {
    val imm = Navigator.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A flag value of 0 hides the keyboard unconditionally for the window this view is attached
    // to.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun MooText.setTextOrHide(
    nullableText: CharSequence?,
    visibilityWhenIsEmpty: Int = View.GONE
) {
    if (nullableText.isNullOrEmpty()) {
        visibility = visibilityWhenIsEmpty
        // Clearing the text ensures that a hidden or invisible view keeps no stale content.
        text = null
    } else {
        visibility = View.VISIBLE
        setText(nullableText)
    }
}

fun View.toVisibleOrGone(op: Boolean) {
    visibility = if (op) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.toVisibleOrInvisible(op: Boolean) {
    visibility = if (op) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}
