/*
 * Row click from the parent adapter, passing that adapter and the clicked entity.
 */
package com.melralor.social.templates

import com.melralor.social.module.data.SocialEntity
import com.melralor.social.templates.list.ui.SocialListAdapter

interface OnClickParentSocial {
    fun rowSocialClicked(adapter: SocialListAdapter, data: SocialEntity)
}
