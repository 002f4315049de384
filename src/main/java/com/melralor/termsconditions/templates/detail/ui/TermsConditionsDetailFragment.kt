/*
 * Shows one terms-and-conditions document and lets the user accept or reject it, with the work
 * done by a TermsConditionsViewModel shared with the hosting activity. onCreateView reads where
 * the screen was opened from. onViewCreated wires the observers and starts the fetch. Each
 * successful emission clears any error layout, then displayData sets the switch and button state
 * and setTerms renders the content. An error replaces the agree action with logout unless the
 * terms were already accepted locally or the screen came from settings. Agree, disagree and logout
 * are forwarded to templateController cast to ListUiToTemplateContract.
 */
package com.melralor.termsconditions.templates.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.currentDateUTC
import com.melralor.core.utils.getFormattedDate
import com.melralor.termsconditions.R
import com.melralor.termsconditions.databinding.TermsconditionsDetailFragmentBinding
import com.melralor.termsconditions.module.data.Data
import com.melralor.termsconditions.module.data.LocalData
import com.melralor.termsconditions.module.ui.TermsConditionsViewModel
import com.melralor.termsconditions.templates.ListUiToTemplateContract

class TermsConditionsDetailFragment : MooFragment() {

    private var _binding: TermsconditionsDetailFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null there.
     */
    private val binding get() = _binding!!

    private lateinit var progressDialog: MooProgressDialog
    private lateinit var viewModel: TermsConditionsViewModel

