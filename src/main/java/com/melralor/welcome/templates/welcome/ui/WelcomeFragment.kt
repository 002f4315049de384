/*
 * Shows a horizontally scrolling list of welcome pages built from a serialized map passed in the
 * fragment arguments under "configuration", together with one action button whose look and click
 * target follow the page on screen. onCreateView stores the map, and initView binds the views and
 * calls getCustomData, which turns the map into a next button, a skip button and a list of Pages.
 * When all pages share one background, initView shows it behind the list as an image or as a
 * muted, looping video. A scroll listener then updates the button and the company logo from the
 * first fully visible page. Clicks go to templateController through ListUiToTemplateContract.
 */
package com.melralor.welcome.templates.welcome.ui

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.welcome.R
import com.melralor.welcome.module.data.ButtonEntity
import com.melralor.welcome.module.data.Pages
import com.melralor.welcome.module.data.TextBlock
import com.melralor.welcome.module.data.Themes
import com.melralor.welcome.templates.ListUiToTemplateContract
import java.util.ArrayList
import java.util.LinkedHashMap

class WelcomeFragment : MooFragment() {

    /**
     * Pages in adapter order; the scroll listener uses adapter positions directly as indexes into
     * this list.
     */
    private var mainList: List<Pages> = ArrayList<Pages>()
    /**
     * Raw configuration; it stays empty when the argument is missing, and getCustomData then
     * returns empty-value buttons and no pages.
     */
    private var mainMap: Map<Any?, Any?> = LinkedHashMap()
    /**
     * Read by manageSkipAndNextButton; initView assigns both from getCustomData before the first
     * call.
     */
    private lateinit var nextEntity: ButtonEntity
    private lateinit var skipEntity: ButtonEntity
    private lateinit var themes: Themes
    private lateinit var textBlock: TextBlock
    /**
     * getCustomData fills and returns this same list object, so after initView mainList and
     * finalList refer to one list.
     */
    private var finalList: MutableList<Pages> = ArrayList()
    /**
     * Parse-time results from getCustomData; they stay uninitialized when their key is absent,
     * which the isInitialized checks there handle.
     */
    private lateinit var nextButton: ButtonEntity
    private lateinit var skipButton: ButtonEntity
    /**
     * Assigned only in the video prepared listener.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    private lateinit var rView: RecyclerView
    private lateinit var pagerIndicator: PaginationLayout
    private lateinit var buttonLayout: LinearLayout
    private lateinit var companyLogoLayout: LinearLayout
    private lateinit var companyLogo: MooImage
    private lateinit var buttonImage: MooImage
    private lateinit var buttonText: MooText
    private lateinit var backgroundImage: MooImage
    private lateinit var welcomeVideo: MutedVideoView
    private lateinit var mContext: Context


    private lateinit var adapter: WelcomeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)
        // Kept for playVideo, which needs the package name to build the video URI.
        mContext = requireContext()
        screenName = "welcome"

        arguments?.let {
            if (it.containsKey("configuration")) {
                // Unchecked cast: a value that is not a Map, or a null value, throws here.
                mainMap = it.getSerializable("configuration") as Map<Any?, Any?>
            }
        }
        // Must run after mainMap is assigned, because getCustomData reads it.
        initView(view)
        return view
    }

    private fun initView(v: View) {
        buttonLayout = v.findViewById(R.id.button_layout)
        companyLogoLayout = v.findViewById(R.id.company_logo_layout)
        companyLogo = v.findViewById(R.id.company_logo)
        rView = v.findViewById(R.id.recycler_view)
        // Horizontal and not reversed, so position 0 is the first page at the start edge.
        rView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pagerIndicator = v.findViewById(R.id.indicator)
        buttonImage = v.findViewById(R.id.button_image)
        buttonText = v.findViewById(R.id.button_text)
        backgroundImage = v.findViewById(R.id.background_image)
        welcomeVideo = v.findViewById(R.id.welcome_video)

        val config = getCustomData()
        // The inner pair is ordered (next, skip), so first.second is the skip entity.
        skipEntity = config.first.second
        nextEntity = config.first.first
        mainList = config.second

        // When every page shares one background, it is shown once behind the list
        val singleBackground = mainList.all { it.pagesBackgroundResource == mainList[0].pagesBackgroundResource }

        // The adapter starts empty and is filled below only when there are pages.
        adapter = WelcomeAdapter(mutableListOf(), singleBackground, this@WelcomeFragment)
        rView.adapter = adapter

        PageController(rView, pagerIndicator)

        // For an empty list `all` returns true without running its lambda, so mainList[0] is never
        // read; this guard then skips the background, the adapter load, the button setup and the
        // scroll listener.
        if (mainList.isNotEmpty()) {
            // With differing backgrounds, or a type other than "image" or "video", nothing is
            // shown here.
            if (singleBackground) {
                val backgroundType = mainList[0].pagesBackgroundType
                if (backgroundType == "image") {
                    showBackgroundImage(getImage(mainList[0].pagesBackgroundResource))
                } else if (backgroundType == "video") {
                    showVideoView(true)
                }
            }
            adapter.loadItems(mainList)
            adapter.notifyDataSetChanged()

            // Sets the button for page 0, because the scroll listener only fires once the user
            // scrolls.
            manageSkipAndNextButton(mainList[0].pagesShowNextButton)

            rView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Returns -1 while no page is fully visible; for example, halfway between
                    // pages 1 and 2 the button keeps page 1's state until a page settles.
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position >= 0) {
                        manageSkipAndNextButton(mainList[position].pagesShowNextButton)
                        // The logo is only evaluated here, so it is not set for page 0 until the
                        // first scroll.
                        setCompanyLogo(mainList[position].pagesTextBlock)
                    }
                }
            })
            // Only applied when there are pages.
            applyTheme()
        }
    }

    override fun onResume() {
        super.onResume()
        // Added again on every resume.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun isButtonTypeImage(type: String?): Boolean {
        return type == "image"
    }

    /**
     * Despite the parameter name, false shows the skip entity and wires skip(), while true shows
     * the next entity and wires nextScreen(); callers pass the page's pagesShowNextButton.
     */
    fun manageSkipAndNextButton(showSkipButton: Boolean) {
        // Fixed keys for every page; an image result of 0 is treated as missing and leaves the
        // current image in place.
        val skipText = getString("skipButtonText")
        val nextText = getString("nextButtonText")
        val skipImage = getImage("skip")
        val nextImage = getImage("next")

        // Example: a page with showNextButton false shows the skip text or image, and tapping it
        // calls skip().
        if (!showSkipButton) {
            if (skipImage != 0)
                buttonImage.setImage(skipImage)

            if (isButtonTypeImage(skipEntity.type)) {
                buttonImage.visibility = View.VISIBLE
                buttonText.visibility = View.GONE
                if (skipImage != 0) buttonImage.setImage(skipImage)
            } else {
                buttonImage.visibility = View.GONE
                buttonText.visibility = View.VISIBLE
                buttonText.text = skipText

                // A null themeKey is looked up as an empty string, and the style is applied only
                // when the lookup returns one.
                val style = theme.getStyle(skipEntity.themeKey ?: "")
                if (style != null)
                    buttonText.setStyle(style)
            }
            // Replaces the previous listener on each call, so only the current page's action is
            // active.
            buttonLayout.setOnClickListener {
                (templateController as ListUiToTemplateContract).skip()
            }
        } else {
            if (isButtonTypeImage(nextEntity.type)) {
                buttonImage.visibility = View.VISIBLE
                buttonText.visibility = View.GONE
                if (nextImage != 0) buttonImage.setImage(nextImage)
            } else {
                buttonImage.visibility = View.GONE
                buttonText.visibility = View.VISIBLE
                buttonText.text = nextText
                val style = theme.getStyle(nextEntity.themeKey ?: "")
                if (style != null)
                    buttonText.setStyle(style)
            }
            // The cast assumes templateController implements ListUiToTemplateContract; the cast is
            // only checked when the button is tapped.
            buttonLayout.setOnClickListener {
                (templateController as ListUiToTemplateContract).nextScreen()
            }
        }
    }

