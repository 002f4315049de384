/*
 * Wraps a serializable, nullable list of banners, so a null list stays distinct from an empty one.
 */
package com.melralor.banner.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class BannerListData(var list: List<Banner>?) : MooEntity
