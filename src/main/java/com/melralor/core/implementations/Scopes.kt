package com.melralor.core.implementations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scope of the work that runs on the main thread for the whole life of the app.
 */
val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