    /**
     * Only ever hides the logo layout: a null block or a "top", "center" or "bottom" position
     * hides it, and any other position leaves its visibility as it was.
     */
    fun setCompanyLogo(textBlock: TextBlock?) {
        val logo = getImage("welcomelogo")
        if (logo != 0)
            companyLogo.setImage(logo)
        if (textBlock != null) {
            when (textBlock.textPosition) {
                "top", "center", "bottom" -> {
                    companyLogoLayout.visibility = View.GONE
                }

                else -> {}
            }
        } else {
            companyLogoLayout.visibility = View.GONE
        }
    }

    // Builds the button entities and the page list from the configuration map
    private fun getCustomData(): Pair<Pair<ButtonEntity, ButtonEntity>, List<Pages>> {
        // Clearing stops repeated calls from appending duplicates, but the textBlock and themes
        // fields keep their values across calls.
        finalList.clear()
        if (mainMap.containsKey("nextButton")) {
            val map: MutableMap<*, *> = mainMap["nextButton"] as MutableMap<*, *>
            val contentKey = if (map.containsKey("contentKey")) map["contentKey"] as String else ""
            val type = if (map.containsKey("type")) map["type"] as String else ""
            val themeKey = if (map.containsKey("themeKey")) map["themeKey"] as String else ""
            nextButton = ButtonEntity(contentKey, type, themeKey)
        }
        if (mainMap.containsKey("skipButton")) {
            val map: MutableMap<*, *> = mainMap["skipButton"] as MutableMap<*, *>
            val contentKey = if (map.containsKey("contentKey")) map["contentKey"] as String else ""
            val type = if (map.containsKey("type")) map["type"] as String else ""
            val themeKey = if (map.containsKey("themeKey")) map["themeKey"] as String else ""
            skipButton = ButtonEntity(contentKey, type, themeKey)
        }
        // The page variables live outside the loop, so a page that omits a key inherits the
        // previous page's value. For example, pages [{showNextButton:true}, {}] give both pages
        // showNextButton true.
        if (mainMap.containsKey("pages")) {
            val txtMap: MutableList<*> = mainMap["pages"] as MutableList<*>
            val count = txtMap.size
            var backgroundType = ""
            var background = ""
            var themeKey = ""
            var showNextButton = false
            var textAlign = ""
            var description = ""
            var isBackgroundVisible = false
            var textTheme = ""
            var titleTheme = ""
            var descriptionTheme = ""
            var title = ""

            for (i in 0 until count) {

                // Every entry must be a map; any other type throws ClassCastException.
                val pages = txtMap[i] as MutableMap<*, *>

                if (pages.containsKey("backgroundResource")) {
                    background = pages["backgroundResource"] as String
                }
                if (pages.containsKey("backgroundTheme")) {
                    themeKey = pages["backgroundTheme"] as String
                }
                if (pages.containsKey("textBlock")) {
                    val textBlock = pages["textBlock"] as MutableMap<*, *>
                    if (textBlock.containsKey("background")) {
                        // Each present value must match its cast type (Boolean or String), or
                        // parsing throws.
                        isBackgroundVisible = textBlock["background"]  as Boolean
                    }
                    if (textBlock.containsKey("description")) {
                        description = textBlock["description"] as String
                    }
                    if (textBlock.containsKey("theme")) {
                        val theme = textBlock["theme"] as MutableMap<*, *>
                        if (theme.containsKey("textBlockbackground"))
                            textTheme = theme["textBlockbackground"] as String
                        if (theme.containsKey("description"))
                            descriptionTheme = theme["description"] as String
                        if (theme.containsKey("title"))
                            titleTheme = theme["title"] as String
                        // Rebuilt from the current theme strings, so a theme key missing on this
                        // page keeps the string from an earlier page.
                        themes = Themes(descriptionTheme, textTheme, titleTheme)
                    } else if (!::themes.isInitialized) {
                        themes = Themes(descriptionTheme, textTheme, titleTheme)
                    }
                    if (textBlock.containsKey("position")) {
                        textAlign = textBlock["position"] as String
                    }
                    if (textBlock.containsKey("title")) {
                        title = textBlock["title"] as String
                    }
                    // Overwrites the shared field, which the add below reads.
                    this.textBlock =
                        TextBlock(
                            title,
                            isBackgroundVisible,
                            description,
                            textAlign,
                            themes
                        )
                }
                if (pages.containsKey("showNextButton")) {
                    showNextButton = pages["showNextButton"] as Boolean
                }
                if (pages.containsKey("backgroundType")) {
                    backgroundType = pages["backgroundType"] as String
                }
                // A page without a "textBlock" key reuses the previous page's TextBlock, or gets
                // null if no earlier page had one.
                finalList.add(Pages(background, backgroundType, themeKey, showNextButton, if (::textBlock.isInitialized) this.textBlock else null))

            }
        }
        // A button missing from the configuration falls back to an entity with empty values.
        val ba = Pair(
            if (::nextButton.isInitialized) nextButton else ButtonEntity("", "", ""),
            if (::skipButton.isInitialized) skipButton else ButtonEntity("", "", "")
        )
        return Pair(ba, finalList)
    }

