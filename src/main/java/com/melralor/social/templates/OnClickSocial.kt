/*
 * Row click from the child adapter, passing that adapter and the clicked entity.
 */
package com.melralor.social.templates

import com.melralor.social.module.data.SocialEntity
import com.melralor.social.templates.list.ui.SocialChildAdapter

interface OnClickSocial {
    fun rowSocialClicked(adapter: SocialChildAdapter, data: SocialEntity)
}
