package com.melralor.supportstaff.templates.detail.android.student

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.supportstaff.databinding.StaffAttendanceDetailFragmentViewBinding
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.templates.AttendanceDetailToUiContract
import com.melralor.supportstaff.templates.AttendanceDetailUiToTemplateContract

/**
 * Student view of a subject's attendance for the chosen person: statistics donut, alert and the
 * grouped sessions (`staff/attendance/subject` with the person's supportToken).
 */
class AttendanceDetailFragment : MooFragment(), AttendanceDetailToUiContract {

    private lateinit var binding: StaffAttendanceDetailFragmentViewBinding
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var adapter: AttendanceDetailAdapter
    private var subjectContext: SubjectContext? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StaffAttendanceDetailFragmentViewBinding.inflate(inflater, container, false)
        subjectContext = arguments?.getSerializable("subjectContext") as? SubjectContext
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)
        adapter = AttendanceDetailAdapter(requireContext(), null, this, listOf())
        binding.attendaceRecyclerView.adapter = adapter
        binding.listStateLayout.swipeRefreshLayout = binding.swipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener { load(true) }
        viewModel.observeAttendanceDetail().observe(viewLifecycleOwner, Observer { show(it) })
        viewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            binding.listStateLayout.setState(ListState.ERROR, exception = it)
        })
        viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer { setLastUpdate(it) })
        binding.listStateLayout.setState(ListState.FETCHING)
        load(false)
    }

    private fun load(forceUpdate: Boolean) {
        val supportToken = requireActivity().getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
            .getString("supportToken", "") ?: ""
        subjectContext?.let { viewModel.getAttendanceDetail(forceUpdate, it.token, supportToken) }
    }

    private fun show(data: AttendanceDetailData) {
        val list: MutableList<Any> = mutableListOf(data.statistics)
        list.addAll(data.attendanceList)
        adapter.setAttendanceList(list, data.attendanceAlert, null)
        adapter.notifyDataSetChanged()
        binding.listStateLayout.setState(if (data.attendanceList.isEmpty()) ListState.EMPTY else ListState.NONE)
    }

    override fun openExternalBrowser(url: String?) {
        (templateController as? AttendanceDetailToUiContract)?.openExternalBrowser(url)
    }

    fun onClickGoToSubject() {
        subjectContext?.let { (templateController as? AttendanceDetailUiToTemplateContract)?.onClickGoToSubject(it) }
    }
}
