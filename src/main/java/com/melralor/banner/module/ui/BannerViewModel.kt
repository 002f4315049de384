/*
 * Holds the banner repository for the module's screen.
 */
package com.melralor.banner.module.ui

import com.melralor.banner.module.data.Repository
import com.melralor.core.implementations.MooViewModel

class BannerViewModel(val repository: Repository) : MooViewModel()
