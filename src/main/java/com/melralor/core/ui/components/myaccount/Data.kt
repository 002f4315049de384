/*
 * A serializable MooEntity that holds a list of MyAccountData.
 */
package com.melralor.core.ui.components.myaccount

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Data(val list: List<MyAccountData>) : MooEntity
