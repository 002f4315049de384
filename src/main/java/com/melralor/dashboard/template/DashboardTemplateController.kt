/*
 * Dashboard template controller that creates a DashboardFragment carrying the template id, pushes
 * that fragment when shown, and hands widget lookups and each url-opening request to the module
 * controller cast to DashboardModule.
 */
package com.melralor.dashboard.template

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.dashboard.module.data.AlertResponse
import com.melralor.dashboard.module.interfaces.DashboardModule
import com.melralor.dashboard.module.interfaces.DashboardTemplate
import com.melralor.dashboard.template.ui.DashboardFragment

class DashboardTemplateController(
    configuration: TemplateConfiguration
) : MooTemplateController(configuration), DashboardTemplate,
    DashboardController {

  /**
   * Built once with the controller; the configuration id is passed to the fragment under the
   * "templateId" argument key.
   */
  override var view: MooFragment = DashboardFragment().apply {
    arguments = Bundle().apply {
      putString("templateId", configuration.id)
    }
  }

  fun getWidgetList(): List<MooWidget> {
    // Each delegating method casts moduleController at the time of the call, so a module
    // controller that does not implement DashboardModule throws ClassCastException then, not when
    // this controller is constructed.
    return (moduleController as DashboardModule).getWidgetList()
  }

  override fun show() {
    Navigator.push(view)
  }

  override fun openWeb(
      id: String,
      url: String,
      title: String?
  ): Boolean {
    return (moduleController as DashboardModule).openWeb(id, url, title)
  }

  override fun openDeepLink(url: String): Boolean {
    return (moduleController as DashboardModule).openDeepLink(url)
  }

  override fun openExternalBrowser(url: String): Boolean {
    return (moduleController as DashboardModule).openExternalBrowser(url)
  }

  override fun hideAlert() {
  }

  override fun showAlert(alert: AlertResponse) {
  }
}
