/*
 * Runs an OAuth authorization-code login screen. It builds the authorization URL from the fragment
 * arguments, launches AuthManagerActivity with a secure-browser intent, and receives the redirect
 * in onActivityResult. A redirect with authority "login" and a "code" parameter shows a blocking
 * dialog and passes the code and the context token to LoginController. The activity-scoped
 * LoginOauthViewModel then reports success, which dismisses the dialog, or error, which runs
 * cancelLogin. When HAS_SCREEN is false the components are hidden and the browser opens at once,
 * and a cancel navigates back.
 */
package com.melralor.loginoauthtemplates.templates.login.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.browser.secure.SecureBrowserHelper
import com.melralor.core.utils.showAsToast
import com.melralor.core.utils.toDip
import com.melralor.core.utils.toUri
import com.melralor.loginoauthmodule.module.android.LoginOauthViewModel
import com.melralor.loginoauthmodule.module.data.LoginContext
// names this package to build/aapt.sh, which makes its R (read by the Java bindings)
import com.melralor.loginoauthtemplates.R
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesLoginFragmentBinding
import com.melralor.loginoauthtemplates.templates.login.LoginController
import com.melralor.loginoauthtemplates.templates.login.android.auth.AuthManagerActivity

class LoginFragment : MooFragment() {

    companion object {
        const val TAG = "LoginFragment"
        const val CONTEXT_ARGUMENT_KEY = "LOGIN_CONTEXT"
        const val HAS_SCREEN_ARGUMENT_KEY = "HAS_SCREEN"

        const val URL_ARGUMENT_KEY = "url"
        const val CLIENT_ID = "clientId"
        const val REDIRECT_URI = "redirectUri"
        const val SCOPE = "scope"

        const val REQUEST_CODE = 1001
    }

    private var _binding: LoginoauthtemplatesLoginFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var secureBrowser: SecureBrowserHelper
    private lateinit var loginViewModel: LoginOauthViewModel
    private var blockerScreen: MooProgressDialog? = null
    /**
     * Stays null when the arguments carry no URL, in which case openBrowser does nothing.
     */
    private var uri: Uri? = null

    private val loginContext: LoginContext? by lazy {
        arguments?.getSerializable(CONTEXT_ARGUMENT_KEY) as LoginContext?
    }
    /**
     * Defaults to true when the key is absent, and is null only when there is no arguments bundle;
     * null matches neither `== true` nor `== false` below.
     */
    private val hasScreen: Boolean? by lazy {
        arguments?.getBoolean(HAS_SCREEN_ARGUMENT_KEY, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginoauthtemplatesLoginFragmentBinding.inflate(inflater, container, false)

        val root: View = binding.root
        // Scoped to the activity, so these observers see the same view model instance as other
        // fragments of that activity, such as LogoutFragment.
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginOauthViewModel::class.java)

        arguments?.let {
            if (it.getString(URL_ARGUMENT_KEY) != null) {
                uri = generateLoginUrl("${it.getString(URL_ARGUMENT_KEY)}", it).toUri()
            } else {
                MooLog.e(TAG, "Authentication URI not present on template configuration.")
            }
        }

        // Bound to viewLifecycleOwner, so both observers detach when the view is destroyed.
        loginViewModel.observeLoginSuccess().observe(viewLifecycleOwner) {
            blockerScreen?.dismissDialog()
        }
        loginViewModel.observeLoginError().observe(viewLifecycleOwner) {
            cancelLogin(it.message)
        }
        return root
    }

