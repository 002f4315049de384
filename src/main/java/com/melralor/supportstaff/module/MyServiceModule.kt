package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.SubList

/**
* #### My service module
* -  supporting functions for my services
*/
interface MyServiceModule {

    /*
        action to load service detail view with query params
    */
    fun loadDetail(data: SubList)

    /*
        action to open url in external browser
    */
    fun openExternalBrowser(url: String?)
}
