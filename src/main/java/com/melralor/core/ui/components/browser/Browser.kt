/*
 * Holds a browser's package, optional class name and type as a MooEntity.
 */
package com.melralor.core.ui.components.browser

import com.melralor.core.datasources.MooEntity

data class Browser (
    val packageName : String,
    val className : String? = null,
    val type : BrowserType,
) : MooEntity
