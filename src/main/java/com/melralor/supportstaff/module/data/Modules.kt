/*
 * Serializable module entry that pairs a title and an image URL with a Navigation.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * All three properties are var, so they can be reassigned after construction.
 */
@Serializable
data class Modules(var title: String, var imageURL: String, var navigation: Navigation) : MooEntity
