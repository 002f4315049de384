/*
 * Runs the email dashboard widget: it inflates a template, builds a horizontal paged message list,
 * and asks the contract to sync, which answers through isSignedIn or getMessages to fill the
 * adapter and clear the loading state. getWidgetView must be called first, because it sets
 * widgetView and context, which every later step uses. Only when the host is a MooActivity does it
 * also bind an activity-scoped EmailViewModel, whose sign-in and dialog signals start a new sync
 * or open a retry dialog. That dialog's continue button leads back into signIn.
 */
package com.melralor.moox.mx.unitec.email.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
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

class EmailWidget(
    private val contract: EmailWidgetUiToControllerContract,
    widgetController: MooWidgetController
) : MooWidget(widgetController), HostToWidget,
    CreateOrDiscardDialogCommunication, EmailWidgetClick, WidgetRepositoryCommunication {

    private val widgetTemplate by lazy { WidgetTemplate() }
    private lateinit var viewModel: EmailViewModel

    private val layout: Int = R.layout.email_widget_view

    internal lateinit var context: Context
    private lateinit var widgetView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: EmailWidgetAdapter
    private lateinit var paginationLayout: PaginationLayout
    private var itemsList : List<Any> = emptyList()
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    private var isLoggedIn: Boolean = false

    /**
     * Read from the custom config as a String and parsed, so "3" gives 3 and a missing key gives
     * null; a non-numeric string throws NumberFormatException while the widget is being
     * constructed.
     */
    private val widgetCount: Int? =
        (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()

    /**
     * Needs widgetView already set by getWidgetView, since findViewById runs on it; the adapter
     * starts with the still-empty itemsList and getData then starts the first sync.
     */
    private fun onCreateView(context: Context){
        this.context = context

        widgetTemplate.setTitleToWidget(moduleName)

        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = EmailWidgetAdapter(itemsList, this, widgetCount, this)
        recyclerView.adapter = adapter
        recyclerView.setNestedScrollingEnabled(false)

        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)

        // Pairs the list with its page indicator; the instance is not kept in a field.
        PageController(recyclerView, paginationLayout)

        setImageToWidgetState()
        widgetTemplate.setState(State.FETCHING)

        applyTheme()

        getData()
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
    }

    override fun getWidgetView(context: Context): View {
        // When inflate returns false, all setup is skipped and the current template view is
        // returned, and the !! below throws if that view is null.
        if(widgetTemplate.inflate(context, layout)) {
            widgetTemplate.view?.let {
                widgetView = it
            }
            onCreateView(context)
            if (context is MooActivity) {
                val repository = ((widgetController.moduleController) as EmailModuleController).repository

                // The factory ignores modelClass and always builds an EmailViewModel on the
                // module's repository; the provider is scoped to the activity, so it only runs
                // when that activity has no EmailViewModel yet.
                val viewModelFactory = object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return EmailViewModel(repository) as T
                    }
                }

                viewModel = ViewModelProvider(context as ViewModelStoreOwner, viewModelFactory)
                    .get(EmailViewModel::class.java)

                // A true sign-in signal resyncs only while isLoggedIn is false, so a signal
                // arriving after isSignedIn(true) does not start a second sync.
                viewModel.observeWidgetSignIn().observe((context as LifecycleOwner)) {
                    if (it){
                        if(!isLoggedIn){
                            getData()
                        }
                    }
                }
                // The first flag wins: if it is true the widget resyncs; otherwise a true second
                // flag shows a retry dialog with no discard button, whose continue goes to signIn.
                viewModel.observeDialog.observe((context as LifecycleOwner)) {
                    if (it.first){
                        getData()

                    } else if (it.second) {
                        showCreateOrDiscardDialog(
                            getString("errorSignIn"),
                            getString("tryAgain"),
                            "decisionPopupDefaultBtn",
                            false,
                        )
                    }
                }

            }
        }
        return widgetTemplate.view!!
    }

    private fun applyTheme() {
        theme.getStyle("slider_circle")?.let {
            paginationLayout.setStyle(it)
        }
    }

    private fun getData() {
        contract.syncDashboardEmailWidget(this, context)
    }

    override fun refresh() {
        getData()
    }

    /**
     * Stores the flag read by the sign-in observer, clears both loading states and gives the
     * adapter an empty list, so the card it shows depends only on isSignedIn.
     */
    override fun isSignedIn(isSignedIn: Boolean) {
        isLoggedIn = isSignedIn
        host?.setState(this, State.DONE)
        widgetTemplate.setState(State.DONE)

        // Signed-out state shows the sign-in card.
        adapter.loadItems(emptyList(), widgetCount, emptyCase = false, isSignedIn = isLoggedIn)
        adapter.notifyDataSetChanged()
    }

    override fun getMessages(messages: List<Message>) {
        host?.setState(this, State.DONE)
        widgetTemplate.setState(State.DONE)

        if (messages.isEmpty()) {
            // Signed in with no messages shows the no-data card.
            adapter.loadItems(emptyList(), widgetCount, emptyCase = true, isSignedIn = true)
        } else {
            // The options action is enabled only when there is at least one message.
            widgetTemplate.enableOptions({
                contract.goToEmailListViaWidgetClick()
            })
            adapter.loadItems(messages, widgetCount)
        }
        adapter.notifyDataSetChanged()

        // Unlike isSignedIn, which leaves the template in DONE, this path ends with the template
        // in NONE.
        widgetTemplate.setState(State.NONE)
    }

    /**
     * Switches to the fetching images and state before asking for the Outlook sign-in; the result
     * comes back through the view model observers.
     */
    override fun signIn() {
        setImageToWidgetState()
        widgetTemplate.setState(State.FETCHING)
        contract.signInOutlook(context)
    }
    override fun onClickDiscard() {}

    override fun onClickContinue() {
        signIn()
    }

    override fun emailDetailViaWidgetClick(item: Message) {
        contract.gotoEmailDetailViaWidgetClick(item)
    }

    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean
    ) {
        // Dismisses any earlier dialog so only one is shown; the MooActivity cast below throws if
        // context is another kind of Context.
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
            false
        )
        createOrDiscardDialog!!.show(
            (context as MooActivity).supportFragmentManager,
            "CreateOrDiscardDialog"
        )
    }

    override fun goToEmailListViaWidgetClick() {
        contract.goToEmailListViaWidgetClick()
    }
}
