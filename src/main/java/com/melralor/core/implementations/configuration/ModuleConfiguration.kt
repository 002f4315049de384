/*
 * Holds one module's settings. Init parses the base templates, communication events and custom
 * values once, along with per-configuration overrides keyed by configuration id. The templates,
 * events and custom getters read the current role's configuration id from
 * ConfigurationManager.session on every access, so their results follow role changes. They fall
 * back to the base values when that id has no override.
 */
package com.melralor.core.implementations.configuration

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooError
import com.melralor.core.implementations.MooEvent
import com.melralor.core.utils.merge
import java.io.Serializable

data class ModuleConfiguration(val id: String, val map: Map<String, Any>) : Serializable {

	/**
	 * If MooError.e returns, casting Unit to String throws, so a module without className cannot
	 * be built.
	 */
	val class_: String = (map["className"] ?: run {
		MooError.e(MooError.Error.MISSING_KEY, "className"); Unit
	}) as String

	private val baseTemplates = mutableMapOf<String, TemplateConfiguration>()
	private val baseEvents = mutableMapOf<String, MooEvent>()
	private val configurations = mutableMapOf<String, ModuleCustomConfiguration>()

	private val baseCustom: Map<String, Any>? = map["custom"] as Map<String, Any>?
	val templates: Map<String, TemplateConfiguration>
		get() = getMergedTemplates(
			ConfigurationManager.session.currentRole.configuration
		)
	val events get() = configurations[
			ConfigurationManager.session.currentRole.configuration
		]?.events?.let { baseEvents.merge(it) } ?: baseEvents
	val custom
		get() = configurations[
				ConfigurationManager.session.currentRole.configuration
			]?.custom?.let {
				(baseCustom ?: mutableMapOf()).merge(it)
			} ?: baseCustom

	init {
		if (map.containsKey("templates"))
			for ((tid, config) in map.getValue("templates") as Map<String, MutableMap<String, Any?>>)
				// withDefault makes getValue return null for absent keys instead of throwing.
				baseTemplates[tid] = TemplateConfiguration(tid, config.withDefault { null })

		if (map.containsKey("communicationEvents"))
			for ((pid, config) in map.getValue("communicationEvents") as Map<String, Map<String, String>>)
				baseEvents[pid] = MooEvent(config)

		if (map.containsKey("customConfigurations"))
			for ((cid, config) in map.getValue("customConfigurations") as Map<String, Map<String, Any>>)
				configurations[cid] = ModuleCustomConfiguration(cid, config)
	}

	// Overlays the role's custom template settings onto the base templates
	private fun getMergedTemplates(configuration: String) = configurations[configuration]
		?.templates?.let {
			val output = mutableMapOf<String, TemplateConfiguration>()
			for ((id, template) in baseTemplates)
				// Only base template ids appear in the output; override ids with no base template
				// are ignored.
				if (it.containsKey(id)) {
					// The merged template is rebuilt from className, custom, screenName and
					// showHeader only, so other base template keys are dropped.
					val map = mutableMapOf<String, Any?>(
						"className" to template.class_
					)
					it[id]?.let { config ->
						map["custom"] = config.custom?.let { c ->
							(template.custom ?: mutableMapOf()).merge(c)
						} ?: template.custom
						// A non-null override wins; for example, a null override screenName keeps
						// the base screenName.
						map["screenName"] = config.screenName ?: template.screenName
						map["showHeader"] = config.showHeader ?: template.showHeader
					}
					output[id] = TemplateConfiguration(id, map)
				} else output[id] = template
			output
		} ?: baseTemplates

}
