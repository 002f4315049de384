/*
 * Builds module, widget, template, dialog, menu and analytics objects by reflection from a class
 * name. Each create method loads the class with Class.forName, passes a map of names to values to
 * createInstance, and casts the result to the expected type, so a class of the wrong type fails
 * with ClassCastException. Only createModule reports a failed class lookup as MooException, and
 * only it passes the factory itself along with the configuration.
 */
package com.melralor.core.implementations

import android.content.Context
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.core.publicinterfaces.AnalyticsCommunication
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor

class MooFactory : Serializable {

    fun createModule(configuration: ModuleConfiguration): MooModuleController {
        val kclass = try {
            Class.forName(configuration.class_).kotlin
        } catch (e: Exception) {
            // Any failure while loading the class is reported this way, naming the class and the
            // configuration id.
            throw MooException("\'${configuration.class_}\' of \'${configuration.id}\' not found")
        }

        val moo = createInstance(
            kclass,
            mapOf(
                "factory" to this,
                "configuration" to configuration
            )
        ) as MooModuleController
        return moo
    }

    @Throws(ClassNotFoundException::class)
    fun createWidget(configuration: TemplateConfiguration): MooWidgetController {

        // A missing class surfaces as ClassNotFoundException here.
        val kclass = Class.forName(configuration.class_).kotlin

        val moo = createInstance(
            kclass,
            mapOf(
                "configuration" to configuration
            )
        ) as MooWidgetController
        return moo
    }

    @Throws(ClassNotFoundException::class)
    fun createTemplate(configuration: TemplateConfiguration): MooTemplateController {
        val moo = createInstance(
            Class.forName(configuration.class_).kotlin,
            mapOf(
                "configuration" to configuration
            )
        ) as MooTemplateController
        return moo
    }

    fun createDialogTemplate(configuration: TemplateConfiguration): MooDialogTemplateController {
        val moo = createInstance(
            Class.forName(configuration.class_).kotlin,
            mapOf(
                "configuration" to configuration
            )
        ) as MooDialogTemplateController
        return moo
    }

    @Throws(ClassNotFoundException::class)
    fun createMenuTemplate(configuration: TemplateConfiguration): MooMenuTemplateController {
        val moo = createInstance(
            Class.forName(configuration.class_).kotlin,
            mapOf(
                "configuration" to configuration
            )
        ) as MooMenuTemplateController
        return moo
    }

    @Throws(ClassNotFoundException::class)
    fun createFirebase(context: Context, mooClass: String): AnalyticsCommunication {
        val moo = createInstance(
            Class.forName(mooClass).kotlin,
            mapOf(
                "context" to context
            )
        ) as AnalyticsCommunication
        return moo
    }

    // Calls the primary constructor, passing each parameter the value stored under its name
    private fun createInstance(kClass: KClass<*>, vals: Map<String, Any?>): Any? {
        // The !! throws NullPointerException when the class has no primary constructor.
        val constructor: KFunction<Any?> = kClass.primaryConstructor!!
        // Every parameter gets an entry, and names missing from vals map to null. callBy then
        // passes null instead of using the parameter's default, so a constructor taking factory,
        // configuration and extra receives extra = null.
        val valsNeed = constructor.parameters.associateWith {
            vals.get(it.name)
        }

        return constructor.callBy(valsNeed)
    }
}
