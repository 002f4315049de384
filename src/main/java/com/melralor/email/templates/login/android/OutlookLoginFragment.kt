/*
 * Provides the Outlook sign-in screen, using MSAL for tokens and the Microsoft Graph SDK for mail
 * calls. Logout and message logging go through the activity-scoped EmailViewModel, while the token
 * helpers work on the public client application and account fields. A successful interactive
 * sign-in stores the account and then lists the user's mail folders with the fresh token. A
 * successful silent attempt only updates the status text, and a successful sign-out clears the
 * stored account.
 */
package com.melralor.email.templates.login.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.requests.extensions.GraphServiceClient
import com.microsoft.graph.requests.extensions.IMailFolderCollectionPage
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.email.databinding.OutlookLoginFragmentBinding
import com.melralor.email.module.ui.EmailViewModel

class OutlookLoginFragment : MooFragment() {

    private var _binding: OutlookLoginFragmentBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView has inflated the layout, so view
     * access belongs in onViewCreated or later.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Resolved on first use and scoped to the host activity, so other screens of that activity
     * share the same instance; reading it while the fragment has no activity throws.
     */
    private val emailViewModel by lazy {
        ViewModelProviders.of(checkNotNull(activity)).get(
            EmailViewModel::class.java
        )
    }

    var singleAccountPublicClientApplication: ISingleAccountPublicClientApplication? = null
    /**
     * Set by a successful interactive sign-in and reset to null by the sign-out callback.
     */
    var account: IAccount? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OutlookLoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginButton.setOnClickListener {
        }

        binding.logoutButton.setOnClickListener {
            emailViewModel.logout(requireContext())
        }

        // The fragment itself is the lifecycle owner, and each emitted pair is logged as folder id
        // and messages.
        emailViewModel.observeMessages().observe(this) {
            MooLog.d(TAG, "folderId: ${it.first}, messages: ${it.second}")
        }
    }

    private fun acquireToken() {
        // A missing authority is passed on as the text "null"
        val authority = singleAccountPublicClientApplication?.configuration?.defaultAuthority?.authorityURL.toString()
        // When the client application is null the call is skipped and neither callback runs.
        singleAccountPublicClientApplication?.acquireTokenSilentAsync(
            getScopes(),
            authority,
            object : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                    MooLog.d(TAG, "User is already loggeed.")
                    binding.loginStatus.text = "Logued"
                }

                override fun onError(exception: MsalException?) {
                    MooLog.e(TAG, "User is not loggeed.", exception)
                }
            }
        )
    }

    companion object {
        const val TAG = "OutlookLoginFragment"
    }

    /**
     * Each call returns a new callback; errors are only logged, with client and service failures
     * told apart but handled the same way.
     */
    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {

                MooLog.d(TAG, "Successfully authenticated: ${authenticationResult.account}")
                // Throws NullPointerException if the account has no claims map; a missing id_token
                // claim is logged as null.
                MooLog.d(TAG, "ID Token: ${authenticationResult.account.claims!!["id_token"]}")

                /* Update account */account = authenticationResult.account
                /* call graph */callGraphAPI(authenticationResult)
            }

            override fun onError(exception: MsalException) {
                MooLog.e(TAG, "Authentication failed", exception)
                when (exception) {
                    is MsalClientException -> {
                        /* Exception inside MSAL */
                    }
                    is MsalServiceException -> {                        /* Exception when communicating with the service */
                    }
                }
            }

            override fun onCancel() {
                /* User canceled the authentication */
                MooLog.d(TAG, "User cancelled login.")
            }
        }
    }

    /**
     * A new callback object is created on every read of this property.
     */
    private val signOutCallback: ISingleAccountPublicClientApplication.SignOutCallback
        get() = object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                MooLog.d(TAG, "User loged out successfuly.")
                account = null
            }

            override fun onError(exception: MsalException) {
                MooLog.e(TAG, "SignOut failed", exception)
            }
        }

    /**
     * Delegated Graph permissions for profile read, file read, mail read and write, and mail send;
     * a new array is built on each call.
     */
    private fun getScopes(): Array<String> {
        return arrayOf(
            "user.read",
            "Files.Read",
            "Mail.ReadWrite",
            "Mail.Send"
        )
    }

    /**
     * The access token is captured once, so every request from this client carries the token from
     * this result, even after that token expires.
     */
    private fun callGraphAPI(authenticationResult: IAuthenticationResult) {
        val accessToken: String = authenticationResult.accessToken

        // Use the GraphServiceClientBuilder to create a GraphServiceClient instance.
        val graphServiceClient = GraphServiceClient.builder()
            .authenticationProvider { request ->
                MooLog.d(TAG, "Authenticating request," + request.requestUrl)
                request.addHeader("Authorization", "Bearer $accessToken")
            }
            .buildClient()

        // Fetches the signed-in user's mail folders asynchronously; the result page is only
        // logged.
        graphServiceClient.me().mailFolders().buildRequest().get(object : ICallback<IMailFolderCollectionPage> {
            override fun failure(ex: ClientException?) {
                MooLog.e(TAG, "mailFolders error", ex)
            }

            override fun success(result: IMailFolderCollectionPage?) {
                MooLog.d(TAG, "Found mailFolders " + result?.rawObject)
            }
        })
    }
}
