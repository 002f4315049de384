package com.melralor.termsconditions.module.interfaces

import com.melralor.termsconditions.module.data.AgreementData

/**
 * Reply of an agreement post: the server's record, or null when the post failed.
 */
interface PostTermsAndCondition {
    fun onResponse(response: AgreementData?)
}
