/*
 * Shows a transcript's detail in a list that can be pulled to refresh. The data comes from a
 * TranscriptViewModel shared with the activity, using a token read from the "STAFF_DATA"
 * preferences. onViewCreated registers observers whose callbacks switch the list state between
 * fetching, empty, error, retry and refreshing, or pass the data to AvanceDetailAdapter. It then
 * starts the first fetch. The time of the last update is cached here so that onResume can show it
 * again.
 */
package com.melralor.supportstaff.templates.detail.android

import android.os.Bundle
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.supportstaff.databinding.StaffAvanceDetailFragmentBinding
import com.melralor.supportstaff.module.android.TranscriptViewModel
import java.sql.Timestamp

class AvanceDetailFragment: MooFragment() {
    private lateinit var binding: StaffAvanceDetailFragmentBinding
    private lateinit var adapter: AvanceDetailAdapter
    /**
     * Stays null until the view model emits a value, so the first onResume after creation passes
     * null to setLastUpdate.
     */
    private var lastUpdateTranscript: Timestamp? = null
    private lateinit var viewModel: TranscriptViewModel
    private lateinit var sharedPreference: SharedPreferences



    companion object {
        const val TAG = "AvanceDetailFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so its observed data outlives this fragment's view.
        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(TranscriptViewModel::class.java)
        sharedPreference = activity!!.getSharedPreferences(
            "STAFF_DATA",
            Context.MODE_PRIVATE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StaffAvanceDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AvanceDetailAdapter(context!!, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only when the first attached child's top is not above
                // the list's top. For example, a top of -12 disables it, while 0 or an empty list
                // enables it.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                    0
                ).top
                binding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.listState.setState(ListState.REFRESHING)
            // A manual refresh passes "transcriptDetail" with true, while the first load passes
            // "detail" with false. A missing token is read as an empty string and is still sent.
            sharedPreference.getString("supportToken","")?.let { it1 -> viewModel.getTranscriptDetail("transcriptDetail",true, it1) }
        }
        binding.listState.setViewResources(viewResources)
        viewModel.observeTranscriptDetail().observe(viewLifecycleOwner, Observer {
            // The list is shown as empty only when both summaryInfo and studentInformation are
            // null or empty. If either one has entries, the data goes to the adapter.
            if ((it.summaryInfo.isNullOrEmpty()) && (it.studentInformation.isNullOrEmpty()))
                binding.listState.setState(ListState.EMPTY)
            else
                adapter.setTranscriptData(it)
        })
        viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer {
            lastUpdateTranscript = it
            setLastUpdate(it)
        })
        viewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            binding.listState.setState(ListState.ERROR, exception = it)
        })
        viewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer {
            binding.listState.setState(ListState.RETRY)
        })
        viewModel.observeDetailRefreshing().observe(viewLifecycleOwner, Observer {
            binding.listState.setState(ListState.REFRESHING)
        })
        // Messages are set before FETCHING so that the first state already has its text.
        setMessageToListState()
        applyTheme()
        binding.listState.setState(ListState.FETCHING)
        sharedPreference.getString("supportToken","")?.let { it1 ->
            viewModel.getTranscriptDetail("detail",false,
                it1
            )
        }


    }

    override fun onResume() {
        super.onResume()
        // This redisplays the cached time, because the observer only fires when the value changes.
        setLastUpdate(lastUpdateTranscript)
        val title = sharedPreference.getString("type","")
        if (title != null) {
            setTitleHeaderMenu(title)
        }
    }

    private fun setMessageToListState() {

        binding.listState.setFetchingMessage(getString("fetchList"))
        binding.listState.setEmptyMessage(getString("emptyList"))
        binding.listState.setErrorMessage(getString("errorList"))
        binding.listState.setRetryMessage(getString("retryList"))

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so binding is already inflated here.
        binding.listState.swipeRefreshLayout = binding.swipeRefreshLayout
    }

    private fun applyTheme() {
        // The background is changed only when the "bgview" style exists and has a color set.
        // Otherwise the layout keeps its own background.
        theme.getStyle("bgview")?.let {
            it.backgroundColor?.let { it1 -> binding.swipeRefreshLayout.setBackgroundColor(it1) }
        }
        val programTheme = theme.getStyle("programDropDown")
        programTheme?.backgroundColor
    }



}
