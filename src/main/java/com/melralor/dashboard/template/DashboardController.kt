/*
 * Opens urls by deep link, external browser or web view, returning Booleans.
 */
package com.melralor.dashboard.template

interface DashboardController {
  fun openDeepLink(url: String): Boolean
  fun openExternalBrowser(url: String): Boolean
  fun openWeb(
      id: String,
      url: String,
      title: String?
  ): Boolean
}
