package com.melralor.welcome.module.ui

import com.melralor.core.implementations.MooActivity

/**
 * The welcome module's one-screen activity.
 */
class WelcomeActivity : MooActivity()
