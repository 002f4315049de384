/*
 * Callback that receives the Configuration of a tapped list-widget item.
 */
package com.melralor.launcherv2.templates

import com.melralor.launcherv2.module.data.Configuration

interface ListWidgetItemClick {
    fun onListWidgetItemClick(configData: Configuration)
        }
