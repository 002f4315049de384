/*
 * Logs the user out as soon as its view exists. It shows a blocking "loggingOut" dialog, observes
 * the shared LoginOauthViewModel and then calls doLogout(). Success hides the dialog and hands
 * over to LogoutController.logout(). An error hides the dialog, toasts the message and navigates
 * back.
 */
package com.melralor.loginoauthtemplates.templates.login.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.showAsToast
import com.melralor.loginoauthmodule.module.android.LoginOauthViewModel
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesLogoutFragmentBinding
import com.melralor.loginoauthtemplates.templates.login.LogoutController

class LogoutFragment : MooFragment() {

    companion object {
        const val TAG = "LogoutFragment"
    }

    private var _binding: LoginoauthtemplatesLogoutFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var loginViewModel: LoginOauthViewModel

    private var progressDialog: MooProgressDialog? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginoauthtemplatesLogoutFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginOauthViewModel::class.java)
        return root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = MooProgressDialog(requireContext())
        // Kept in a field so onDestroyView can dismiss the dialog if the view goes away before a
        // result arrives.
        progressDialog = dialog
        dialog.show(getString("loggingOut"))

        loginViewModel.observeLogoutSuccess().observe(viewLifecycleOwner) {
            dialog.hide()
            (templateController as LogoutController).logout()
        }

        loginViewModel.observeLogoutError().observe(viewLifecycleOwner) {
            dialog.hide()
            it.message.showAsToast()
            cancelLogout()
        }
        // Called only after both observers are registered, and again each time the view is
        // recreated.
        loginViewModel.doLogout()
    }

    override
    fun onResume() {
        super.onResume()
        disableSideMenu()
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here because the observers that hide the dialog stop with the view lifecycle.
        progressDialog?.dismissDialog()
        progressDialog = null
        _binding = null
    }

    private fun cancelLogout() {
        Navigator.currentActivity.onBackPressed()
    }
}
