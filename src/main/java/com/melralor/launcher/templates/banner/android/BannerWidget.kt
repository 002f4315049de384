/*
 * Shows a banner card built from the first entry of a WidgetData configuration list, and opens
 * that entry's URL when the card is tapped. The host calls getWidgetView, which inflates the
 * layout, binds the views and renders the local data. Unless the source is "local", it then asks
 * the contract to fetch API data using the stored token. Results return through
 * passApiWidgetDataToWidget, passWidgetFailure or passWidgetRetry, each of which reports a State
 * to the host, and refresh repeats the fetch. The views are lateinit fields, so every rendering
 * and click path assumes onCreateView has already bound them.
 */
package com.melralor.launcher.templates.banner.android

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.jsonNonStrict
import com.melralor.core.utils.toPx
import com.melralor.launcher.R
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.WidgetUiToControllerContract
import com.melralor.launcher.module.data.WidgetData
import kotlinx.serialization.encodeToString

/**
 * The launcher BannerWidget
 */
class BannerWidget(
    private var contract: WidgetUiToControllerContract,
    widgetController: MooWidgetController,
    private var widgetData: WidgetData? = null,
    private var widgetId: String? = null

) : MooWidget(widgetController), HostToWidget, WidgetRepositoryCommunication {
    private val layoutId = R.layout.launcher_banner_bannerwidget
    /**
     * Lazy, so viewResources is read only when the template is first used.
     */
    private val widgetTemplate by lazy { WidgetTemplate(viewResources) }
    /**
     * These view fields are assigned only in onCreateView, and the render and click code reads
     * them without an isInitialized check.
     */
    private lateinit var backgroundImage: MooImage
    private lateinit var icon: MooImage
    private lateinit var container: MaterialCardView
    private lateinit var title: MooText
    private lateinit var widgetView: View
    /**
     * Passed to every getWidgetDataFromAPI call, and it keeps its initial value unless a "subject"
     * entry exists when the view is created.
     */
    private var token: String = ""
    /**
     * Set only when the controller context holds a "subject" entry, which is why checkContext
     * tests isInitialized before using it.
     */
    private lateinit var subjectContext: SubjectContext

    override fun getWidgetView(context: Context): View {
        // Binding and the first render run only when inflate returns true; otherwise the view the
        // template already holds is returned, and the !! throws if it holds none.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        // Outside a MooActivity nothing is bound or rendered, leaving the lateinit views unset for
        // later calls.
        if (context is MooActivity) {


            (widgetController.context?.get("subject"))?.let {
                subjectContext = widgetController.context?.get("subject") as SubjectContext

                val subjectContext: SubjectContext = widgetController.context?.get("subject") as SubjectContext
                token = subjectContext.token
            }

            backgroundImage = widgetView.findViewById(R.id.background_image)
            container = widgetView.findViewById(R.id.container)
            icon = widgetView.findViewById(R.id.icon)
            title = widgetView.findViewById(R.id.title)
            setUpClickListeners()

            // The state goes to FETCHING, then passConfigDataToWidget sets DONE after rendering
            // local data, and it returns to FETCHING for a non-local source while the API call
            // runs.
            host?.setState(this@BannerWidget, State.FETCHING)
            passConfigDataToWidget(widgetData, widgetId)
            // The name is a resource key resolved through getString, not display text.
            widgetData?.name?.let {
                widgetTemplate.setTitleToWidget(getString(it))
            }


        }
    }

    private fun setUpClickListeners() {

        // Only the first configuration entry drives the tap; a null url or a urlMode other than
        // the three below makes the tap do nothing.
        container.setOnClickListener {

            widgetData?.let {
                val configurationList = it.configuration
                if (!configurationList.isNullOrEmpty()) {
                    val configuration = configurationList[0]
                    when (configuration.urlMode) {
                        "NAVIGATION" -> {
                            configuration.url?.let { contract.openDeepLink(checkContext(it)) }
                        }
                        "EXTERNAL_BROWSER" -> {
                            configuration.url?.let { contract.openExternalBrowser(it) }
                        }
                        "INTERNAL_BROWSER" -> {
                            configuration.url?.let {
                                // The in-app browser also needs widgetId, which is resolved
                                // through getString, so with no id the tap does nothing.
                                widgetId?.let { id ->
                                    contract.openWeb(
                                        it,
                                        getString(id)
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
    }



    /**
     * Adds the context parameter only when the string parses, has both an authority and a first
     * path segment, has no non-blank context parameter, and a subject context was stored; in every
     * other case the input is returned unchanged.
     */
    private fun checkContext(uriString: String): String {
        // Try to parse the URI safely
        val uri: Uri = try {
            Uri.parse(uriString)
        } catch (e: Exception) {
            return uriString
        }

        // Validate the URI structure
        val domain = uri.authority
        val firstPath = uri.pathSegments.firstOrNull()

        // If the URL is missing the host or the first path segment, return original
        if (domain.isNullOrBlank() || firstPath.isNullOrBlank()) {
            return uriString
        }

        val existingContext = uri.getQueryParameter("context")

        // If context already exists and is not blank, leave the URL untouched
        if (!existingContext.isNullOrBlank()) {
            return uriString
        }

        // Without a subject context there is nothing to inject
        if (!this::subjectContext.isInitialized) {
            return uriString
        }

        // Domain and path are present, but context is missing:
        // inject the SubjectContext JSON wrapped in a "subjectContext" object.
        val json = "{\"subjectContext\":${jsonNonStrict.encodeToString(subjectContext)}}"

        // Append the context using the Uri.Builder, which encodes
        // special characters (like { } " :) in the query parameter.
        return uri.buildUpon()
            .appendQueryParameter("context", json)
            .build()
            .toString()
    }

    /**
     * A null widgetData does nothing, so the host state stays as it was. A fetch passes true here
     * where the first load passes false.
     */
    override fun refresh() {
        widgetData?.let {
            if (it.source != "local") {
                host?.setState(this@BannerWidget, State.FETCHING)
                contract.getWidgetDataFromAPI(this@BannerWidget, widgetData, widgetId, true, token)
            } else {
                host?.setState(this@BannerWidget, State.DONE)
            }
        }

    }

    /**
     * No state is saved or restored across pause and resume.
     */
    override fun onPause() {}

    override fun onResume() {

    }

    /**
     * Renders and checks the source using the config argument but passes the widgetData field to
     * the API call; the only caller passes that same field.
     */
    private fun passConfigDataToWidget(config: WidgetData?, id: String?) {
        host?.setState(this@BannerWidget, State.DONE)
        setDataToWidget(widgetData = config, false)
        if (config?.source != "local") {
            host?.setState(this@BannerWidget, State.FETCHING)
            contract.getWidgetDataFromAPI(this@BannerWidget, widgetData, id, false, token)
        }
    }

    /**
     * isAPI decides how strings are read: API data supplies label text and image URLs to use
     * directly, while local data supplies keys resolved through getString and getImage.
     */
    private fun setDataToWidget(widgetData: WidgetData?, isAPI: Boolean) {
        widgetData?.let {
            if (it.configuration.isNotEmpty()) {
                container.visibility = View.VISIBLE
                if (it.name.isNullOrEmpty()) {
                    widgetTemplate.showTitle(false)
                } else {
                    widgetTemplate.showTitle(true)
                }

                // With neither a background nor an icon the placeholder is shown. If only an icon
                // exists, the background keeps whatever it showed before.
                if (widgetData.configuration[0].backgroundImage == null && widgetData.configuration[0].icon == null ) {
                    backgroundImage.setImage(getImage("rectplaceholder"))
                } else {
                    // Only API values starting with "https" are loaded over the network, and any
                    // other API value is treated as a local image name.
                    if (isAPI) {
                        if (widgetData.configuration[0].backgroundImage
                                ?.startsWith("https") == true
                        ) {
                            widgetData.configuration[0].backgroundImage?.let { url ->
                                backgroundImage.fromUrl(url) {
                                    if (!it) {
                                        // The failure callback uses post so the placeholder, the
                                        // 90.toPx() height and center crop are applied on the
                                        // view's UI thread.
                                        backgroundImage.post {
                                            backgroundImage.setImage(getImage("rectplaceholder"))
                                            (backgroundImage.layoutParams).height = 90.toPx()
                                            backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                        }
                                    }
                                }
                            }
                        } else {
                            widgetData.configuration[0].backgroundImage?.let { url ->
                                backgroundImage.setImage(getImage(url))
                            }
                        }

                    } else {
                        widgetData.configuration[0].backgroundImage?.let { url ->
                            backgroundImage.setImage(getImage(url))
                        }
                    }
                }

                // The configured height is written to layoutParams as-is, without the toPx
                // conversion used in the fallback.
                widgetData.configuration[0].height?.let { backgroundImage.layoutParams.height = it }

                // API labels are shown as text, while local labels are keys resolved with
                // getString.
                if (widgetData.configuration[0].label != null) {
                    if (isAPI) {
                        title.text = widgetData.configuration[0].label
                    } else {
                        title.text = widgetData.configuration[0].label?.let { getString(it) }
                    }
                    title.visibility = View.VISIBLE
                } else {
                    title.visibility = View.GONE
                }
                // The same string is passed to fromUrl both as a URL and as a name for getImage.
                if (widgetData.configuration[0].icon != null) {
                    (widgetData.configuration[0].icon)?.let { mainUrl ->
                        icon.fromUrl(mainUrl, getImage(mainUrl))
                    }
                    icon.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.GONE
                }


                // A style name that the theme does not resolve leaves the title style unchanged.
                widgetData.configuration[0].style?.let { styleName ->
                    val widgetStyle = theme.getStyle(styleName)
                    if (widgetStyle != null) {
                        title.setStyle(widgetStyle)
                    }
                }

            } else {
                // An empty configuration list hides the whole card, including the template title.
                backgroundImage.setImage(getImage("rectplaceholder"))
                title.visibility = View.GONE
                icon.visibility = View.GONE
                container.visibility = View.GONE
                widgetTemplate.showTitle(false)
            }
        }
        // A null widgetData hides only the container, and the other views keep their previous
        // content.
        if (widgetData == null) {
            container.visibility = View.GONE
        }
    }


    override fun passApiWidgetDataToWidget(data: WidgetData) {
        host?.setState(this@BannerWidget, State.DONE)

        // The stored data is replaced so later taps and refreshes use the API values, then the
        // widget is rendered with isAPI true.
        this.widgetData = data
        setDataToWidget(data, true)
    }

    override fun passWidgetFailure(error: Exception) {
        // Only the host state changes, and the last rendered data stays on screen.
        host?.setState(this@BannerWidget, State.ERROR, error)
    }

    override fun passWidgetRetry() {
        // Only the host state changes to RETRY; no new fetch is started here.
        host?.setState(this@BannerWidget, State.RETRY)
    }
}
