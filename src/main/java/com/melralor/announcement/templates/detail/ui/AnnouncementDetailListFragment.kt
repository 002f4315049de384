/*
 * Shows one announcement in detail and lets the user act on it: open its location in a map, email
 * or call the contact, share it, open its web page, view gallery images and download attachments.
 * The announcement comes either ready-made in the arguments or, when an AnnouncementContext is
 * passed, from a "detail" fetch on the activity-scoped AnnouncementViewModel, whose LiveData
 * results are observed. Both paths end in setDisplayValue, which fills the views, then
 * optionalHandling, which hides empty blocks, then an analytics VIEW_ITEM event. Downloads go
 * through a DownloadManagerReceiver registered in onStart and unregistered in onStop, which
 * reports completion back through downloadComplete.
 */
package com.melralor.announcement.templates.detail.ui

import android.Manifest
import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.ChipGroup
import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementContext
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Attachment
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.data.ImageScale
import com.melralor.announcement.module.data.Subcategory
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.announcement.templates.AnnouncementDetailTemplate
import com.melralor.announcement.templates.DetailUiToTemplateContract
import com.melralor.announcement.templates.OnGalleryImageClick
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.download.DownloadFile
import com.melralor.core.ui.components.download.DownloadManagerCommunication
import com.melralor.core.ui.components.download.DownloadManagerReceiver
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate
import eightbitlab.com.blurview.BlurView
import java.util.HashMap

/**
 * Fragment that renders one announcement. It acts as the click target for the gallery and
 * attachment adapters and as the download completion callback. Lifecycle order matters:
 * onCreateView reads arguments and binds views, onViewCreated builds the adapters and picks fetch
 * or direct display, and onStart/onStop pair the receiver registration.
 */
class AnnouncementDetailListFragment : MooFragment(), OnGalleryImageClick, DownloadManagerCommunication {
    companion object {
        const val TAG = "AnnouncementDetailListFragment"
    }

    /**
     * Set once from context in onCreateView; the host must be an Activity (and a MooActivity for
     * the blur setup), as both are cast from it.
     */
    private lateinit var mContext: Context

    private lateinit var statesLayout: GenericStatesLayout
    private lateinit var nestedscrollview: NestedScrollView
    private lateinit var swipeRefresh: SwipeRefreshLayout

    private lateinit var blurView: BlurView
    private lateinit var backgroundImage: MooImage
    private lateinit var imageGroup: Group
    private lateinit var announcementTitle: MooText
    private lateinit var options: MooImage

    private lateinit var publishDateTime: MooText
    private lateinit var mainMooImage: MooImage
    private lateinit var descriptionText: MooText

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

    private lateinit var emailGroup: Group
    private lateinit var contactEmailTitle: MooText
    private lateinit var contactEmailValue: MooText

    private lateinit var phoneGroup: Group
    private lateinit var contactPhoneTitle: MooText
    private lateinit var contactPhoneValue: MooText

    private lateinit var publishByGroup: Group
    private lateinit var publishByTitle: MooText
    private lateinit var publishByValue: MooText

