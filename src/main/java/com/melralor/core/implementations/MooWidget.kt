/*
 * Base for a widget whose subclasses supply the Android View, while strings, images, theme and
 * module name come from view resources keyed by the controller's module and template ids.
 */
package com.melralor.core.implementations

import android.content.Context
import android.view.View
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.publicinterfaces.WidgetToHost
import com.melralor.core.theme.MooViewResources

/**
 * Base class of a widget built from a template of a module.
 *
 * @property widgetController
 */
abstract class MooWidget(
  val widgetController: MooWidgetController
) {
  var host: WidgetToHost? = null

  fun getString(
    key: String
  ) : String = viewResources.getString(key)

  fun getImage(
    key: String
  ) : Int = viewResources.getImage(key)

  abstract fun getWidgetView(
    context: Context
  ) : View

  /**
   * Created on first access and reads moduleId then, so widgetController.moduleController must
   * already be set.
   */
  val viewResources: MooViewResources by lazy {
    MooViewResources(moduleId, templateId)
  }

  val theme: MooTheme by lazy { viewResources.theme }

  val templateId: String by lazy { widgetController.configuration.id }

  val moduleId: String by lazy { widgetController.moduleController.moduleId }

  /**
   * Recomputed on every read, unlike the lazy properties above.
   */
  val moduleName: String get() = viewResources.getModuleName()
}
