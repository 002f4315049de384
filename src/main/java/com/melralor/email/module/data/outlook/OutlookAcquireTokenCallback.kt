/*
 * Bridges the MSAL silent token callback into a suspended coroutine. The caller passes in its
 * Continuation, and the callback resumes it with the authentication result on success or with null
 * when an exception is reported.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.melralor.core.implementations.MooLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookAcquireTokenCallback(
    private val continuation: Continuation<IAuthenticationResult?>
) : SilentAuthenticationCallback {
    /**
     * Resumes with the result exactly as delivered, which may itself be null.
     */
    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
        MooLog.d("OutlookClient", "User is already loggeed.")
        continuation.resume(authenticationResult)

    }

    override fun onError(exception: MsalException?) {
        MooLog.e("OutlookClient", "User is not loggeed.", exception)
        if (exception != null) continuation.resume(null)
    }

}
