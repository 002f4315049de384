/*
 * Shows one news item in detail: title, date, image, description, location, category chips,
 * contacts, gallery and attachments, plus a popup to share the item by email or open its link. The
 * item comes either as a NewsList in the "news" argument or, when a "newsContext" argument is
 * present, from NewsViewModel via handleApiCall, whose observers fill the views through
 * setDisplayValue and then optionalHandling. hitAPI, set while reading arguments, decides which
 * path runs and which configuration value controls the main image. Attachment taps store the URL
 * and file name in fields that downloadFile reads after any storage permission request, and a
 * receiver registered between onStart and onStop reports finished downloads.
 */
package com.melralor.news.templates.detail.ui

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.ChipGroup
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.download.DownloadFile
import com.melralor.core.ui.components.download.DownloadManagerCommunication
import com.melralor.core.ui.components.download.DownloadManagerReceiver
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.setAllOnClickListener
import com.melralor.news.R
import com.melralor.news.module.data.Attachment
import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.NewsContext
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.data.Subcategory
import com.melralor.news.module.ui.NewsViewModel
import com.melralor.news.templates.DetailUiToTemplateContract
import com.melralor.news.templates.OnGalleryImageClick
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements OnGalleryImageClick for the gallery adapter and DownloadManagerCommunication for the
 * download receiver; the adapters get this fragment as their callback target.
 */
class NewsDetailListFragment : MooFragment(), OnGalleryImageClick, DownloadManagerCommunication {

    /**
     * Scoped to the host activity in onCreateView, so other fragments of the same activity asking
     * for NewsViewModel get this same instance.
     */
    private lateinit var newsViewModel: NewsViewModel
    /**
     * The item being shown: taken from the "news" argument, or replaced by the first element of
     * each list the detail observer receives.
     */
    private var data: NewsList? = null
    private lateinit var newsContext: NewsContext
    /**
     * attachmentUrl and fileName hold the last tapped attachment so downloadFile can still read
     * them after a permission request returns in onRequestPermissionsResult.
     */
    private var attachmentUrl: String = ""
    private var fileName: String? = null
    private lateinit var mContext: Context

    private lateinit var statesLayout: GenericStatesLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var nestedScrollview: NestedScrollView
    private lateinit var options: MooImage
    /**
     * True only when the "newsContext" argument was read; it selects fetching in onResume and
     * makes optionalHandling use the detail configuration instead of the list configuration.
     */
    private var hitAPI: Boolean = false
    private var detailObserversAdded: Boolean = false
    private var downloadManagerReceiver: DownloadManagerReceiver? = null

    //head views
    private lateinit var newsTitle: MooText
    private lateinit var publishDateTime: MooText
    private lateinit var mainMooImage: MooImage
    private lateinit var descriptionText: MooText

    //more info views
    private lateinit var locationGroup: Group
    private lateinit var locationTitle: MooText
    private lateinit var locationName: MooText
    private lateinit var locationAddress: MooText
    private lateinit var locationImage: MooImage
    private lateinit var categoryGroup: Group
    private lateinit var categoryTitle: MooText
    private lateinit var categoryImage: MooShape
    private lateinit var categoryName: MooText
    private lateinit var subcategoryChipGroup: ChipGroup
    private lateinit var contactEmailTitle: MooText
    private lateinit var contactEmailValue: MooText
    private lateinit var contactPhoneTitle: MooText
    private lateinit var contactPhoneValue: MooText
    private lateinit var publishByTitle: MooText
    private lateinit var publishByValue: MooText
    private lateinit var galleryTitle: MooText
    private lateinit var attachmentTitle: MooText

    private lateinit var emailGroup: Group
    private lateinit var phoneGroup: Group
    private lateinit var publishByGroup: Group
    private lateinit var galleryGroup: Group
    private lateinit var attachmentGroup: Group

    private lateinit var galleryRecyclerView: RecyclerView
    private lateinit var attachmentRecyclerView: RecyclerView
    private var subCategoryList: List<Subcategory> = emptyList()
    private var galleryList: List<Gallery> = ArrayList()
    /**
     * The same list instance is handed to NewsAttachmentAdapter in onViewCreated and is later
     * refilled in place by setDisplayValue.
     */
    private var attachmentList: MutableList<Attachment> = ArrayList()
    private lateinit var galleryAdapter: NewsGalleryAdapter
    private lateinit var attachmentAdapter: NewsAttachmentAdapter
    private var isAttachmentClick: Boolean = false

