package com.melralor.core.implementations

import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.theme.MooViewResources

/**
 * Each template that is associated with a module will have a Template Controller
 * class that will run associated with each view and view model. This is required
 * for the module controller to be able to navigate to create a new view with a
 * view model setup. Allowing the transfer of content within the view to the module
 * and its logic that passes into models, ViewModels and requests.
 *
 * @property conf
 * @property id
 */
abstract class MooTemplateController(
  val conf: TemplateConfiguration
) {
  /**
   * Unique alphanumeric identifier of the current template.
   */
  val id = conf.id
  /**
   * Key under which the controller is registered in the module's templates.
   */
  var key: String? = null
  /**
   * Moo Fragment that will display a layout to the user and manage user driven
   * events.
   */
  abstract val view: MooFragment
  /**
   * Module controller that is associated with the loaded and current module
   * itself.
   */
  lateinit var moduleController: MooModuleController
  /**
   * Moo View Resources that are setup for the current view. As such will hold
   * a variety of view data that is implement in the current view and/or module.
   */
  val viewResources by lazy {
    // This first reads moduleController when viewResources is accessed. Reading it before
    // moduleController is assigned throws, and the value is then fixed for this controller.
    MooViewResources(moduleController.moduleId, id)
  }
  /**
   * Context given when the controller was created.
   */
  var context: MooContext? = null
}
