package com.melralor.transcript.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.transcript.R
import com.melralor.transcript.databinding.TranscriptFragmentBinding
import com.melralor.transcript.module.data.Program
import com.melralor.transcript.module.data.ProgramData
import com.melralor.transcript.module.data.Subject
import com.melralor.transcript.module.data.TranscriptData
import com.melralor.transcript.module.ui.TranscriptViewModel
import java.sql.Timestamp

/**
 * Fragment to show the transcript list
 */
class TranscriptListFragment : MooFragment(), AdapterView.OnItemSelectedListener {
    companion object {
        /**
         * Default TAG for fragment
         */
        const val TAG = "TranscriptListFragment"
    }

    /**
     * Binding
     */
    private lateinit var binding: TranscriptFragmentBinding

    /**
     * Adapter for recycler view list
     */
    private lateinit var adapter: TranscriptListAdapter

    /**
     * List of program to be set to the list
     */
    private lateinit var programListSpinner: List<String>

    /**
     * Current list of subjects
     */
    var list: MutableList<Subject> = mutableListOf()

    /**
     * Transcript view model shared with the activity
     */
    private lateinit var viewModel: TranscriptViewModel

    /**
     * Current program selected
     */
    private var currentProgram: Program? = null

    /**
     * Current program ID
     */
    private var currentProgramID: String? = null

    /**
     * Data of the transcript with all the programs and semesters
     */
    private lateinit var transcriptData: TranscriptData

    /**
     * Used to store last update value to restore
     * values after re instancing Fragment
     */
    private var lastUpdateTranscript: Timestamp? = null

    /**
     * Current position in spinner selected
     */
    private var pos = 0

    /**
     * Obtains the view model from the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the fetched data and last update outlive a re-created
        // fragment.
        viewModel = ViewModelProviders.of(activity!!)[TranscriptViewModel::class.java]

    }

    /**
     * Inflate xml
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TranscriptFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * @param view contains binding Views inflated
     * @param savedInstanceState saved state of the fragment
     *
     * Sets up the list and its observers and starts fetching the transcript
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TranscriptListAdapter(context!!, list, this)
        binding.rvSubjects.adapter = adapter

        //Enable swipe refresh only when the list is scrolled to the top
        binding.rvSubjects.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An empty list counts as being at the top, so pull to refresh stays available
                // with no rows.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // A negative top means the first visible row is partly scrolled off, so refreshing
                // is disabled until the list is back at the top.
                binding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })

        //Click listener to refresh the list
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.listState.setState(ListState.REFRESHING)
            // Refresh passes true where the initial load passes false.
            viewModel.getTranscriptList("list", true)
        }

        /**
         * Provide list state with default resources
         */
        binding.listState.setViewResources(viewResources)

        /**
         * Subscribe for changes in the transcript
         */
        viewModel.observeTranscriptList().observe(viewLifecycleOwner, androidx.lifecycle.Observer { transcriptData ->
            list.clear()
            adapter.setTranscriptData(list)
            this.transcriptData = transcriptData
            // Reset to the first program so that loadTranscriptData indexes a valid entry of the
            // new data; the spinner's getView later overwrites pos with the position it renders.
            pos = 0
            if (!transcriptData.programs.isNullOrEmpty()) {
                loadTranscriptData()
            } else {
                // No programs means there is nothing to choose, so the selector card is hidden and
                // the empty state is shown.
                binding.programCardView.visibility = View.GONE
                binding.listState.setState(ListState.EMPTY)
            }

        })

