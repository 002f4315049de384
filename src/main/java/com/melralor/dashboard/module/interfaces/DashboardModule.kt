/*
 * Declares the dashboard module's widget list, scheme navigation and web, deep-link and
 * external-browser opening, each opener returning a Boolean.
 */
package com.melralor.dashboard.module.interfaces

import com.melralor.core.implementations.MooWidget

interface DashboardModule {

    fun getWidgetList(): List<MooWidget>

    fun navigateTo(scheme: String)

    fun openWeb(id: String, url: String, title: String?): Boolean

    fun openDeepLink(url: String): Boolean

    fun openExternalBrowser(url: String): Boolean
}
