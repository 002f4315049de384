/*
 * Builders that set a MooDialogFragment's arguments to match what its onCreate reads, either as
 * one serialized MooViewResources or as separate module and template ids.
 */
package com.melralor.core.implementations

import android.os.Bundle
import com.melralor.core.theme.MooViewResources

inline fun <reified T : MooDialogFragment> T.newInstance(viewResources: MooViewResources, crossinline argsBuilder: Bundle.() -> Unit): T {
    val args = Bundle()
    args.argsBuilder()
    // This value is stored after the builder runs, so it replaces any "viewResources" entry the
    // builder wrote.
    args.putSerializable("viewResources", viewResources)
    this.arguments = args
    return this
}

inline fun <reified T : MooDialogFragment> T.newInstance(moduleId: String, templateId: String, crossinline argsBuilder: Bundle.() -> Unit): T {
    val args = Bundle()
    args.argsBuilder()
    // These ids are stored after the builder runs, so they override builder entries with the same
    // keys.
    args.putString("moduleId", moduleId)
    args.putString("templateId", templateId)
    this.arguments = args
    return this
}
