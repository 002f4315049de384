/*
 * Carries an id, a title and a list of Item values, serializable as a MooEntity.
 */
package com.melralor.faq.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class FaqList (
    val id : String,
    val title : String,
    val items : List<Item>,
) : MooEntity
