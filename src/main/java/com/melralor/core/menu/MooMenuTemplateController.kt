/*
 * Base class for menu templates. Subclasses override one of the two getView overloads to build
 * their menu view, and any overload left as is throws MooException when called.
 */
package com.melralor.core.menu

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.configuration.TemplateConfiguration

abstract class MooMenuTemplateController(configuration: TemplateConfiguration) {

    private var view: View? = null

    /**
     * This must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moduleController: MooModuleController
    /**
     * Copied once from the configuration at construction.
     */
    val id = configuration.id

    @Throws(MooException::class)
    open fun getView(drawerLayout: DrawerLayout): View {
        throw MooException("Method not overridden")
    }

    @Throws(MooException::class)
    open fun getView(): View {
        throw MooException("Method not overridden")
    }


}
