/*
 * Bridges MSAL single-account sign-out to a coroutine: a completed sign-out resumes it with true,
 * and an MsalException is logged and resumes it with false.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.melralor.core.implementations.MooLog

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignOutCallback(private val continuation: Continuation<Boolean>) :
    ISingleAccountPublicClientApplication.SignOutCallback {

    override fun onSignOut() {
        MooLog.d("OutlookClient", "User loged out successfuly.")
        // A continuation accepts one resume; a second would throw IllegalStateException.
        continuation.resume(true)
    }

    override fun onError(exception: MsalException) {
        MooLog.e("OutlookClient", "SignOut failed", exception)
        continuation.resume(false)
    }
}
