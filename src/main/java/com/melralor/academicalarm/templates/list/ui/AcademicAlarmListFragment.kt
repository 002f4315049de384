/*
 * Shows a campus header and a list of academic alarms, fed by an AcademicAlarmViewModel shared
 * across the activity. On view creation it reads the optional "isRefresh" argument, asks the view
 * model for the list, and wires pull-to-refresh to a forced reload. LiveData observers then drive
 * the adapter, the header, the last-update stamp and the list state widget (fetching, refreshing,
 * empty, error, retry). Item clicks go to the template controller, and the last-update timestamp
 * is cached so onResume can show it again.
 */
package com.melralor.academicalarm.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.academicalarm.databinding.AcademicalarmFragmentListBinding
import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.academicalarm.module.ui.AcademicAlarmViewModel
import com.melralor.academicalarm.templates.AcademicAlarmClick
import com.melralor.academicalarm.templates.list.AcademicAlarmListTemplateController
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import java.sql.Timestamp

class AcademicAlarmListFragment : MooFragment(), AcademicAlarmClick {
    private lateinit var binding: AcademicalarmFragmentListBinding
    private lateinit var academicAlarmViewModel: AcademicAlarmViewModel
    private lateinit var adapter: AcademicAlarmListAdapter
    /**
     * Stays false when the arguments lack "isRefresh"; it is used only for the first load, since
     * pull-to-refresh always passes true.
     */
    private var isRefresh = false
    /**
     * Latest value from observeLastUpdateList, kept so onResume can reapply it; it is null until
     * the first emission.
     */
    private var lastUpdateAcademicAlarm: Timestamp? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AcademicalarmFragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set images
        binding.campusImage.setImage(getImage("campuswhite"))
        //get argument list
        val bundle = requireArguments()
        if (bundle.containsKey("isRefresh")) {
            isRefresh = bundle.getBoolean("isRefresh")
        }
        //set adapter
        adapter = AcademicAlarmListAdapter(listOf(), this)
        binding.rvAcademicAlarm.adapter = adapter
        //init viewModel
        academicAlarmViewModel = ViewModelProviders.of(requireActivity())[AcademicAlarmViewModel::class.java]
        academicAlarmViewModel.getAcademicAlarmList("list", isRefresh)
        //init pull to refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.listState.setState(ListState.REFRESHING)
            academicAlarmViewModel.getAcademicAlarmList("list", true)
        }
        //observe live data
        academicAlarmViewModel.observeAcademicAlarmList().observe(viewLifecycleOwner) { data ->
            binding.campusTxt.text = data.campusName
            binding.campusHolder.visibility = View.VISIBLE
            // An empty list leaves the adapter's earlier items in place and only switches the
            // state widget to EMPTY.
            if(data.list.isNotEmpty()) {
                adapter.loadItems(data.list)
            } else {
                binding.listState.setState(ListState.EMPTY)
            }
        }
        academicAlarmViewModel.observeLastUpdateList().observe(viewLifecycleOwner) { timeStamp ->
            lastUpdateAcademicAlarm = timeStamp
            setLastUpdate(timeStamp)
        }
        academicAlarmViewModel.observeListError().observe(viewLifecycleOwner) {
            binding.listState.setState(ListState.ERROR)
        }
        academicAlarmViewModel.observeListRefreshing().observe(viewLifecycleOwner) {
            binding.listState.setState(ListState.REFRESHING)
        }
        academicAlarmViewModel.observeListRetry().observe(viewLifecycleOwner) {
            binding.listState.setState(ListState.RETRY)
        }
        // LiveData observers only fire once the view lifecycle is started, so FETCHING is shown
        // first even when the view model already holds data.
        binding.listState.setState(ListState.FETCHING)
        setMessageToListState()
        applyThemes()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so binding is already inflated when the swipe layout is handed
        // to the state widget.
        binding.listState.swipeRefreshLayout = (binding.swipeRefreshLayout)
    }

    private fun setMessageToListState() {
        binding.listState.setFetchingMessage(getString("fetchList"))
        binding.listState.setEmptyMessage(getString("emptyList"))
        binding.listState.setErrorMessage(getString("errorList"))
        binding.listState.setRetryMessage(getString("retryList"))
    }

    private fun applyThemes() {
        theme?.getStyle("headerTitle")?.let {
            binding.campusTxt.setStyle(it)
        }
        theme?.getStyle("headerBG")?.backgroundColor?.let {
            binding.campusHolder.setBackgroundColor(it)
        }
    }

    /**
     * The cast throws ClassCastException if templateController is any other type.
     */
    override fun onItemClick(academicData: AcademicData) {
        (templateController as AcademicAlarmListTemplateController).gotoDetail(academicData)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the cached stamp on every resume, passing null if none has arrived yet.
        setLastUpdate(lastUpdateAcademicAlarm)
    }
}
