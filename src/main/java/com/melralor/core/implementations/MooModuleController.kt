package com.melralor.core.implementations

import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.MooAppListener
import com.melralor.core.publicinterfaces.MooSession
import com.melralor.core.ui.components.ListState
import kotlinx.serialization.json.JsonElement

/**
 * For all modules that are integrated on MOO this controller will be linked (upon
 * setup) and setup to manage all module relevant functionality. Mainly aiding in
 * the setup of various aspects in the module as well as providing initialization
 * for important attempts on the MOO Application. Its intended objective is to be
 * the CEO of the module and manage everything relevant in the module.
 *
 * @property moduleId
 * @property configuration
 */
abstract class MooModuleController(val configuration: ModuleConfiguration) {
  /**
   * Moo activity that is associated with the loaded and current Module.
   */
  lateinit var view: MooActivity
  /**
   * Factory responsible for this section particularly and is associated directly
   * with the loaded and current module.
   */
  lateinit var factory: MooFactory
  /**
   * Session available to the module, resolved on first access.
   */
  val session: MooSession by lazy { MooApplication.sessionManager }
  /**
   * Unique alphanumeric identifier of the current module.
   */
  val moduleId = configuration.id
  /**
   * Collection of the current templates that are in the module.
   */
  var templates: MutableMap<String, MooTemplateController> = mutableMapOf()
    /**
     * Subclasses may replace the map, but callers can still add or remove entries in it.
     */
    protected set
  /**
   * Collection of the current widgets that are in the module.
   */
  var widgets: MutableMap<String, MooWidgetController> = mutableMapOf()
    protected set

  /**
   * Main function for initialization of the module. Can be used on load, or
   * during other operations to start a specific portion of the module. But is
   * ideally used during the MooApplications First Time App Load function or in
   * the currently loaded module to reset module data to a new state.
   */
  open fun init() {
    // Default Implementation
  }

  /**
   * Main function for loading of the module. Can be used on switch, or
   * during other operations to toggle between modules.
   */
  open fun load(
    event: String,
    context: MooContext?
  ) {

  }

  /**
   * Create a list of widgets that can be loaded that are registered
   * with the current module.
   */
  open fun loadWidgetList() {
    // Default Implementation
  }

  /**
   * On destroy of the module will provide a way to make sure that the proper
   * methods are called. This will clear any data that is stored to the current
   * module and will reset any mandatory variables to the initial builds state.
   */
  open fun onDestroy() {
    // Default Implementation
  }

  /**
   * Gets the currently created instance of the template controller for a
   * specific template. Used to gain access to the template and its data.
   */
  fun getInstanceTemplateController(
    templateId: String,
    context: MooContext? = null,
    templateAlias: String? = null
  ): MooTemplateController =
    configuration.templates[templateId]?.let { template ->
      factory.createTemplate(template)?.let {
        // A null alias falls back to the template id. A later call with the same alias replaces
        // the earlier controller in templates.
        val alias = templateAlias ?: templateId
        // Key, module controller and context are all set before the controller is stored or
        // returned. Code reading the map never sees a half-built controller.
        it.key = alias
        it.moduleController = this
        it.context = context
        templates[alias] = it
        // This is a return from the whole function. The throw below runs only when the template is
        // not configured or the factory returns null, and both cases give the same message.
        return it
      }
    } ?: throw MooException("Template configuration for '$templateId' does not exist.")

  /**
   * Creates a dialog template controller for a specific template of the
   * module. The template configuration must exist.
   */
  fun getInstanceTemplateDialogController(templateId: String): MooDialogTemplateController {
    val template = configuration.templates[templateId]
    // An unknown templateId fails here with a NullPointerException, not a MooException.
    return factory.createDialogTemplate(template!!).also {
      // Dialog controllers get no context and are not stored in templates.
      it.moduleController = this
    }
  }

  /**
   * Gets the currently created instance of the widget controller for a
   * specific widget. Used to gain access to the widget and its data. If not
   * widget is found an error will be returned.
   */
  fun getInstanceWidgetController(
    templateId: String,
    context: MooContext? = null,
  ): MooWidgetController =
    configuration.templates[templateId]?.let { template ->
      factory.createWidget(template)?.let {
        it.moduleController = this
        it.context = context
        // Widgets are keyed by template id only, so creating the same widget again replaces the
        // earlier instance.
        widgets[templateId] = it
        return it
      }
    } ?: throw MooException("Template configuration for '$templateId' does not exist.")

  /**
   * Gets the MooAppListener to access the logic that is transferred.
   */
  open fun getPlugin(): MooAppListener = TODO("Must be implemented")

  /**
   * This function will aid in the loading of the base Activity on startup of
   * the module. This allows the MooActivity to load logic that is specific to
   * the module.
   *
   * @return the class of the Activity. MooActivity in the default implementation.
   */
  open fun getActivity(): Class<MooActivity> = MooActivity::class.java

  /**
   * This function will aid in converting a JSON object over from a request by
   * declaring what type of context it is to be converted to. However,
   * getContext() will be used if a default implementation is desired.
   */
  open fun getContext(context: JsonElement, type: String?): BaseContext? = null

  /**
   * Method used to check if an event from an external view should continue to the module itself.
   */
  open fun eventCheck(event: String, context: MooContext?): Boolean = true

  /**
   * Trigger a request to the current module exposed by any view that is in the
   * exposed view.
   */
  open fun request(event: String, context: MooContext?, callback: (MooContext) -> Unit) {

  }

  /**
   * Trigger a request to the current module exposed by any view that is in the
   * exposed view.
   */
  open fun subjectRequest(
    event: String,
    callback: (List<SubjectContext>, ListState) -> Unit
  ) {

  }

  /**
   * Trigger a MooSideEffect to the current module.
   */
  open fun notification(event: String, context: MooContext?) {

  }

  /**
   * Trigger an external MooWidget to the current module to gain access to that
   * widget and its content. These are external widgets that are called to and
   * used within the module.
   */
  open fun widget(event: String, context: MooContext?): MooWidget? = null

  /**
   * Trigger an internal MooWidget that is found within the module itself to gain
   * access to the widget and its content.
   */
  open fun getMooWidget(event: String, context: MooContext?): MooWidget? = null

  /**
   * Checks whether the current user may perform the operation in this module.
   */
  fun isUserAllowed(operation: Operations, defaultAllowed: Boolean = true): Boolean {
    // The enum constant's name is the permission key. defaultAllowed is handed through unchanged.
    return PermissionManager.hasPermission(moduleId, operation.name, defaultAllowed)
  }

  /**
   * Registers a context for this module, keyed by the context id (or the module
   * id) followed by the context type name.
   */
  fun registerContext(type: MooContext.ContextType? = null, contextId: String? = null) {
    // For a module "grades", no contextId and type X, the key is "gradesX". With both null it is
    // just "grades".
    MooApplication.registerContext(
      moduleId,
      (contextId ?: moduleId) + (type?.getName() ?: "")
    )
  }

  /**
   * The key always starts with moduleId here, since contextId is null.
   */
  fun registerContext(type: MooContext.ContextType? = null) {
    registerContext(type, null)
  }

}
