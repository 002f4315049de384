/*
 * Shows an enrollment welcome screen driven by three view-model streams: enrollment data,
 * enrollment errors and last-update time. On view creation it subscribes to all three, hides the
 * content groups, shows a progress dialog and requests "welcome" enrollment with the second
 * argument true. Data fills a column of alternately styled message texts and a two-column grid.
 * Errors hide the content, enqueue a status message and switch the states layout to ERROR. A
 * checkbox gates the enroll button, and pull-to-refresh unchecks it and requests enrollment again.
 */
package com.melralor.subjectsenrollment.templates.welcome.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooFragment
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.subjectsenrollment.R
import com.melralor.subjectsenrollment.databinding.SubjectsenrollmentDetailFragmentBinding
import com.melralor.subjectsenrollment.module.android.SubjectsEnrollmentViewModel
import com.melralor.subjectsenrollment.module.data.Data
import com.melralor.subjectsenrollment.templates.welcome.DetailTemplateControllerContract

import java.sql.Timestamp

class WelcomeFragment : MooFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: SubjectsenrollmentDetailFragmentBinding? = null
    private lateinit var viewModel: SubjectsEnrollmentViewModel
    private lateinit var data: Data
    private lateinit var progressDialog: MooProgressDialog
    /**
     * Null until the first last-update emission; kept so onResume can show it again.
     */
    private var lastUpdateEnrollment: Timestamp? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SubjectsenrollmentDetailFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity, so every fragment of that activity shares the same view model;
        // throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(this.activity!!).get(SubjectsEnrollmentViewModel::class.java)
        progressDialog = MooProgressDialog(context!!)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers use viewLifecycleOwner, so they stop before the binding is cleared here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load enrollment
        viewModel.observeEnrollment().observe(viewLifecycleOwner, {
            // Stored in the lateinit field, and the loop below reads data.messages from it.
            data = it
            // With an empty list the message views from an earlier emission are left as they are.
            if (it.messages.isNotEmpty()) {
                binding.description.removeAllViews()

                // Each view's id is its index, and odd indices take description2. With three
                // messages the ids are 0, 1 and 2, and only id 1 uses description2.
                for (i in 0 until data.messages.size) {
                    // A MooText is created only while the fragment has an activity; otherwise
                    // every text call below is skipped.
                    var text: MooText? = null
                    if (activity != null) {
                        text = MooText(requireContext())
                    }
                    text?.text = data.messages[i]
                    text?.id = i
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(0, 10, 0, 0)
                    text?.setPadding(10, 10, 10, 10)
                    text?.layoutParams = lp
                    if (i % 2 == 1) {
                        theme.getStyle("description2")?.let { style ->
                            text?.setStyle(style)
                        }
                    } else {
                        theme.getStyle("description1")?.let { style ->
                            text?.setStyle(style)
                        }
                    }
                    binding.description.addView(text)
                }
            }

            binding.enrollmentInfoRecyclerview.layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // This observer runs on every emission, including refreshes, so the decoration is
            // added only once; without the check the offsets would stack.
            val itemDecoration = ItemOffsetDecoration(context!!, R.dimen.six_dp)
            if (binding.enrollmentInfoRecyclerview.itemDecorationCount == 0) {
                binding.enrollmentInfoRecyclerview.addItemDecoration(itemDecoration)
            }
            // A new adapter is built from academicInfo on each emission and replaces the old one.
            val adapter = EnrollmentInfoAdapter(
                this,
                data.academicInfo
            )
            binding.enrollmentInfoRecyclerview.adapter = adapter
            adapter.notifyDataSetChanged()

            // Stops both loading indicators, then shows the groups that were hidden before the
            // request or by the error handler.
            progressDialog.dismissDialog()
            binding.swipeRefreshLayout.isRefreshing = false
            binding.mainGroup.visibility = View.VISIBLE
            binding.childGroup.visibility = View.VISIBLE
        })

        binding.genericStateLayout.setViewResources(viewResources)

        // Load error
        viewModel.observeEnrollmentError().observe(viewLifecycleOwner, { error ->
            binding.swipeRefreshLayout.isRefreshing = false
            progressDialog.dismissDialog()
            showErrorOnAlert(error)
            binding.mainGroup.visibility = View.GONE
            binding.childGroup.visibility = View.GONE

            // The states layout gets the exception along with the ERROR state.
            binding.genericStateLayout.setState(GenericStatesLayout.State.ERROR, exception = error)
        })

        // Observe last update time
        viewModel.observeLastUpdateList().observe(viewLifecycleOwner, { timestamp ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Saved for onResume as well as shown now.
            lastUpdateEnrollment = timestamp
            setLastUpdate(lastUpdateEnrollment)
        })

        // Hidden so that only the progress dialog is visible until data or an error arrives.
        binding.mainGroup.visibility = View.GONE
        binding.childGroup.visibility = View.GONE
        progressDialog.show(getString("fetchListAlert"))

        viewModel.getEnrollment("welcome",true)
    }

    /**
     * A DatasourceException of type MAINTENANCE enqueues maintenanceList with the
     * maintenanceStatus style. Other DatasourceException types, and a null error, enqueue
     * statusErrorMessage with navigation_alert. Any other exception type enqueues nothing. The
     * message key is the module id joined with the template id.
     */
    private fun showErrorOnAlert(error: Exception? = null) {
        if (error != null) {
            when (error) {
                is DatasourceException -> {
                    when (error.type) {
                        ErrorType.MAINTENANCE -> {
                            StatusManager.enqueueMessage(
                                this.getString("maintenanceList"),
                                this.templateController.moduleController.moduleId + this.templateController.id,
                                theme.getStyle("maintenanceStatus")
                            )
                        }
                        else -> {
                            StatusManager.enqueueMessage(
                                this.getString("statusErrorMessage"),
                                this.templateController.moduleController.moduleId + this.templateController.id,
                                theme.getStyle("navigation_alert")
                            )
                        }
                    }
                }
            }
        } else {
            StatusManager.enqueueMessage(
                this.getString("statusErrorMessage"),
                this.templateController.moduleController.moduleId + this.templateController.id,
                theme.getStyle("navigation_alert")
            )
        }
    }

    /**
     * Runs after onViewCreated, so the binding is already set. It sets images, theme, the button
     * state and strings, then attaches the listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set image keys
        setImage()

        // Theming
        applyTheme()
        // Sets the button from the checkbox's current state before any change listener exists.
        updateEnrollButton()
        setStrings()

        // Go to the enroll subject list
        binding.enrollSubjectLayout.setOnClickListener {
            // Does nothing while the checkbox is unchecked, and the layout is also disabled in
            // that state.
            if (binding.checkbox.isChecked) {
                (this.templateController as DetailTemplateControllerContract).loadEnrollSubjectList()
            }
        }

        binding.checkbox.setOnCheckedChangeListener { _, _ ->
            updateEnrollButton()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Unchecking fires the checked-change listener, so the enroll button returns to its
            // disabled look before the reload.
            binding.checkbox.isChecked = false
            viewModel.getEnrollment("welcome", true)
        }
    }


    /**
     * Both branches set the icon, arrow, style, enabled flag and text, so the button always
     * matches the checkbox.
     */
    private fun updateEnrollButton() {
        if (binding.checkbox.isChecked) {
            binding.enrollSubjectIcon.setImage(getImage("enrollsubjectenable"))
            binding.enrollSubjectRightArrow.visibility = View.VISIBLE

            theme.getStyle("enrollSubjectButtonEnable")?.let {
                binding.enrollSubject.setStyle(it)
            }
            binding.enrollSubjectLayout.isEnabled = true
            binding.enrollSubject.text = getString("enrollSubjectButtonEnable")
        } else {
            binding.enrollSubjectIcon.setImage(getImage("enrollsubjectdisable"))
            // INVISIBLE keeps the arrow's space in the layout, so the button does not shift when
            // it toggles.
            binding.enrollSubjectRightArrow.visibility = View.INVISIBLE

            theme.getStyle("enrollSubjectButtonDisable")?.let {
                binding.enrollSubject.setStyle(it)
            }
            binding.enrollSubjectLayout.isEnabled = false
            binding.enrollSubject.text = getString("enrollSubjectButtonDisable")
        }
    }

    private fun applyTheme() {
        theme.getStyle("title")?.let {
            binding.title.setStyle(it)
        }
        theme.getStyle("checkboxText")?.let {
            binding.checkboxText.setStyle(it)
        }
        theme.getStyle("subjectsRegisterBG")?.let {
            // The stored colour is converted to an Int for the card. If the style or its colour is
            // missing, the card keeps its current background.
            it.backgroundColor?.let { bgColor ->
                binding.enrollSubjectLayout.setCardBackgroundColor(bgColor.toInt())
            }
        }
        theme.getStyle("summaryInfoBG")?.let {
            it.backgroundColor?.let { bgColor ->
                binding.infoLayout.setCardBackgroundColor(bgColor.toInt())
            }
        }

    }

    private fun setStrings() {
        binding.title.text = getString("title")
        binding.checkboxText.text = getString("checkboxText")
    }

    private fun setImage() {
        getImage("arrowright").let { image ->
            binding.enrollSubjectRightArrow.setImage(image)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the saved timestamp again on each resume; before the first emission it passes
        // null.
        setLastUpdate(lastUpdateEnrollment)
    }
}
