/*
 * Shows one campus's participants as a name-sorted list, with fetching, empty, error, retry and
 * refreshing states shown by a list state layout. The campus comes from the arguments the template
 * controller writes before pushing this fragment. Its id drives fetches on the activity-scoped
 * DirectoryViewModel, whose LiveData streams update the list, last-update text and state. Row taps
 * come back from the adapter by position and go with the current list to the template controller.
 */
package com.melralor.directory.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.directory.databinding.DirectoryListFragmentBinding
import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.data.ParticipantVO
import com.melralor.directory.module.ui.DirectoryViewModel
import com.melralor.directory.templates.OnParticipantClick
import com.melralor.directory.templates.ParticipantListUiToTemplateContract

class DirectoryListFragment : MooFragment(), OnParticipantClick {
    private lateinit var viewModel: DirectoryViewModel
    private lateinit var binding: DirectoryListFragmentBinding
    private var groupBlockType: String = "String"
    private var item: CampusVO? = null
    private lateinit var adapter: DirectoryListAdapter
    private var mainList: MutableList<ParticipantVO> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DirectoryListFragmentBinding.inflate(inflater, container, false)
        // Reset before reading arguments because the controller reuses this fragment, so a show
        // without an item must not keep the previous campus.
        item = null
        arguments?.let {
            if (it.containsKey("groupBlockType")) {
                groupBlockType = it.getString("groupBlockType") as String
            }
            if (it.containsKey("item") && it.getSerializable("item") != null) {
                item = it.getSerializable("item") as CampusVO
            }

        }

        // Scoped to the activity, so the list data outlives this view, and activity!! throws if
        // the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(DirectoryViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.listStateLayout.swipeRefreshLayout = binding.swipeRefreshLayout
    }
    /**
     * Positions line up because the adapter holds the same mainList object, sorted in place before
     * loading.
     */
    override fun onParticipantsItemClickListener(position: Int) {
        (templateController as ParticipantListUiToTemplateContract).selectedParticipant(
            mainList,
            position
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            directoryTitle.text = item?.title
            adapter = DirectoryListAdapter(mainList, this@DirectoryListFragment)
            directoryRecyclerView.adapter = adapter
            // No fetch is made without a campus id, both here and on pull-to-refresh.
            item?.id?.let { viewModel.getDirectoryList(templateController.id, it, true) }
            listStateLayout.viewResources = viewResources
            swipeRefreshLayout.setOnRefreshListener {
                listStateLayout.setState(ListState.REFRESHING)
                item?.id?.let {
                    viewModel.getDirectoryList(templateController.id, it, true)
                }
            }
            viewModel.observeDirectoryList().observe(viewLifecycleOwner) {
                // A null value or a null people list keeps the previous mainList, which is then
                // rendered again.
                it?.let {
                    it.peopleList?.let { list ->
                        mainList = list.toMutableList()
                    }
                }
                if (mainList.isNotEmpty()) {
                    directoryRecyclerView.visibility = View.VISIBLE
                    if (mainList.size > 1)
                        // Sorts in place. For example, names C, A, B become A, B, C, and that same
                        // list is then given to the adapter.
                        mainList.sortBy { it.name }
                    adapter.loadItems(mainList)
                    adapter.notifyDataSetChanged()
                } else {
                    // An empty result hides the list and switches the state layout to its empty
                    // message and image.
                    directoryRecyclerView.visibility = View.GONE
                    listStateLayout.setEmptyMessage(getString("emptyList"))
                    listStateLayout.showEmptyImage(true)
                    listStateLayout.setState(ListState.EMPTY)

                }

            }
            viewModel.listDirectoryLastUpdate().observe(viewLifecycleOwner) {
                setLastUpdate(it)
            }
            viewModel.observeListError().observe(viewLifecycleOwner) {
                listStateLayout.setState(ListState.ERROR, exception = it)
            }

            viewModel.observeListRefreshing().observe(viewLifecycleOwner) {
                listStateLayout.setState(ListState.REFRESHING)
            }
            viewModel.observeListRetry().observe(viewLifecycleOwner) {
                listStateLayout.setState(ListState.RETRY)
            }
            listStateLayout.setFetchingMessage(getString("fetchList"))
            listStateLayout.setEmptyMessage(getString("emptyList"))
            listStateLayout.setErrorMessage(getString("errorList"))
            listStateLayout.setRetryMessage(getString("retryList"))
            // Set after the observers are registered, because LiveData only delivers to them once
            // the view lifecycle starts, which comes after this call.
            listStateLayout.setState(ListState.FETCHING)

        }
        applyTheme()
    }

    private fun applyTheme() {
        // Only the title is styled here, because the adapter styles the rows.
        theme.getStyle("title")?.let { binding.directoryTitle.setStyle(it) }
    }
}
