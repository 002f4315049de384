/*
 * The list screen hands the chosen SocialEntity to its template.
 */
package com.melralor.social.templates

import com.melralor.social.module.data.SocialEntity

interface ListUiToTemplateContract {
    fun passDataSocialDetail(data: SocialEntity)
}
