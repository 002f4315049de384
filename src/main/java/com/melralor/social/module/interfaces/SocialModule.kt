/*
 * Module entry point that opens the given SocialEntity.
 */
package com.melralor.social.module.interfaces

import com.melralor.social.module.data.SocialEntity

interface SocialModule {
    fun openSocial(social: SocialEntity)
}
