/*
 * Pairs a title with two required Buttons values, serializable as a MooEntity.
 */
package com.melralor.faq.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class FeedBackObject(
    val title : String,
    val buttonOne : Buttons,
    val buttonTwo : Buttons ,


) : MooEntity