    /**
     * Stays true unless the screen was opened from settings. onResume reads it.
     */
    private var hideSideMenu: Boolean = true
    private var navigationFrom: String = "login"
    /**
     * Latest value from viewModel.localData, and null until the first emission. displayData and
     * the error observer read it, so their outcome depends on whether it arrived before the terms
     * or the error did.
     */
    private var localData: LocalData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TermsconditionsDetailFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the same ViewModel instance is shared with other fragments of
        // that activity.
        viewModel = ViewModelProvider(requireActivity()).get(TermsConditionsViewModel::class.java)
        val argument: Bundle? = arguments
        if (argument != null) {
            val navigationArg = argument.getString("navigationFrom") ?: ""
            // A present key mapped to null yields "", not "login". Such a bundle leaves
            // hideSideMenu true and takes no settings branch.
            if (argument.containsKey("navigationFrom")) {
                navigationFrom = navigationArg
            }
        }
        if (navigationFrom == "settings") {
            hideSideMenu = false
        }
        return binding.root
    }

    private fun manageButton() {
        // Only the literal "settings" hides the group. Any other origin, including "", shows it.
        if (navigationFrom == "settings") {
            binding.group.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = MooProgressDialog(requireContext())
        // Called again after applyTheme, because applyTheme gives btnAgree the logout style.
        agreeDisable()
        binding.termsAndConditionState.setViewResources(viewResources)
        binding.termsAndConditionState.swipeRefreshLayout = binding.termsRefreshLayout
        // Pull-to-refresh stays off until an error enables it. Each success turns it off again.
        binding.termsRefreshLayout.isEnabled = false
        binding.termsRefreshLayout.setOnRefreshListener {
            binding.termsAndConditionState.setState(GenericStatesLayout.State.REFRESHING)
            viewModel.getTermsConditions("detail", false)
        }
        // The !! below throws if the LiveData ever emits null.
        viewModel.termsConditionsVM.observe(viewLifecycleOwner) {
            binding.termsRefreshLayout.isEnabled = false
            binding.termsAndConditionState.setState(GenericStatesLayout.State.NONE)
            progressDialog.dismissDialog()
            binding.btnDisagre.visibility = View.VISIBLE
            // The error path also hides the switch and turns the agree button into logout.
            if (binding.switchContainer.visibility == View.GONE) {
                binding.switchContainer.visibility = View.VISIBLE
                // Drops the logout listener. A new agree listener is set only when the switch
                // becomes checked.
                binding.btnAgree.setOnClickListener(null)
                binding.checkSwitch.isChecked = false
                agreeDisable()
            }
            manageButton()
            displayData(it!!)
            setTerms(it)
        }
        viewModel.localData.observe(viewLifecycleOwner) {
            MooLog.d(TAG, "viewModel.localData ---> $it")
            localData = it
        }
        viewModel.termsConditionsError.observe(viewLifecycleOwner) {
            binding.termsRefreshLayout.isEnabled = true
            // A null localData or acceptedLocal counts as not accepted. With acceptedLocal true,
            // or from settings, an error only re-enables refresh and the current content stays.
            if (!(localData?.acceptedLocal ?: false) && navigationFrom != "settings") {
                binding.termsAndConditionState.setState(
                    GenericStatesLayout.State.ERROR,
                    exception = it.exception
                )
                binding.group.visibility = View.VISIBLE
                binding.switchContainer.visibility = View.GONE
                binding.buttonsContainer.visibility = View.VISIBLE
                binding.btnDisagre.visibility = View.GONE
                binding.btnAgree.text = getString("logout")
                // Restyled after the text change so the button looks like logout, not agree.
                theme.getStyle("logoutBtn")?.let { binding.btnAgree.setStyle(it) }
                binding.btnAgree.setOnClickListener {
                    doLogOut()
                }
            }
        }
        binding.termsAndConditionState.setState(GenericStatesLayout.State.FETCHING)
        applyTheme()
        agreeDisable()
        viewModel.getTermsConditions("detail", false)
    }

    private fun displayData(termsData: Data) {
        // From settings the switch is locked on and agree is disabled. The localData block below
        // can still override this: acceptedLocal false re-enables agree and unchecks the switch.
        if (navigationFrom == "settings") {
            binding.btnAgree.isEnabled = false
            binding.checkSwitch.isClickable = false
            binding.checkSwitch.isChecked = true
            agreeAccepted()
        }
        // With localData null, nothing here runs. With acceptedLocal null, only the enabled style
        // is applied, and isEnabled keeps its previous value.
        localData?.let { local ->
            local.acceptedLocal?.let { accepted ->
                binding.btnAgree.isEnabled = accepted.not()
                binding.checkSwitch.isClickable = accepted.not()
                binding.checkSwitch.isChecked = accepted
                if (accepted) {
                    agreeAccepted()
                } else {
                    agreeDisable()
                }
            } ?: agreeEnable()
        }
        // The pattern gives day, abbreviated month and year, separated by commas.
        var publishedDate =
            getString("publishedDate") + " " + getFormattedDate(termsData.releaseDate, "dd, MMM, yyyy")
        // The accepted date is appended after " / " only when accepted is exactly true and
        // updatedDate is non-null.
        if (termsData.accepted == true) {
            termsData.updatedDate?.let {
                publishedDate += " / " + getString("acceptedDate") + " " + getFormattedDate(
                    it,
                    "dd, MMM, yyyy"
                )
            }
        }
        binding.termsTitle.text = getString("termsAndCondition")
        binding.termsPublishedDate.text = publishedDate
        binding.termsConsent.text = getString("agreeMsg")
        binding.btnAgree.text = getString("agree")
        binding.btnDisagre.text = getString("disagree")
        binding.btnDisagre.setOnClickListener {
            // The rejection event is sent before the confirmation dialog, so it is recorded even
            // if the user then cancels.
            MooAnalytics.sendEvent(
                MooAnalyticEvent.VIEW_INTERACTION, mutableMapOf(
                    MooAnalyticsParams.APPROVAL_DATE to currentDateUTC(),
                    MooAnalyticsParams.STATUS to "rejected",
                    MooAnalyticsParams.PUBLISHED_DATE to termsData.releaseDate
                )
            )
            alert()
        }
        // Replaces any listener from an earlier displayData call. Unchecking removes the click
        // listener, so a tap on agree then does nothing.
        binding.checkSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                agreeEnable()
                binding.btnAgree.setOnClickListener {
                    MooAnalytics.sendEvent(
                        MooAnalyticEvent.VIEW_INTERACTION, mutableMapOf(
                            MooAnalyticsParams.APPROVAL_DATE to currentDateUTC(),
                            MooAnalyticsParams.STATUS to "accepted",
                            MooAnalyticsParams.PUBLISHED_DATE to termsData.releaseDate
                        )
                    )
                    (templateController as ListUiToTemplateContract).agree()
                }
            } else {
                agreeDisable()
                binding.btnAgree.setOnClickListener(null)
            }
        }
    }

    private fun alert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString("disagreeMsg"))
        // The progress dialog is dismissed by the next success emission or by onPause. An error
        // emission alone leaves it showing.
        builder.setPositiveButton(getString("ok")) { dialogInterface, which ->
            showDialog()
            (templateController as ListUiToTemplateContract).disAgree()
        }
        builder.setNegativeButton(getString("cancel")) { dialogInterface, which ->
            // DO NOTHING
        }
        val alertDialog: AlertDialog = builder.create()
        // Requested before show(), since window features must be set before the dialog's content
        // is created.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()
    }

    private fun applyTheme() {
        // This style is overridden by the agreeDisable call that follows applyTheme in
        // onViewCreated.
        theme.getStyle("logoutBtn")?.let {
            binding.btnAgree.setStyle(it)
        }
        theme.getStyle("acceptance")?.let {
            binding.termsConsent.setStyle(it)
        }
        theme.getStyle("disagree")?.let {
            binding.btnDisagre.setStyle(it)
        }
        theme.getStyle("title")?.let {
            binding.termsTitle.setStyle(it)
        }
        theme.getStyle("subtitle")?.let {
            binding.termsPublishedDate.setStyle(it)
        }
        // Only the background colour is taken from this style, and it is applied to both
        // containers.
        theme.getStyle("background")?.let { data: MooStyle? ->
            data?.backgroundColor?.let {
                binding.bgConstraint.setBackgroundColor(it)
                binding.termsParent.setBackgroundColor(it)
            }
        }
        theme.getStyle("body")?.let {
            binding.termsDescription.setStyle(it)
            binding.termsDescriptionWeb.setStyle(it)
        }
    }

    private fun doLogOut() = (templateController as ListUiToTemplateContract).doLogout()

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Nothing here re-enables the menu for the settings path.
        if (hideSideMenu) disableSideMenu()
        removeSubtitleHeaderMenu()
    }

    override fun onPause() {
        super.onPause()
        // Prevents a loading dialog from staying up while the fragment is not visible.
        progressDialog.dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view may be recreated while the fragment lives, so the binding is released with it.
        _binding = null
    }

    private fun setTerms(terms: Data) {
        // Any other type changes nothing, so the previous content and visibility stay. The URL
        // branch leaves termsDescriptionContainer's visibility as it was.
        when (terms.type) {
            "STRING" -> {
                binding.termsDescriptionWeb.visibility = View.GONE
                binding.termsDescriptionContainer.visibility = View.VISIBLE
                binding.termsDescription.text = terms.content
            }
            "URL" -> {
                binding.termsDescriptionWeb.visibility = View.VISIBLE
                binding.termsDescriptionWeb.loadUrl(terms.content)
            }
            "HTML_CONTENT" -> {
                binding.termsDescriptionWeb.visibility = View.GONE
                binding.termsDescriptionContainer.visibility = View.VISIBLE
                binding.termsDescription.setHtml(terms.content)
            }
        }
    }

    /**
     * These three helpers change only the button style, never isEnabled or the click listener.
     */
    private fun agreeAccepted() {
        theme.getStyle("agreeAccepted")?.let { binding.btnAgree.setStyle(it) }
    }

    private fun agreeEnable() {
        theme.getStyle("agreeEnabled")?.let { binding.btnAgree.setStyle(it) }
    }

    private fun agreeDisable() {
        theme.getStyle("agreeDisabled")?.let { binding.btnAgree.setStyle(it) }
    }

    private fun showDialog() {
        progressDialog.show(getString("loading"))
    }

    companion object {
        /**
         * Log tag used by the localData observer.
         */
        const val TAG = "TermsConditionDetailFragment"
    }
}