    private lateinit var galleryGroup: Group
    private lateinit var galleryTitle: MooText
    private lateinit var galleryRecyclerView: RecyclerView
    private lateinit var galleryAdapter: AnnouncementGalleryAdapter
    private lateinit var attachmentGroup: Group
    private lateinit var attachmentTitle: MooText
    private lateinit var attachmentRecyclerView: RecyclerView
    private lateinit var attachmentAdapter: AnnouncementAttachmentAdapter
    private lateinit var announcementViewModel: AnnouncementViewModel
    /**
     * The three block types come from template configuration. optionalHandling compares them with
     * "image" to decide whether the header image block shows, choosing by entry point: widget,
     * fetch or list.
     */
    private lateinit var groupBlockTypeList: String
    private lateinit var groupBlockTypeWidget: String
    private lateinit var groupBlockTypeDetail: String
    /**
     * The announcement on screen. It is filled from arguments or replaced by the first fetched
     * item, and read later by the share, more-info, gallery and analytics handlers.
     */
    private var data: AnnouncementList? = null
    private var announcementContext: AnnouncementContext? = null
    private var subCategoryList = listOf<Subcategory>()
    private var galleryList: MutableList<Gallery> = mutableListOf()
    private var attachmentList = mutableListOf<Attachment>()
    /**
     * fileName and attachmentUrl hold the pending attachment between the click and a possibly
     * later permission result, so downloadFile can run from onRequestPermissionsResult without the
     * Attachment object.
     */
    private var fileName: String? = null
    private var attachmentUrl: String? = ""
    private var downloadManagerReceiver: DownloadManagerReceiver? = null
    private var isAttachmentClick = false
    /**
     * True only when the arguments carry an AnnouncementContext; it selects network fetch mode in
     * onViewCreated and the detail block type in optionalHandling.
     */
    private var hitAPI = false
    private var isWidgetClicked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_announcement_detail, container, false)
        // context!! throws if the fragment is not attached, so view creation assumes an attached
        // host.
        mContext = context!!
        screenName = "announcement"
        announcementViewModel = ViewModelProvider(requireActivity()).get(AnnouncementViewModel::class.java)
        // The fragment instance is reused, so fetch mode is decided anew from each push's arguments.
        hitAPI = false
        try {
            val args = arguments
            if (args != null) {
                // Each key is read only if present, so missing keys leave the field defaults. A
                // failed cast throws into the catch below and stops the reading there; for
                // example, a bad announcementId leaves isWidgetClicked and announcementContext
                // unread.
                if (args.containsKey("announcementId")) {
                    data = args.getSerializable("announcementId") as AnnouncementList
                }
                if (args.containsKey("isWidgetClicked")) {
                    isWidgetClicked = args.getBoolean("isWidgetClicked")
                }
                if (args.containsKey("announcementContext")) {
                    announcementContext = args.getSerializable("announcementContext") as AnnouncementContext
                    hitAPI = true
                }
            }
        } catch (err: Exception) {
            MooLog.d(TAG, "Bundle Data: $err")
        }
        // These casts and !! throw if the "list" or "dashboardWidget" template has no custom map
        // or no string groupBlockType. The detail value, by contrast, uses a safe cast and falls
        // back to "string", which never equals "image".
        groupBlockTypeList = (templateMap()["list"]!!["custom"] as Map<String, Any?>)["groupBlockType"] as String
        groupBlockTypeWidget = (templateMap()["dashboardWidget"]!!["custom"] as Map<String, Any?>)["groupBlockType"] as String
        groupBlockTypeDetail = (templateController.conf.custom?.get("groupBlockType") as? String) ?: "string"
        // Views must be bound before the blur setup below, which uses blurView.
        initView(v)
        // The blur samples the activity's content view. The host activity must be a MooActivity,
        // or this cast throws. It stays off until an image shown with FULL_IMAGE_WITH_BLUR needs it.
        blurView.setupWith((mContext as MooActivity).window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setBlurRadius(10f)
            .setBlurAutoUpdate(true)
            .setBlurEnabled(false)
        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return v
    }

    @Suppress("UNCHECKED_CAST")
    private fun templateMap(): Map<String, Map<String, Any>> {
        // getValue throws NoSuchElementException when the module configuration has no "templates"
        // entry, so every template lookup depends on it.
        return templateController.moduleController.configuration.map.getValue("templates") as Map<String, Map<String, Any>>
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the pull-to-refresh view to the states layout once the activity exists, so state
        // changes can drive its refreshing indicator.
        statesLayout.swipeRefreshLayout = swipeRefresh
    }

    /**
     * Adds one chip per subcategory and does not clear old chips itself; setDisplayValue removes
     * existing views first. A null subCatName throws through the !!.
     */
    private fun setSubcategoriesToChipGroup(subcategoryList: List<Subcategory>?) {
        subcategoryList?.forEach {
            subcategoryChipGroup.addView(getChip(subcategoryChipGroup, it.subCatName!!))
        }
    }

    /**
     * Inflates one chip from the subcategory layout without attaching it, sets its label and
     * applies the optional "categoryTagLabel" theme style.
     */
    private fun getChip(parent: ViewGroup, subcategory: String): View {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.announcements_subcategory_chip, parent, false)
        val catName = view.findViewById<MooText>(R.id.subcategory_text)
        catName.text = subcategory
        theme.getStyle("categoryTagLabel")?.let { catName.setStyle(it) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are created here, after initView, and share galleryList and attachmentList with
        // this fragment; setDisplayValue later refreshes them through those shared objects.
        statesLayout.setViewResources(viewResources)
        setSubcategoriesToChipGroup(subCategoryList)
        galleryAdapter = AnnouncementGalleryAdapter(galleryList, this, this)
        galleryRecyclerView.adapter = galleryAdapter
        attachmentAdapter = AnnouncementAttachmentAdapter(attachmentList, this)
        attachmentRecyclerView.adapter = attachmentAdapter

        // Fetch mode shows a loading state and waits for the view model; otherwise the argument
        // data is drawn at once, and pull-to-refresh is turned off since there is nothing to
        // reload.
        if (hitAPI) {
            handleApiCall()
        } else {
            swipeRefresh.isEnabled = false
            // With no arguments data and no context, nothing is drawn and the states layout keeps
            // its initial state.
            data?.let {
                setDisplayValue(it)
                optionalHandling(it)
                statesLayout.setState(GenericStatesLayout.State.NONE, null, true)
                this.sendAnalyticsEvent(it.id)
            }
        }
        val contextualMenuImage = getImage("contextualmenu")
        // getImage returning 0 means no themed icon, so the layout's default drawable stays.
        if (contextualMenuImage != 0) {
            options.setImage(contextualMenuImage)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start and removed on every stop, so completion broadcasts are only
        // handled while the fragment is visible, and each register has a matching unregister.
        registerDownloadManagerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterDownloadManagerReceiver()
    }

    /**
     * Binds every view by id and sets the grids: gallery in two columns, attachments in a single
     * vertical column.
     */
    private fun initView(v: View) {
        statesLayout = v.findViewById(R.id.statesLayout)
        nestedscrollview = v.findViewById(R.id.scrollview)
        swipeRefresh = v.findViewById(R.id.announcement_swipe_refresh_layout)
        blurView = v.findViewById(R.id.blurView)
        backgroundImage = v.findViewById(R.id.image_background)
        imageGroup = v.findViewById(R.id.image_group)
        announcementTitle = v.findViewById(R.id.announcement_title)
        options = v.findViewById(R.id.options)

        publishDateTime = v.findViewById(R.id.publish_date_time)
        mainMooImage = v.findViewById(R.id.main_image)
        descriptionText = v.findViewById(R.id.description_text)

        // Each tap on the options icon builds and shows a fresh popup.
        options.setOnClickListener { moreInfoPopUp() }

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
        galleryRecyclerView.layoutManager = GridLayoutManager(mContext, 2)

        attachmentGroup = v.findViewById(R.id.attachment_group)
        attachmentTitle = v.findViewById(R.id.attachment_title)
        attachmentRecyclerView = v.findViewById(R.id.attachment_list)
        attachmentRecyclerView.layoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false)
        // This runs during onCreateView, before any fetch, so only announcement data that came
        // from the arguments gets a tap action on the address.
        data?.location?.let { location ->
            locationAddress.setOnClickListener {
                // For example, latitude 1.5, longitude 2.5 and address "Main St" give
                // "geo:1.5,2.5?q=Main St", handed to the Maps package when it resolves.
                val gmmIntentUri = Uri.parse(
                    "geo:" + location.position?.latitude + "," + location.position?.longitude + "?q=" + location.address
                )
                MooLog.d("Ann", "Location URI: $gmmIntentUri")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                val packageManager: PackageManager = Navigator.currentActivity.packageManager
                // Fall back to the browser when Google Maps is not installed
                if (packageManager.resolveActivity(mapIntent, 0) != null) {
                    Navigator.currentActivity.startActivity(mapIntent)
                } else {
                    val gmmIntentUri =
                        Uri.parse("https://google.com/maps/?q=" + location.position?.latitude + "," + location.position?.longitude + "&daddr=" + location.position?.latitude + "," + location.position?.longitude)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    Navigator.currentActivity.startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Builds a focusable, wrap-content popup anchored below the options icon with Share and More
     * info entries. Each entry dismisses the popup after acting.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popUpMenus = PopupWindow(context)
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.announcement_more_info_pop_up, null)

        popUpMenus.isFocusable = true
        popUpMenus.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popUpMenus.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popUpMenus.contentView = customView
        popUpMenus.isClippingEnabled = true
        val share = customView.findViewById<MooText>(R.id.share)
        val line1 = customView.findViewById<MooShape>(R.id.line1)
        val moreInfo = customView.findViewById<MooText>(R.id.more_info)

        // Logs a VIEW_INTERACTION event with the announcement id, category name and URL, sending
        // empty strings for missing values.
        share.setOnClickListener {
            val eventParams: MutableMap<String, String> = HashMap()
            eventParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
            eventParams[MooAnalyticsParams.ITEM_CATEGORY] = data?.category?.catName ?: ""
            eventParams[MooAnalyticsParams.URL] = data?.announcementUrl ?: ""
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, eventParams)
            popUpMenus.dismiss()
        }

        moreInfo.setOnClickListener {
            val eventParams: MutableMap<String, String> = HashMap()
            eventParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
            eventParams[MooAnalyticsParams.ITEM_CATEGORY] = data?.category?.catName ?: ""
            eventParams[MooAnalyticsParams.URL] = data?.announcementUrl ?: ""
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, eventParams)
            popUpMenus.dismiss()
        }
        share.text = getString("share")
        moreInfo.text = getString("moreInfo")

        theme.getStyle("optionsListTitle")?.let { share.setStyle(it) }
        theme.getStyle("lineSeparator_grey")?.let { line1.setStyle(it) }
        theme.getStyle("optionsListTitle")?.let { moreInfo.setStyle(it) }
        share.setOnClickListener {
            // HTML descriptions are flattened to plain text for the message body; a null
            // announcement gives an empty body.
            val descText: String = data?.let {
                if (it.descriptionwithHtml) {
                    HtmlCompat.fromHtml(it.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    it.description
                }
            } ?: ""
            // ACTION_SENDTO with a bare "mailto:" limits the chooser to email apps and leaves the
            // recipient empty. The subject is the title.
            val send = Intent(Intent.ACTION_SENDTO)
            val uriText: String
            val uri = Uri.parse("mailto:")
            send.data = uri
            send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            send.putExtra(Intent.EXTRA_SUBJECT, data?.title)
            if (data?.announcementUrl.isNullOrBlank()) {
                send.putExtra(Intent.EXTRA_TEXT, descText)
            } else {
                // For example, description "Hi" and URL "u" give the body "Hi\n\nu".
                uriText = "$descText\n\n${data?.announcementUrl}"
                send.putExtra(Intent.EXTRA_TEXT, uriText)
            }
            startActivity(Intent.createChooser(send, "CHOOSE OPTION"))
            popUpMenus.dismiss()
        }
        // More info and its separator line show only when the announcement has a non-blank URL,
        // since that entry opens that URL.
        if (data?.announcementUrl.isNullOrBlank()) {
            line1.visibility = View.GONE
            moreInfo.visibility = View.GONE
        } else {
            line1.visibility = View.VISIBLE
            moreInfo.visibility = View.VISIBLE
        }
        moreInfo.setOnClickListener {
            if (data != null && data!!.announcementUrl != null) {
                (templateController as AnnouncementDetailTemplate).openExternalBrowser(
                    data?.announcementUrl
                )
            }
            popUpMenus.dismiss()
        }
        // getDrawable with a color resource yields a plain white background.
        popUpMenus.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popUpMenus.elevation = 8f
        popUpMenus.showAsDropDown(options, 0, 0)
        return popUpMenus
    }

    /**
     * Fetch mode. It requests the detail list using the context token and shows FETCHING, then
     * observes the view model results. Observers are bound to viewLifecycleOwner, so they stop
     * when the view is destroyed. announcementContext is non-null here because hitAPI is only set
     * together with it.
     */
    private fun handleApiCall() {
        swipeRefresh.isEnabled = true
        // The options popup is hidden until data arrives, since its actions read data.
        options.visibility = View.GONE
        // Pull-to-refresh repeats the same request with the same token; its result arrives through
        // the detail observer below.
        swipeRefresh.setOnRefreshListener {
            statesLayout.setState(GenericStatesLayout.State.REFRESHING)
            announcementViewModel.getAnnouncementList(
                "detail",
                true,
                null,
                announcementContext!!.token
            )
        }
        announcementViewModel.getAnnouncementList("detail", true, null, announcementContext!!.token)
        statesLayout.setState(GenericStatesLayout.State.FETCHING, null, false)
        announcementViewModel.getAnnouncementVMDetail()
            .observe(viewLifecycleOwner, Observer { response ->
                if (response.announcementList.isNullOrEmpty()) {
                    nestedscrollview.visibility = View.GONE
                    statesLayout.setState(GenericStatesLayout.State.EMPTY, null, false)
                } else {
                    data = response.announcementList!![0]
                    data?.let {
                        setDisplayValue(it)
                        optionalHandling(it)
                        statesLayout.setState(GenericStatesLayout.State.NONE, null, true)
                        options.visibility = View.VISIBLE
                        nestedscrollview.visibility = View.VISIBLE
                        this.sendAnalyticsEvent(it.id)
                    }
                }
            })

        announcementViewModel.observeListRefreshing()
            .observe(viewLifecycleOwner, Observer {
                statesLayout.setState(GenericStatesLayout.State.REFRESHING)
            })
        announcementViewModel.observeListRetry()
            .observe(viewLifecycleOwner, Observer {
                statesLayout.setState(GenericStatesLayout.State.RETRY)
            })
        // Shows the time of the last update that the view model reports.
        announcementViewModel.listLastUpdate()
            .observe(viewLifecycleOwner, Observer {
                setLastUpdate(it)
            })
        announcementViewModel.observeListError()
            .observe(viewLifecycleOwner, Observer {
                // Errors are passed to the states layout, which decides how to present the
                // exception.
                statesLayout.setState(GenericStatesLayout.State.ERROR, exception = it)
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setDisplayValue(data: AnnouncementList) {
        data?.let {
            // The localized "hrs" text is quoted in the pattern so it is emitted literally. If
            // that text is "hrs", the output looks like "05 Mar - 14:30 hrs".
            val dateFormat = "dd MMM - HH:mm '${getString("hrs")}'"
            // A null publishedDate throws through the !!.
            publishDateTime.text = getFormattedDate(it.publishedDate!!, dateFormat)
            announcementTitle.text = it.title
            headBlockTheme()

            if (data.mainImage?.url.isNullOrEmpty()) {
                mainMooImage.setImage(getImage("squareplaceholder"))
            } else {
                // The when is used as an expression, so it must cover every ImageScale. Only
                // FULL_IMAGE_WITH_BLUR loads the image into the background and turns the blur on;
                // the other cases turn it off so a blur from an earlier item does not linger.
                mainMooImage.scaleType = when (data.imageScale) {
                    ImageScale.FILL_CONTAINER -> {
                        blurView.setBlurEnabled(false)
                        ImageView.ScaleType.CENTER_CROP
                    }
                    ImageScale.FULL_IMAGE -> {
                        blurView.setBlurEnabled(false)
                        ImageView.ScaleType.FIT_CENTER
                    }
                    ImageScale.FULL_IMAGE_WITH_BLUR -> {
                        backgroundImage.fromUrl(data.mainImage!!.url!!, getImage("squareplaceholder"))
                        blurView.setBlurEnabled(true)
                        ImageView.ScaleType.FIT_CENTER
                    }
                }
                mainMooImage.fromUrl(data.mainImage!!.url!!, getImage("squareplaceholder"))
            }


            // HTML descriptions go through setHtml; plain ones are set as text.
            if (data.descriptionwithHtml) {
                descriptionText.setHtml(it.description)
            } else {
                descriptionText.text = it.description
            }

            locationTitle.text = getString("location")
            locationName.text = it.location?.buildingName
            locationAddress.text = it.location?.address
            val locationIcon = getImage("locationicon")
            if (locationIcon != 0) {
                locationImage.setImage(locationIcon)
            }

            categoryTitle.text = getString("category")
            categoryName.text = it.category?.catName
            // The category color string is resolved through MooResources before it is used as the
            // swatch background.
            it.category?.catColor?.let { it1 -> categoryImage.setBackgroundColor(MooResources.getColor(it1)) }
            // Chips are replaced only when the new list is non-empty.
            if (!it.category?.subcategory.isNullOrEmpty()) {
                subcategoryChipGroup.removeAllViews()
                setSubcategoriesToChipGroup(it.category?.subcategory)
            }
            contactEmailTitle.text = getString("contactEmail")
            contactEmailValue.text = it.email
            // The listeners read the text shown at tap time, so they follow the latest
            // announcement drawn.
            contactEmailValue.setOnClickListener { sendMail(contactEmailValue.text.toString()) }

            contactPhoneTitle.text = getString("contactPhone")
            contactPhoneValue.text = it.phone
            contactPhoneValue.setOnClickListener { call(contactPhoneValue.text.toString()) }

            publishByTitle.text = getString("publishedBy")
            publishByValue.text = it.publishedBy
            moreInfoBlockTheme()
            galleryTitle.text = getString("gallery")
            // The gallery adapter gets new items only when the list is non-empty, and then the
            // whole list is redrawn.
            if (!it.gallery.isNullOrEmpty()) {
                galleryAdapter.loadItems(it.gallery ?: mutableListOf())
                galleryAdapter.notifyDataSetChanged()
            }

            attachmentTitle.text = getString("attachedFiles")
            if (!it.attachments.isNullOrEmpty()) {
                // attachmentList is the same instance handed to the attachment adapter, so
                // clearing and refilling it before notifying updates the visible list.
                attachmentList.clear()
                it.attachments?.let { it1 -> attachmentList.addAll(it1) }
                attachmentAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Resets the header on every resume and clears the fullscreen flag, so returning from a
        // fullscreen screen such as an image viewer restores the normal header.
        this.removeSubtitleHeaderMenu()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setTitleHeaderMenu(getString("announcementsHeader"))
    }

    /**
     * Picks which block-type setting governs the header image, in priority order: widget entry,
     * then fetch mode, then list entry. For example, opened from the list with groupBlockTypeList
     * "image", the image group shows. It then hides each section whose source field is null, blank
     * or empty.
     */
    private fun optionalHandling(it: AnnouncementList?) {
        if (isWidgetClicked) {
            imageGroup.visibility =
                if (groupBlockTypeWidget == "image") View.VISIBLE else View.GONE
        } else {
            if (hitAPI) {
                imageGroup.visibility =
                    if (groupBlockTypeDetail == "image") View.VISIBLE else View.GONE
            } else {
                imageGroup.visibility =
                    if (groupBlockTypeList == "image") View.VISIBLE else View.GONE
            }
        }
        if (it?.description.isNullOrBlank()) descriptionText.visibility =
            View.GONE else descriptionText.visibility = View.VISIBLE
        // The location block needs both a location and a non-blank address, since the address is
        // its tappable part.
        if (it?.location == null || it.location?.address.isNullOrBlank()) locationGroup.visibility =
            View.GONE else locationGroup.visibility = View.VISIBLE
        // The category block shows based on the category id, not the name.
        if (it?.category?.catId.isNullOrBlank()) categoryGroup.visibility =
            View.GONE else categoryGroup.visibility = View.VISIBLE
        if (it?.email.isNullOrBlank()) emailGroup.visibility = View.GONE else emailGroup.visibility =
            View.VISIBLE
        if (it?.phone.isNullOrBlank()) phoneGroup.visibility = View.GONE else phoneGroup.visibility =
            View.VISIBLE
        if (it?.publishedBy.isNullOrBlank()) publishByGroup.visibility =
            View.GONE else publishByGroup.visibility = View.VISIBLE
        if (it?.gallery.isNullOrEmpty()) galleryGroup.visibility =
            View.GONE else galleryGroup.visibility = View.VISIBLE
        if (it?.attachments.isNullOrEmpty()) attachmentGroup.visibility =
            View.GONE else attachmentGroup.visibility = View.VISIBLE
    }

    /**
     * Each style is applied only when the theme defines it, so missing styles leave the layout
     * defaults.
     */
    private fun headBlockTheme() {
        theme.getStyle("detailDate")?.let {
            publishDateTime.setStyle(it)
        }
        theme.getStyle("title")?.let {
            announcementTitle.setStyle(it)
        }
        theme.getStyle("descriptionTxt")?.let {
            descriptionText.setStyle(it)
        }
    }

    /**
     * Key labels share "keyLabel" and values share "valueLabel"; the address and the section
     * titles have their own styles.
     */
    private fun moreInfoBlockTheme() {
        theme.getStyle("keyLabel")?.let {
            locationTitle.setStyle(it)
        }
        theme.getStyle("valueLabel")?.let {
            locationName.setStyle(it)
        }
        theme.getStyle("locationAddressView")?.let {
            locationAddress.setStyle(it)
        }
        theme.getStyle("keyLabel")?.let {
            categoryTitle.setStyle(it)
        }
        theme.getStyle("valueLabel")?.let {
            categoryName.setStyle(it)
        }
        theme.getStyle("keyLabel")?.let {
            contactEmailTitle.setStyle(it)
        }
        theme.getStyle("valueLabel")?.let {
            contactEmailValue.setStyle(it)
        }
        theme.getStyle("keyLabel")?.let {
            contactPhoneTitle.setStyle(it)
        }
        theme.getStyle("valueLabel")?.let {
            contactPhoneValue.setStyle(it)
        }
        theme.getStyle("keyLabel")?.let {
            publishByTitle.setStyle(it)
        }
        theme.getStyle("valueLabel")?.let {
            publishByValue.setStyle(it)
        }
        theme.getStyle("galleryTitle")?.let {
            galleryTitle.setStyle(it)
        }
        theme.getStyle("attachmentTitle")?.let {
            attachmentTitle.setStyle(it)
        }
    }

    private fun sendMail(email: String) {
        // fromParts encodes the address as a mailto URI, so the chosen app opens with it filled in
        // as the recipient.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        startActivity(Intent.createChooser(intent, "Choose an email client"))
    }

    private fun call(phoneNumber: String) {
        val intent = Intent()
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * Logs the interaction, then passes the position, the full list and the announcement title to
     * the template controller. The controller must implement DetailUiToTemplateContract, or the
     * cast throws.
     */
    override fun onClickGalleryImage(position: Int, gallery: MutableList<Gallery>) {
        val eventParams: MutableMap<String, String> = HashMap()
        eventParams[MooAnalyticsParams.ITEM_ID] = data?.id ?: ""
        eventParams[MooAnalyticsParams.ITEM_CATEGORY] = data?.category?.catName ?: ""
        eventParams[MooAnalyticsParams.URL] = data?.announcementUrl ?: ""
        MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, eventParams)
        (templateController as DetailUiToTemplateContract).onClickGalleryImage(
            position,
            gallery,
            data?.title ?: ""
        )
    }

    override fun onClickAttachment(data: Attachment) {
        attachmentUrl = data.attachmentUrl
        // The name is the base name followed by the extension, for example "report" and ".pdf"
        // give "report.pdf".
        fileName = data.fileName + data.extension
        isAttachmentClick = true
        acceptPermissionWithDownload()
    }


    /**
     * On Android 10 (API 29) and later the download starts with no runtime permission check. Below
     * that it starts only if storage write permission is already granted; otherwise it asks for it
     * and onRequestPermissionsResult resumes the download. The result is true only when the
     * download started right away.
     */
    private fun acceptPermissionWithDownload(): Boolean {
        var check = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFile()
            check = true
        } else {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                downloadFile()
                isAttachmentClick = false
                check = true
            } else {
                // The request code here must match the one checked in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    2002
                )
            }
        }
        return check
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The download resumes only for this request code and a granted first result; a denial
        // does nothing, and the pending URL and name stay set.
        if (requestCode == 2002 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile()
            isAttachmentClick = false
        }
    }

    /**
     * Uses the pending URL and name, with empty strings for null values, saves into the
     * "Announcements" location, and shows a started toast at once, before completion.
     */
    private fun downloadFile() {
        val downloadFile = DownloadFile(mContext)
        downloadFile.downloadFile(attachmentUrl ?: "", fileName ?: "", "Announcements")
        Toast.makeText(mContext, getString("downloadStarted"), Toast.LENGTH_LONG).show()
    }

    private fun registerDownloadManagerReceiver() {
        // A new receiver is made on each start, with this fragment as its callback, and filtered
        // to download-complete broadcasts.
        downloadManagerReceiver = DownloadManagerReceiver(this)
        activity?.registerReceiver(
            downloadManagerReceiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            )
        )
    }

    private fun unregisterDownloadManagerReceiver() {
        // Removes the receiver made by the latest onStart; this must stay paired with
        // registration, since unregistering a receiver that is not registered throws.
        activity?.unregisterReceiver(downloadManagerReceiver)
    }

    /**
     * Shows a success toast for each completion the receiver reports, while the fragment is
     * started.
     */
    override fun downloadComplete(intent: Intent?) {
        Toast.makeText(context, getString("downloadSuccessful"), Toast.LENGTH_LONG).show()
    }
    /**
     * Sends VIEW_ITEM with the item id and module details; templateId fills both the component and
     * the template id.
     */
    private fun sendAnalyticsEvent(ItemId:String){
        val event = mutableMapOf<String, Any>(
            MooAnalyticsParams.ITEM_ID to ItemId,
            MooAnalyticsParams.COMPONENT_ID to templateId,
            MooAnalyticsParams.MODULE_ID to moduleId,
            MooAnalyticsParams.MODULE_NAME to moduleName,
            MooAnalyticsParams.TEMPLATE_ID to templateId
        )
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, event)
    }
}