    /**
     * Every parameter is appended with '&', so the base URL must already contain a query part;
     * values are inserted as given, without encoding.
     */
    private fun generateLoginUrl(uri: String, data: Bundle): String {
        var url = uri
        if (data.containsKey(CLIENT_ID)) {
            url += "&client_id=${data.getString(CLIENT_ID)}"
        }
        if (data.containsKey(REDIRECT_URI)) {
            url += "&redirect_uri=${data.getString(REDIRECT_URI)}"
        }
        if (data.containsKey(SCOPE)) {
            url += "&scope=${data.getString(SCOPE)}"
        }
        return url
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTheme()
        // Must exist before openBrowser, which may run immediately below when there is no screen.
        secureBrowser = SecureBrowserHelper(requireContext(), true)
        initViews()

        // A null hasScreen (no arguments) takes the else branch and opens the browser without
        // waiting for a tap.
        if (hasScreen == true) {
            binding.loginText.setOnClickListener {
                openBrowser()
            }
        } else {
            openBrowser()
        }

        binding.howToLogin.setOnClickListener {
            (templateController as LoginController).goToHowToLogin()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MooLog.d(TAG, "request: $requestCode, result: $resultCode, data: $data")
        // Any other request code or a non-OK result, such as the user leaving the browser, cancels
        // with the default message.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.data.let {
                MooLog.d(TAG, "uri: $it, authority: ${it?.authority}")
                // A redirect with any other authority is ignored and shows no message.
                if(it?.authority == "login") {
                    // An OK redirect without a "code" parameter cancels the login.
                    it?.getQueryParameter("code")?.let { code ->
                        blockerScreen = MooProgressDialog(requireContext()).apply {
                            show(getString("fetchingUserInformation"))
                        }
                        (templateController as LoginController).setOAuthTokens(code, loginContext?.token)
                        MooLog.d(TAG, "Code received")
                    } ?: run {
                        cancelLogin()
                    }
                }
            }
        } else {
            cancelLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        disableSideMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Opens url defined from configuration on new activity for authorisation
     */
    private fun openBrowser() {
        uri?.let {
            val intent = Intent()
            intent.setClass(requireContext(), AuthManagerActivity::class.java)
            // For example, an application id "com.example.app" gives the scheme
            // "com.example.app.oauth", which is passed with the URI to getBrowserIntent.
            val scheme = String.format("%s.oauth", BuildConfig.APPLICATION_ID)
            intent.putExtra("authIntent", secureBrowser.getBrowserIntent(it, scheme))
            // The result comes back to onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Logging in has been cancelled
     * Shows the given error message to the user, or a default one if none is provided
     * @param message error message to be displayed
     */
    private fun cancelLogin(message: String? = null) {
        blockerScreen?.dismissDialog()
        (if(message.isNullOrBlank()) getString("loginError") else message).showAsToast()
        // Only without a screen does a cancel leave the fragment; with a screen the user stays and
        // can tap the login button again.
        if (hasScreen == false) Navigator.currentActivity.onBackPressed()
    }

    private fun initViews() {
        if(hasScreen == true) {
            binding.mooImage.setImage(getImage("background"))
            // The context's own logo is used only when a style exists and its logo name is
            // non-empty; otherwise the theme's "logo" image is used.
            if (loginContext?.style != null && !loginContext?.style?.logo.isNullOrEmpty())
                binding.institutionLogo.setImage(getImage(loginContext!!.style!!.logo))
            else
                binding.institutionLogo.setImage(getImage("logo"))

            val icon = getImage("loginButtonIcon")
            // The value is used as a drawable resource id, so a value of 0 or less is treated as
            // no icon.
            if (icon > 0) {
                val loginIcon = resources.getDrawable(icon, null)

                // With an icon the horizontal padding is 15dp instead of the 30dp used without
                // one.
                binding.loginText.compoundDrawablePadding = 10.toDip()
                binding.loginText.setCompoundDrawablesRelativeWithIntrinsicBounds(loginIcon, null, null, null)
                binding.loginText.setPadding(
                    15.toDip(),
                    10.toDip(),
                    15.toDip(),
                    10.toDip())
            } else {
                binding.loginText.setPadding(
                    30.toDip(),
                    10.toDip(),
                    30.toDip(),
                    10.toDip())
            }
            manageString()
        } else {
            // INVISIBLE rather than GONE keeps the layout space while only the browser flow runs.
            binding.componentsGroup.visibility = View.INVISIBLE
        }
    }

    private fun manageString() {
        // Hidden by default; it is shown only when the context has a non-blank name.
        binding.branchText.visibility = View.GONE
        loginContext?.let { data ->
            if (data.name != null) {
                if (data.name!!.isNotBlank()) {
                    binding.branchText.text = data.name
                    binding.branchText.visibility = View.VISIBLE
                }
                else {
                    binding.branchText.visibility = View.GONE
                }
            }
        }
        binding.loginText.text = getString("login")
        binding.howToLogin.text = getString("howToLogin")
    }

    private fun applyTheme() {
        super.theme.getStyle("canvas")?.let {
            binding.backgroundCanvas.setStyle(it)
        }

        super.theme.getStyle("loginButton")?.let {
            // setStyle runs first so the context's primary colour overrides the background set by
            // the theme style.
            if(loginContext?.style != null) {
                binding.loginText.setStyle(it)
                binding.loginText.setBackgroundColor(MooResources.getColor(loginContext!!.style!!.colors.primaryColor))
            } else {
                binding.loginText.setStyle(it)
            }
        }

        super.theme.getStyle("branchName")?.let {
            binding.branchText.setStyle(it)
        }

        super.theme.getStyle("howToLoginButton")?.let {
            binding.howToLogin.setStyle(it)
        }
    }
}
