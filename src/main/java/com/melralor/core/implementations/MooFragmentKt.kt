/*
 * Replaces a fragment's arguments with a new bundle filled by the builder.
 */
@file:JvmName("MooFragmentKt")

package com.melralor.core.implementations

import android.os.Bundle

fun <T : MooFragment> T.newInstance(argsBuilder: Bundle.() -> Unit) = apply {
    arguments = Bundle().also {
        argsBuilder(it)
    }
}
