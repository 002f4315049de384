/*
 * Shows a transcript as a list of subjects, one program at a time, with the program chosen from a
 * spinner. onViewCreated sets up the adapter, pull-to-refresh and the view model observers, then
 * requests the list using the stored support token. Each transcript result clears the shared
 * subject list and calls loadTranscriptData, which builds the spinner and fills the adapter.
 * Choosing another spinner row rebuilds the list for that program through onItemSelected. Error,
 * retry and refreshing signals from the view model only change the list state view, and pos keeps
 * the chosen program across reloads.
 */
package com.melralor.supportstaff.templates.list.android

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.supportstaff.R
import com.melralor.supportstaff.databinding.StaffTranscriptFragmentBinding
import com.melralor.supportstaff.module.android.TranscriptViewModel
import com.melralor.supportstaff.module.data.Program
import com.melralor.supportstaff.module.data.ProgramData
import com.melralor.supportstaff.module.data.Subject
import com.melralor.supportstaff.module.data.TranscriptData
import java.sql.Timestamp

class TranscriptListFragment : MooFragment(), AdapterView.OnItemSelectedListener {

    companion object {
        const val TAG = "TranscriptListFragment"
    }

    /**
     * Cached so onResume can redraw the last-update text without waiting for the view model to
     * emit again.
     */
    private var lastUpdateTranscript: Timestamp? = null

    private lateinit var viewModel: TranscriptViewModel
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var binding: StaffTranscriptFragmentBinding
    private lateinit var adapter: TranscriptListAdapter
    /**
     * Upper-cased program names in the same order as transcriptData.programs, so one spinner
     * position indexes both.
     */
    private var programListSpinner: List<String>? = null
    private var currentProgramID: String? = null
    private var currentProgram: Program? = null
    private lateinit var transcriptData: TranscriptData
    /**
     * Shared with the adapter created in onViewCreated; the transcript observer clears it in place
     * before each reload.
     */
    var list: MutableList<Subject> = mutableListOf()
    /**
     * Index of the program shown in the spinner; reset to 0 when it is out of range for a new
     * programs list.
     */
    private var pos: Int =0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the view model, and any data it already
        // holds, with other fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity())
            .get(TranscriptViewModel::class.java)
        sharedPreference = requireActivity().getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StaffTranscriptFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TranscriptListAdapter( requireContext(),list,this)
        binding.rvSubjects.adapter = adapter
        // Pull-to-refresh is only enabled while the list is scrolled to the top
        binding.rvSubjects.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no rows the list counts as being at the top; a first child whose top is
                // below 0 means the list is scrolled down.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })

