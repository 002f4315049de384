/*
 * Bridges MSAL's single-account application creation listener into a coroutine that waits for the
 * client application. A created application resumes the caller as is. A creation error is logged
 * and resumes it with null, so callers must handle a missing client.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.melralor.core.implementations.MooLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetSingleClientAppCallback(
    private val continuation: Continuation<ISingleAccountPublicClientApplication?>
) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
        continuation.resume(application)

    }

    override fun onError(exception: MsalException?) {
        MooLog.e("OutlookClient", "Can't create MSAL client application", exception)
        continuation.resume(null)

    }

}
