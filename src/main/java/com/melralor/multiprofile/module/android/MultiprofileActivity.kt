package com.melralor.multiprofile.module.android

import com.melralor.core.implementations.MooActivity

/**
 * The activity the module's screens are shown in when another module's activity is in front.
 */
class MultiprofileActivity : MooActivity()
