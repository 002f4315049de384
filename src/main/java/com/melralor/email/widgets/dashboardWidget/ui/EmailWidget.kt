/*
 * Shows an email preview widget on the dashboard. When the host asks for its view, it inflates a
 * template, builds a horizontal paged list and asks the controller contract to sync data. Results
 * come back through the isSignedIn and getMessages callbacks, which take the template out of the
 * fetching state and load the adapter. An EmailViewModel scoped to the hosting MooActivity
 * triggers re-syncs after sign-in and drives an error dialog whose continue button restarts
 * sign-in. onCreateView must run before any callback, because the callbacks use the lateinit
 * adapter, context and view model.
 */
package com.melralor.email.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.email.R
import com.melralor.email.module.EmailModuleController
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.WidgetRepositoryCommunication
import com.melralor.email.module.ui.EmailViewModel
import com.melralor.email.widgets.EmailWidgetClick
import com.melralor.email.widgets.EmailWidgetUiToControllerContract

/**
 * EmailWidget.kt: The file implements [MooWidget] to show the email preview on the dashboard.
 * [EmailWidget] overrides a few functions of the communication protocol
 * expected from the [MooWidget]
 */
class EmailWidget(
    private val contract: EmailWidgetUiToControllerContract,
    widgetController: MooWidgetController,
) : MooWidget(widgetController), HostToWidget, WidgetRepositoryCommunication, EmailWidgetClick,
    CreateOrDiscardDialogCommunication {
    /**
     * Built on first use, which is the inflate call in getWidgetView.
     */
    private val widgetTemplate: WidgetTemplate by lazy {
        createWidgetTemplate()
    }

    private val layoutId = R.layout.email_widget_view

    private lateinit var widgetView: View

    /**
     * Starts empty and is only handed to the adapter at creation; later data reaches the adapter
     * through loadItems.
     */
    private var itemsList: List<Any> = listOf()

    private lateinit var recyclerView: RecyclerView
    private lateinit var paginationLayout: PaginationLayout

    private lateinit var adapter: EmailWidgetAdapter
    internal lateinit var context: Context

    private lateinit var viewModel: EmailViewModel
    /**
     * Last sign-in result from isSignedIn; the observers read it to skip redundant syncs and to
     * gate navigation to the email list.
     */
    private var isLoggedIn = false
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    /**
     * Getting the value from custom key "widgetPageCount" of the module configuration.
     * It's passed to the adapter of the widgetView.
     */
    private val widgetCount = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()

    /**
     * Order matters: context is stored before getData passes it to the contract, the adapter
     * exists before any callback can load it, and FETCHING is set before the sync so the loading
     * image shows until a callback replaces it.
     */
    private fun onCreateView(context: Context) {
        this.context = context
        widgetTemplate.setTitleToWidget(moduleName)

        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = EmailWidgetAdapter(itemsList, this, widgetCount, this)

        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false

        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        // The constructed object is not stored; it is built only from the two views.
        PageController(recyclerView, paginationLayout)
        setImageToWidgetState()
        widgetTemplate.setState(State.FETCHING)
        applyTheme()
        getData()
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.fetchingImage = getImage("gif_placeholder")
        widgetTemplate.stateLayout.emptyImage = getImage("gif_placeholder")
        widgetTemplate.stateLayout.retryImage = getImage("gif_placeholder")
    }

    override fun getWidgetView(context: Context): View {
        // When inflate returns false, all setup is skipped and the template's existing view is
        // returned as is.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
            if (context is MooActivity) {
                val repository = (widgetController.moduleController as EmailModuleController).repository

                // The factory ignores modelClass and always builds an EmailViewModel over the
                // module's repository; because it is scoped to the activity, later lookups return
                // the same instance.
                viewModel = ViewModelProvider(
                    context,
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return (EmailViewModel(repository)) as T
                        }
                    },
                )[EmailViewModel::class.java]

                // Re-syncs only when sign-in is reported while the widget still holds isLoggedIn
                // false. For example, true with isLoggedIn false calls getData, and true with
                // isLoggedIn true does nothing.
                viewModel.observeWidgetSignIn().observe(context) {
                    if (it && !isLoggedIn) {
                        getData()
                    }
                }

                // The pair is read in order: first true re-syncs; first false with second true
                // opens the email list, but only when logged in; both false shows the sign-in
                // error dialog.
                viewModel.observeDialog.observe(context) {
                    if (it.first) {
                        getData()
                    } else {
                        if (it.second) {
                            if (isLoggedIn) {
                                contract.goToEmailListViaWidgetClick()
                            }
                        } else {
                            showCreateOrDiscardDialog(getString("errorSignIn"), getString("tryAgain"), "decisionPopupDefaultBtn", false)
                        }
                    }
                }
            }
        }
        // Throws if the template holds no view.
        return widgetTemplate.view!!
    }

    private fun applyTheme() {
        theme.getStyle("slider_circle")?.let {
            paginationLayout.style = it
        }
    }

    private fun getData() {
        contract.syncDashboardEmailWidget(this, context)
    }

    override fun refresh() {
        getData()
    }

    override fun isSignedIn(isSignedIn: Boolean) {
        isLoggedIn = isSignedIn
        host?.setState(this, State.DONE)
        widgetTemplate.setState(State.DONE)
        viewModel.getAccountAndPersist(context)
        // widgetCount falls back to 3 when the configuration has no widgetPageCount; the same
        // default is used in getMessages.
        adapter.loadItems(listOf(), widgetCount ?: 3, false, isSignedIn)
        adapter.notifyDataSetChanged()
    }

    override fun getMessages(messages: List<Message>) {
        host?.setState(this, State.DONE)
        widgetTemplate.setState(State.DONE)
        // An empty inbox is loaded with the flag true and isSignedIn true. This gives the adapter
        // a case separate from the signed-out one that isSignedIn loads.
        if (messages.isEmpty()) {
            adapter.loadItems(listOf(), widgetCount ?: 3, true, isSignedIn = true)
        } else {
            adapter.loadItems(messages, widgetCount ?: 3)
        }
        adapter.notifyDataSetChanged()
        // Ends in NONE after the brief DONE, so neither the fetching nor the empty image stays
        // visible over the list.
        widgetTemplate.setState(State.NONE)
    }

    override fun signIn() {
        // Restores the state images and shows FETCHING until the contract reports back through
        // isSignedIn or getMessages.
        setImageToWidgetState()
        widgetTemplate.setState(State.FETCHING)
        contract.signInOutlook(context)
    }

    override fun emailDetailViaWidgetClick(item: Message) {
        contract.gotoEmailDetailViaWidgetClick(item)
    }

    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String?,
        continueBtnThemeKey: String?,
        isDiscardBtnEnabled: Boolean,
    ) {
        // Dismisses any dialog still open, so repeated errors never stack more than one dialog.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            dialogTitle,
            continueBtnTitle,
            getString("cancel"),
            continueBtnThemeKey,
            isDiscardBtnEnabled,
            this,
            false,
        )
        // Requires the stored context to be a MooActivity for its fragment manager.
        createOrDiscardDialog?.show((context as MooActivity).supportFragmentManager, "CreateOrDiscardDialog")
    }

    override fun onClickContinue() {
        signIn()
    }

    /**
     * Left empty; the only caller passes false for isDiscardBtnEnabled.
     */
    override fun onClickDiscard() {}

    override fun goToEmailListViaWidgetClick() {
        contract.goToEmailListViaWidgetClick()
    }
}
