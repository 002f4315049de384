/*
 * Runs the search-students screen, where the user searches by name or by ID. When the view is
 * created it asks the shared view model for the campus list and shows a blocking progress dialog.
 * Each campus emission rebuilds a two-page pager that receives the filter and campus data.
 * Searches arrive through searchBtnClick, which shows the blocker again and asks the view model
 * for staff results. The result observer then hands a non-empty list to the template controller or
 * opens an error dialog. The view model is looked up from the activity, so it and its data outlive
 * this fragment's view.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.databinding.SupportstaffStudentSearchFragmentBinding
import com.melralor.supportstaff.module.ParticipantList
import com.melralor.supportstaff.module.SearchBtnClick
import com.melralor.supportstaff.module.android.SupportStaffViewModel
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.CampusItem
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SearchParams
import com.melralor.supportstaff.module.data.StaffSearchData
import java.sql.Timestamp

class StudentSearchFragment : MooFragment(), SearchBtnClick, CreateOrDiscardDialogCommunication {
    private var _binding: SupportstaffStudentSearchFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is reset to null when
     * the view is destroyed.
     */
    private val binding get() = _binding!!
    private lateinit var studentSearchPagerAdapter: StudentSearchPagerAdapter
    /**
     * Holds the refresh time most recently emitted by the view model, which is handed straight to
     * setLastUpdate.
     */
    private var lastUpdateList: Timestamp? = null

    /**
     * While this is non-null, getCampusList skips the reload request, and onResume rebuilds the
     * pager from this cached copy.
     */
    private var campusData: CampusData? = null

    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    private var blockerScreen: MooProgressDialog? = null

    /**
     * The first access needs the fragment to be attached, because activity!! throws otherwise.
     */
    private val viewModel: SupportStaffViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SupportStaffViewModel::class.java)
    }

    /**
     * The same instance is given to every page the adapter creates.
     */
    var filter: Filter = Filter("students")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            SupportstaffStudentSearchFragmentBinding.inflate(inflater, container, false)
        // Created before getCampusList so that the blocker exists when the campus load starts.
        blockerScreen = MooProgressDialog(requireContext())

        getCampusList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        applyTheme()
        setString()
        setUpClicklisteners()
    }


    private fun getCampusList() {

        // A load is requested only when nothing is cached, but the observers below are registered
        // on every view creation, so LiveData redelivers its latest value to the new view.
        if (campusData == null) {
            viewModel.getCampusListData("detail", true)
            blockerScreen?.show("")
        }

        // Each emission replaces the cache, dismisses the blocker and builds a fresh pager
        // adapter.
        viewModel.observeCampusListData().observe(viewLifecycleOwner, { campus ->
            campusData = campus
            blockerScreen?.dismissDialog()
            initTabAdapter(campusData!!)
        })

        binding.genericStateLayout.setViewResources(viewResources)

        // A campus failure is reported twice: as a toast plus status message, and as the error
        // state of the in-page layout.
        viewModel.observeCampusListError().observe(viewLifecycleOwner, {
            blockerScreen?.dismissDialog()
            showErrorOnAlert(it)
            // Error state carries the exception so the layout can describe it
            binding.genericStateLayout.setState(GenericStatesLayout.State.ERROR, exception = it)
        })

        viewModel.observeCampusLastUpdateList().observe(viewLifecycleOwner, {
            lastUpdateList = it
            setLastUpdate(lastUpdateList)
        })

        // Only the second element of the emitted pair is read, and a null second element is
        // ignored. The list must be non-null, and the cast requires the template controller to
        // implement ParticipantList.
        viewModel.observeStaffSearch().observe(viewLifecycleOwner, {
            blockerScreen?.dismissDialog()
            it.second?.let { it2 ->
                if (it2.list!!.isNotEmpty()) {
                    (templateController as ParticipantList).loadParticipantList(
                        it2,
                        getString("students")
                    )
                } else {
                    // No exception is passed here, so the dialog branch with the searchError text
                    // runs for an empty result.
                    displaySearchErrorDialog()
                }
            }
        })

        viewModel.observeStaffSearchError().observe(viewLifecycleOwner, {
            blockerScreen?.dismissDialog()
            displaySearchErrorDialog(it)
        })
    }

    /**
     * This runs on every campus emission and in onResume. Old page listeners are therefore cleared
     * first, so only one listener drives the highlighters.
     */
    private fun initTabAdapter(campusData: CampusData) {
        studentSearchPagerAdapter = StudentSearchPagerAdapter(
            childFragmentManager,
            viewResources,
            filter,
            campusData
        )
        binding.searchViewpager.adapter = studentSearchPagerAdapter
        binding.searchViewpager.clearOnPageChangeListeners()
        binding.searchViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                tabPageSelection(position)
            }
        })
    }

    /**
     * Maintenance errors use the maintenanceStatus style and the maintenanceList text. Other
     * DatasourceException types use navigation_alert with statusErrorMessage. A null exception
     * toasts errorResponse with the same alert. A non-null exception that is not a
     * DatasourceException reaches no branch and reports nothing.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        if (exception != null) {
            if (exception is DatasourceException) {
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.showAsToast()
                        val style =
                            this.theme.getStyle("maintenanceStatus")
                        // The status message is keyed by the module id combined with the template
                        // controller id.
                        StatusManager.enqueueMessage(
                            this.getString("maintenanceList"),
                            templateController.moduleController.moduleId + templateController.id,
                            style
                        )
                    }
                    else -> {
                        exception.message?.showAsToast()
                        val style =
                            this.theme.getStyle("navigation_alert")
                        StatusManager.enqueueMessage(
                            this.getString("statusErrorMessage"),
                            templateController.moduleController.moduleId + templateController.id,
                            style
                        )
                    }
                }
            }
        } else {
            getString("errorResponse").showAsToast()
            val style = this.theme.getStyle("navigation_alert")
            StatusManager.enqueueMessage(
                this.getString("statusErrorMessage"),
                templateController.moduleController.moduleId + templateController.id,
                style
            )
        }
    }

    /**
     * Maintenance errors are reported exactly as in showErrorOnAlert. Any other
     * DatasourceException, or a null exception (an empty result list), shows a one-button dialog
     * with the searchError text.
     */
    private fun displaySearchErrorDialog(exception: Exception? = null) {
        if (exception != null) {
            if (exception is DatasourceException) {
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.showAsToast()
                        val style =
                            this.theme.getStyle("maintenanceStatus")
                        StatusManager.enqueueMessage(
                            this.getString("maintenanceList"),
                            templateController.moduleController.moduleId + templateController.id,
                            style
                        )
                    }
                    else -> {
                        val message = viewResources.getString("searchError")
                        // An earlier dialog is dismissed before the new one is created, so
                        // repeated failures do not stack dialogs.
                        createOrDiscardDialog?.dismiss()
                        createOrDiscardDialog = null

                        // With the discard button disabled and the cancel button hidden, the
                        // dialog shows only the ok button. This fragment is passed in as the
                        // receiver of the dialog callbacks.
                        createOrDiscardDialog = CreateOrDiscardDialogFragment(
                            viewResources.theme,
                            message,
                            viewResources.getString("ok"),
                            "",
                            "decisionPopupDefaultBtn",
                            isDiscardBtnEnabled = false,
                            createOrDiscardDialogCommunication = this@StudentSearchFragment,
                            hideCancelBtn = true
                        )
                        createOrDiscardDialog!!.show(
                            childFragmentManager,
                            "CreateOrDiscardDialog"
                        )
                    }
                }
            }
        } else {
            val message = viewResources.getString("searchError")
            createOrDiscardDialog?.dismiss()
            createOrDiscardDialog = null

            createOrDiscardDialog = CreateOrDiscardDialogFragment(
                viewResources.theme,
                message,
                viewResources.getString("ok"),
                "",
                "decisionPopupDefaultBtn",
                isDiscardBtnEnabled = false,
                createOrDiscardDialogCommunication = this@StudentSearchFragment,
                hideCancelBtn = true
            )
            createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
        }
    }

    private fun setUpClicklisteners() {
        // The view starts on page 0. The name label selects page 0 and the account label page 1,
        // matching the order in which the adapter creates its pages.
        binding.searchViewpager.currentItem = 0
        binding.mtName.setOnClickListener {
            binding.searchViewpager.currentItem = 0
        }
        binding.mtUserId.setOnClickListener {
            binding.searchViewpager.currentItem = 1
        }
    }

    /**
     * Any position other than 0 or 1 leaves both highlighters as they are.
     */
    fun tabPageSelection(page: Int) {
        when (page) {
            0 -> {
                binding.nameHighlighter.visibility = View.VISIBLE
                binding.userIdHighlighter.visibility = View.INVISIBLE
            }
            1 -> {
                binding.nameHighlighter.visibility = View.INVISIBLE
                binding.userIdHighlighter.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When campus data is cached, the pager is rebuilt on resume. The highlighters are then
        // synced to whatever page is current.
        campusData?.let {
            initTabAdapter(it)
        }
        tabPageSelection(binding.searchViewpager.currentItem)
        setTitleHeaderMenu(getString("students"))
        // commit writes the students label under the key type in the TITLE preferences
        // synchronously, before onResume returns.
        activity!!.getSharedPreferences("TITLE", Context.MODE_PRIVATE).edit().putString(
            "type",
            getString("students")
        ).commit()
    }

    private fun setString() {
        binding.mtTitle.setText(getString("searchByStudentsFor"))
        binding.mtName.setText(getString("tabName"))
        binding.mtUserId.setText(getString("tabAccount"))
    }

    /**
     * Each style is applied only when the theme returns one, so a missing style leaves the
     * layout's own look in place.
     */
    private fun applyTheme() {
        val tabSelected = this.theme.getStyle("tabSelected")
        tabSelected?.let {
            binding.nameHighlighter.setStyle(tabSelected)
            binding.userIdHighlighter.setStyle(tabSelected)
        }
        val tabSelectorBg = this.theme.getStyle("tabSelectorBg")
        tabSelectorBg?.let {
            binding.tabSeparator.setStyle(tabSelectorBg)
        }
        val title = this.theme.getStyle("title")
        title?.let {
            binding.mtTitle.setStyle(title)
        }
        val tabName = this.theme.getStyle("tabText")
        tabName?.let {
            binding.mtName.setStyle(tabName)
            binding.mtUserId.setStyle(tabName)
        }
    }

    /**
     * The request key is "detail" followed by the search type. The filter parameter shadows the
     * field of the same name, so this call uses the filter passed in by the caller. The blocker
     * stays up until the result or error observer dismisses it.
     */
    override fun searchBtnClick(
        searchParams: SearchParams,
        filter: Filter,
        campusItem: CampusItem,
        type: String
    ) {
        blockerScreen?.show("")
        viewModel.getStaffSearch(
            "detail" + type,
            true,
            filter,
            campusItem,
            type,
            searchParams
        )
    }

    override fun onClickContinue() {
        MooLog.d("Dialog", "ok Button Clicked")
    }

    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The orientation lock set in onViewCreated is undone, and the binding is dropped so the
        // destroyed view hierarchy is no longer referenced.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        _binding = null
    }

}
