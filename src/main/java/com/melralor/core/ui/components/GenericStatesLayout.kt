/*
 * Shows loading, retry, empty, error and blocked views over a list screen, with callers choosing
 * which through `setState`. Each state view is inflated and added as a child the first time it is
 * needed. `currentStateView` records the last view shown, and each new state first hides it. An
 * optional `SwipeRefreshLayout` spinner is stopped on every hide. Errors are sorted by the
 * exception's status error or type, and most of them also queue a status message through
 * `StatusManager`. `setViewResources` has to come before the first state is shown, because the
 * theme and message style are read once and kept.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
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
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.network.error.NetworkException
import com.melralor.core.network.error.StatusError
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.toUri

class GenericStatesLayout @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Supplies strings, images, theme and module/template ids; while null, every lookup falls back
     * to `MooResources` and a default `MooTheme`.
     */
    private var viewResources: MooViewResources? = null

    /**
     * `ERROR` and `MAINTENANCE` take the same path, and the view shown is picked from the
     * exception rather than from which of the two was passed.
     */
    enum class State {
        NONE,
        FETCHING,
        RETRY,
        REFRESHING,
        EMPTY,
        ERROR,
        MAINTENANCE
    }

    /**
     * Each binding is inflated and attached on first access, so a state that is never used adds no
     * child; later-attached views are drawn above earlier ones in this `FrameLayout`.
     */
    private val fetching: CoreListStateFetchingBinding by lazy {
        CoreListStateFetchingBinding.inflate(LayoutInflater.from(context)).also {
            attachView(it.root)
        }
    }
    private val retry: CoreListStateRetryBinding by lazy {
        CoreListStateRetryBinding.inflate(LayoutInflater.from(context)).also {
            attachView(it.root)
        }
    }
    private val empty: CoreListStateEmptyBinding by lazy {
        CoreListStateEmptyBinding.inflate(LayoutInflater.from(context)).also {
            attachView(it.root)
        }
    }
    private val error: CoreListStateErrorBinding by lazy {
        CoreListStateErrorBinding.inflate(LayoutInflater.from(context)).also {
            attachView(it.root)
        }
    }
    private val blockedError: CoreListStateErrorBlockedBinding by lazy {
        CoreListStateErrorBlockedBinding.inflate(LayoutInflater.from(context)).also {
            attachView(it.root)
        }
    }
    /**
     * `hideCurrentState` hides only the view recorded here, and hiding does not clear the
     * reference.
     */
    private var currentStateView: View? = null
    /**
     * Computed on first read, which can be the first `attachView`, so resources set after that do
     * not change the theme.
     */
    internal val theme by lazy {
        viewResources?.theme ?: MooTheme()
    }

    /**
     * Set from outside; while null, the spinner calls are skipped.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private val messageStyle: MooStyle? by lazy {
        theme.getStyle("request_state_message")
    }

    /**
     * A blank value means no override, so the getters below fall back to a resource key.
     */
    private var fetchingMessage = ""
    private var emptyMessage = ""
    private var searchEmptyMessage = ""
    private var errorMessage = ""
    private var maintenanceMessage = ""
    private var retryMessage = ""
    /**
     * `-1` means unset. The getters use `takeIf { it >= 0 }`, so `0` counts as a real resource.
     */
    private var fetchingImage: Int = -1
    private var emptyImage: Int = -1
    private var errorImage: Int = -1
    private var maintenanceImage: Int = -1
    private var retryImage: Int = -1

    private fun getFetchingMessage(): String {
        // `ifBlank` also treats whitespace-only text as unset, so `" "` still falls back to
        // `fetchList`.
        return fetchingMessage.ifBlank {
            getString("fetchList")
        }
    }

    private fun getEmptyMessage(): String {
        return emptyMessage.ifBlank {
            getString("emptyList")
        }
    }

    private fun getSearchEmptyMessage(): String {
        return searchEmptyMessage.ifBlank {
            getString("searchEmptyList")
        }
    }

    private fun getErrorMessage(): String {
        return errorMessage.ifBlank {
            getString("errorList")
        }
    }

    private fun getMaintenanceMessage(): String {
        return maintenanceMessage.ifBlank {
            getString("maintenanceList")
        }
    }

    private fun getRetryMessage(): String {
        return retryMessage.ifBlank {
            getString("retryList")
        }
    }

    private fun getFetchingImage(): Int {
        // With the default `-1`, `takeIf` yields null and the `fetchingimage` key is looked up;
        // with `5`, `5` is returned unchanged.
        return fetchingImage.takeIf { it >= 0 } ?: getImage("fetchingimage")
    }

    private fun getEmptyImage(): Int {
        return emptyImage.takeIf { it >= 0 } ?: getImage("norecordsimage")
    }

    private fun getErrorImage(): Int {
        return errorImage.takeIf { it >= 0 } ?: getImage("errorimage")
    }

    private fun getMaintenanceImage(): Int {
        return maintenanceImage.takeIf { it >= 0 } ?: getImage("maintenanceimage")
    }

    private fun getRetryImage(): Int {
        // Retry falls back to the same `fetchingimage` key as fetching.
        return retryImage.takeIf { it >= 0 } ?: getImage("fetchingimage")
    }

    private var blockedErrorImage: Int = -1

    private fun getBlockedErrorImage(): Int {
        return blockedErrorImage.takeIf { it >= 0 } ?: getImage("blockedErrorState")
    }

    fun setViewResources(resources: MooViewResources) {
        this.viewResources = resources
    }

    private fun getString(key: String): String {
        // A non-null value from `viewResources` wins; otherwise the global `MooResources` string
        // is used.
        return viewResources?.getString(key) ?: MooResources.getMooString(key)
    }

    private fun getImage(key: String): Int {
        return viewResources?.getImage(key) ?: MooResources.getImage(key)
    }

    init {
        init()
    }

    internal fun attachView(view: View) {
        // The theme's `background` colour, if one is defined, is applied to each state view as it
        // is attached.
        theme.getStyle("background")?.backgroundColor?.let {
            view.setBackgroundColor(it)
        }
        this.addView(view)
    }

    /**
     * Empty; it is still called from the `init` block.
     */
    fun init() {
    }

    fun setState(
        state: State,
        message: String? = null,
        hasData: Boolean = false,
        exception: Exception? = null
    ) {
        // Each branch that shows a view first hides the previous one, except `REFRESHING`, which
        // only starts the spinner.
        when (state) {
            State.NONE -> hideCurrentState()
            State.FETCHING -> {
                showFetchingState(message, hasData)
            }
            State.RETRY -> {
                showRetryState(message, hasData)
            }
            State.REFRESHING -> {
                showRefreshingState()
            }
            State.EMPTY -> {
                showEmptyState(message)
            }
            State.ERROR, State.MAINTENANCE -> {
                showErrorState(message, hasData, exception)
            }
        }
    }

    fun setState(
        state: State,
        message: String? = null,
        hasData: Boolean = false
    ) {
        // Passes a null exception, so `ERROR` and `MAINTENANCE` requests made through this
        // overload reach the default error view.
        setState(state, message, hasData, null)
    }

    private fun hideCurrentState() {
        // Runs before every state is shown, so a visible spinner never stays on beside a
        // full-screen state view.
        swipeRefreshLayout?.isRefreshing = false
        currentStateView?.visibility = View.GONE
    }

    private fun showRefreshingState() {
        // Compares references, not visibility: if the fetching view was last recorded, even though
        // it is now hidden, the spinner is not started.
        if (currentStateView != fetching.root) {
            swipeRefreshLayout?.isRefreshing = true
        }
    }

    private fun showFetchingState(
        message: String?,
        hasData: Boolean
    ) {
        hideCurrentState()
        // Text precedence is the argument, then the override field, then the `fetchList` resource.
        fetching.fetchingMessage.text = message ?: getFetchingMessage()
        fetching.fetchingImage.setImage(getFetchingImage())
        messageStyle?.let {
            fetching.fetchingMessage.setStyle(it)
        }
        // When content is already on screen, the text and image are updated but the view stays
        // hidden and `currentStateView` keeps its earlier value.
        if (!hasData) {
            fetching.root.visibility = View.VISIBLE
            currentStateView = fetching.root
        }
    }

    private fun showRetryState(
        message: String?,
        hasData: Boolean
    ) {
        hideCurrentState()
        retry.retryMessage.text = message ?: getRetryMessage()
        messageStyle?.let {
            retry.retryMessage.setStyle(it)
        }
        retry.retryImage.setImage(getRetryImage())
        if (!hasData) {
            retry.root.visibility = View.VISIBLE
            currentStateView = retry.root
        }
    }

    /**
     * `hasData` is not taken, so the empty view is always shown.
     */
    private fun showEmptyState(message: String?) {
        hideCurrentState()
        empty.emptyMessage.text = message ?: getEmptyMessage()
        empty.emptyImage.setImage(getEmptyImage())
        messageStyle?.let {
            empty.emptyMessage.setStyle(it)
        }
        empty.root.visibility = View.VISIBLE
        currentStateView = empty.root
    }

    private fun showErrorState(message: String?, hasData: Boolean, exception: Exception? = null) {
        // Tags queued status messages as coming from a list, using the ids from `viewResources`
        // when it is set.
        val from = StatusManager.From("list", viewResources?.moduleId, viewResources?.templateId)
        (exception as? DatasourceException)?.let { dataSourceException ->
            val networkException = (dataSourceException).error as? NetworkException
            // A status error on the wrapped `NetworkException` decides first. For example,
            // `Forbidden.Blocked` shows the blocked view with no status message, and any other
            // status error shows the default view.
            if (networkException?.statusError != null) {
                when (val statusError = networkException.statusError) {
                    is StatusError.Forbidden.Blocked -> {
                        showBlockedErrorState(statusError)
                    }
                    is StatusError.ServiceUnavailable.Maintenance -> {
                        showMaintenanceErrorState(message, hasData, dataSourceException, from)
                    }
                    else -> {
                        showDefaultErrorState(message, hasData, from)
                    }
                }
            } else {
                // With no network status error, only `ErrorType.MAINTENANCE` picks the maintenance
                // view.
                when (dataSourceException.type) {
                    ErrorType.MAINTENANCE -> showMaintenanceErrorState(message, hasData, dataSourceException, from)
                    else -> showDefaultErrorState(message, hasData, from)
                }
            }
        } ?: showDefaultErrorState(message, hasData, from)
    }

    /**
     * The message is queued in both branches with the `network_disconnected_label` style and a
     * short duration, even when `hasData` keeps the error view hidden.
     */
    private fun showDefaultErrorState(message: String?, hasData: Boolean, from: StatusManager.From) {
        hideCurrentState()
        messageStyle?.let {
            error.errorMessage.setStyle(it)
        }
        if (!hasData) {
            error.root.visibility = View.VISIBLE
            currentStateView = error.root
        }
        error.errorImage.setImage(getErrorImage())
        message?.let {
            error.errorMessage.text = it
            StatusManager.enqueueMessage(
                it,
                from,
                theme.getStyle("network_disconnected_label"),
                StatusManager.Duration.SHORT
            )
        } ?: run {
            val defaultMessage = getErrorMessage()
            error.errorMessage.text = defaultMessage
            StatusManager.enqueueMessage(
                defaultMessage,
                from,
                theme.getStyle("network_disconnected_label"),
                StatusManager.Duration.SHORT
            )
        }
    }

    private fun showMaintenanceErrorState(
        message: String?,
        hasData: Boolean,
        dataSourceException: DatasourceException,
        from: StatusManager.From
    ) {
        hideCurrentState()
        messageStyle?.let {
            error.errorMessage.setStyle(it)
        }
        if (!hasData) {
            error.root.visibility = View.VISIBLE
            currentStateView = error.root
        }
        error.errorImage.setImage(getMaintenanceImage())
        // The caller's message wins, then the exception's own message, then the `maintenanceList`
        // resource.
        val msg = message ?: dataSourceException.message ?: getMaintenanceMessage()
        error.errorMessage.text = msg

        // Uses its own `maintenanceStatus` style and the `ADAPTABLE` duration instead of the short
        // one used for other errors.
        StatusManager.enqueueMessage(
            msg,
            from,
            theme.getStyle("maintenanceStatus"),
            StatusManager.Duration.ADAPTABLE
        )
    }

    private fun showBlockedErrorState(
        statusError: StatusError.Forbidden.Blocked
    ) {
        // The blocked view ignores hasData and is always shown. It is set as currentStateView,
        // so hideCurrentState hides it when a later state is shown.
        hideCurrentState()
        applyBlockerErrorTheme()
        blockedError.image.setImage(getBlockedErrorImage())
        blockedError.message.text = statusError.message
        // With a null or unparseable URL, or with `UrlMode.NONE`, the button is hidden and no
        // listener is set.
        val actionUrl = statusError.url?.toUri()
        if (actionUrl == null || statusError.urlMode == StatusError.UrlMode.NONE) {
            blockedError.button.isVisible = false
        } else {
            blockedError.button.text = statusError.urlActionLabel
            // The listener captures `statusError`, so a click acts on the error shown when the
            // listener was set. The browser modes use the parsed `actionUrl`, while `NAVIGATION`
            // passes the raw URL string.
            blockedError.button.setOnClickListener {
                when (statusError.urlMode) {
                    StatusError.UrlMode.INTERNAL_BROWSER -> {
                        val browserConfiguration = BrowserConfigurationBuilder.internal(actionUrl).build()
                        Router.triggerBrowser(browserConfiguration)
                    }
                    StatusError.UrlMode.EXTERNAL_BROWSER -> {
                        val browserConfiguration = BrowserConfigurationBuilder.external(actionUrl).build()
                        Router.triggerBrowser(browserConfiguration)
                    }
                    StatusError.UrlMode.NAVIGATION -> {
                        MooDeeplink.navigation(statusError.url)
                    }
                    else -> {
                        // No action
                    }
                }
            }
            blockedError.button.isVisible = true
        }
        blockedError.root.isVisible = true
        currentStateView = blockedError.root
    }

    private fun applyBlockerErrorTheme() {
        blockedError.apply {
            theme.getStyle("blockedErrorStateImage")?.let {
                image.setStyle(it)
            }
            theme.getStyle("blockedErrorStateMessage")?.let {
                message.setStyle(it)
                // Without a font size, `return@let` skips only the auto-size setup, and the button
                // is still styled below.
                val defaultMaxTextSize = it.fontSize?.toFloat() ?: return@let

                // Auto-sizing applies only above 10 sp. For example, a style size of 18 lets the
                // text shrink from 18 sp down to 10 sp in 1 sp steps, while a size of 10 or less
                // keeps the fixed style size.
                if (defaultMaxTextSize > 10.0f) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        message,
                        10,  // min size
                        defaultMaxTextSize.toInt(),  // max size
                        1,  // step granularity
                        TypedValue.COMPLEX_UNIT_SP  // unit
                    )
                }
            }
            // The button style is applied whether or not the button ends up visible.
            theme.getStyle("blockedErrorStateButton")?.let {
                button.setStyle(it)
            }
        }
    }
}
