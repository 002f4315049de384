/*
 * Serializable welcome content holding the pages plus the next and skip button definitions.
 */
package com.melralor.welcome.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Custom(
    var pages: List<Pages>,
    var nextButton : ButtonEntity,
    var skipButton : ButtonEntity
) : MooEntity
