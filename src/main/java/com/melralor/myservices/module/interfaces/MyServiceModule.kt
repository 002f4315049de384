/*
 * Navigation and link-opening actions that the service list and detail screens call on their
 * module.
 */
package com.melralor.myservices.module.interfaces

import com.melralor.myservices.module.data.SubList

interface MyServiceModule {
    fun goToMyServiceListViaWidgetClick()
    fun myServiceDetailViaWidgetClick(data: SubList)
    fun loadDetail(data: SubList)

    fun openExternalBrowser(url: String)
    fun openUri(uriString: String)
}
