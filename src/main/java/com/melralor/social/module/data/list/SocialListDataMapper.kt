/*
 * Copies the parsed SocialDataZ into SocialData field by field. Entries keep their original order,
 * and an empty list maps to an empty list.
 */
package com.melralor.social.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.social.module.data.SocialData
import com.melralor.social.module.data.SocialEntity

class SocialListDataMapper : Mapper<SocialListAPI.SocialDataZ, SocialData>() {

    override fun mapFrom(from: SocialListAPI.SocialDataZ): SocialData =
            SocialData(list = mapFromSocialList(from))

    /**
     * Builds a fresh list with one SocialEntity per input entry, so the result never shares
     * storage with the input.
     */
    private fun mapFromSocialList(from: SocialListAPI.SocialDataZ): List<SocialEntity> =
            mutableListOf<SocialEntity>().apply {
                from.list.forEach {
                    add(mapFromSocialEntity(it))
                }
            }

    /**
     * One-to-one copy that passes a null accountScheme through unchanged.
     */
    private fun mapFromSocialEntity(from: SocialListAPI.SocialEntityZ): SocialEntity =
            SocialEntity(
                accountName = from.accountName,
                socialNetwork = from.socialNetwork,
                socialNetworkImage = from.socialNetworkImage,
                accountUrl = from.accountUrl,
                accountScheme = from.accountScheme
            )
}