        // A manual refresh passes true as the second argument, while the first load in this method
        // passes false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.listState.setState(ListState.REFRESHING)
            // A missing token comes back as the empty-string default, so let still runs and the
            // request is still made.
            val token = sharedPreference.getString("supportToken","")
            token?.let { viewModel.getTranscriptList("transcriptList", true, it) }
        }

        binding.listState.setViewResources(viewResources)

        val observer = viewModel.observeTranscriptList()
        observer.observe(viewLifecycleOwner, Observer { transcriptData ->
            list.clear()
            this.transcriptData = transcriptData
            // A null or empty programs list shows the empty state and leaves the adapter
            // untouched; only a non-empty list reaches loadTranscriptData, which indexes
            // programs[pos].
            if (transcriptData.programs != null && transcriptData.programs.isNotEmpty()) {
                loadTranscriptData()
            } else {
                binding.listState.setState(ListState.EMPTY)
            }
        })

        viewModel.observeLastUpdateList().observe(viewLifecycleOwner, Observer { lastUpdate ->
            lastUpdateTranscript = lastUpdate
            setLastUpdate(lastUpdate)
        })

        viewModel.observeListError().observe(viewLifecycleOwner, Observer {
            binding.listState.setState(ListState.ERROR, exception = it)
        })

        viewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            binding.listState.setState(ListState.RETRY)
        })

        viewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            binding.listState.setState(ListState.REFRESHING)
        })

        setMessageToListState()
        applyTheme()

        // The fetching message is set by setMessageToListState above, before FETCHING is first
        // shown.
        binding.listState.setState(ListState.FETCHING)
        val token = sharedPreference.getString("supportToken","")
        token?.let { viewModel.getTranscriptList("transcriptList",false, it) }
    }

    private fun loadTranscriptData() {
        // pos carries over from the previous result and falls back to the first program when the
        // new programs list is shorter.
        if (pos >= transcriptData.programs.size) pos = 0
        // After the range check, pos always indexes an existing program, because the observer
        // calls this method only for a non-empty list.
        currentProgram = transcriptData.programs[pos].program
        currentProgramID = transcriptData.programs[pos].program.programId
        if (transcriptData.programs.isNotEmpty()) {
            programListSpinner = getProgramList(transcriptData)
            // An anonymous adapter gives each collapsed spinner row the programTitle style and,
            // when there is more than one program, an arrow drawable.
            val programAdapter =
                object : ArrayAdapter<String>(requireContext(), R.layout.staff_programs_spinner_item, programListSpinner!!){
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // pos follows the spinner's selected row, so a later reload restores the
                    // program last shown.
                    pos = binding.programSpinner.selectedItemPosition
                    val view = super.getView(position, convertView, parent)
                    if (view is MooText) {
                        val style = theme.getStyle("programTitle")
                        style?.let { view.setStyle(it) }
                        if (programListSpinner!!.size > 1) {
                            val image = getImage("arrow")
                            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, image, 0)
                        }
                    }
                    return view
                }
            }
            programAdapter.setDropDownViewResource(R.layout.staff_programs_spinner_drop_down_item)
            binding.programSpinner.adapter = programAdapter

            // With a single program the spinner is disabled and gets no listener, so
            // onItemSelected is never connected.
            if (programListSpinner!!.size > 1) {
                binding.programSpinner.onItemSelectedListener = this
                binding.programSpinner.isEnabled = true
            } else {
                binding.programSpinner.isEnabled = false
            }
            binding.programCardView.visibility = View.VISIBLE
        }

        // Appends every subject of every program and semester, in program order and then semester
        // order; onItemSelected later narrows the list to one program.
        transcriptData.programs.forEach { programData ->
            programData.semesters.semesters.forEach { semester ->
                semester.subjects.forEach { subject ->
                    list.add(subject)
                }
            }
        }
        adapter.setTranscriptData(list)
        // Selecting pos restores the program last shown; the listener set above handles any later
        // change of selection.
        binding.programSpinner.setSelection(pos)
    }

    override fun onResume() {
        super.onResume()
        // The stored "type" preference sets the header title each time the fragment resumes.
        sharedPreference.getString("type","")?.let { setTitleHeaderMenu(it) }
        setLastUpdate(lastUpdateTranscript)
    }

    private fun getProgramList(transcriptData: TranscriptData): List<String> {
        val programList = mutableListOf<String>()
        transcriptData.programs.forEach { programData ->
            programList.add(programData.program.programName.toUpperCase())
        }
        return programList
    }
    /**
     * Builds a new list holding only the subjects of the program at the selected position and
     * passes it to the adapter; a program with no semesters gives an empty list.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        list = mutableListOf()
        if (transcriptData.programs.isNotEmpty()) {
            // The spinner position matches the programs index because the labels come from the
            // same list; the lookup by id also updates currentProgram.
            val programData = getProgramData(transcriptData.programs[position].program.programId)
            if (programData.semesters.semesters.isNotEmpty()) {
                programData.semesters.semesters.forEach { semester ->
                    semester.subjects.forEach { subject ->
                        list.add(subject)
                    }
                }
            } else {
                list = mutableListOf()
            }
            adapter.setTranscriptData(list)
        }
    }

    /**
     * Linear search by program id. It returns the first match and records its program as
     * currentProgram, or throws MooException when no program has that id.
     */
    private fun getProgramData(programID: String?): ProgramData {
        transcriptData.programs.forEach {
            // With Kotlin's null-aware ==, a null id matches only a program whose id is also null.
            if (programID == it.program.programId) {
                currentProgram = it.program
                return it
            }
        }
        throw MooException("$TAG Error to get the program data")
    }

    /**
     * Text is looked up by key and set for each of the four messages the list state view can show.
     */
    private fun setMessageToListState() {
        binding.listState.setFetchingMessage(getString("fetchList"))
        binding.listState.setEmptyMessage(getString("emptyList"))
        binding.listState.setErrorMessage(getString("errorList"))
        binding.listState.setRetryMessage(getString("retryList"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list state view receives the swipe layout here, after onCreateView has created the
        // binding.
        binding.listState.swipeRefreshLayout = binding.swipeRefreshLayout
    }

    /**
     * Background colours come from theme styles; a missing style, or a style with no background
     * colour, leaves the layout's own colour in place.
     */
    private fun applyTheme() {
        theme.getStyle("subjectBgView")?.let {
            if (it.backgroundColor != null) {
                binding.swipeRefreshLayout.setBackgroundColor(it.backgroundColor!!)
            }
        }

        theme.getStyle("programBgView")?.let {
            if (it.backgroundColor != null) {
                binding.programCardView.setCardBackgroundColor(it.backgroundColor!!)
            }
        }
    }

    /**
     * Left empty: when nothing is selected, the current list stays as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
