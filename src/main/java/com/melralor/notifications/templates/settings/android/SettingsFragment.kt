/*
 * Shows the notification categories with their channel switches and saves the user's choices
 * through a view model shared across the activity. A fetch fills the adapter and rebuilds
 * updatedList from the channels' current states. Adapter clicks replace that list and enable the
 * save button. Saving sends updatedList and blocks further taps until the update-status event
 * arrives. Error and retry events switch the list's state layout instead.
 */
package com.melralor.notifications.templates.settings.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.ButtonFooterLayout
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.showAsToast
import com.melralor.notifications.R
import com.melralor.notifications.module.android.NotificationViewModel
import com.melralor.notifications.module.data.Category
import com.melralor.notifications.module.data.CategoryRequest
import com.melralor.notifications.module.data.ChannelRequest

class SettingsFragment : MooFragment() , SettingsAdapter.OnClickItem {

    private lateinit var header: MooText
    private lateinit var footer: ButtonFooterLayout
    private lateinit var viewModel: NotificationViewModel
    /**
     * Holds the requests the save button sends; each fetch and each adapter click replaces it with
     * a new list.
     */
    private lateinit var updatedList: List<CategoryRequest>
    private lateinit var progressDialog: MooProgressDialog

    private lateinit var stateLayout: ListStateLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout

    init {
        updatedList = mutableListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

         val view = inflater.inflate(R.layout.notifications_settings, container, false)
         MooLog.d("Settings", "Settings onCreateView")
         // Scoped to the host activity, so the same view model instance serves every fragment of
         // that activity; activity!! throws if the fragment is detached.
         viewModel = ViewModelProviders.of(activity!!).get(NotificationViewModel::class.java)

         initView(view)

         return view
    }

    private fun initView(view: View){

        progressDialog = MooProgressDialog(context!!)
        header = view.findViewById(R.id.header)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        stateLayout = view.findViewById(R.id.category_list_state_layout)
        recyclerView = view.findViewById(R.id.category_list)
        footer = view.findViewById(R.id.save_button)
        // Save starts disabled; only onClick enables it, so nothing can be sent before the user
        // changes a switch.
        footer.buttons[0].apply {
            text = getString("save")
            isEnabled = false
        }
        footer.drawButtons()
        applyTheme()

        header.text = getString("choosePreferences")

        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val adapter = SettingsAdapter(this as MooFragment, this as SettingsAdapter.OnClickItem)
        recyclerView.adapter = adapter

        stateLayout.setViewResources(viewResources)

        refreshLayout.setOnRefreshListener {
            stateLayout.setState(ListState.REFRESHING)
            viewModel.getCategoryList()
        }
        // With refreshing disabled, the swipe listener above cannot fire and reloads come only
        // from the initial fetch.
        refreshLayout.isEnabled = false

        val categoryList = viewModel.observableCategoryList()
        categoryList.observe(viewLifecycleOwner, Observer<List<Category>> { it ->
            adapter.list = it
            // Must run before requestList is assigned, so the adapter receives the freshly built
            // list rather than the previous one.
            prepareUpdatedList(it)
            adapter.requestList = updatedList
            adapter.notifyDataSetChanged()

            // An empty category list hides the save footer, since there is nothing to send.
            if (it.isEmpty()) {
                footer.visibility = View.GONE
            } else {
                footer.visibility = View.VISIBLE
            }
        })

        val errorEvent = viewModel.observableCategoryError()
        errorEvent.observe(viewLifecycleOwner, Observer { throwable ->
            stateLayout.setState(ListState.ERROR, null, throwable)
            footer.visibility = View.GONE
        })

        val retry = viewModel.observeCategoryRetry()
        retry.observe(viewLifecycleOwner, Observer {
            stateLayout.setState(ListState.RETRY)
        })

        val updateEvent = viewModel.observableCategoryUpdateStatus()
        updateEvent.observe(viewLifecycleOwner, Observer<Boolean> {
            // Either outcome shows a toast, restores clicks and hides the progress dialog, so a
            // failed save can be retried.
            if(it){
                getString("saveSuccess").showAsToast()
            } else{
                getString("saveError").showAsToast()
            }
            footer.buttons[0].apply {
                isClickable = true
            }
            progressDialog.hide()
        })

        footer.buttons[0].setOnClickListener { view ->
            viewModel.updateCategoryList(updatedList)
            // Uses isClickable rather than isEnabled, so the button keeps its enabled look while
            // repeat taps are ignored until the update-status observer restores it.
            view.isClickable = false
            progressDialog.show("")
        }

        stateLayout.setState(ListState.FETCHING)
        viewModel.getCategoryList()
    }

    private fun prepareUpdatedList(it: List<Category>) {
        // Copies each channel's id and enabled flag into request objects; for example, two
        // categories with 3 and 1 channels give two CategoryRequests holding 3 and 1
        // ChannelRequests. Empty input leaves updatedList empty. updatedList points at requestList
        // before the loop, so it ends up holding the filled list.
        val requestList = mutableListOf<CategoryRequest>()
        updatedList = requestList
        for(category in it){
            val channelList = mutableListOf<ChannelRequest>()
            for(channel in category.channels){
                channelList.add(ChannelRequest(channel.id, channel.enabled))
            }
            val update = CategoryRequest(category.id, channelList)
            requestList.add(update)
        }
    }

    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
    }

    override fun onClick(list: List<CategoryRequest>) {
        // The adapter passes the complete list, which replaces the previous one rather than being
        // merged into it.
        updatedList = list
        footer.buttons[0].apply {
           isEnabled = true
        }
    }

    private fun applyTheme() {
        val header = theme.getStyle("notifications_settings_choosePreferences")
        if(header != null){
            this.header.setStyle(header)
        }

        //ButtonFooterLayout
        val footer = theme.getStyle("notifications_settings_footer")
        // The footer style is only built when the background, button and disabled-button styles
        // all exist; if any is missing the footer keeps its default look, while the header style
        // is applied on its own.
        if(footer != null){
            val footerButton = theme.getStyle("notifications_settings_footerButton")
            if(footerButton != null){
                val footerButtonDisabled = theme.getStyle("notifications_settings_footerButtonDisabled")
                if(footerButtonDisabled != null){
                    val footerStyle = ButtonFooterLayout.Builder().setBackground(footer).setButtonOne(footerButton,footerButtonDisabled).build()
                    this.footer.setStyle(footerStyle)
                }
            }
        }
    }
}
