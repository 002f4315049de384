/*
 * Declares the actions list screens can request: building a widget for an event, moving to the
 * configured next module, and opening deeplinks or web pages.
 */
package com.melralor.publicdashboard.module

import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooWidget

interface ListModule {

    fun getWidget(event: MooEvent): MooWidget

    fun navigateToModule(context: MooContext?)

    fun openDeeplink(url: String)

    fun openWeb(url: String, title: String)
}
