/*
 * Shows a dashboard list screen. It loads a menu fragment, binds a RecyclerView, swipe-to-refresh
 * and a state layout, and then starts the first fetch from the activity-scoped
 * PublicDashViewModel. Each emitted DashItem list is mapped into rows: widgets are resolved
 * through the template controller, images are passed through and a footer is appended. The view
 * model's separate error, refresh and retry streams drive the state layout. Tapping an image row
 * routes its URL according to its mode, and view references must be bound in onCreateView before
 * onViewCreated uses them.
 */
package com.melralor.publicdashboard.templates.list.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.browser.openBrowser
import com.melralor.publicdashboard.R
import com.melralor.publicdashboard.module.android.PublicDashViewModel
import com.melralor.publicdashboard.module.data.DashItem
import com.melralor.publicdashboard.module.data.Image
import com.melralor.publicdashboard.module.data.Type
import com.melralor.publicdashboard.module.data.UrlMode
import com.melralor.publicdashboard.templates.list.ListController
import com.melralor.publicdashboard.templates.list.TemplateController
import com.melralor.publicdashboard.templates.list.android.menu.MenuFragment

class ListFragment : MooFragment(), ListAdapter.OnClickItem {

    companion object {
        const val TAG = "ListFragment"
    }

    /**
     * Filled from the "getSubject" argument when that key is present; otherwise it stays null.
     */
    private var getSubjectEvent: MooEvent? = null
    /**
     * Obtained through the activity's provider, so every fragment asking the same activity gets
     * this same instance and its data.
     */
    lateinit var publicDashViewModel: PublicDashViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var listStateLayout: ListStateLayout

    private lateinit var adapter: ListAdapter

    private val list: List<Item> = emptyList()

    /**
     * One row. Widget is set only on WIDGET rows and image only on IMAGE rows, while FOOTER rows
     * carry neither.
     */
    data class Item(
        val type: Type,
        val widget: MooWidget? = null,
        val image: Image? = null
    )

    /**
     * Passes templateId to the menu and forwards its login click to the ListController. Because
     * replace is used, calling this again swaps out the existing menu instead of stacking a second
     * one.
     */
    private fun startMenu() {

        val fragment = MenuFragment()

        fragment.setNavigateToModuleListener(object : MenuFragment.NavigateToModule {
            override fun clickOnLogin() {
                (templateController as ListController).navigateToModule()
            }
        })

        val bundle = Bundle()
        bundle.putString("templateId", templateId)
        fragment.arguments = bundle

        fragmentManager?.beginTransaction()
            ?.replace(R.id.menu_fragment, fragment)
            ?.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.publicdash_list_fragment, container, false)

        // Throws if the fragment is not attached to an activity.
        publicDashViewModel = ViewModelProviders.of(activity!!).get(PublicDashViewModel::class.java)

        arguments?.let {
            if (it.containsKey("getSubject")) {
                // The cast throws if the stored value is not a MooEvent.
                getSubjectEvent = it.get("getSubject") as MooEvent
            }
        }

        startMenu()

        initViews(v)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTheme()

        // The state layout is handed the swipe layout so the two can be coordinated when states
        // change.
        listStateLayout.swipeRefreshLayout = swipeRefreshLayout
        listStateLayout.setViewResources(viewResources)

        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        adapter = ListAdapter(this, this)
        recyclerView.adapter = adapter

        // Pull-to-refresh passes true, while the first load below calls getList with its default
        // argument.
        swipeRefreshLayout.setOnRefreshListener {
            listStateLayout.setState(ListState.REFRESHING)
            publicDashViewModel.getList(true)
        }

        // Observers use the view lifecycle, so updates stop once the view is destroyed.
        publicDashViewModel.observeList().observe(viewLifecycleOwner, Observer {
            // A non-empty emission replaces all rows at once; the state layout is left as it is.
            if (!it.isNullOrEmpty()) {
                adapter.list = setupList(it.toMutableList())
                adapter.notifyDataSetChanged()

            } else {
                // A null or empty emission clears the rows and shows the EMPTY state.
                adapter.list = ArrayList()
                adapter.notifyDataSetChanged()
                listStateLayout.setState(ListState.EMPTY)
            }
        })

        publicDashViewModel.observeListError().observe(viewLifecycleOwner, Observer { throwable ->
            listStateLayout.setState(ListState.ERROR, null, throwable)
        })

        publicDashViewModel.observeListRefresh().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.REFRESHING)
        })

        publicDashViewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.RETRY)
        })

        // FETCHING is set before the request so loading is visible while the first result is
        // pending.
        listStateLayout.setState(ListState.FETCHING)
        publicDashViewModel.getList()

    }

    private fun initViews(v: View) {
        recyclerView = v.findViewById(R.id.list_recyclerview)
        swipeRefreshLayout = v.findViewById(R.id.list_swipe)
        listStateLayout = v.findViewById(R.id.list_state)
    }

    /**
     * Builds rows in input order. For example, [WIDGET resolvable, IMAGE, another type] becomes
     * [widget row, image row, FOOTER].
     */
    private fun setupList(list: MutableList<DashItem>): MutableList<Item> {

        val rows = mutableListOf<Item>()
        list.forEach { item ->

            when (item.type) {
                Type.WIDGET -> {
                    if (item.widget != null) {
                        // If one widget fails to resolve, it is logged and skipped, and the
                        // remaining items are still mapped.
                        try {
                            val event = MooEvent(item.widget!!.moduleId, item.widget!!.eventId)
                            (templateController as TemplateController).getWidget(
                                event
                            )?.let {
                                // A null result from getWidget also drops the item.
                                rows.add(Item(item.type, it))
                            }
                        } catch (e: Exception) {
                            MooLog.d(TAG, "Widget not present...")
                        }
                    } else {
                        MooLog.e(TAG, "Widget type item shouldn't be null.")
                    }
                }

                Type.IMAGE -> {
                    rows.add(Item(item.type, null, item.image))
                }

                else -> {}
            }
        }

        // The footer is added only after at least one row, so an empty input stays empty.
        if (rows.size > 0) {
            rows.add(Item(Type.FOOTER))
        }

        return rows
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens opened by onClick.
        disableSideMenu()
    }

    override fun onClick(item: Item, position: Int) {
        // Only rows whose image has a URL react to taps; widget and footer rows are ignored.
        if (item.image?.url != null) {
            when (item.image!!.urlMode) {
                // The internal browser also receives moduleName, unlike the other two modes.
                UrlMode.INTERNAL_BROWSER -> {
                    (templateController as ListController).openWeb(
                        item.image!!.url!!,
                        moduleName
                    )
                }
                UrlMode.EXTERNAL_BROWSER -> {
                    context?.openBrowser(item.image!!.url!!)
                }
                UrlMode.NAVIGATION -> {
                    (templateController as ListController).openDeeplink(item.image!!.url!!)
                }
                else -> {}
            }
        }
    }

    private fun applyTheme() {}

}
