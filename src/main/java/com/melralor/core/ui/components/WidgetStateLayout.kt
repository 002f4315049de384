/*
 * Hosts a RecyclerView (found anywhere in its child tree) and overlays state views for loading,
 * empty, retry, error, maintenance and blocked states, inflating each overlay on first use.
 * Callers drive it through setState or checkState; the first such call hooks an observer onto the
 * adapter so that later onChanged events pick the state from the item count. The error and
 * maintenance views are supplied from outside through setErrorView and only toggled here. Images
 * and theme come from the optional MooViewResources, falling back to MooResources and a default
 * MooTheme.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.databinding.CoreWidgetStateEmptyBinding
import com.melralor.core.databinding.CoreWidgetStateErrorBinding
import com.melralor.core.databinding.CoreWidgetStateErrorBlockedBinding
import com.melralor.core.databinding.CoreWidgetStateFetchingBinding
import com.melralor.core.databinding.CoreWidgetStateRetryBinding
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooDeeplink
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.network.error.NetworkException
import com.melralor.core.network.error.StatusError
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.toUri

class WidgetStateLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Guards setState so the adapter observer is added once, and only on the first state change.
     */
    var adapterRegistered = false

    /**
     * Resolved once on first access, so a RecyclerView must already be in the child tree by then
     * or findRecyclerView throws.
     */
    val recyclerView by lazy {
        findRecyclerView()
    }
    /**
     * Filled by registerAdapter; the methods here read the adapter through the adapter getter
     * instead.
     */
    var recyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * lateinit, so setErrorView must run before any show or hide method touches these, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var error: View
    private lateinit var maintenance: View
    private var viewResources: MooViewResources? = null

    /**
     * Fixed on first access: calling setViewResources after a state view was inflated does not
     * change the theme already captured.
     */
    private val theme by lazy {
        viewResources?.theme ?: MooTheme()
    }

    /**
     * Each state binding is inflated and added as the last child on first access, so it draws
     * above the RecyclerView in this FrameLayout.
     */
    private val fetching by lazy {
        CoreWidgetStateFetchingBinding.inflate(LayoutInflater.from(context)).apply {
            createAndAttach(this.root)
        }
    }

    private val retry by lazy {
        CoreWidgetStateRetryBinding.inflate(LayoutInflater.from(context)).apply {
            createAndAttach(this.root)
        }
    }

    private val empty by lazy {
        CoreWidgetStateEmptyBinding.inflate(LayoutInflater.from(context)).apply {
            createAndAttach(this.root)
        }
    }

    private val errorStateView by lazy {
        CoreWidgetStateErrorBinding.inflate(LayoutInflater.from(context)).apply {
            createAndAttach(this.root)
        }
    }

    private val blocked by lazy {
        CoreWidgetStateErrorBlockedBinding.inflate(LayoutInflater.from(context)).apply {
            createAndAttach(this.root)
        }
    }

    /**
     * -1 marks "not set"; any value of 0 or more is treated as a drawable resource and wins over
     * the resource lookup.
     */
    private var fetchingImage = -1
    private var emptyImage = -1
    private var retryImage = -1
    private var maintenanceImage = -1
    private var blockedImage = -1

    /**
     * Evaluated at each show call. For example, with fetchingImage still -1 this yields
     * getImage("fetchImage"); after setFetchingImage(5) it yields 5.
     */
    private val resolvedFetchingImage: Int
        get() = if(fetchingImage < 0) getImage("fetchImage") else fetchingImage

    private val resolvedEmptyImage: Int
        get() = if(emptyImage < 0) getImage("emptyImage") else emptyImage

    private val resolvedRetryImage: Int
        get() = if(retryImage < 0) getImage("emptyImage") else retryImage

    private val resolvedMaintenanceImage: Int
        get() = if(maintenanceImage < 0) getImage("maintenanceWidgetImage") else maintenanceImage

    private val resolvedBlockedImage: Int
        get() = if(blockedImage < 0) getImage("blockedErrorStateWidget") else blockedImage

    /**
     * The overlay last made visible, which hideCurrentState hides before the next one is shown.
     */
    private var currentStateView: View? = null

    fun setViewResources(resources: MooViewResources) {
        this.viewResources = resources
    }

    /**
     * Asks the supplied view resources first and uses MooResources only when they are absent or
     * return null; getImage below follows the same rule.
     */
    private fun getString(key: String): String {
        return viewResources?.getString(key) ?: MooResources.getMooString(key)
    }

    private fun getImage(key: String): Int {
        return viewResources?.getImage(key) ?: MooResources.getImage(key)
    }

    /**
     * Depth-first search in child order, returning the first RecyclerView met; nested groups are
     * searched through the getChildAt(ViewGroup) overload before later siblings.
     */
    internal fun findRecyclerView(): RecyclerView {
        var child: RecyclerView? = null

        for (index in 0 until childCount) {
            val view: View? = getChildAt(index)

            if (view is RecyclerView) {
                child = view
                break
            } else if (view is ViewGroup) {
                getChildAt(view)?.let {
                    return it
                }
            }
        }

        return child ?: throw MooException("Can't find RecyclerView nested.")
    }

    // Recursively searches the given group for the first RecyclerView.
    fun getChildAt(view: ViewGroup): RecyclerView? {
        var child: RecyclerView? = null

        for (index in 0 until view.childCount) {
            val childView: View? = view.getChildAt(index)

            if (childView is RecyclerView) {
                child = childView
                break
            } else if (childView is ViewGroup) {
                getChildAt(childView)?.let {
                    return it
                }
            }
        }

        return child
    }

    fun setErrorView(errorView: View, maintenanceView: View) {
        this.error = errorView
        this.maintenance = maintenanceView
    }

    /**
     * Read on each access, and throws when the RecyclerView has no adapter; the unchecked cast
     * lets any adapter type through.
     */
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
        get() {
            return recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
                ?: throw Exception("RecyclerView must has attached an adapter.")
        }

    /**
     * Each call adds another observer, so callers should rely on the adapterRegistered guard in
     * setState.
     */
    fun registerAdapter() {
        recyclerAdapter = adapter

        // Only onChanged is overridden; the other AdapterDataObserver callbacks are empty by
        // default, so range inserts or removals do not re-check the state.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()

                MooLog.d("WidgetStateLayout", "itemCount: ${adapter.itemCount}")
                checkState(adapter.itemCount)
            }
        })
        this.adapterRegistered = true
    }

    /**
     * Maps a count to a state: -1 gives FETCHING, 0 gives EMPTY, 3 gives NONE and hides the
     * overlays.
     */
    fun checkState(count: Int) {
        when {
            count < 0 -> setState(State.FETCHING)
            count == 0 -> setState(State.EMPTY)
            count > 0 -> setState(State.NONE)

        }
    }

    @JvmOverloads
    fun setState(state: State, e: Exception? = null) {
        // Registering here means the adapter must already be attached before the first state
        // change.
        if(!adapterRegistered) {
            registerAdapter()
        }

        when(state) {
            State.FETCHING -> {
                showFetchingState()
            }
            State.EMPTY -> {
                showEmptyState()
            }
            State.RETRY -> {
                showRetryState()
            }
            State.REFRESHING -> {
                showRefreshingState()
            }
            State.ERROR -> {
                showErrorState(e)
            }
            State.NONE -> {
                hideCurrentState()
            }
            else -> {}
        }
    }

    /**
     * Applies the theme's background colour, if any, so the overlay covers the list beneath it.
     */
    internal fun createAndAttach(newView: View) {
        theme.getStyle("background")?.backgroundColor?.let {
            newView.setBackgroundColor(it)
        }

        addView(newView)
    }

    /**
     * Also hides the external error and maintenance views, which need to be set by then.
     */
    private fun hideCurrentState() {
        currentStateView?.visibility = GONE
        error.visibility = GONE
        maintenance.visibility = GONE
    }

    /**
     * A status error on a wrapped NetworkException is checked before the datasource ErrorType. For
     * example, Blocked shows the blocked view; a null statusError with type MAINTENANCE shows
     * maintenance; anything else, including a null exception, falls to the default error.
     */
    private fun showErrorState(exception: Exception?) {
        when(exception) {
            is DatasourceException -> {
                val networkError = exception.error

                if (networkError is NetworkException && networkError.statusError != null) {
                    val statusError = networkError.statusError

                    when (statusError) {
                        is StatusError.Forbidden.Blocked -> {
                            showBlockedState(statusError)
                        }
                        is StatusError.ServiceUnavailable.Maintenance -> {
                            showMaitenanceState()
                        }
                        else -> showDefaultErrorState()
                    }
                } else {
                    when (exception.type) {
                        ErrorType.MAINTENANCE -> showMaitenanceState()
                        else -> showDefaultErrorState()
                    }
                }
            }
            else -> {
                showDefaultErrorState()
            }
        }
    }

    /**
     * With no items, the empty overlay is shown beneath the error view; with items, only the error
     * view is shown over the list.
     */
    private fun showDefaultErrorState() {
        if(adapter.itemCount <= 0) {
            showEmptyState()
        }

        maintenance.visibility = GONE
        error.visibility = VISIBLE
    }

    private fun showEmptyState() {
        hideCurrentState()

        empty.emptyImage.setImage(resolvedEmptyImage)
        empty.root.apply {
            visibility = VISIBLE
            currentStateView = this
        }
    }

    /**
     * After hiding, nothing is shown when the list has items.
     */
    private fun showRetryState() {
        hideCurrentState()

        if(adapter.itemCount <= 0) {
            retry.retryImage.setImage(resolvedRetryImage)
            retry.root.apply {
                visibility = VISIBLE
                currentStateView = this
            }
        }
    }

    private fun showBlockedState(error: StatusError.Forbidden.Blocked) {
        hideCurrentState()
        applyBlockerErrorTheme()
        blocked.image.setImage(resolvedBlockedImage)
        blocked.message.text = error.shortMessage

        // The action stays hidden and the view unclickable when there is no parseable URL or the
        // mode is NONE.
        val uri = error.url?.toUri()

        if(uri == null || error.urlMode == StatusError.UrlMode.NONE) {
            blocked.action.visibility = GONE
            blocked.root.setOnClickListener(null)
            blocked.root.isClickable = false
        } else {
            blocked.action.text = error.urlActionLabel ?: getString("")
            // The whole blocked view is the click target, not only the action label; the mode is
            // read at click time from the same error.
            blocked.root.setOnClickListener {
                when (error.urlMode) {
                    StatusError.UrlMode.NAVIGATION -> {
                        MooDeeplink.navigation(error.url)
                    }
                    StatusError.UrlMode.EXTERNAL_BROWSER -> {
                        Router.triggerBrowser(
                                BrowserConfigurationBuilder
                                        .external(uri)
                                        .build()
                        )
                    }
                    StatusError.UrlMode.INTERNAL_BROWSER -> {
                        Router.triggerBrowser(
                                BrowserConfigurationBuilder
                                        .internal(uri)
                                        .build()
                        )
                    }
                    else -> {}
                }
            }
            blocked.action.visibility = VISIBLE
        }

        blocked.root.apply {
            visibility = VISIBLE
            currentStateView = this
        }
    }

    private fun applyBlockerErrorTheme() {
        theme.getStyle("background")?.backgroundColor?.let {
            blocked.root.setBackgroundColor(it)
        }

        theme.getStyle("blockedErrorStateWidgetImage")?.let {
            blocked.image.setStyle(it)
        }

        theme.getStyle("blockedErrorStateWidgetMessage")?.let {
            blocked.message.setStyle(it)
            // Only for font sizes above 10: for example, 16 lets the text shrink from 16sp down to
            // 10sp in 1sp steps; toInt truncates, so 14.5 becomes 14.
            it.fontSize?.toFloat()?.let {
                if(it > 10) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        blocked.message,
                        10, it.toInt(), 1, TypedValue.COMPLEX_UNIT_SP
                    )
                }
            }
        }

        theme.getStyle("blockedErrorStateWidgetActionLabel")?.let {
            blocked.action.setStyle(it)
        }
    }

    /**
     * The overlay is shown only when the list is empty; the maintenance view replaces the error
     * view either way.
     */
    private fun showMaitenanceState() {
        if(adapter.itemCount <= 0) {
            errorStateView.errorImage.setImage(resolvedMaintenanceImage)
            errorStateView.root.apply {
                visibility = VISIBLE
                currentStateView = this
            }
        }

        error.visibility = GONE
        maintenance.visibility = VISIBLE
    }

    private fun showFetchingState() {
        hideCurrentState()

        // With items present the list stays visible, so a reload over existing data shows no
        // loading overlay.
        if(adapter.itemCount <= 0) {
            fetching.fetchingImage.setImage(resolvedFetchingImage)
            fetching.root.apply {
                visibility = VISIBLE
                currentStateView = this
            }
        }
    }

    private fun showRefreshingState() {}

    /**
     * Takes effect on the next show call, because images are resolved only when a state is shown.
     */
    fun setFetchingImage(resId: Int) {
        fetchingImage = resId
    }

    fun setMaintenanceImage(resId: Int) {
        maintenanceImage = resId
    }

    fun setEmptyImage(resId: Int) {
        emptyImage = resId
    }

    fun setRetryImage(resId: Int) {
        retryImage = resId
    }
}