    /**
     * Read from the "templates" configuration in onCreateView; compared case-sensitively with
     * "image" in optionalHandling.
     */
    var groupBlockTypeList: String? = null
    private var groupBlockTypeWidget: String? = null
    private var groupBlockTypeDetail: String? = null

    companion object {
        const val TAG = "NewsDetailListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_news_detail, container, false)
        // Requires the fragment to be attached; the value is later cast to Activity, so the host
        // context must be an Activity.
        mContext = context!!
        screenName = "news"
        newsViewModel = ViewModelProviders.of(activity!!).get(NewsViewModel::class.java)

        try {
            // If either cast fails, the exception is only logged: data or newsContext stays unset
            // and, for newsContext, hitAPI stays false.
            if (arguments != null && (arguments!!.containsKey("news"))) {
                data = arguments!!.getSerializable("news") as NewsList
            }
            if (arguments != null && (arguments!!.containsKey("newsContext"))) {
                newsContext = arguments!!.getSerializable("newsContext") as NewsContext
                hitAPI = true
            }
        } catch (e: Exception) {
            MooLog.d(TAG, "Bundle  : $e")

        }
        // Requires the configuration to hold "templates" with "list" and "dashboardWidget" entries
        // whose "custom" maps contain a String "groupBlockType"; getValue and the casts throw
        // otherwise.
        val configList = templateController.moduleController.configuration.map.getValue("templates") as Map<String, MutableMap<String, Any>>
        groupBlockTypeList = (configList["list"]?.getValue("custom") as MutableMap<String, Any>)["groupBlockType"] as String
        val configWidget = templateController.moduleController.configuration.map.getValue("templates") as Map<String, MutableMap<String, Any>>
        groupBlockTypeWidget = (configWidget["dashboardWidget"]?.getValue("custom") as MutableMap<String, Any>)["groupBlockType"] as String
        // Falls back to "string" when the detail template has no String groupBlockType, so the
        // main image is hidden on the fetched path unless "image" is configured.
        groupBlockTypeDetail = (templateController.conf.custom?.get("groupBlockType") as? String) ?: "string"
        // initView must run before anything touches the lateinit views, including the location
        // listener it installs from data.
        initView(view)
        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // swipeRefresh is assigned in initView during onCreateView, so it is ready by this point.
        statesLayout.swipeRefreshLayout = swipeRefresh
    }

