/*
 * Caches module controllers by module id so repeated requests reuse one instance, and builds
 * misses through the injected factory. Each entry holds its controller either strongly or through
 * a WeakReference, and Module.get hides which one. Most map access locks on the pool itself.
 * cleanWeakControllers drops entries silently, while clearControllers calls onDestroy first.
 */
package com.melralor.core.implementations

import com.melralor.core.implementations.configuration.ModuleConfiguration
import java.lang.ref.WeakReference

/*
    Esta classe gerencia os controller de modulos
 */
class ControllerPool(private val factory: MooFactory) {

    private var moduleList: MutableMap<String, Module> = mutableMapOf()

    fun getController(id: String, configuration: ModuleConfiguration? = null): MooModuleController? {
        synchronized(this) {
            // Returns null when the id is unknown, when a weak target was collected, or when the
            // requested class_ differs from the cached one. For example, cached class A requested
            // as class B gives null.
            return moduleList[id]?.get()?.takeUnless { configuration != null && it.configuration.class_ != configuration.class_ }
        }
    }

    fun getControllerAndAddToPool(configuration: ModuleConfiguration, cache: Boolean = false, weak: Boolean = true): MooModuleController {
        var controller = getController(configuration.id, configuration)
        // A null result also covers a class mismatch, so the new controller replaces the old
        // entry. A null from createModule throws.
        if (!moduleList.containsKey(configuration.id) || controller == null) {
            controller = factory.createModule(configuration)!!
            addController(controller, weak)
        }
        return controller
    }

    private fun addController(module: MooModuleController, weak: Boolean) {
        when (weak) {
            true -> addWeakController(module)
            false -> addController(module)
        }
    }

    private fun addController(module: MooModuleController) {
        synchronized(this) {
            moduleList[module.moduleId] = Module(module, false)
        }
    }

    private fun addWeakController(module: MooModuleController) {
        synchronized(this) {
            moduleList[module.moduleId] = Module(module)
        }
    }

    fun cleanWeakControllers() {
        synchronized(this) {
            // Strong entries stay, and removed weak entries get no onDestroy call.
            moduleList.values.removeAll { it.weak }
        }
    }

    fun clearControllers() {
        synchronized(this) {
            moduleList.forEach {
                // Entries whose weak target was already collected are skipped here.
                it.value.get()?.onDestroy()
            }
            moduleList.clear()
        }
    }

    /**
     * Exactly one of weakModule and module is set, chosen by weak, which lets get fall through
     * from one to the other.
     */
    class Module(module: MooModuleController, val weak: Boolean = true) {
        var weakModule: WeakReference<MooModuleController>? = null
        var module: MooModuleController? = null

        init {
            when (weak) {
                true -> this.weakModule = WeakReference(module)
                false -> this.module = module
            }
        }

        fun get(): MooModuleController? {
            return module ?: weakModule!!.get()
        }
    }

}
