/*
 * Shows a form for searching professors by name within a chosen campus, backed by a view model
 * shared with the host activity. When the view is created, the fragment loads the campus list, or
 * reuses a cached copy, and shows it either as fixed text (one campus) or as a spinner (several).
 * When the view is ready, it applies theme styles and labels, observes search results and wires
 * the Search and Clear buttons. A valid search sends the name fields, the campus in
 * selectedCampusData and the professors filter to the view model. A non-empty result is handed to
 * the template controller as a participant list, and an empty result or an error shows a popup or
 * status message.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.R
import com.melralor.supportstaff.databinding.SupportstaffStudentsearchNameFragmentBinding
import com.melralor.supportstaff.module.ParticipantList
import com.melralor.supportstaff.module.android.SupportStaffViewModel
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.CampusItem
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SearchParams
import com.melralor.supportstaff.module.data.StaffSearchData
import java.sql.Timestamp

class ProfessorSearchByNameFragment : MooFragment() ,AdapterView.OnItemSelectedListener, CreateOrDiscardDialogCommunication {
    private var _binding: SupportstaffStudentsearchNameFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set to null when the
     * view is destroyed and the !! throws after that.
     */
    private val binding get() = _binding!!
    /**
     * Sent unchanged with every search request from this screen.
     */
    var filter = Filter("professors")
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance. It is
     * resolved lazily on first use, which is the getCampusList call in onCreateView.
     */
    private val viewModel: SupportStaffViewModel by lazy {
        ViewModelProviders.of(activity!!)[SupportStaffViewModel::class.java]
    }
    private var blockerScreen: MooProgressDialog? = null
    /**
     * Assigned in setUpCampusSpinnerData and read back by the adapter's getView to decide whether
     * to draw the arrow.
     */
    private lateinit var campusListSpinner : List<String>
    /**
     * Fragment fields outlive the view, so when the view is recreated getCampusList can reuse this
     * instead of requesting the list again.
     */
    private var mCampusData : CampusData? = null
    /**
     * Null means no campus is chosen, and isValidData then refuses the search.
     */
    private var selectedCampusData : CampusItem? = null
    private var lastUpdateList: Timestamp? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, because the framework adds the returned root view to the
        // container itself.
        _binding =
            SupportstaffStudentsearchNameFragmentBinding.inflate(inflater, container, false)
        blockerScreen = MooProgressDialog(requireContext())
        // Runs after the binding exists, because the observers it registers write to binding
        // views.
        getCampusList()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("professors"))
    }

    private fun getCampusList() {
        if (mCampusData == null) {
            // The blocker stays up until either the list observer or the error observer dismisses
            // it.
            blockerScreen?.show("")
            viewModel.getCampusListData("detail", true)
        } else {
            setUpCampusSpinnerData(mCampusData)
        }

        // Each call registers observers on these streams, removed when the view is destroyed.
        viewModel.observeCampusListData().observe(viewLifecycleOwner) {
            blockerScreen?.dismissDialog()
            mCampusData = it
            // A null or empty list changes no views and leaves selectedCampusData null, so every
            // search stops at the mandatory-fields dialog.
            if(!mCampusData?.list.isNullOrEmpty()){
                // With exactly one campus, no choice is needed: the spinner card is hidden and
                // that campus is selected directly.
                if(mCampusData?.list?.size == 1){
                    binding.cvCampusSelection.visibility = View.GONE
                    binding.textSpinner.visibility = View.VISIBLE
                    mCampusData?.list?.let { list ->
                        binding.textSpinner.text = list[0].name
                        selectedCampusData = list[0]
                    }
                }else{
                    binding.cvCampusSelection.visibility = View.VISIBLE
                    binding.textSpinner.visibility = View.GONE
                    // With two or more campuses, the spinner is shown with a placeholder at index
                    // 0, so the user must pick a campus explicitly.
                    setUpCampusSpinnerData(mCampusData)
                }
            }
        }

        // Resources are given to the state layout before the error observer can switch it to the
        // ERROR state.
        binding.genericStateLayout.setViewResources(viewResources)

        viewModel.observeCampusListError().observe(viewLifecycleOwner) {
            blockerScreen?.dismissDialog()
            binding.genericStateLayout.setState(
                GenericStatesLayout.State.ERROR,
                null,
                false,
                it
            )
            showErrorOnAlert(it)
        }

        viewModel.observeCampusLastUpdateList().observe(viewLifecycleOwner) {
            // Stored and also shown through setLastUpdate.
            lastUpdateList = it
            setLastUpdate(it)
        }
    }

    /**
     * For a DatasourceException, shows its message as a toast and queues a status message, using
     * the maintenance text and style when the type is MAINTENANCE. A null error shows the generic
     * errorResponse toast. A non-null error of any other class shows nothing. The status key is
     * the module id joined with the template id.
     */
    private fun showErrorOnAlert(error: Exception? = null) {
        error?.let {
            if (error is DatasourceException) {
                when (error.type) {
                    ErrorType.MAINTENANCE -> {
                        error.message?.showAsToast()
                        StatusManager.enqueueMessage(
                            getString("maintenanceList"),
                            templateController.moduleController.moduleId + templateController.id,
                            theme.getStyle("maintenanceStatus")
                        )
                    }
                    else -> {
                        error.message?.showAsToast()
                        StatusManager.enqueueMessage(
                            getString("statusErrorMessage"),
                            templateController.moduleController.moduleId + templateController.id,
                            theme.getStyle("navigation_alert")
                        )
                    }
                }
            }
        } ?: run {
            getString("errorResponse").showAsToast()
            StatusManager.enqueueMessage(
                getString("statusErrorMessage"),
                templateController.moduleController.moduleId + templateController.id,
                theme.getStyle("navigation_alert")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locks the screen to portrait while this view exists; onDestroyView releases the lock.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        applyTheme()
        setString()
        viewModelObservers()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvSearch.setOnClickListener {
            // When validation fails, isValidData has already shown the mandatory-fields popup.
            if (isValidData()) {
                // isValidData has already checked for a campus; the let only rereads the field as
                // non-null.
                selectedCampusData?.let {
                    blockerScreen?.show("")
                    val params = SearchParams()
                    // Each field is trimmed. For example, "  Ana " is sent as "Ana", and an empty
                    // first surname is sent as an empty string.
                    params.firstName = binding.etName.text.toString().trim()
                    params.lastName = binding.etSurname.text.toString().trim()
                    params.middleName = binding.etSecondSurname.text.toString().trim()
                    // The result or error arrives through the observers registered in
                    // viewModelObservers, which dismiss the blocker shown above.
                    viewModel.getStaffSearch(
                        "detailName",
                        true,
                        filter,
                        it,"Name",
                        params
                    )
                }
            }
        }
        binding.tvClear.setOnClickListener {
            clearAllFieldsData()
        }
    }

    private fun clearAllFieldsData() {
        // Clears only the three text fields; the campus selection is kept.
        binding.etName.text!!.clear()
        binding.etSurname.text!!.clear()
        binding.etSecondSurname.text!!.clear()
    }

    /**
     * Requires a non-blank first name after trimming, a non-blank second surname and a selected
     * campus; etSurname is not checked. For example, name "Luis", surname "", second surname
     * "Soto" plus a campus passes.
     */
    private fun isValidData(): Boolean {
        if (binding.etName.text.toString().trim().isNotEmpty() &&
            binding.etSecondSurname.text.toString().trim()
                .isNotEmpty() && selectedCampusData != null
        ) {
            return true
        }
        displayAllFieldMandatoryDialog()
        return false
    }

    /**
     * Shares its error branching with showErrorOnAlert, but shows the searchError popup instead of
     * a toast. A null error (an empty result) also shows that popup. A non-null error that is not
     * a DatasourceException shows nothing.
     */
    private fun displaySearchErrorDialog(error: Exception? = null) {
        error?.let {
            if (error is DatasourceException) {
                when (error.type) {
                    ErrorType.MAINTENANCE -> {
                        error.message?.showAsToast()
                        StatusManager.enqueueMessage(
                            getString("maintenanceList"),
                            templateController.moduleController.moduleId + templateController.id,
                            theme.getStyle("maintenanceStatus")
                        )
                    }
                    else -> {
                        val text = viewResources.getString("searchError")
                        // Dismisses the previous popup before creating a new one, so at most one
                        // CreateOrDiscardDialog is open under this tag.
                        createOrDiscardDialog?.dismiss()
                        createOrDiscardDialog = null
                        createOrDiscardDialog =
                            CreateOrDiscardDialogFragment(
                                viewResources.theme,
                                text,
                                viewResources.getString("ok"),
                                "",
                                "decisionPopupDefaultBtn", false, this, true
                            )
                        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
                    }
                }
            }
        }?: run {
            val text = viewResources.getString("searchError")
            createOrDiscardDialog?.dismiss()
            createOrDiscardDialog = null
            createOrDiscardDialog =
                CreateOrDiscardDialogFragment(
                    viewResources.theme,
                    text,
                    viewResources.getString("ok"),
                    "",
                    "decisionPopupDefaultBtn", false, this, true
                )
            createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
        }
    }

    private fun displayAllFieldMandatoryDialog() {
        val text = getString("pleaseCompleteAllFields")
        // Uses the same replace-then-show steps as the search error popup, with this fragment as
        // the button callback.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            text,
            getString("ok"),
            "",
            "decisionPopupDefaultBtn", false, this, true
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    private fun setString() {
        binding.mtCampus.text = getString("campus")
        binding.mtName.text = getString("name")
        binding.mtSurname.text = getString("surName")
        binding.mtSecondSurname.text = getString("secondSurname")
        binding.tvSearch.text = getString("consultar")
        binding.tvClear.text = viewResources.getString("clearAll")

    }

    private fun applyTheme() {
        theme.getStyle("campusTitle")?.let { binding.mtCampus.setStyle(it) }
        theme.getStyle("campusTitle")?.let { binding.mtCampus.setStyle(it) }
        theme.getStyle("editTextTitle")?.let {
            binding.mtName.setStyle(it)
            binding.mtSurname.setStyle(it)
            binding.mtSecondSurname.setStyle(it)
        }
        theme.getStyle("editText")?.let {
            binding.etName.setStyle(it)
            binding.etSurname.setStyle(it)
            binding.etSecondSurname.setStyle(it)
        }
        theme.getStyle("campusSelectionBg")?.let {
            // The card background changes only when the style defines a color; otherwise the
            // layout's default stays.
            it.backgroundColor?.let { color ->
                binding.cvCampusSelection.setCardBackgroundColor(color)
            }
        }
        theme.getStyle("searchButton")?.let { binding.tvSearch.setStyle(it) }
        theme.getStyle("clearAll")?.let { binding.tvClear.setStyle(it) }
    }

    private fun viewModelObservers() {
        // The blocker is always dismissed, but a null payload in second is otherwise ignored. A
        // non-empty list opens the participant list titled with the professors string; an empty
        // list shows the search error popup.
        viewModel.observeStaffSearch().observe(viewLifecycleOwner) {
            blockerScreen?.dismissDialog()
            (it.second as StaffSearchData?)?.let { data ->
                if (data.list!!.isNotEmpty()) {
                    (templateController as ParticipantList).loadParticipantList(
                        data,
                        getString("professors")
                    )
                } else {
                    displaySearchErrorDialog()
                }
            }
        }

        // The error is passed on so displaySearchErrorDialog can choose between the maintenance
        // status and the popup.
        viewModel.observeStaffSearchError().observe(viewLifecycleOwner) {
            blockerScreen?.dismissDialog()
            displaySearchErrorDialog(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the orientation lock set in onViewCreated before the binding is released.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        _binding = null
    }

    // setup campus spinner

    private fun setUpCampusSpinnerData(campusData: CampusData?) {
        // Index 0 is the placeholder, so spinner position i maps to campus list entry i - 1.
        campusListSpinner = getCampusList(campusData)
        val spinnerArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this.context!!,
            R.layout.staff_campus_spinner_item, campusListSpinner
        ) {

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup,
            ): View {
                val v = super.getView(position, convertView, parent)
                if (v is MooText) {

                    theme.getStyle("campusDropDown")?.let { v.setStyle(it) }

                    // The list always holds the placeholder, so the arrow is drawn only when at
                    // least one campus name follows it.
                    if(campusListSpinner.size > 1) {
                        getImage("downarrow")?.let { icon ->
                            v.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                icon,
                                0
                            )
                        }
                    }
                }

                return v
            }
        }

        spinnerArrayAdapter.setDropDownViewResource(R.layout.staff_campus_spinner_drop_down_item) // The drop down view
        binding.campusSpinner.adapter = spinnerArrayAdapter
        // Registered after the adapter is set, so selection changes from this adapter reach
        // onItemSelected.
        binding.campusSpinner.onItemSelectedListener = this

        // Position 0 is the placeholder, which onItemSelected treats as no campus.
        binding.campusSpinner.setSelection(0)

    }

    /**
     * Builds the spinner labels: the selectCampus text first, then each campus name in list order.
     * A null campus list gives just the placeholder.
     */
    private fun getCampusList(campusData: CampusData?): List<String> {
        val campusList = ArrayList<String>()
        campusList.add(getString("selectCampus"))

        campusData?.let {
            it.list?.forEach { campusName ->
                campusList.add(campusName.name)
            }
        }

        return campusList
    }

    /**
     * Picking the placeholder clears the selection. Any other position is matched by name against
     * mCampusData. For example, with labels ["Select", "North", "South"], position 2 selects the
     * item named "South".
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if(position == 0){
            selectedCampusData = null
            return
        }
        parent?.getItemAtPosition(position)?.let {
            val item : String = it as String
            mCampusData?.list?.forEach { campusItem ->
                if(item == campusItem.name){
                    selectedCampusData = campusItem
                    return
                }
            }

        }
    }

    /**
     * Leaves selectedCampusData as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * The popup's OK button only logs; the popup closes itself.
     */
    override fun onClickContinue() {
        MooLog.d("Dialog", "ok Button Clicked")
    }

    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }
}
