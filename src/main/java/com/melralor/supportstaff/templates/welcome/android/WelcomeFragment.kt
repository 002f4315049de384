/*
 * Shows the enrollment welcome screen: message paragraphs, a two-column grid of academic info, a
 * last-update time, and an enroll button that a checkbox unlocks. Data comes from the
 * activity-scoped SubjectsEnrollmentViewModel, fetched with a token read from the "STAFF_DATA"
 * shared preferences. Three LiveData observers handle the data, the error and the last-update
 * time. Content stays hidden behind a progress dialog until data or an error arrives.
 * Pull-to-refresh clears the checkbox and repeats the fetch, and tapping the enabled enroll card
 * asks the template controller to load the subject list.
 */
package com.melralor.supportstaff.templates.welcome.android

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooFragment
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.R
import com.melralor.supportstaff.databinding.StaffSubjectsenrollmentDetailFragmentBinding
import com.melralor.supportstaff.module.android.SubjectsEnrollmentViewModel
import com.melralor.supportstaff.module.data.AcademicInfo
import com.melralor.supportstaff.module.data.EnrollmentData
import com.melralor.supportstaff.templates.welcome.DetailTemplateControllerContract

import java.sql.Timestamp

class WelcomeFragment : MooFragment(){
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: StaffSubjectsenrollmentDetailFragmentBinding? = null
    private lateinit var viewModel: SubjectsEnrollmentViewModel
    private lateinit var progressDialog: MooProgressDialog
    /**
     * Held on the fragment rather than the view, so onResume can show the last known time again
     * after the view is recreated.
     */
    private  var lastUpdateEnrollment : Timestamp? = null
    private lateinit var data: EnrollmentData
    private lateinit var sharedPreference: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached activity; these preferences supply the support token for fetches and
        // the "type" used for the header title.
        sharedPreference =  activity!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = StaffSubjectsenrollmentDetailFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the same view model instance and its LiveData survive this
        // fragment's view being recreated.
        this.viewModel = activity.let {
            ViewModelProviders.of(it!!).get(SubjectsEnrollmentViewModel::class.java)
        }
        progressDialog = MooProgressDialog(context!!)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission rebuilds the message views and replaces the adapter, so repeated fetches
        // redraw the screen rather than append to it.
        viewModel.observeEnrollment().observe(viewLifecycleOwner, Observer {
            data = it
            if (data.messages.isNotEmpty()) {
                // Cleared first so refreshed messages don't stack on the old ones; an empty
                // message list skips this block and leaves the previous views in place.
                binding.description.removeAllViews()
                for (index in 0 until data.messages.size){
                    var description: MooText? = null
                    activity?.let {
                        description = MooText(requireContext())
                    }
                    description?.setText(data.messages[index])
                    description?.id = index
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Margins and padding are raw pixel values, not dp.
                    param.setMargins(0,10,0,0)
                    description?.setPadding(10,10,10,10)
                    description?.layoutParams = param
                    // Styles alternate by position: indexes 0, 2, 4 get description1 and indexes
                    // 1, 3, 5 get description2.
                    if (index % 2 == 1){
                        this.theme.getStyle("description2")?.let {
                            description?.setStyle(it)
                        }
                    }
                    else{
                        this.theme.getStyle("description1")?.let {
                            description?.setStyle(it)
                        }
                    }
                    binding.description.addView(description)
                }
            }
            // add item in recycler
            binding.enrollmentInfoRecyclerview.layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            val itemDecoration = ItemOffsetDecoration(context!!, R.dimen.six_dp)
            // The guard keeps each refresh from adding another spacing decoration to the same
            // RecyclerView.
            if (binding.enrollmentInfoRecyclerview.itemDecorationCount == 0) {
                binding.enrollmentInfoRecyclerview.addItemDecoration(itemDecoration)
            }
            val academicInfo: List<AcademicInfo> = data.academicInfo

            // A new adapter is built for each emission rather than updating the list of an
            // existing one.
            val adapter = EnrollmentInfoAdapter(this, academicInfo)
            binding.enrollmentInfoRecyclerview!!.adapter=adapter
            adapter.notifyDataSetChanged()

            // Ends both the initial loading dialog and any pull-to-refresh spinner, then reveals
            // the content.
            progressDialog.dismissDialog()
            binding.swipeRefreshLayout.isRefreshing = false
            binding.mainGroup.visibility = View.VISIBLE
            binding.childGroup.visibility = View.VISIBLE
        })
        // On failure the content is hidden again, so data from an earlier fetch is not left on
        // screen beside the error.
        viewModel.observeEnrollmentError().observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
            progressDialog.dismissDialog()
            showErrorOnAlert(it)
            binding.mainGroup.visibility = View.GONE
            binding.childGroup.visibility = View.GONE
        })
        viewModel.observeLastUpdateList().observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
            lastUpdateEnrollment = it
            setLastUpdate(lastUpdateEnrollment)
        })
        binding.mainGroup.visibility = View.GONE
        binding.childGroup.visibility = View.GONE
        progressDialog.show(getString("fetchListAlert"))
        // A missing token falls back to the empty default and the fetch still runs; the let only
        // skips a null result.
        sharedPreference.getString("supportToken","")?.let { viewModel.getEnrollment("welcome",true,it) }


    }
    /**
     * A null error shows the generic errorResponse toast, while a non-null error that is not a
     * DatasourceException produces no toast and no status message.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        if (exception != null) {
            if (exception is DatasourceException){
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.showAsToast()
                        StatusManager.enqueueMessage(
                            getString("maintenanceList"),
                            this.templateController.moduleController.moduleId + this.templateController.id,
                            this.theme.getStyle("maintenanceStatus")
                        )
                    }
                    else -> {
                        exception.message?.showAsToast()
                        StatusManager.enqueueMessage(
                            getString("statusErrorMessage"),
                            this.templateController.moduleController.moduleId + this.templateController.id,
                            this.theme.getStyle("navigation_alert")
                        )
                    }
                }
            }
        } else {
            getString("errorResponse").showAsToast()
            StatusManager.enqueueMessage(
                getString("statusErrorMessage"),
                this.templateController.moduleController.moduleId + this.templateController.id,
                this.theme.getStyle("navigation_alert")
            )
        }
    }

    /**
     * Runs after onCreateView, so binding is ready; the button state is set once here and then
     * again on every checkbox change.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        setImage()
        applyTheme()
        updateEnrollButton()
        setStrings()
        binding.enrollSubjectLayout.setOnClickListener{
            // The click checks the checkbox itself as well as relying on the layout being disabled
            // while it is unchecked.
            if (binding.checkbox.isChecked) {
                (this.templateController as DetailTemplateControllerContract).loadEnrollSubjectList()
            }
        }
        binding.checkbox.setOnCheckedChangeListener { _, _ ->
                updateEnrollButton()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // If the box was checked, unchecking fires the change listener, which disables the
            // enroll button until the user checks it again.
            binding.checkbox.isChecked = false
            sharedPreference.getString("supportToken","")?.let { viewModel.getEnrollment("welcome",true,it) }
        }
    }
    /**
     * Both branches set the icon, arrow, style, enabled state and label, because either branch can
     * follow the other and would otherwise leave stale values.
     */
    private fun updateEnrollButton() {
        if(binding.checkbox.isChecked)
        {
            binding.enrollSubjectIcon.setImage(getImage("enrollsubjectenable"))
            binding.enrollSubjectRightArrow.visibility = View.VISIBLE
            this.theme.getStyle("enrollSubjectButtonEnable")?.let {
                binding.enrollSubject.setStyle(it)
            }
            binding.enrollSubjectLayout.isEnabled=true
            binding.enrollSubject.setText(this.getString("enrollSubjectButtonEnable"))
        }
        else{
            binding.enrollSubjectIcon.setImage(getImage("enrollsubjectdisable"))
            binding.enrollSubjectRightArrow.visibility = View.INVISIBLE
            this.theme.getStyle("enrollSubjectButtonDisable")?.let {
                binding.enrollSubject.setStyle(it)
            }
            binding.enrollSubjectLayout.isEnabled=false
            binding.enrollSubject.setText(this.getString("enrollSubjectButtonDisable"))
        }
    }
    private fun applyTheme() {
        // Apply Style
        this.theme.getStyle("title")?.let {
            binding.title.setStyle(it)
        }
        this.theme.getStyle("checkboxText")?.let {
            binding.checkboxText.setStyle(it)
        }
        // Only the style's background colour is used, applied to the card; a style without one
        // leaves the card colour unchanged.
        this.theme.getStyle("subjectsRegisterBG")?.let { style ->
            style.backgroundColor?.let {   binding.enrollSubjectLayout.setCardBackgroundColor(
                it
            )
            }
        }
        this.theme.getStyle("summaryInfoBG")?.let { style ->
            style.backgroundColor?.let { binding.infoLayout.setCardBackgroundColor(
                it
            )
            }
        }
    }
    private fun setStrings() {
        binding.title.setText(this.getString("title"))
        binding.checkboxText.setText(this.getString("checkboxText"))
    }
    private fun setImage(){
        binding.enrollSubjectRightArrow.setImage(getImage("arrowright"))
    }

    override fun onResume() {
        super.onResume()
        // Passes null until the first last-update value has arrived.
        setLastUpdate(lastUpdateEnrollment)
        // The header title comes from the stored "type" preference, which falls back to an empty
        // string when absent.
        sharedPreference.getString("type","")?.let { this.setTitleHeaderMenu(it) }
    }
}
