package com.melralor.dashboard.module.interfaces

/**
 * Contract for showing a detail screen by id, url and title. As in the controller's openWeb, the
 * title may be null.
 */
interface DashboardDetailTemplate {
  fun show(id: String, url: String, title: String?)
}