    /**
     * Adds one chip per subcategory without clearing, so callers that reload must remove existing
     * chips first; a null list adds nothing.
     */
    private fun setSubcategoriesToChipGroup(list: List<Subcategory>?) {
        list?.forEach {
            subcategoryChipGroup.addView(getChip(subcategoryChipGroup, it.subCatName))
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller adds the chip itself; the "catTag" style is
     * applied only when the theme defines it.
     */
    private fun getChip(parent: ViewGroup, subcategory: String): View {
        val chip = LayoutInflater.from(parent.context)
            .inflate(R.layout.subcategory_chip, parent, false)
        val chipText = chip.findViewById<MooText>(R.id.subcategory_text)
        chipText.text = subcategory
        theme.getStyle("catTag")?.let{
            chipText.setStyle(it)
        }
        return chip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentScreenParams = HashMap<String, String>()
        // On the fetched path data is usually still null here, so the screen view is sent with an
        // empty item id.
        currentScreenParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
        MooAnalytics.sentEvent(MooAnalyticEvent.SCREEN_VIEW, currentScreenParams)
        setSubcategoriesToChipGroup(subCategoryList)
        // Adapters are created here, after initView, because setDisplayValue loads items into them
        // on both paths.
        galleryAdapter = NewsGalleryAdapter(galleryList, this, this)
        galleryRecyclerView.adapter = galleryAdapter
        attachmentAdapter = NewsAttachmentAdapter(attachmentList, this)
        attachmentRecyclerView.adapter = attachmentAdapter
        if (hitAPI) {
            // Fetched by onResume, which follows at once and runs again on every return.
        } else {
            // A passed-in item has nothing to refetch, so pull-to-refresh is disabled and the
            // views are filled right away.
            swipeRefresh.isEnabled = false
            data?.run {
                setDisplayValue(this)
                optionalHandling(this)
                statesLayout.setState(GenericStatesLayout.State.NONE, null, true)
                sendAnalyticsEvent(this.id)
            }
        }
        // getImage returning 0 is treated as no themed icon, leaving the layout's own image on the
        // options button.
        val contextualMenuImage = getImage("contextualmenu")
        if (contextualMenuImage != 0) {
            options.setImage(contextualMenuImage)
        }
        options.setOnClickListener { moreInfoPopUp() }
    }


    /**
     * Registering in onStart and unregistering in onStop keeps a receiver registered only while
     * the fragment is started; a new receiver object is made each time.
     */
    override fun onStart() {
        super.onStart()
        registerDownloadManagerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterDownloadManagerReceiver()
    }

    /**
     * Looks up every view and sets the grids: two columns for the gallery, one vertical column for
     * attachments.
     */
    private fun initView(v: View) {
        statesLayout = v.findViewById(R.id.statesLayout)
        nestedScrollview = v.findViewById(R.id.scrollview)
        swipeRefresh = v.findViewById(R.id.announcement_swipe_refresh_layout)
        newsTitle = v.findViewById(R.id.announcement_title)
        options = v.findViewById(R.id.options)
        publishDateTime = v.findViewById(R.id.publish_date_time)
        mainMooImage = v.findViewById(R.id.main_image)
        descriptionText = v.findViewById(R.id.description_text)
        locationGroup = v.findViewById(R.id.location_group)
        locationTitle = v.findViewById(R.id.location_title)
        locationName = v.findViewById(R.id.location_value)
        locationAddress = v.findViewById(R.id.location_address)
        locationImage = v.findViewById(R.id.location_image)
        categoryGroup = v.findViewById(R.id.category_group)
        categoryTitle = v.findViewById(R.id.category_title)
        categoryImage = v.findViewById(R.id.category_color_view)
        categoryName = v.findViewById(R.id.category_value)
        subcategoryChipGroup = v.findViewById(R.id.subcategory_chip_group)
        emailGroup = v.findViewById(R.id.email_group)
        contactEmailTitle = v.findViewById(R.id.contact_email_title)
        contactEmailValue = v.findViewById(R.id.contact_email_value)
        phoneGroup = v.findViewById(R.id.phone_group)
        contactPhoneTitle = v.findViewById(R.id.contact_phone_title)
        contactPhoneValue = v.findViewById(R.id.contact_phone_value)
        publishByGroup = v.findViewById(R.id.publishedby_group)
        publishByTitle = v.findViewById(R.id.publish_by_title)
        publishByValue = v.findViewById(R.id.publish_by_value)
        galleryGroup = v.findViewById(R.id.gallery_group)
        galleryTitle = v.findViewById(R.id.gallery_title)
        galleryRecyclerView = v.findViewById(R.id.gallery_recycler_view)
        galleryRecyclerView.layoutManager = GridLayoutManager(mContext,2)
        attachmentGroup = v.findViewById(R.id.attachment_group)
        attachmentTitle = v.findViewById(R.id.attachment_title)
        attachmentRecyclerView = v.findViewById(R.id.attachment_list)
        attachmentRecyclerView.layoutManager = GridLayoutManager(mContext,1,RecyclerView.VERTICAL, false)

        // Reads data as it stands during onCreateView, so only an item passed in the arguments
        // gets this click handler; an item loaded later by the observer does not.
        data?.run {
            location?.apply {
                locationGroup.setAllOnClickListener {
                    val uriString =
                        "geo:${this.position?.latitude},${this.position?.longitude}?q=$address"
                    MooLog.d("Ann", "Location URI: $uriString")
                    val gmmIntentUri = Uri.parse(uriString)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    val pm = Navigator.currentActivity.packageManager
                    val app = pm.resolveActivity(mapIntent, 0)
                    if (app != null) {
                        Navigator.currentActivity.startActivity(mapIntent)
                    } else {
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://google.com/maps/?q=${this.position?.latitude},${this.position?.longitude}&daddr=${this.position?.latitude},${this.position?.longitude}"
                                )
                            )
                        Navigator.currentActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Builds a new popup on every tap of the options button and anchors it below that button; the
     * returned window is not kept by the caller.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.news_more_info_pop_up, null)
        // Focusable so the popup takes focus and key events while shown.
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = view
        popupWindow.setClippingEnabled(true)
        var shareOption = view.findViewById<View>(R.id.share) as MooText
        var lineSeperator = view.findViewById<View>(R.id.line1) as MooShape
        var moreInfoOption = view.findViewById<View>(R.id.more_info) as MooText

        theme.getStyle("optionsListTitle")?.let {
            shareOption.setStyle(it)
        }
        theme.getStyle("lineSeperatorGray")?.let {
            lineSeperator.setStyle(it)
        }
        theme.getStyle("optionsListTitle")?.let {
            moreInfoOption.setStyle(it)
        }

        // The more-info entry and its separator show only when the item has a newsUrl, because
        // that entry opens exactly that URL.
        moreInfoOption.visibility = View.GONE
        lineSeperator.visibility = View.GONE
        data?.let {
            if (it.newsUrl != null) {
                moreInfoOption.visibility = View.VISIBLE
                lineSeperator.visibility = View.VISIBLE
            }
        }
        // Share logs an interaction, then opens an email chooser with the title as subject and the
        // description, plus the newsUrl when present, as body.
        shareOption.setOnClickListener {
            val currentScreenParams = HashMap<String, String>()
            currentScreenParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
            currentScreenParams[MooAnalyticsParams.ITEM_CATEGORY] = data?.category?.catName ?: ""
            data?.newsUrl?.let { currentScreenParams[MooAnalyticsParams.URL] = it }
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION ,currentScreenParams)
            var currentItem: Intent? = null
            var digest = ""
            var galUrl = ""
            data?.let {
                // HTML descriptions are flattened to plain text for the email body; e.g.
                // "<b>Hi</b>" gives "Hi", and with newsUrl "u" the body becomes "Hi\n\nu".
                it.description?.let { description ->
                    digest = if(data?.descriptionWithHtml!!) {
                        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            .toString()
                    } else {
                        description
                    }
                }
                it.newsUrl?.let { url ->
                    galUrl = url
                }
            }
            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
            // email.
            val intent: Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_SUBJECT, this@NewsDetailListFragment.data?.title)
                if(galUrl.isNullOrBlank()) {
                    putExtra(Intent.EXTRA_TEXT, digest)

                } else {
                    putExtra(Intent.EXTRA_TEXT, digest + "\n\n" + this@NewsDetailListFragment.data?.newsUrl)
                }
            }
            currentItem = intent
            startActivity(Intent.createChooser(currentItem, "CHOOSE OPTION"))
            popupWindow.dismiss()
        }

        // Logs the interaction and hands the URL to the template controller, which must implement
        // DetailUiToTemplateContract or the cast throws.
        moreInfoOption.setOnClickListener {
            data?.let { newsItem ->
                newsItem.newsUrl?.let {url ->
                    val currentScreenParams = HashMap<String, String>()
                    currentScreenParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
                    currentScreenParams[MooAnalyticsParams.ITEM_CATEGORY] = data?.category?.catName ?: ""
                    currentScreenParams[MooAnalyticsParams.URL] = url
                    MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION ,currentScreenParams)

                    (templateController as DetailUiToTemplateContract).openExternalBrowser(url)
                }
            }
            popupWindow.dismiss()
        }

