/*
 * Shows a pull-to-refresh list of support staff filters and, when a row is tapped, loads campus
 * data and then hands off to the template controller. Data comes from an activity-scoped
 * SupportStaffViewModel. The fragment asks for filters once its view exists and reacts through
 * LiveData observers for list, error, refresh, retry and last-update events, each tied to the view
 * lifecycle. A tap goes through onItemClick to getCampusList, which shows a blocking dialog,
 * requests campus data and registers observers that remove themselves when they fire. On success
 * they open the participant search; on failure they report the error.
 */
package com.melralor.supportstaff.templates.list.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooFragment
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.databinding.SupportstaffListFragmentBinding
import com.melralor.supportstaff.module.android.SupportStaffViewModel
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.StaffInfo
import com.melralor.supportstaff.templates.StaffListAdapterClick
import com.melralor.supportstaff.templates.StaffListToUiContract
import com.melralor.supportstaff.templates.list.SupportStaffListContract
import java.sql.Timestamp

class StaffListFragment : MooFragment(), StaffListAdapterClick {

    lateinit var adapter: StaffListAdapter
    /**
     * Scoped to the host activity, so this instance and its LiveData are shared with other
     * fragments of that activity and outlive this fragment's view. activity!! throws if the
     * fragment is detached at first read; the lazy delegate puts that first read in onViewCreated.
     */
    private val viewModel: SupportStaffViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SupportStaffViewModel::class.java)
    }

    private var _binding: SupportstaffListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var blockerScreen: MooProgressDialog? = null

    /**
     * Starts empty, so the adapter is created with no rows; later rows reach the adapter through
     * loadItems, not through this field.
     */
    private var mainList: List<StaffInfo> = mutableListOf()
    private var lastUpdateList: Timestamp? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SupportstaffListFragmentBinding.inflate(inflater, container, false)
        // Created with each new view; getCampusList shows it and both campus observers dismiss it.
        blockerScreen = MooProgressDialog(requireContext())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh passes true as the second argument, while the first load at the end of
        // this method passes false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.staffListState.setState(ListState.REFRESHING)
            viewModel.getStaffFilters("list", true)
        }

        binding.staffListState.setViewResources(this.viewResources)
        binding.staffListState.setFetchingMessage(getString("fetchList"))
        binding.staffListState.setEmptyMessage(getString("emptyList"))
        binding.staffListState.setErrorMessage(getString("errorList"))
        binding.staffListState.setRetryMessage(getString("retryList"))

        binding.staffListRecyclerview.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = StaffListAdapter(this, mainList, this)
        binding.staffListRecyclerview.adapter = adapter
        binding.staffListRecyclerview.isNestedScrollingEnabled = false

        // Both branches replace the adapter rows and redraw the whole list; only an empty result
        // also switches the state view to EMPTY with its image. A null list throws on the !!.
        viewModel.observeStaffFilters().observe(viewLifecycleOwner, { progressInfo ->
            if (progressInfo.list!!.isNotEmpty()) {
                adapter.loadItems(progressInfo.list!!)
                adapter.notifyDataSetChanged()
            } else {
                adapter.loadItems(progressInfo.list!!)
                adapter.notifyDataSetChanged()
                binding.staffListState.setEmptyMessage(getString("emptyList"))
                binding.staffListState.showEmptyImage(true)
                binding.staffListState.setState(ListState.EMPTY)
            }
        })

        // On failure the swipe spinner stops, a short toast shows the exception message, and the
        // state view enters ERROR with the exception attached.
        viewModel.observeStaffFiltersError().observe(viewLifecycleOwner, { exception ->
            binding.swipeRefreshLayout.isRefreshing = false
            Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
            binding.staffListState.setState(ListState.ERROR, exception = exception)

        })

        // The swipe spinner is stopped here and in the error observer, not in the list observer,
        // so a successful refresh ends when the last-update time arrives.
        viewModel.observeLastUpdateList().observe(viewLifecycleOwner, { lastUpdate ->
            binding.swipeRefreshLayout.isRefreshing = false

            lastUpdateList = lastUpdate
            setLastUpdate(lastUpdateList)
        })

        viewModel.observeStaffFiltersRefreshing().observe(viewLifecycleOwner, { refreshing ->
            binding.staffListState.setState(ListState.REFRESHING)
        })

        viewModel.observeStaffFiltersRetry().observe(viewLifecycleOwner, { retry ->
            binding.staffListState.setState(ListState.RETRY)
        })

        binding.staffListState.setState(ListState.FETCHING)
        viewModel.getStaffFilters("list", false)

        // The header keeps its default look when the theme has no headerLabel style.
        theme.getStyle("headerLabel")?.let {
            binding.viewHeader.setStyle(it)
        }
        binding.viewHeader.setText(getString("staffListHeader"))
    }

    private fun getCampusList(filter: Filter) {
        // The dialog blocks further taps until one of the two campus observers below dismisses it.
        blockerScreen?.show("")
        viewModel.getCampusListData("detail", true)

        // Runs before registering, so observers left from an earlier tap whose response never came
        // are not stacked alongside the new ones.
        stopObservingCampusList()
        viewModel.observeCampusListData()
            .observe(this, { campusData ->
                blockerScreen?.dismissDialog()
                stopObservingCampusList()
                // An empty campus list only closes the dialog; the participant search opens only
                // when at least one campus came back.
                if(campusData!!.list!!.isNotEmpty())
                (templateController as SupportStaffListContract).loadParticipantSearch(filter,
                    campusData!!)
            })

        viewModel.observeCampusListError().observe(this, { exception ->
            blockerScreen?.dismissDialog()
            stopObservingCampusList()
            showErrorOnAlert(exception)
        })
    }

    /** Drops this fragment's campus observers, so only the latest tap's filter gets the result. */
    private fun stopObservingCampusList() {
        viewModel.observeCampusListData().removeObservers(this)
        viewModel.observeCampusListError().removeObservers(this)
    }

    /**
     * A DatasourceException of type MAINTENANCE gets the maintenance text and style, and every
     * other type gets the generic error text. A null exception gets the errorResponse toast and
     * the generic status. A non-null exception of any other class shows nothing. The status is
     * queued under moduleId + template id.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        if (exception != null) {
            if (exception is DatasourceException) {
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.showAsToast()
                        val messageStyle = theme.getStyle("maintenanceStatus")
                        StatusManager.enqueueMessage(
                            getString("maintenanceList"),
                            templateController.moduleController.moduleId + templateController.id,
                            messageStyle
                        )
                    }
                    else -> {
                        exception.message?.showAsToast()
                        val messageStyle = theme.getStyle("navigation_alert")
                        StatusManager.enqueueMessage(
                            getString("statusErrorMessage"),
                            templateController.moduleController.moduleId + templateController.id,
                            messageStyle
                        )
                    }
                }
            }
        } else {
            getString("errorResponse").showAsToast()
            val messageStyle = theme.getStyle("navigation_alert")
            StatusManager.enqueueMessage(
                getString("statusErrorMessage"),
                templateController.moduleController.moduleId + templateController.id,
                messageStyle
            )
        }
    }

    override fun onItemClick(filter: Filter) {
        getCampusList(filter)
    }

    /**
     * The possibly null url is passed on unchanged; the cast throws unless the controller
     * implements StaffListToUiContract.
     */
    override fun onOpenBrowser(url: String?) {
        (templateController as StaffListToUiContract).openExternalBrowser(url = url)
    }
}
