package com.melralor.myclasses.widgets

import com.melralor.myclasses.module.data.UserClass

/** Taps in the dashboard widget's rows. */
interface MyClassesWidgetClick {
    fun myClassesDetailViaWidgetClick(data: UserClass)
    fun goToMyClassesListViaWidgetClick()
}
