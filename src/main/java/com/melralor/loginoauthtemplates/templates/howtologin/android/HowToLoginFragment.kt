/*
 * Shows a how-to-login screen whose title and description come from the activity-scoped
 * LoginOauthViewModel. onCreateView inflates the binding, fetches the shared view model and
 * applies theme styles. onViewCreated then sets the background image, shows a blocking progress
 * dialog, requests the data and observes both the data and the error streams. Either stream
 * dismisses the dialog and passes its result, or null on error, to manageString. manageString
 * chooses between plain text, an HTML web view and localized fallback strings. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.melralor.loginoauthtemplates.templates.howtologin.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.addAlpha
import com.melralor.loginoauthmodule.module.android.LoginOauthViewModel
import com.melralor.loginoauthmodule.module.data.HowToLogin
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesHowtologinFragmentBinding

class HowToLoginFragment : MooFragment() {
    private lateinit var loginViewModel: LoginOauthViewModel

    private var _binding: LoginoauthtemplatesHowtologinFragmentBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!

    private var blockerScreen: MooProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginoauthtemplatesHowtologinFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The view model is scoped to the activity, so this fragment shares the instance with
        // others in the same activity instead of owning its own.
        loginViewModel = ViewModelProviders.of(requireActivity()).get(LoginOauthViewModel::class.java)

        applyTheme()
        return root
    }

    /**
     * Example: a non-null description with descriptionWithHtml true is loaded into the web view
     * and the text view is hidden; the title is then hidden unless one is given. A null
     * description puts the localized HTML description in the text view, and a missing title falls
     * back to the localized title. The null branch only sets text and leaves visibilities as they
     * are.
     */
    private fun manageString(howToLogin: HowToLogin?) {
        if (howToLogin != null) {
            if (howToLogin.description != null) {
                if (howToLogin.descriptionWithHtml) {
                    howToLogin.description?.let { binding.webview.loadDataWithBaseURL(null, it,"text/html", "utf-8",null) }
                    binding.descriptionText.visibility = View.GONE
                    binding.webview.visibility = View.VISIBLE
                } else {
                    binding.descriptionText.text = howToLogin.description
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.webview.visibility = View.GONE
                }
            } else {
                binding.descriptionText.setHtml(getString("howToLoginDescription"))
            }
            if (howToLogin.title != null) {
                howToLogin.title?.let { binding.title.text = it }
                binding.title.visibility = View.VISIBLE
            } else if (howToLogin.descriptionWithHtml && howToLogin.description != null) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text = getString("howToLoginTitle")
            }
        } else {
            binding.title.text = getString("howToLoginTitle")
            binding.descriptionText.setHtml(getString("howToLoginDescription"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image = getImage("background")
        binding.backgroundImage.setImage(image)

        blockerScreen = MooProgressDialog(requireContext())
        blockerScreen?.show("")

        loginViewModel.getHowToLoginData()
        loginViewModel.observeHowToLoginData().observe(this) { howToLogin ->
            blockerScreen?.dismissDialog()
            manageString(howToLogin)
        }
        loginViewModel.observeHowToLoginError().observe(this) {
            blockerScreen?.dismissDialog()
            manageString(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        this.disableSideMenu()
    }

    private fun applyTheme() {
        val titleStyle = theme.getStyle("title")
        titleStyle?.let { binding.title.setStyle(it) }
        val descriptionStyle = theme.getStyle("description")
        descriptionStyle?.let { binding.descriptionText.setStyle(it) }
        val overlay = theme.getStyle("background")
        overlay?.let {
            // The overlay takes its alpha from the style's backgroundOpacity; with no
            // backgroundColor the overlay's background is left unchanged.
            it.backgroundColor?.let { color ->
                val colorWithAlpha = color.addAlpha(it.backgroundOpacity)
                binding.bgOverlay.setBackgroundColor(colorWithAlpha)
            }
        }
    }
}
