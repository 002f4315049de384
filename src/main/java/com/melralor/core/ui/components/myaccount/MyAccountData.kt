/*
 * Serializable account entry used as a MooEntity, where every field except id defaults to an empty
 * string.
 */
package com.melralor.core.ui.components.myaccount

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MyAccountData(
    val id: String,
    val title: String = "",
    val status: String = "",
    val name: String = "",
    val email: String = "",
    val type: String = "",
    val image: String = "",
) :

    MooEntity
