/*
 * Declares one callback that receives the Configuration of a clicked list widget item.
 */
package com.melralor.launcher.templates

import com.melralor.launcher.module.data.Configuration

interface ListWidgetItemClick  {

    fun onListWidgetItemClick(configData: Configuration)
}
