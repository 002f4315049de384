/*
 * Shows the campuses that the shared DirectoryViewModel loads for the template controller's id,
 * and hands the chosen campus to that controller. onCreateView inflates the binding and gets the
 * view model from the hosting activity. onViewCreated requests the list and wires the adapter and
 * pull-to-refresh. It also observes the view model's list, last-update, error, refreshing and
 * retry streams, and turns each into a state of the list state layout. A result with exactly one
 * campus selects that campus at once instead of listing it. onActivityCreated runs later and links
 * the swipe layout to the state layout.
 */
package com.melralor.directory.templates.campuslist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.directory.databinding.DirectoryCampuslistFragmentBinding
import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.ui.DirectoryActivity
import com.melralor.directory.module.ui.DirectoryViewModel
import com.melralor.directory.templates.ListUiToTemplateContract
import com.melralor.directory.templates.OnCampusItemClick

class CampusListFragment : MooFragment(), SearchTextChangeListener,
    OnCampusItemClick {

    /**
     * Taken from the activity's ViewModelProviders, so every user of that provider in the same
     * activity shares this instance and its cached results.
     */
    private lateinit var viewModel: DirectoryViewModel
    private lateinit var binding: DirectoryCampuslistFragmentBinding
    /**
     * Holds the last non-null groupList received and starts empty; each new result replaces it
     * rather than adding to it.
     */
    private var campusList: List<CampusVO> = mutableListOf()
    private var adapterCampus: CampusListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DirectoryCampuslistFragmentBinding.inflate(inflater, container, false)

        // Needs the fragment to be attached: the !! throws when activity is null.
        activity!!.run {
            viewModel = ViewModelProviders.of(this).get(DirectoryViewModel::class.java)
        }

        return binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // The result is not returned here; it arrives through the observer registered further
        // down.
        viewModel.getCampusList(templateController.id, true)

        binding.campusTitle.text = getString("directoryList_title")

        // On first creation the adapter gets the still-empty list; items come later through
        // loadItems.
        adapterCampus = CampusListAdapter(campusList, this)

        binding.campusRecyclerView.adapter = adapterCampus


        binding.listStateLayout.setViewResources(viewResources)
        binding.listStateLayout.setState(ListState.FETCHING)
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.listStateLayout.setState(ListState.REFRESHING)
            viewModel.getCampusList(templateController.id, true)
        }

        with(viewModel) {
            with(observeCampusList()) {
                observe(viewLifecycleOwner, Observer {

                    // A null result or null groupList leaves campusList as it was, so the previous
                    // campuses are handled again below.
                    it?.let {
                        it.groupList?.let {
                            campusList = it

                        }


                    }




                    // The activity cast needs a DirectoryActivity host, which receives the count
                    // before any branch is taken.
                    if (campusList.isNotEmpty()) {

                        (activity as DirectoryActivity).directoryListCount = campusList.size

                        // Several campuses are listed; a single one is opened directly
                        if (campusList.size > 1) {
                            adapterCampus?.loadItems(campusList)


                            adapterCampus?.notifyDataSetChanged()
                        } else {
                            // With a size of 1, the campus goes through the same path as a tap,
                            // and the adapter is left untouched.
                            onCampusItemClickListener(campusList[0])
                        }

                        binding.campusTitle.visibility = View.VISIBLE

                    } else {
                        // An empty list shows the empty message and image and hides the title.
                        binding.listStateLayout.setEmptyMessage(getString("emptyList"))
                        binding.listStateLayout.showEmptyImage(true)
                        binding.listStateLayout.setState(ListState.EMPTY)
                        binding.campusTitle.visibility = View.GONE
                    }

                })
            }
            with(listCampusLastUpdate()) {
                observe(viewLifecycleOwner, Observer {
                    setLastUpdate(it)
                })
            }

            // The error, refreshing and retry streams only switch the state layout; the error
            // state also receives the emitted exception.
            with(observeCampusListError()) {
                observe(viewLifecycleOwner, Observer {
                    binding.listStateLayout.setState(ListState.ERROR, exception = it)
                })
            }
            with(observeCampusListRefreshing()) {
                observe(viewLifecycleOwner, Observer {
                    binding.listStateLayout.setState(ListState.REFRESHING)
                })
            }

            with(observeCampusListRetry()) {
                observe(viewLifecycleOwner, Observer {
                    binding.listStateLayout.setState(ListState.RETRY)
                })
            }


        }

        binding.listStateLayout.setFetchingMessage(getString("fetchList"))
        binding.listStateLayout.setEmptyMessage(getString("emptyList"))
        binding.listStateLayout.setErrorMessage(getString("errorList"))
        binding.listStateLayout.setRetryMessage(getString("retryList"))
        binding.listStateLayout.setState(ListState.FETCHING)

        applyTheme()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // By this point the binding exists, because onCreateView has already run. This hands the
        // swipe layout to the state layout.
        binding.listStateLayout.swipeRefreshLayout = binding.swipeRefreshLayout

    }

    /**
     * If the theme has no "title" style, the title keeps its layout style.
     */
    private fun applyTheme() {
        this.theme.getStyle("title")?.let {
            binding.campusTitle.setStyle(it)
        }
    }

    /**
     * Used for taps and for selecting a lone campus automatically. The cast throws if
     * templateController does not implement ListUiToTemplateContract.
     */
    override fun onCampusItemClickListener(data: CampusVO) {
        (templateController as ListUiToTemplateContract).selectedCampus(data)
    }


}
