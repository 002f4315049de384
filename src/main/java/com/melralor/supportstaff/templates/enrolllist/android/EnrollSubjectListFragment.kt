/*
 * Shows the enrollment screen: a program card with term and name, a subject list, a last-update
 * note and an enroll button whose target comes from the enrollment data. The activity-scoped view
 * model feeds two LiveData streams observed in onViewCreated. One stream rebuilds the list and
 * sets the button visibility, and the other caches and shows the last-update time. Theming, the
 * card image and the strings are applied in onActivityCreated, after the binding exists. Clicks go
 * through openUrl, which picks a deep link, the controller's external browser, or nothing, based
 * on the URL mode.
 */
package com.melralor.supportstaff.templates.enrolllist.android

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.supportstaff.databinding.StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding
import com.melralor.supportstaff.module.android.SubjectsEnrollmentViewModel
import com.melralor.supportstaff.module.data.EnrollmentData
import com.melralor.supportstaff.module.data.UrlMode
import com.melralor.supportstaff.templates.EnrollSubjectListToUiContract

import java.sql.Timestamp

/**
 * A simple [MooFragment] subclass.
 */
class EnrollSubjectListFragment : MooFragment(), CreateOrDiscardDialogCommunication {

    /**
     * Kept so a new confirmation dialog can dismiss the previous one first.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    private var _binding: StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SubjectsEnrollmentViewModel
    private lateinit var adapter: EnrollSubjectListAdapter
    /**
     * Set by the first enrollment emission, and the click handlers check isInitialized before
     * reading it.
     */
    private lateinit var data: EnrollmentData
    /**
     * Cached so onResume can show the last update time again before any new emission arrives.
     */
    private var lastUpdateEnrollment: Timestamp? = null
    private lateinit var sharedPreference: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreference = activity!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            StaffSubjectsenrollmentEnrollsubjectslistFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        // Scoped to the activity, so this fragment shares one view model instance with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(
            activity!!
        )[SubjectsEnrollmentViewModel::class.java]

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyTheme()
        setImage()
        setStrings()

    }

    private fun setStrings() {
        with(binding) {
            title.text = this@EnrollSubjectListFragment.getString("title")
            enrollButton.text = this@EnrollSubjectListFragment.getString("enrollButton")
        }
    }

    private fun openUrl(url: String, urlMode: UrlMode) {
        // Matches on the enum's string form. NONE does nothing, and so does any other value, since
        // the when has no else branch.
        when (urlMode.toString()) {
            "NAVIGATION" -> Router.triggerDeeplink(url)
            "EXTERNAL_BROWSER" -> {
                (templateController as EnrollSubjectListToUiContract).openExternalBrowser(url)
            }
            "NONE" -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateEnrollment)

        // With the default, a missing "type" key yields an empty string, which is still passed to
        // setTitleHeaderMenu.
        sharedPreference.getString("type", "")?.let {
            setTitleHeaderMenu(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the layout manager and the adapter entirely instead of updating
        // the existing adapter.
        viewModel.enrollmentVMList.observe(viewLifecycleOwner) {
            data = it
            binding.enrollSubjectList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            adapter = EnrollSubjectListAdapter(this, it.subjects)
            binding.enrollSubjectList.adapter = adapter
            adapter.notifyDataSetChanged()
            binding.subtitle.text = it.program.term
            binding.programName.text = it.program.name
            // the enroll button is only shown when an enroll url is present
            val visibility = when (val url = it.urls.enroll.url) {
                null, "" -> View.INVISIBLE
                else -> View.VISIBLE
            }
            binding.enrollButton.visibility = visibility
        }
        viewModel.observeLastUpdateList().observe(viewLifecycleOwner) {
            lastUpdateEnrollment = it
            setLastUpdate(it)
        }
        binding.enrollButton.setOnClickListener {
            // Clicks that arrive before the first emission are ignored, because data is still
            // unset.
            if (!::data.isInitialized) return@setOnClickListener
            with(data) {
                openUrl(urls.enroll.url, urls.enroll.urlMode)
            }
        }
        // The card opens the transcript link, using the same mode dispatch as the enroll button.
        binding.card.setOnClickListener {
            if (!::data.isInitialized) return@setOnClickListener
            with(data) {
                openUrl(urls.transcript.url, urls.transcript.urlMode)
            }
        }
    }

    private fun applyTheme() {
        // title
        (theme.getStyle("title"))?.let {
            binding.title.setStyle(it)
        }
        // subtitle
        (theme.getStyle("subtitle"))?.let {
            binding.subtitle.setStyle(it)
        }
        // enroll button
        (theme.getStyle("enrollButton"))?.let {
            binding.enrollButton.setStyle(it)
        }
        // program name
        (theme.getStyle("programName"))?.let {
            binding.programName.setStyle(it)
        }
        // program background
        (theme.getStyle("programBG"))?.let {
            // Only the background colour of the programBG style is used, and it is applied to the
            // card view.
            it.backgroundColor?.let { bg ->
                binding.cardview.setBackgroundColor(bg)
            }
        }

    }

    private fun setImage() {
        binding.card.setImage(getImage("card"))
    }

    private fun showConfirmationDialog() {
        // Dismisses any dialog this fragment still holds before building a new one, so it never
        // tracks two at once.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog =
            CreateOrDiscardDialogFragment(
                this.theme,
                getString("modalTitle"),
                getString("yes"),
                getString("no"),
                "decisionPopupDefaultBtn",
                false,
                this
            )
        createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Confirming opens the enroll link, the same target as the enroll button.
     */
    override fun onClickContinue() {
        with(data) {
            openUrl(urls.enroll.url, urls.enroll.urlMode)
        }
    }

    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }
}