        // getString here is the fragment's keyed text lookup, the same one used for every label in
        // this class.
        shareOption.text = getString("share")
        moreInfoOption.text = getString("moreInfo")

        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popupWindow.elevation = 8F
        popupWindow.showAsDropDown(options, 0, 0)
        return popupWindow
    }

    /**
     * Runs on every onResume of the fetched path: it re-enables pull-to-refresh, hides the options
     * button until an item arrives, and requests the item with newsContext.token.
     */
    private fun handleApiCall() {
        swipeRefresh.isEnabled = true
        options.visibility = View.GONE
        statesLayout.setViewResources(viewResources)
        // Setting the listener again replaces the previous one, so repeated calls leave a single
        // refresh handler.
        swipeRefresh.setOnRefreshListener {
            statesLayout.setState(GenericStatesLayout.State.REFRESHING)
            newsViewModel.getNewsList("detail",true,newsContext.token)
        }
        newsViewModel.getNewsList("detail",true,newsContext.token)
        // FETCHING is set after the request, and the detail observer later switches to NONE or
        // EMPTY.
        statesLayout.setState(GenericStatesLayout.State.FETCHING, null, false)
        // The observers below stay registered for the fragment's lifetime, so they are added once.
        if (detailObserversAdded) return
        detailObserversAdded = true
        // Only the first element of the returned list is shown; e.g. a list of three items shows
        // the first, and an empty or null list hides the content and shows EMPTY.
        newsViewModel.newsVMDetail.observe(this, Observer {
            if (!it.list.isNullOrEmpty()) {
                data = it.list?.get(0)
                data?.run {
                    setDisplayValue(this)
                    optionalHandling(this)
                    statesLayout.setState(GenericStatesLayout.State.NONE, null, true)
                    // The options button was hidden in handleApiCall and returns only after an
                    // item has been shown.
                    options.visibility = View.VISIBLE
                    nestedScrollview.visibility = View.VISIBLE
                    sendAnalyticsEvent(this.id)
                }
            } else {
                nestedScrollview.visibility = View.GONE
                statesLayout.setState(GenericStatesLayout.State.EMPTY, null, false)
            }
        })

        // Refreshing, retry and error signals only switch the states layout; they leave the
        // displayed item as it was.
        newsViewModel.observeListRefreshing().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.REFRESHING)
        })

        newsViewModel.observeListRetry().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.RETRY)
        })

        newsViewModel.listLastUpdate().observe(this, Observer {
            // Shows the time of the last update reported by the view model.
            setLastUpdate(it)
        })

        newsViewModel.observeListError().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.ERROR, null, false, it)
        })

    }

    /**
     * Fills every view from the item and reapplies theme styles; group visibility is left to
     * optionalHandling, which callers run right after this.
     */
    private fun setDisplayValue(newsDetail: NewsList?) {
        if (newsDetail != null) {
            // Requires publishedDate to be non-null; the date is formatted with the "dd MMM -
            // HH:mm" pattern and then a space and the keyed "hrs" text are appended.
            var time = getFormattedDate(newsDetail.publishedDate!!, "dd MMM - HH:mm") +" "+ getString("hrs")
            publishDateTime.text = time
            newsTitle.text = newsDetail.title
            headBlockTheme()
            // A missing or empty image URL shows the "newssquareplaceholder" image, which is also
            // the placeholder while a URL loads.
            if (newsDetail.mainImage?.url.isNullOrEmpty()) {
                mainMooImage.setImage(getImage("newssquareplaceholder"))
            } else {
                mainMooImage.fromUrl(newsDetail.mainImage!!.url, getImage("newssquareplaceholder"))
            }

            descriptionText.visibility = View.VISIBLE
            if (newsDetail.descriptionWithHtml) {
                descriptionText.setHtml(newsDetail.description)
            } else{
                descriptionText.text= newsDetail.description
            }


            locationTitle.text = getString("location")
            locationName.text = newsDetail.location?.buildingName
            locationAddress.text = newsDetail.location?.address
            val locationIcon = getImage("locationicon")
            if (locationIcon != 0) {
                locationImage.setImage(locationIcon)
            }

            categoryTitle.text = getString("category")
            categoryName.text = newsDetail.category?.catName
            newsDetail.category?.catColor?.let {
                categoryImage.setBackgroundColor(MooResources.getColor(it))
            }

            // Chips are cleared and rebuilt only when the new item has subcategories; an item with
            // none leaves the chips already in the group.
            if (!newsDetail.category?.subcategory.isNullOrEmpty()) {
                subcategoryChipGroup.removeAllViews()
                setSubcategoriesToChipGroup(newsDetail.category?.subcategory)
            }

            contactEmailTitle.text = getString("contactEmail")
            contactEmailValue.text = newsDetail.email
            // The handlers read the text the view shows at tap time, so they dial or mail whatever
            // value was set last.
            contactEmailValue.setOnClickListener {
                sendMail(contactEmailValue.text.toString())
            }

            contactPhoneTitle.text = getString("contactPhone")
            contactPhoneValue.text = newsDetail.phone

            contactPhoneValue.setOnClickListener {
                call(contactPhoneValue.text.toString())
            }

            publishByTitle.text = getString("publishedBy")
            publishByValue.text = newsDetail.publishedBy

            moreInfoBlockTheme()

            galleryTitle.text = getString("gallery")
            // An empty or null gallery skips the reload; optionalHandling then hides the gallery
            // group, so stale images stay hidden.
            if (!newsDetail.gallery.isNullOrEmpty()) {
                galleryAdapter.loadItems(newsDetail.gallery ?: ArrayList())
                galleryAdapter.notifyDataSetChanged()
            }
            attachmentTitle.text = getString("attachedFiles")
            if (!newsDetail.attachments.isNullOrEmpty()) {
                // Cleared and refilled in place, then the adapter is told the whole data set
                // changed.
                attachmentList.clear()
                newsDetail.attachments?.let {
                    attachmentList.addAll(it)
                }
                attachmentAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
        // Clears FLAG_FULLSCREEN on the host window so the status bar shows while this screen is
        // resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // When the item is fetched, showing or returning to the fragment shows FETCHING and requests
        // it anew.
        if (hitAPI) {
            statesLayout.setState(GenericStatesLayout.State.FETCHING, null, false)
            handleApiCall()
        }
    }

    /**
     * Logs a SELECT interaction, then passes the tapped position, the gallery list and the item
     * title (or "" when data is null) to the template controller.
     */
    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>) {
        val currentScreenParams = HashMap<String, String>()
        currentScreenParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
        currentScreenParams[MooAnalyticsParams.URL] = data?.newsUrl ?: ""
        currentScreenParams[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT
        MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION ,currentScreenParams)

        (templateController as DetailUiToTemplateContract).onClickGalleryImage(position, gallery,data?.title ?:"" )
    }

    /**
     * Chooses the main image visibility from the detail configuration when fetched and from the
     * list configuration otherwise, then shows each block only when its data exists.
     */
    private fun optionalHandling(it: NewsList?) {
        if(hitAPI){

            // The comparison is case-sensitive: "image" shows the image, while "Image" or the
            // "string" fallback hides it.
            if(groupBlockTypeDetail.equals("image", false) ) {
                mainMooImage.visibility = View.VISIBLE
            } else {
                mainMooImage.visibility = View.GONE
            }
        } else{
            if(groupBlockTypeList.equals("image",false) ) {
                mainMooImage.visibility = View.VISIBLE
            } else {
                mainMooImage.visibility = View.GONE
            }
        }

        descriptionText.visibility = View.VISIBLE
        // The location block needs both a location and its address; a location without an address
        // is hidden.
        if (it?.location == null || it?.location?.address == null) locationGroup.visibility =
            View.GONE
        else locationGroup.visibility = View.VISIBLE
        // The category block depends on catId alone; a category with a name but no id stays
        // hidden.
        if (it?.category?.catId == null) categoryGroup.visibility = View.GONE
        else categoryGroup.visibility = View.VISIBLE
        if (it?.email == null) emailGroup.visibility = View.GONE
        else emailGroup.visibility = View.VISIBLE
        if (it?.phone == null) phoneGroup.visibility = View.GONE
        else phoneGroup.visibility = View.VISIBLE
        if (it?.publishedBy == null) publishByGroup.visibility = View.GONE
        else publishByGroup.visibility = View.VISIBLE
        // Gallery and attachment blocks are hidden for both null and empty lists.
        if (it?.gallery == null || it?.gallery!!.isEmpty()) galleryGroup.visibility = View.GONE
        else galleryGroup.visibility = View.VISIBLE
        if (it?.attachments == null || it?.attachments!!.isEmpty()) attachmentGroup.visibility =
            View.GONE
        else attachmentGroup.visibility = View.VISIBLE
    }

    /**
     * Each style is applied only when the theme defines it; views whose style is missing keep
     * their current look.
     */
    private fun headBlockTheme() {
        theme.getStyle("dateTime")?.let {
            publishDateTime.setStyle(it)
        }
        theme.getStyle("title")?.let {
            newsTitle.setStyle(it)
        }
        theme.getStyle("descriptionTxt")?.let {
            descriptionText.setStyle(it)
        }
    }

    private fun moreInfoBlockTheme() {
        theme.getStyle("subtitle")?.let {
            locationTitle.setStyle(it)
        }
        theme.getStyle("subtitleValueSmall")?.let {
            locationName.setStyle(it)
        }
        theme.getStyle("locationAddressView")?.let {
            locationAddress.setStyle(it)
        }

        theme.getStyle("subtitle")?.let {
            categoryTitle.setStyle(it)
        }
        theme.getStyle("subtitleValueSmall")?.let {
            categoryName.setStyle(it)
        }

        theme.getStyle("subtitle")?.let {
            contactEmailTitle.setStyle(it)
        }
        theme.getStyle("subtitleValue")?.let {
            contactEmailValue.setStyle(it)
        }

        theme.getStyle("subtitle")?.let {
            contactPhoneTitle.setStyle(it)
        }
        theme.getStyle("subtitleValue")?.let {
            contactPhoneValue.setStyle(it)
        }

        theme.getStyle("subtitle")?.let {
            publishByTitle.setStyle(it)
        }
        theme.getStyle("subtitleValue")?.let {
            publishByValue.setStyle(it)
        }

        theme.getStyle("subtitle")?.let {
            galleryTitle.setStyle(it)
        }

        theme.getStyle("attachmentName")?.let {
            attachmentTitle.setStyle(it)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun call(phoneNumber: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * The name is built by plain concatenation with no separator, so any dot must come from
     * fileName or extension.
     */
    override fun onClickAttachment(data: Attachment) {
        attachmentUrl = data.attachmentUrl
        fileName = data.fileName + data.extension
        isAttachmentClick = true
        acceptPermissionWithDownload()
    }

    /**
     * Below Android Q the write-storage permission is checked first; if it is missing it is
     * requested with code 2002 and the download waits for onRequestPermissionsResult. From Q on,
     * the download starts at once.
     */
    private fun acceptPermissionWithDownload(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            var permission: Int =
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            return if (permission == PackageManager.PERMISSION_GRANTED) {
                downloadFile()
                isAttachmentClick = false
                true
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 2002
                )
                // Returns false only while a permission request is pending; every other path
                // returns true.
                false
            }
        } else {
            downloadFile()
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Must match the request code used in acceptPermissionWithDownload; a denial or an
            // empty result array does nothing and no download starts.
            2002 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile()
                    isAttachmentClick = false
                }
            }
        }
    }

    /**
     * Uses the URL and name stored by the last onClickAttachment; a null name is passed as "". The
     * toast reports only that the download began, and completion is reported by downloadComplete.
     */
    private fun downloadFile() {
        DownloadFile(mContext).downloadFile(
            attachmentUrl, fileName ?: "", "Announcements"
        )
        Toast.makeText(mContext, getString("downloadStarted"), Toast.LENGTH_LONG).show()
    }

    private fun sendMail(email: String) {
        // Uri.fromParts builds the mailto URI from the address, so the address needs no manual
        // encoding.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client"))
    }

    /**
     * The receiver gets this fragment as its DownloadManagerCommunication and listens for
     * ACTION_DOWNLOAD_COMPLETE broadcasts.
     */
    private fun registerDownloadManagerReceiver() {
        downloadManagerReceiver = DownloadManagerReceiver(this)
        activity?.registerReceiver(
            downloadManagerReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * Unregisters the receiver made in the matching onStart; activity is null-safe here in case
     * the fragment has been detached.
     */
    private fun unregisterDownloadManagerReceiver() {
        activity?.unregisterReceiver(downloadManagerReceiver)
    }

    /**
     * The intent is not inspected, so every completion broadcast that reaches this fragment shows
     * the same success toast.
     */
    override fun downloadComplete(intent: Intent?) {
        Toast.makeText(context, getString("downloadSuccessful"), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Sent once per displayed item, from onViewCreated for a passed-in item and from the detail
     * observer for each fetched one; templateId fills both COMPONENT_ID and TEMPLATE_ID.
     */
    private fun sendAnalyticsEvent(id: String) {
        val params = mutableMapOf<String, Any>()
        params[MooAnalyticsParams.ITEM_ID] = id
        params[MooAnalyticsParams.COMPONENT_ID] = templateId
        params[MooAnalyticsParams.MODULE_ID] = moduleId
        params[MooAnalyticsParams.MODULE_NAME] = moduleName
        params[MooAnalyticsParams.TEMPLATE_ID] = templateId

        MooAnalytics.sendEvent(
            MooAnalyticEvent.VIEW_ITEM,
            params
        )
    }
}
