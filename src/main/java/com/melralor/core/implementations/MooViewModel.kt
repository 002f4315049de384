/*
 * Base ViewModel holding the module controller, which must be assigned before any access.
 */
package com.melralor.core.implementations

import androidx.lifecycle.ViewModel

open class MooViewModel : ViewModel() {

  lateinit var moduleController: MooModuleController
}
