package com.melralor.myservices.widgets

import com.melralor.myservices.module.data.SubList

/**
 * Taps in the dashboard widget: one service, or "see all".
 */
interface MyServiceWidgetClick {
    fun myServiceDetailViaWidgetClick(data: SubList)
    fun goToMyServiceListViaWidgetClick()
}
