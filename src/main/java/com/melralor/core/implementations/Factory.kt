/*
 * Builds controllers and an analytics object by reflection from a fully qualified class name, so
 * configuration picks the concrete type at runtime. Each public getter loads the class, offers one
 * named argument, and hands off to createInstance, which calls the primary constructor. The target
 * class needs a primary constructor with a parameter named configuration or context.
 */
package com.melralor.core.implementations

import android.content.Context
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.core.publicinterfaces.AnalyticsCommunication
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

class Factory {

    fun getModule(configuration: ModuleConfiguration): MooModuleController {
        // The unchecked cast does not verify the loaded type, and an unknown name throws
        // ClassNotFoundException.
        val c = Class.forName(configuration.class_).kotlin as KClass<MooModuleController>
        val vals = mapOf<String, Any>("configuration" to configuration)
        return createInstance(c, vals)
    }

    @Throws(ClassNotFoundException::class)
    fun getWidget(configuration: TemplateConfiguration): MooWidgetController {
        val c = Class.forName(configuration.class_).kotlin as KClass<MooWidgetController>
        val vals = mapOf<String, Any>("configuration" to configuration)
        return createInstance(c, vals)
    }

    @Throws(ClassNotFoundException::class)
    fun getTemplate(configuration: TemplateConfiguration): MooTemplateController {
        val c = Class.forName(configuration.class_).kotlin as KClass<MooTemplateController>
        val vals = mapOf<String, Any>("configuration" to configuration)
        return createInstance(c, vals)
    }

    fun getMenuTemplate(configuration: TemplateConfiguration): MooMenuTemplateController {
        val c = Class.forName(configuration.class_).kotlin as KClass<MooMenuTemplateController>
        val vals = mapOf<String, Any>("configuration" to configuration)
        return createInstance(c, vals)
    }

    /**
     * Passes the Android context under the parameter name context.
     */
    fun getFirebase(context: Context, mooClass: String): AnalyticsCommunication {
        val c = Class.forName(mooClass).kotlin as KClass<AnalyticsCommunication>
        val vals = mapOf<String, Any>("context" to context)
        return createInstance(c, vals)
    }

    private fun <T : Any> createInstance(kClass: KClass<T>, vals: Map<String, Any?>): T {
        // Throws if the class has no primary constructor.
        val primaryConstructor = kClass.primaryConstructor!!
        // Every parameter is put into the map, even one with a default. A name missing from vals
        // therefore gets null instead of its default, and a non-nullable parameter then makes
        // callBy fail.
        val args = primaryConstructor.parameters.associateWith { vals[it.name] }
        return primaryConstructor.callBy(args)
    }
}
