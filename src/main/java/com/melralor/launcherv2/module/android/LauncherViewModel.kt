/*
 * View model that only holds the LauncherRepository it is given.
 */
package com.melralor.launcherv2.module.android

import com.melralor.core.implementations.MooViewModel
import com.melralor.launcherv2.module.data.LauncherRepository

class LauncherViewModel(
    private val repository: LauncherRepository,
) : MooViewModel()
