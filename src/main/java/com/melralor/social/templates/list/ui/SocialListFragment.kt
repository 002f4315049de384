/*
 * Shows a pull-to-refresh list of social accounts, backed by a SocialViewModel scoped to the
 * hosting activity. onCreateView inflates the layout, gets the view model and binds the views.
 * onViewCreated then wires swipe refresh and the LiveData observers, and only after that requests
 * the list. Each list update is reduced to its distinct social network names, which go to the
 * adapter together with the full list. Tapping a row sends an analytics event and hands the entity
 * to the template controller.
 */
package com.melralor.social.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.social.R
import com.melralor.social.module.data.SocialEntity
import com.melralor.social.module.ui.SocialViewModel
import com.melralor.social.templates.ListUiToTemplateContract
import com.melralor.social.templates.OnClickParentSocial
import java.sql.Timestamp

class SocialListFragment : MooFragment(), OnClickParentSocial {

    private lateinit var state: ListStateLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Grouped network names, not the entities; it starts empty so the adapter is built with no
     * keys before the first update.
     */
    private var socialList: List<String> = emptyList()
    private lateinit var viewModel: SocialViewModel
    private var lastUpdateSocial: Timestamp? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.social_list_fragment, container, false)
        // Scoping to the activity lets the view model and its LiveData outlive this fragment's
        // view; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(SocialViewModel::class.java)
        findView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        state.setViewResources(viewResources)
        // A pull refresh passes true as the second argument, while the first load below passes
        // false.
        swipeRefresh.setOnRefreshListener {
            state.setState(ListState.REFRESHING)
            viewModel.getSocialList("list", true)
        }

        val adapter = SocialListAdapter(context!!, socialList, this, this)
        recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not register duplicates.
        viewModel.observeSocialList().observe(viewLifecycleOwner, Observer {
            // The keys are recomputed before loadItems so the adapter gets the list and its keys
            // from the same update; entities with networks A, B, A give keys [A, B].
            socialList = groupingKey(it.list)
            adapter.loadItems(it.list, socialList)
            adapter.notifyDataSetChanged()
        })

        viewModel.observeLastUpdateList().observe(viewLifecycleOwner, Observer {
            lastUpdateSocial = it
            setLastUpdate(it)
        })

        viewModel.observeListError().observe(viewLifecycleOwner, Observer {
            state.setState(ListState.ERROR, exception = it)
        })

        viewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            state.setState(ListState.RETRY)
        })

        viewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            state.setState(ListState.REFRESHING)
        })

        // Messages are set before FETCHING so the fetching state can show its text.
        setMessageToListState()
        state.setState(ListState.FETCHING)

        viewModel.getSocialList("list", false)
    }

    private fun setMessageToListState() {
        state.setFetchingMessage(getString("fetchList"))
        state.setEmptyMessage(getString("emptyList"))
        state.setErrorMessage(getString("errorList"))
        state.setRetryMessage(getString("retryList"))
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the cached timestamp, which stays null until the first update arrives.
        setLastUpdate(lastUpdateSocial)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The swipe layout is handed over here, after onViewCreated has already set the FETCHING
        // state.
        state.swipeRefreshLayout = swipeRefresh
    }

    /**
     * Must run before onViewCreated, because the lateinit fields throw
     * UninitializedPropertyAccessException if read before they are assigned.
     */
    private fun findView(mView: View) {
        state = mView.findViewById(R.id.social_list_state)
        swipeRefresh = mView.findViewById(R.id.swipe_refresh_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    // Distinct social network names, in the order they first appear
    private fun groupingKey(list: List<SocialEntity>?): ArrayList<String> {
        // A null list becomes an empty map, so the method returns an empty key list instead of
        // failing.
        val mList = list?.groupBy {
            it.socialNetwork
        } ?: emptyMap()

        val keyIterator = mList.keys.iterator()
        val keys = arrayListOf<String>()
        while (keyIterator.hasNext()) {
            keys.add(keyIterator.next())
        }
        return keys
    }

    override fun rowSocialClicked(adapter: SocialListAdapter, data: SocialEntity) {
        val event = HashMap<String, String>()
        event[MooAnalyticsParams.URL] = data.accountUrl
        event[MooAnalyticsParams.ITEM_NAME] = data.socialNetwork
        event[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
        // After the event is sent, the cast on the next line throws ClassCastException if
        // templateController does not implement ListUiToTemplateContract.
        MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, event)
        (templateController as ListUiToTemplateContract).passDataSocialDetail(data)
    }
}
