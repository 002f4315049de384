/*
 * Shows one program's subjects along with its enroll and transcript links, using data shared
 * through the activity-scoped SubjectsEnrollmentViewModel. onCreateView inflates the binding and
 * gets the view model. onViewCreated observes enrollmentVMList and, on each emission, rebuilds the
 * list, the header texts and the enroll button's visibility. onActivityCreated then applies theme
 * styles, the card image and fixed strings. Clicking enroll opens a confirm dialog whose continue
 * callback opens the enroll URL, clicking the card opens the transcript URL, and openUrl routes
 * each URL by its UrlMode.
 */
package com.melralor.subjectsenrollment.templates.enrolllist.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.subjectsenrollment.databinding.SubjectsenrollmentEnrollsubjectslistFragmentBinding
import com.melralor.subjectsenrollment.module.android.SubjectsEnrollmentViewModel
import com.melralor.subjectsenrollment.module.data.Data
import com.melralor.subjectsenrollment.module.data.UrlMode
import com.melralor.subjectsenrollment.templates.EnrollmentSubjectListTemplate

class EnrollSubjectListFragment : MooFragment(), CreateOrDiscardDialogCommunication {

    private var _binding: SubjectsenrollmentEnrollsubjectslistFragmentBinding? = null
    /**
     * This accessor is only valid between onCreateView and onDestroyView, and using it outside
     * that window throws.
     */
    private val binding: SubjectsenrollmentEnrollsubjectslistFragmentBinding get() = _binding!!
    private lateinit var viewModel: SubjectsEnrollmentViewModel
    private lateinit var data: Data
    private lateinit var adapter: EnrollSubjectListAdapter
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubjectsenrollmentEnrollsubjectslistFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to the activity, so every fragment of that activity that asks
        // for it gets the same instance and the same LiveData.
        viewModel = ViewModelProviders.of(requireActivity())[SubjectsEnrollmentViewModel::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be freed while the fragment instance
        // itself stays alive.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyTheme()
        setImage()
        setStrings()
    }

    private fun setStrings() {
        binding.title.setText(getString("title"))
        binding.enrollButton.setText(getString("enrollButton"))
    }

    /**
     * A UrlMode whose name matches none of the four branches falls through, so nothing is opened.
     */
    private fun openUrl(url: String, urlMode: UrlMode) {
        // Matches on the enum's name.
        when (urlMode.toString()) {
            "INTERNAL_BROWSER" -> Router.triggerBrowser(BrowserConfigurationBuilder.internal(Uri.parse(url)).build())
            "NAVIGATION" -> Router.triggerDeeplink(url)
            "EXTERNAL_BROWSER" -> (this.templateController as EnrollmentSubjectListTemplate).openExternalBrowser(url)
            "NONE" -> { }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
        // keeps binding non-null inside this block.
        viewModel.enrollmentVMList.observe(viewLifecycleOwner) { data ->
            this.data = data
            binding.enrollSubjectList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A fresh adapter is built from data.subjects on each emission. The fragment passes
            // itself so the rows can read its strings and theme.
            adapter = EnrollSubjectListAdapter(this, data.subjects)
            binding.enrollSubjectList.adapter = adapter
            adapter.notifyDataSetChanged()
            binding.subtitle.text = this.data.program.term
            binding.programName.text = this.data.program.name
            // The enroll button is only shown when there is a URL to open
            val url = this.data.urls.enroll.url
            if (url.isNullOrEmpty()) {
                // INVISIBLE keeps the button's space in the layout, so the screen does not shift
                // when a URL later arrives.
                binding.enrollButton.visibility = View.INVISIBLE
            } else {
                this.binding.enrollButton.visibility = View.VISIBLE
            }
        }
        // Both click handlers read data, which only the observer sets, so they do nothing until
        // the first emission has arrived.
        binding.enrollButton.setOnClickListener {
            if (this::data.isInitialized) showConfirmationDialog()
        }
        binding.card.setOnClickListener {
            if (this::data.isInitialized) {
                this.openUrl(this.data.urls.transcript.url, this.data.urls.transcript.urlMode)
            }
        }
    }

    private fun applyTheme() {
        theme.getStyle("title")?.let {
            binding.title.setStyle(it)
        }
        theme.getStyle("subtitle")?.let {
            binding.subtitle.setStyle(it)
        }
        theme.getStyle("enrollButton")?.let {
            binding.enrollButton.setStyle(it)
        }
        theme.getStyle("programName")?.let { style ->
            binding.programName.setStyle(style)
        }
        // Only the backgroundColor of the programBG style is used, and only when both the style
        // and that color are present.
        theme.getStyle("programBG")?.backgroundColor?.let { style ->
            binding.cardview.setBackgroundColor(style)
        }
    }

    private fun setImage() {
        val icon = getImage("card")
        binding.card.setImage(icon)
    }

    private fun showConfirmationDialog() {
        // Dismissing any earlier dialog first means repeated enroll clicks leave at most one
        // confirm dialog from this fragment open.
        this.createOrDiscardDialog?.dismiss()
        this.createOrDiscardDialog = null

        // Passing this as the communication argument sends the dialog's button clicks back to
        // onClickContinue and onClickDiscard below.
        this.createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            this.getString("modalTitle"),
            this.getString("yes"),
            this.getString("no"),
            "decisionPopupDefaultBtn",
            false,
            this
        )
        // Showing the dialog on childFragmentManager ties it to this fragment rather than to the
        // activity.
        this.createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * This reads data without an isInitialized check. It relies on the dialog being opened only
     * from the enroll click, which already requires data to be set.
     */
    override fun onClickContinue() {
        // Confirming the enroll button's dialog opens the enroll link.
        openUrl(this.data.urls.enroll.url, this.data.urls.enroll.urlMode)
    }

    /**
     * Declining only writes a debug log, and no URL is opened.
     */
    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }
}
