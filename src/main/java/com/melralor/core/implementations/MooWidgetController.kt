package com.melralor.core.implementations

import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.theme.MooViewResources

/**
 * Controller of a widget built from a template of a module.
 *
 * @property configuration
 */
abstract class MooWidgetController(
  val configuration: TemplateConfiguration
) {
  lateinit var moduleController: MooModuleController

  var context: MooContext? = null

  /**
   * The default returns no widget.
   */
  open fun getWidget() : MooWidget? = null

  /**
   * moduleController must be assigned before first access. getInstanceWidgetController sets it
   * before returning the controller.
   */
  val viewResources: MooViewResources
    by lazy { MooViewResources(moduleController.moduleId, configuration.id) }
}
