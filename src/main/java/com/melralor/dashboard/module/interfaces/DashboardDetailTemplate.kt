package com.melralor.dashboard.module.interfaces

/**
 * Contract for showing a detail screen by id, url and title. Unlike the controller's openWeb, the
 * title here cannot be null.
 */
interface DashboardDetailTemplate {
  fun show(id: String, url: String, title: String)
}