        /**
         * Last update observer
         */
        viewModel.observeLastUpdateList().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            lastUpdateTranscript = it
            setLastUpdate(it)
        })

        /**
         * Observe error
         */
        viewModel.observeListError().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.listState.setState(ListState.ERROR, exception = it)
        })

        /**
         * Observe this live data to let the user know
         * he can try again
         */
        viewModel.observeListRetry().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.listState.setState(ListState.RETRY)
        })

        /**
         * Observe refreshing value to set the state
         * on the list
         */
        viewModel.observeListRefreshing().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.listState.setState(ListState.REFRESHING)
        })

        /**
         * Set default messages for list state
         */
        setMessageToListState()

        /**
         * Apply theme to Layout
         */
        applyTheme()

        binding.listState.setState(ListState.FETCHING)
        viewModel.getTranscriptList("list", false)
    }

    /**
     * Sets the last update even when we resume the activity
     */
    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("transcript"))
        // Shows the cached value again, since the observer may not emit anew after the fragment is
        // resumed.
        setLastUpdate(lastUpdateTranscript)
    }

    /**
     * Load the program data and prepares the selectors and subject list
     */
    private fun loadTranscriptData() {

        // Precondition: programs is non-empty and pos is within its range; the only caller checks
        // for a non-empty list first.
        currentProgram = transcriptData.programs[pos].program
        currentProgramID = transcriptData.programs[pos].program.programId

        //Program Spinner
        if (transcriptData.programs.isNotEmpty()) {

            programListSpinner = getProgramList(transcriptData)
            val spinnerAdapter: ArrayAdapter<String> =
                object : ArrayAdapter<String>(
                    context!!, R.layout.programs_spinner_item,
                    programListSpinner
                ) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        // Rendering the selected view records its position, so pos follows the
                        // spinner and is passed back to setSelection on the next load.
                        pos = position
                        val view = super.getView(position, convertView, parent)
                        (view as? MooText)?.let {
                            theme.getStyle("programTitle")?.let { s ->
                                it.setStyle(s)
                            }
                            // The arrow is shown only when there is more than one program,
                            // matching the spinner being enabled only in that case.
                            if (this@TranscriptListFragment.programListSpinner.size > 1)
                                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, getImage("arrow"), 0)
                        }
                        return view
                    }
                }

            spinnerAdapter.setDropDownViewResource(R.layout.programs_spinner_drop_down_item)
            binding.programSpinner.apply {
                adapter = spinnerAdapter
                // With a single program the listener is never attached, so the list keeps every
                // subject gathered below instead of being narrowed by onItemSelected.
                if (programListSpinner.size > 1) {
                    onItemSelectedListener = this@TranscriptListFragment
                    isEnabled = true

                } else {
                    isEnabled = false

                }
            }
            binding.programCardView.visibility = View.VISIBLE
        }

        //Recycler View Subject
        for (programData in transcriptData.programs) {
            for (semester in programData.semesters.semesters) {
                for (subject in semester.subjects) {
                    list.add(subject)
                }
            }
        }
        adapter.setTranscriptData(list)

        binding.programSpinner.setSelection(pos)
    }

    /**
     * @param transcriptData data from the endpoint with all the information
     * @return array with the programs name
     *
     * Gets all the programs name from the transcript data
     */
    private fun getProgramList(transcriptData: TranscriptData): List<String> {
        val list = mutableListOf<String>()
        for (programData in transcriptData.programs) {
            // Names keep the order of programs, so a spinner position is also an index into
            // transcriptData.programs. Uppercasing uses the default locale.
            list.add(programData.program.programName.toUpperCase())
        }
        return list
    }

    /**
     * @param parent the spinner that displays the selection
     * @param view view selected
     * @param position current index in the spinner
     * @param id spinner generates id
     *
     * Selects a new program in the spinner and reloads all the subjects
     * Only if the transcript data has data
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A fresh list is built each time, so the list previously given to the adapter is not
        // changed in place.
        list = mutableListOf()
        if (transcriptData.programs.isNotEmpty()) {
            // The program is looked up again by ID; if two programs share an ID, the first match
            // is shown whatever position was picked.
            val programData = getProgramData(transcriptData.programs[position].program.programId)
            if (programData.semesters.semesters.isNotEmpty()) {
                for (semester in programData.semesters.semesters) {
                    for (subject in semester.subjects) {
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
     * @param programID current program selected
     * @return data of the selected program
     *
     * This function searches between the list
     * of programs and returns the data of selected one
     */
    @Throws
    private fun getProgramData(programID: String): ProgramData {
        for (programData in transcriptData.programs) {
            if (programID == programData.program.programId) {
                // Side effect: currentProgram is updated to the found program.
                currentProgram = programData.program
                return programData
            }
        }
        // Reached only when no program has the given ID, which cannot happen for IDs read from the
        // same programs list.
        throw MooException("TranscriptListFragment Error to get the program data")
    }

    /**
     * Setup the list state messages
     */
    private fun setMessageToListState() {
        binding.listState.setFetchingMessage(getString("fetchList"))
        binding.listState.setEmptyMessage(getString("emptyList"))
        binding.listState.setErrorMessage(getString("errorList"))
        binding.listState.setRetryMessage(getString("retryList"))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Setup list state properties
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.listState.apply {
            // The binding is already set here because onCreateView runs before this callback.
            swipeRefreshLayout = binding.swipeRefreshLayout
        }
    }

    /**
     * Applies the default theme
     */
    private fun applyTheme() {
        theme.let { theme ->
            theme.getStyle("subjectBgView")?.let {
                binding.swipeRefreshLayout.apply {
                    setBackgroundColor(
                        it.backgroundColor?.toInt() ?: return@let
                    )
                }
            }

            theme.getStyle("programBgView")?.let {
                binding.programCardView.apply {
                    setCardBackgroundColor(
                        it.backgroundColor?.toInt() ?: return@let
                    )
                }
            }
        }
    }
}