    private fun applyTheme() {
        // When no "slider_circle" style exists, the indicator keeps its layout styling.
        theme.getStyle("slider_circle")?.let {
            pagerIndicator.setStyle(it)
        }
    }

    private fun showBackgroundImage(imageRes: Int) {
        backgroundImage.visibility = View.VISIBLE
        backgroundImage.setImage(imageRes)
    }

    private fun showVideoView(showView: Boolean) {
        if (showView) {
            welcomeVideo.visibility = View.VISIBLE
            playVideo()
        } else {
            welcomeVideo.visibility = View.GONE
        }

    }

    private fun playVideo() {
        val rawID = getRaw("video")
        val videoPath = ("android.resource://" + mContext.packageName + "/" + rawID)
        val uri = Uri.parse(videoPath)
        welcomeVideo.setVideoURI(uri)
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Volume and looping are set here because the MediaPlayer only becomes available once
        // preparation finishes.
        welcomeVideo.setOnPreparedListener { mp ->
            mediaPlayer = mp
            try {
                mediaPlayer?.setVolume(0f, 0f)
                mediaPlayer?.isLooping = true
                mediaPlayer?.start()
                // Restarts the video view from the beginning right after playback starts.
                welcomeVideo.seekTo(0)
            } catch (e: Exception) {
                // Any failure is logged and printed, and the video view stays visible without
                // playing.
                MooLog.d("MooFragment", "Video not play : $e")
                e.printStackTrace()
            }
        }
    }
}
