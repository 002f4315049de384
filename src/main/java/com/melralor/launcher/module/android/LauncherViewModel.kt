/*
 * ViewModel holding the launcher repository it is given on construction.
 */
package com.melralor.launcher.module.android

import com.melralor.core.implementations.MooViewModel
import com.melralor.launcher.module.data.LauncherRepository

class LauncherViewModel (private val repository: LauncherRepository): MooViewModel() {

}
