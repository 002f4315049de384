/*
 * Fills a new Bundle through the builder, sets it as this fragment's arguments and returns the
 * fragment for chaining.
 */
package com.melralor.core.implementations

import android.os.Bundle

inline fun <reified T : MooDialoFragment> T.newInstance(crossinline argsBuilder: Bundle.() -> Unit): T {
    val args = Bundle()
    args.argsBuilder()
    arguments = args
    return this
}
