/*
 * Feeds the MSAL single-account current-account callbacks into a coroutine that waits for an
 * IAccount. A loaded account, or the current one after a change, resumes the caller. An error
 * resumes it with null, so the caller sees no account.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.melralor.core.implementations.MooLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetAccountCallback(
    private val continuation: Continuation<IAccount?>
) : ISingleAccountPublicClientApplication.CurrentAccountCallback {
    override fun onAccountLoaded(activeAccount: IAccount?) {
        MooLog.d("OutlookClient", "onAccountLoaded: ${activeAccount?.username}")
        continuation.resume(activeAccount)
    }

    /**
     * The prior account is ignored. The result is currentAccount, which may be null.
     */
    override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
        MooLog.d("OutlookClient", "onAccountChanged: $currentAccount")
        continuation.resume(currentAccount)
    }

    override fun onError(exception: MsalException) {
        MooLog.d("OutlookClient", "Cannot get account")
        continuation.resume(null)
    }

}
