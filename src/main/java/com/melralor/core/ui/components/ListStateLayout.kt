/*
 * Overlays state panels (fetching, retry, empty, error, blocked) on top of a list held somewhere
 * inside this FrameLayout, driven either by explicit setState calls or by the adapter's item
 * count. The first setState registers a data observer on the nested RecyclerView's adapter, whose
 * onChanged maps the item count to a state through checkState. Each panel binding is inflated
 * lazily and appended as a child on first use, and currentStateView remembers the last panel shown
 * so the next state can hide it. Texts and images come from setter overrides, then viewResources
 * lookups, then MooResources defaults. Retry and error states also queue messages on
 * StatusManager.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.databinding.CoreListStateEmptyBinding
import com.melralor.core.databinding.CoreListStateErrorBinding
import com.melralor.core.databinding.CoreListStateErrorBlockedBinding
import com.melralor.core.databinding.CoreListStateFetchingBinding
import com.melralor.core.databinding.CoreListStateRetryBinding
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooDeeplink
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.network.error.NetworkException
import com.melralor.core.network.error.StatusError
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.utils.toUri

class ListStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies keyed strings, images, the theme and module/template ids; it must be set before
     * theme or messageStyle is first read, because both lazies cache their first result.
     */
    internal var viewResources: MooViewResources? = null
    /**
     * setState checks this to register the adapter observer lazily on its first call.
     */
    var adapterRegistered = false
    /**
     * Assigned from outside; checkState and hideCurrentState stop its spinner, and the REFRESHING
     * state starts it.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Adapter captured at registration, so unregisterAdapter detaches the observer from that same
     * adapter even if the RecyclerView later holds another one.
     */
    var recyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * When its searchString is non-blank, the empty state switches to the search-empty text.
     */
    var searchViewLayout: SearchView? = null

    init {
        init()
    }

    fun init() {}
    /**
     * Resolved once on first access and cached, so a RecyclerView swapped in later is not seen;
     * throws if none is nested.
     */
    val recyclerView: RecyclerView by lazy { findRecyclerView() }

    /**
     * Each message getter prefers the setter value unless it is blank; the default "" or a value
     * like "  " falls back to the keyed lookup, e.g. "fetchList" here.
     */
    private fun getFetchingMessage() : String =
        if (fetchingMessage.isBlank())
            getString("fetchList")
        else
            fetchingMessage

    private fun getEmptyMessage() : String =
        if(emptyMessage.isBlank())
            getString("emptyList")
        else
            emptyMessage

    private fun getSearchEmptyMessage() =
        if(searchEmptyMessage.isBlank())
            getString("searchEmptyList")
        else searchEmptyMessage

    private fun getErrorMessage() =
        if(errorMessage.isBlank())
            getString("errorList")
        else
            errorMessage

    private fun getMaintenanceMessage() =
        if(maintenanceMessage.isBlank())
            getString("maintenanceList")
        else
            maintenanceMessage

    private fun getRetryMessage() =
        if(retryMessage.isBlank())
            getString("retryList")
        else
            retryMessage

    /**
     * Each image getter treats any negative id, including the default -1, as unset and then
     * resolves the keyed image.
     */
    private fun getFetchingImage() =
        if(fetchingImage < 0)
            getImage("fetchingImage")
        else
            fetchingImage

    private fun getEmptyImage() =
        if(emptyImage < 0)
            getImage("norecordsImage")
        else
            emptyImage

    private fun getErrorImage() =
        if(errorImage < 0)
            getImage("errorImage")
        else
            errorImage

    private fun getMaintenanceImage() =
        if(maintenanceImage < 0)
            getImage("maintenanceImage")
        else
            maintenanceImage

    /**
     * Falls back to the same key as the fetching image, not a retry-specific key.
     */
    private fun getRetryImage() =
        if (retryImage < 0)
            getImage("fetchingImage")
        else
            retryImage

    private fun getBlockedErrorImage() =
        if (blockedErrorImage < 0) {
            getImage("blockedErrorState")
        } else {
            blockedErrorImage
        }

    fun setViewResources(resources: MooViewResources) {
        viewResources = resources
    }

    /**
     * Each panel is inflated without a parent and added through attach on first access, so a panel
     * exists only once something touches it; addView appends, so panels sit above earlier children
     * such as the list.
     */
    private val fetching: CoreListStateFetchingBinding by lazy {
        CoreListStateFetchingBinding
            .inflate(LayoutInflater.from(context))
            .also { attach(it.root) }
    }
    private val retry: CoreListStateRetryBinding by lazy {
        CoreListStateRetryBinding
            .inflate(LayoutInflater.from(context))
            .also { attach(it.root) }
    }
    private val empty: CoreListStateEmptyBinding by lazy {
        CoreListStateEmptyBinding
            .inflate(LayoutInflater.from(context))
            .also { attach(it.root) }
    }
    private val error: CoreListStateErrorBinding by lazy {
        CoreListStateErrorBinding
            .inflate(LayoutInflater.from(context))
            .also { attach(it.root) }
    }
    private val blockedError: CoreListStateErrorBlockedBinding by lazy {
        CoreListStateErrorBlockedBinding
            .inflate(LayoutInflater.from(context))
            .also { attach(it.root) }
    }

    /**
     * Still points at a hidden panel after hideCurrentState, which only changes visibility;
     * showRefreshingState relies on this reference.
     */
    private var currentStateView: View? = null
    /**
     * Kept so unregisterAdapter can remove exactly the observer it added.
     */
    var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * viewResources wins when present and returning a non-null value; otherwise the MooResources
     * default is used.
     */
    private fun getString(key: String): String {
        return viewResources?.getString(key) ?: MooResources.getMooString(key)
    }

    private fun getImage(key: String): Int {
        return viewResources?.getImage(key) ?: MooResources.getImage(key)
    }

    /**
     * Depth-first search in child order: each ViewGroup child is fully searched through
     * getChildAt(ViewGroup) before the next sibling, and the first RecyclerView found wins.
     */
    internal fun findRecyclerView(): RecyclerView {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) {
                return child
            } else if (child is ViewGroup) {
                val result = getChildAt(child)
                if (result != null) {
                    return result
                }
            }
        }
        throw MooException("Can't find RecyclerView nested.")
    }

    /**
     * Same recursive search inside one group, returning null instead of throwing so the caller can
     * continue with the next sibling.
     */
    fun getChildAt(view: ViewGroup): RecyclerView? {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is RecyclerView) {
                return child
            } else if (child is ViewGroup) {
                val result = getChildAt(child)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    private fun findSwipeRefreshLayout() : SwipeRefreshLayout {
       TODO("not implemented")
    }

    /**
     * Evaluated once; if viewResources is still null at first access, the default MooTheme stays
     * for this view's lifetime.
     */
    internal val theme: MooTheme by lazy {
        viewResources?.theme ?: MooTheme()
    }

    /**
     * Unchecked cast; throws when the list has no adapter, which makes every caller here,
     * including the state panels that check itemCount, depend on an attached adapter.
     */
    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return (recyclerView.adapter ?: throw Exception("RecyclerView must has attached an adapter.")) as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    /**
     * Unregisters first when already registered, so calling this again never leaves two observers.
     * Only onChanged is overridden; the item range callbacks keep the library's empty base bodies,
     * so notifyItemInserted and similar calls do not update the panel.
     */
    fun registerAdapter() {
        if (adapterRegistered) {
            unregisterAdapter()
        }
        recyclerAdapter = getAdapter()

        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                MooLog.d("ListStateLayout", "itemCount: "+ getAdapter().itemCount)
                checkState(getAdapter().itemCount)
            }
        }
        adapterDataObserver = observer
        // recyclerAdapter is non-null here because getAdapter throws otherwise, so the flag is set
        // whenever this method returns normally.
        recyclerAdapter?.let {
            it.registerAdapterDataObserver(observer)
            adapterRegistered = true
        }
    }

    /**
     * Clears the flag even when no observer was ever registered, so the next setState registers
     * again.
     */
    fun unregisterAdapter() {
        adapterDataObserver?.let {
            recyclerAdapter?.unregisterAdapterDataObserver(it)
        }
        adapterRegistered = false
    }

    /**
     * Maps a count to a state, e.g. -1 to FETCHING, 0 to EMPTY and 5 to NONE, then stops the
     * refresh spinner in every case; adapter counts are not negative, so FETCHING comes only from
     * explicit calls.
     */
    fun checkState(itemCount: Int) {
        when {
            itemCount < 0 -> {
                setState(ListState.FETCHING)
            }
            itemCount == 0 -> {
                setState(ListState.EMPTY)
            }
            itemCount > 0 -> {
                setState(ListState.NONE)
            }
        }
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Paints the panel with the theme's "background" color when both the style and its color
     * exist, then appends it as the topmost child.
     */
    internal fun attach(view: View) {
        theme.getStyle("background")?.let { style ->
            style.backgroundColor?.let {
                view.setBackgroundColor(it)
            }
        }
        addView(view)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setState(state: ListState, message: String? = null, exception: Exception? = null) {
        if (adapterRegistered.not()) {
            registerAdapter()
        }

        when (state) {
            ListState.FETCHING -> showFetchingState(message)
            ListState.RETRY -> showRetryState(message)
            ListState.REFRESHING -> showRefreshingState()
            ListState.EMPTY -> showEmptyState(message)
            ListState.ERROR -> showErrorState(message, exception)
            ListState.NONE -> hideCurrentState()
            else -> {}
        }
    }

    fun setState(state: ListState, message: String? = null) {
        setState(state, message, null)
    }

    /**
     * Hides the previous panel before showing the new one, keeping one tracked panel visible.
     */
    private fun showState(stateView: View) {
        hideCurrentState()
        stateView.visibility = View.VISIBLE
        currentStateView = stateView
    }

    /**
     * Hides the tracked panel and stops the spinner so a state change never leaves both showing.
     */
    private fun hideCurrentState() {
        swipeRefreshLayout?.isRefreshing = false
        currentStateView?.visibility = View.GONE
    }

    /**
     * Text and image are always updated, but the panel becomes visible only when the adapter is
     * empty; with items the list stays visible. The sticky status message uses the configured or
     * default retry text, not the message argument.
     */
    private fun showRetryState(message: String?) {
        hideCurrentState()
        retry.retryMessage.text = message ?: getRetryMessage()
        messageStyle?.let { retry.retryMessage.setStyle(it) }
        retry.retryImage.setImage(getRetryImage())
        if (getAdapter().itemCount <= 0) {
            currentStateView = retry.root.also { it.visibility = View.VISIBLE }
        }
        StatusManager.enqueueMessage(
            message = getRetryMessage(),
            from = "list",
            style = theme.getStyle("network_disconnected_label"),
            duration = StatusManager.Duration.STICKY
        )
    }

    /**
     * Same item-count rule as retry: with existing items the panel is filled but stays hidden, and
     * no status message is queued.
     */
    private fun showFetchingState(message: String?) {
        hideCurrentState()
        fetching.fetchingMessage.text = message ?: getFetchingMessage()
        fetching.fetchingImage.setImage(getFetchingImage())
        messageStyle?.let { fetching.fetchingMessage.setStyle(it) }
        if (getAdapter().itemCount <= 0) {
            currentStateView = fetching.root.also { it.visibility = View.VISIBLE }
        }
    }

    /**
     * An active search query redirects to the search-empty text and drops the message argument.
     * Unlike retry and error, this panel is shown regardless of item count.
     */
    private fun showEmptyState(message: String?) {
        if (searchViewLayout?.searchString.isNullOrBlank().not()) {
            showSearchEmptyState(null)
            return
        }

        hideCurrentState()
        empty.emptyMessage.text = message ?: getEmptyMessage()
        empty.emptyImage.setImage(getEmptyImage())
        setDefaultEmptyMooTextStyle()
        currentStateView = empty.root.also { it.visibility = View.VISIBLE }
    }

    /**
     * Reuses the empty panel and its image; only the default text differs.
     */
    private fun showSearchEmptyState(message: String?) {
        hideCurrentState()
        empty.emptyMessage.text = message ?: getSearchEmptyMessage()
        empty.emptyImage.setImage(getEmptyImage())
        setDefaultEmptyMooTextStyle()
        currentStateView = empty.root.also { it.visibility = View.VISIBLE }
    }

    /**
     * Precedence for a DatasourceException wrapping a NetworkException: blocked status, then
     * maintenance status, then any other status error as the default error, and only without a
     * status error does exception.type decide. E.g. a generic status error with type MAINTENANCE
     * still yields the default error; any other exception goes to the default error.
     */
    private fun showErrorState(
        message: String?,
        exception: java.lang.Exception? = null
    ) {
        val from = StatusManager.From(
            "list",
            viewResources?.moduleId,
            viewResources?.templateId
        )

        if (exception is DatasourceException) {
            val networkException = exception.error as? NetworkException
            val blocked = networkException?.statusError as? StatusError.Forbidden.Blocked
            val unavailable = networkException?.statusError as? StatusError.ServiceUnavailable.Maintenance

            if (blocked != null) {
                showBlockedErrorState(blocked)
                return
            }

            if (unavailable != null) {
                showMaintenanceErrorState(message, exception, from)
                return
            }

            if (networkException?.statusError != null) {
                showDefaultErrorState(message, from)
                return
            }

            when (exception.type) {
                ErrorType.MAINTENANCE -> { showMaintenanceErrorState(message, exception, from) }
                else -> showDefaultErrorState(message, from)
            }
        } else {
            showDefaultErrorState(message, from)
        }
    }

    /**
     * Fills the shared error panel but shows it only when the adapter is empty; a SHORT status
     * message with the given or default text is queued either way.
     */
    private fun showDefaultErrorState(message: String?, from: StatusManager.From) {
        hideCurrentState()
        messageStyle?.let{ error.errorMessage.setStyle(it) }
        if (getAdapter().itemCount <= 0) {
            currentStateView = error.root.also { it.visibility = View.VISIBLE }
        }

        error.errorImage.setImage(getErrorImage())

        val errorMessage = message ?: getErrorMessage()
        error.errorMessage.text = errorMessage

        StatusManager.enqueueMessage(
            message = errorMessage,
            from = from,
            style = theme.getStyle("network_disconnected_label"),
            duration = StatusManager.Duration.SHORT
        )
    }

    /**
     * Text precedence is the argument, then the exception's message, then the configured or
     * default maintenance text; the same text goes to an ADAPTABLE status message styled
     * "maintenanceStatus".
     */
    private fun showMaintenanceErrorState(message: String?, exception: DatasourceException, from: StatusManager.From) {
        hideCurrentState()
        messageStyle?.let { error.errorMessage.setStyle(it) }
        if (getAdapter().itemCount <= 0) {
            currentStateView = error.root.also { it.visibility = View.VISIBLE }
        }

        error.errorImage.setImage(getMaintenanceImage())

        val maintenanceMessage = message ?: exception.message ?: getMaintenanceMessage()
        error.errorMessage.text = maintenanceMessage

        val style = theme.getStyle("maintenanceStatus")

        StatusManager.enqueueMessage(
            message = maintenanceMessage,
            from = from,
            style = style,
            duration = StatusManager.Duration.ADAPTABLE
        )
    }

    /**
     * Shown regardless of item count and queues no status message. The button appears only when
     * the url parses to a Uri and the mode is not NONE; on click, NAVIGATION passes the raw url
     * string while the browser modes pass the parsed Uri.
     */
    private fun showBlockedErrorState(blocked: StatusError.Forbidden.Blocked) {
        hideCurrentState()
        applyBlockerErrorTheme()

        blockedError.let {
            it.image.setImage(getBlockedErrorImage())
            it.message.text = blocked.message

            val uri = blocked.url?.toUri()
            if (uri != null && blocked.urlMode != StatusError.UrlMode.NONE) {
                it.button.text = blocked.urlActionLabel
                it.button.setOnClickListener {
                    when (blocked.urlMode) {
                        StatusError.UrlMode.NAVIGATION -> {
                            MooDeeplink.navigation(blocked.url)
                        }
                        StatusError.UrlMode.INTERNAL_BROWSER -> {
                            val builder = BrowserConfigurationBuilder.internal(uri)
                            Router.triggerBrowser(builder.build())
                        }
                        StatusError.UrlMode.EXTERNAL_BROWSER -> {
                            val builder = BrowserConfigurationBuilder.external(uri)
                            Router.triggerBrowser(builder.build())
                        }
                        else -> {
                            // No action for other modes
                        }
                    }
                }
                it.button.visibility = View.VISIBLE
            } else {
                it.button.visibility = View.GONE
            }
            // Made visible directly instead of through showState, since hideCurrentState already
            // ran above.
            it.root.visibility = View.VISIBLE
            currentStateView = it.root
        }
    }

    /**
     * Each of the three styles is optional. A message font size above 10 enables uniform
     * autosizing from 10sp up to that size in 1sp steps, e.g. 16 gives 10–16sp; 10 or less keeps
     * the fixed size.
     */
    private fun applyBlockerErrorTheme() {
        blockedError.let {
            theme.getStyle("blockedErrorStateImage")?.let { imageStyle ->
                it.image.setStyle(imageStyle)
            }
            theme.getStyle("blockedErrorStateMessage")?.let { messageStyle ->
                it.message.setStyle(messageStyle)
                messageStyle.fontSize?.let { fontSize ->
                    if (fontSize.toFloat() > 10f) {
                        (it.message as? TextView)?.let { myTextView ->
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                myTextView,
                                10,
                                fontSize.toInt(),
                                1,
                                TypedValue.COMPLEX_UNIT_SP
                                )
                        }
                    }
                }
            }
            theme.getStyle("blockedErrorStateButton")?.let { buttonStyle ->
                it.button.setStyle(buttonStyle)
            }
        }
    }

    /**
     * When the tracked panel is the fetching one, the swipe spinner is not started so the two
     * loading indicators don't both appear.
     */
    private fun showRefreshingState() {
        if (currentStateView != fetching.root) {
            swipeRefreshLayout?.isRefreshing = true
        }
    }

    /**
     * Touching the panel here inflates and attaches it if no state has done so yet.
     */
    fun showEmptyImage(show: Boolean = true) {
        if (show) empty.emptyImage.visibility = View.VISIBLE
        else empty.emptyImage.visibility = View.GONE
    }

    private fun showFetchingImage(show: Boolean = true) {
        if (show) fetching.fetchingImage.visibility = View.VISIBLE
        else fetching.fetchingImage.visibility = View.GONE
    }

    private fun showErrorImage(show: Boolean = true) {
        if (show) error.errorImage.visibility = View.VISIBLE
        else error.errorImage.visibility = View.GONE
    }

    /**
     * Toggles the same image view as showErrorImage, since maintenance reuses the error panel.
     */
    private fun showMaintenanceImage(show: Boolean = true) {
        if (show) error.errorImage.visibility = View.VISIBLE
        else error.errorImage.visibility = View.GONE
    }

    fun showRetryImage(show: Boolean = true) {
        if (show) retry.retryImage.visibility = View.VISIBLE
        else retry.retryImage.visibility = View.GONE
    }

    /**
     * Setter overrides: "" for messages and -1 for images mean unset, so the getters above fall
     * back to lookups.
     */
    private var fetchingMessage: String = ""
    private var emptyMessage: String = ""
    private var searchEmptyMessage: String = ""
    private var errorMessage: String = ""
    private var maintenanceMessage: String = ""
    private var retryMessage: String = ""
    private var fetchingImage: Int = -1
    private var emptyImage: Int = -1
    private var errorImage: Int = -1
    private var maintenanceImage: Int = -1
    private var retryImage: Int = -1
    private var blockedErrorImage: Int = -1

    @Suppress("unused")
    fun setEmptyMessageImage(image: Int) {
        emptyImage = image
    }

    @Suppress("unused")
    fun setFetchingImage(image: Int) {
        fetchingImage = image
    }

    @Suppress("unused")
    fun setErrorImage(image: Int) {
        errorImage = image
    }

    @Suppress("unused")
    fun setFetchingMessage(message: String) {
        fetchingMessage = message
    }

    @Suppress("unused")
    fun setEmptyMessage(message: String) {
        emptyMessage = message
    }

    @Suppress("unused")
    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    @Suppress("unused")
    fun setMaintenanceMessage(message: String) {
        maintenanceMessage = message
    }

    @Suppress("unused")
    fun setRetryMessage(message: String) {
        retryMessage = message
    }

    /**
     * Read once from the theme; when null, the panels keep the text styles from their layouts.
     */
    private val messageStyle: MooStyle? by lazy {
        theme.getStyle("request_state_message")
    }

    /**
     * Exposes the empty-state text and inflates that panel if needed.
     */
    fun getEmptyMooText(): MooText {
        return empty.emptyMessage
    }

    /**
     * Reapplied on every empty display, so a style set through getEmptyMooText is overwritten then
     * whenever messageStyle exists.
     */
    fun setDefaultEmptyMooTextStyle() {
        messageStyle?.let { empty.emptyMessage.setStyle(it) }
    }

}
