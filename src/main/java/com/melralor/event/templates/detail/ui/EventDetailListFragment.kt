/*
 * Shows one event's detail screen and lets the user register for it or unregister from it. The
 * event either arrives as a serialized argument and is shown at once, or is fetched through the
 * activity-scoped EventViewModel with the token from an EventContext argument; in that case
 * handleApiCall drives the fetching, empty, error and retry states and calls setDisplayValue on
 * each result. setDisplayValue fills the texts, images, themes and click actions, and then
 * optionalHandling hides every section whose data is missing or is the text "null". Registration
 * requests go through the view model, sometimes after a confirmation dialog, and the result
 * observer resets the button and raises the companion refresh flags. Tapping an attachment
 * downloads the file through DownloadFile, which needs storage permission below Android 10, and a
 * receiver registered between onStart and onStop shows a toast when a download completes.
 */
package com.melralor.event.templates.detail.ui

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
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.ChipGroup
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.ClipClick
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.download.DownloadFile
import com.melralor.core.ui.components.download.DownloadManagerCommunication
import com.melralor.core.ui.components.download.DownloadManagerReceiver
import com.melralor.core.utils.showAsToast
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.getDate
import com.melralor.core.utils.setAllOnClickListener
import com.melralor.event.R
import com.melralor.event.module.data.Attachment
import com.melralor.event.module.data.EventContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.EventRegistrationAPI
import com.melralor.event.module.data.Gallery
import com.melralor.event.module.data.ImageScale
import com.melralor.event.module.data.Subcategory
import com.melralor.event.module.ui.EventViewModel
import com.melralor.event.templates.DetailUiToTemplateContract
import com.melralor.event.templates.OnAttachment
import com.melralor.event.templates.OnDialogClick
import com.melralor.event.templates.OnGalleryImageClick
import eightbitlab.com.blurview.BlurView
import java.util.Calendar

/**
 * This Class provides UI facility to show event
 * detail screen, Also helps to register or subscribe event from this screen.
 */
class EventDetailListFragment : MooFragment(), OnGalleryImageClick, OnDialogClick, ClipClick,
    OnAttachment,
    DownloadManagerCommunication, CreateOrDiscardDialogCommunication {

    /**
     * Set from getContext() in onCreateView and later cast to MooActivity and to Activity there,
     * so the host activity must be a MooActivity.
     */
    private lateinit var mContext: Context

    //Views
    private lateinit var scrollview: NestedScrollView
    private lateinit var statesLayout: GenericStatesLayout
    private lateinit var descriptionText: MooText
    private lateinit var eventTitle: MooText
    private lateinit var eventStartEndDate: MooText
    private lateinit var eventStartEndTime: MooText
    private lateinit var subscribeText: MooText
    private lateinit var options: MooImage
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var blurView: BlurView
    private lateinit var locationImage: MooImage
    private lateinit var mainMooImage: MooImage
    private lateinit var backgroundImage: MooImage
    /**
     * A new receiver is created in each onStart and unregistered in onStop. It reports back
     * through downloadComplete.
     */
    private var downloadManagerReceiver: DownloadManagerReceiver? = null
    /**
     * Holds the confirmation dialog that is showing, if any. showCreateOrDiscardDialog dismisses
     * it before it creates the next one, so at most one is open at a time.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    private lateinit var eventViewModel: EventViewModel
    /**
     * The event on screen. It comes from the "event" argument or from the first item of a fetched
     * list. It must be assigned before setDisplayValue, the popup or any click handler reads it,
     * because reading an unset lateinit throws.
     */
    private lateinit var eDetail: EventList
    /**
     * Set from the "isWidgetClicked" argument. When true, optionalHandling decides whether to show
     * the main image from groupBlockTypeWidget, ahead of the fetch and list settings.
     */
    private var isWidgetClicked = false
    /**
     * Set to true when an attachment is tapped, and back to false once a download starts with the
     * permission already granted or just granted.
     */
    private var isAttachmentClick = false
    /**
     * The direction of the pending registration request: true asks to register and false asks to
     * unregister. It is passed to eventRegister, and the result observer reads it to pick which
     * button text and theme to show.
     */
    private var isRegistered = false;
    /**
     * Download name built in onAttachmentClick from the attachment's fileName followed by its
     * extension.
     */
    private var fileName: String? = null

    /**
     * Present only when the "eventContext" argument was passed. Its token goes with every detail
     * fetch, so it is read only while hitAPI is true.
     */
    private lateinit var eventContext: EventContext
    /**
     * The three groupBlockType values are read from the module configuration in onCreateView.
     * optionalHandling compares each one with "image" to decide whether the main image is shown.
     */
    private var groupBlockTypeList: String? = null
    private var groupBlockTypeWidget: String? = null
    private var groupBlockTypeDetail: String? = null
    /**
     * True when the event must be fetched because an "eventContext" argument was passed. It
     * selects handleApiCall over direct display, turns on the fetch in onResume, and makes
     * optionalHandling use groupBlockTypeDetail.
     */
    private var hitAPI: Boolean = false
    /**
     * Set right after the first fetch in onViewCreated, so that the onResume that follows does not
     * request the same detail again.
     */
    private var skipNextResumeFetch = false

    //Location Views
    private lateinit var locationGroup: Group
    private lateinit var locationTitle: MooText
    private lateinit var locationName: MooText
    private lateinit var locationAddress: MooText

    //Category Views
    private lateinit var categoryGroup: Group
    private lateinit var categoryTitle: MooText
    private lateinit var categoryShape: MooShape
    private lateinit var categoryName: MooText
    private lateinit var subcategoryChipGroup: ChipGroup

    //Email Views
    private lateinit var emailGroup: Group
    private lateinit var contactEmailTitle: MooText
    private lateinit var contactEmailValue: MooText

    //Phone Views
    private lateinit var phoneGroup: Group
    private lateinit var contactPhoneTitle: MooText
    private lateinit var contactPhoneValue: MooText

    //Published By Views
    private lateinit var publishByGroup: Group
    private lateinit var publishByTitle: MooText
    private lateinit var publishByValue: MooText

    //Brodcast Url Views
    private lateinit var brodcasGroup: Group
    private lateinit var brodcastValue: MooText
    private lateinit var brodcastImage: MooImage

    //gallery Views
    private lateinit var galleryGroup: Group
    private lateinit var galleryTitle: MooText
    private lateinit var galleryRecyclerView: RecyclerView

    //attachemnt
    private lateinit var attachmentGroup: Group
    private lateinit var attachmentTitle: MooText
    private lateinit var attachemntRecyclerView: RecyclerView

    // Gallery Adapter and list
    private lateinit var galleryAdapter: EventGalleryAdapter
    /**
     * The list is handed to EventGalleryAdapter when the adapter is created. The event's own
     * gallery reaches the adapter later through loadItems.
     */
    private var galleryList: MutableList<Gallery> = ArrayList()

    //Attachment
    private lateinit var attachemntAdapter: AttachmentAdapter
    private var attachemntList: MutableList<Attachment> = ArrayList()
    /**
     * URL of the last attachment tapped, read by downloadFile. It stays empty until an attachment
     * is tapped.
     */
    private var attachmentUrl = ""

    /**
     * This method will initialize [eventViewModel]
     * and init all UI of ths screen
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.event_detail_fragment, container, false)
        // The context is kept in a field so the permission check, DownloadFile and the grid layout
        // manager can use it later.
        mContext = getContext()!!

        screenName = "event"

        // The view model is scoped to the activity, so its LiveData streams are shared with other
        // fragments of the same activity, including the list reload that the registration observer
        // triggers.
        eventViewModel = ViewModelProviders.of(activity!!).get(EventViewModel::class.java)

        // Reset on every view creation, so an instance created without an "eventContext" argument
        // shows eDetail directly.
        hitAPI = false
        if (arguments != null) {
            if (arguments!!.containsKey("event")) {
                eDetail = arguments!!.getSerializable("event") as EventList
            }
            if (arguments!!.containsKey("isWidgetClicked")) {
                isWidgetClicked = arguments!!.getBoolean("isWidgetClicked")
            }
            // An EventContext switches the screen to fetch mode. If "event" is also passed, the
            // fetched event replaces it once the first result arrives.
            if (arguments != null && arguments!!.containsKey("eventContext")) {
                eventContext = arguments!!.getSerializable("eventContext") as EventContext
                hitAPI = true
            }
        }

        // Reads templates, then list, then custom, then groupBlockType from the configuration map.
        // getValue and the casts throw when an entry is missing or has another type, so the
        // configuration must contain this whole path.
        groupBlockTypeList =
            ((templateController.moduleController.configuration.map.getValue("templates") as Map<String, MutableMap<String, Any>>)["list"]?.getValue(
                "custom"
            ) as MutableMap<String, Any>)["groupBlockType"] as String

        // The same lookup under "dashboardWidget", with the same need for every entry to be
        // present.
        groupBlockTypeWidget =
            ((templateController.moduleController.configuration.map.getValue("templates") as Map<String, MutableMap<String, Any>>)["dashboardWidget"]?.getValue(
                "custom"
            ) as MutableMap<String, Any>)["groupBlockType"] as String

        // Unlike the two lookups above, this value is optional. A missing or non-string entry
        // falls back to "string", which does not equal "image", so the main image is then hidden
        // in fetch mode.
        groupBlockTypeDetail =
            templateController.conf.custom?.get("groupBlockType") as? String ?: "string"

        initView(v)

        // The blur samples the activity's content root, so everything drawn behind blurView is
        // blurred. The cast requires the host to be a MooActivity.
        val startView: ViewGroup = (mContext as MooActivity).window.decorView
            .findViewById<View>(android.R.id.content) as ViewGroup

        // With a radius of 10 and auto update on, the blur redraws as the content beneath it
        // changes. Whether the blur is enabled at all is decided for each image scale in
        // setDisplayValue.
        blurView.setupWith(startView)
            .setBlurRadius(10f)
            .setBlurAutoUpdate(true)

        enableSideMenu()
        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has bound both views, which lets the states layout control the
        // swipe refresh indicator.
        statesLayout.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are built here, after initView set up the recycler views and before
        // handleApiCall or setDisplayValue can call loadItems on them.
        galleryAdapter = EventGalleryAdapter(galleryList, this)
        galleryRecyclerView.adapter = galleryAdapter
        attachemntAdapter = AttachmentAdapter(attachemntList, this)
        attachemntRecyclerView.adapter = attachemntAdapter

        // In fetch mode the screen waits for the detail observer to fill it. The flag stops the
        // first onResume from sending the same request a second time.
        if (hitAPI) {
            handleApiCall()
            skipNextResumeFetch = true
        } else {
            // A passed-in event has nothing to refresh, so swipe refresh is turned off and the
            // event is shown at once.
            swipeRefresh.isEnabled = false
            setDisplayValue(eDetail)
        }

        // A result of 0 is treated as no themed icon, and the layout's own image is kept.
        val menuIcon = getImage("contextualmenu")
        if (menuIcon != 0) {
            options.setImage(menuIcon)
        }
        // The popup is built afresh on every tap, so it always reads the current eDetail.
        options.setOnClickListener {
            moreInfoPopUp()
        }
    }

    /**
     * Adds one chip per subcategory, and nothing when the list is null. The caller clears the
     * group first, so refreshing does not stack duplicate chips.
     */
    private fun setSubcategoriesToChipGroup(categories: List<Subcategory>?) {
        categories?.forEach {
            subcategoryChipGroup.addView(getChip(subcategoryChipGroup, it.subCatName))
        }
    }

    /**
     * This method is used to create chip dynamically.
     * */
    private fun getChip(parent: ViewGroup, subcategory: String): View {
        // Inflated with attachToRoot set to false, because the caller adds the view to the group
        // with addView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.subcategory_chip, parent, false)
        val textView = view.findViewById<MooText>(R.id.subcategory_text)
        textView.text = subcategory

        // The tag label style is optional. Without it, the chip keeps the text style from its
        // layout.
        val style = theme.getStyle("events_detail_categoryTagLabel")
        if (style != null) {
            textView.setStyle(style)
        }
        return view
    }

    /**
     * This method will used to initialize all views
     */
    private fun initView(v: View) {
        statesLayout = v.findViewById(R.id.statesLayout)
        scrollview = v.findViewById(R.id.scrollview)
        swipeRefresh = v.findViewById(R.id.event_swipe_refresh_layout)
        subscribeText = v.findViewById(R.id.subscribe_text)
        eventTitle = v.findViewById(R.id.announcement_title)
        options = v.findViewById(R.id.options)
        eventStartEndDate = v.findViewById(R.id.event_start_end_date)
        eventStartEndTime = v.findViewById(R.id.event_start_end_time)
        mainMooImage = v.findViewById(R.id.main_image)
        backgroundImage = v.findViewById(R.id.image_background)
        descriptionText = v.findViewById(R.id.description_text)
        blurView = v.findViewById(R.id.blurView)
        descriptionText = v.findViewById(R.id.description_text)

        //Location View initialized
        locationGroup = v.findViewById(R.id.location_group)
        locationTitle = v.findViewById(R.id.location_title)
        locationName = v.findViewById(R.id.location_value)
        locationAddress = v.findViewById(R.id.location_address)
        locationImage = v.findViewById(R.id.location_image)

        //Category View initialized
        categoryGroup = v.findViewById(R.id.category_group)
        categoryTitle = v.findViewById(R.id.category_title)
        categoryShape = v.findViewById(R.id.category_color_view)
        categoryName = v.findViewById(R.id.category_value)
        subcategoryChipGroup = v.findViewById(R.id.subcategory_recyclerview)

        //Email View initialized
        emailGroup = v.findViewById(R.id.email_group)
        contactEmailTitle = v.findViewById(R.id.contact_email_title)
        contactEmailValue = v.findViewById(R.id.contact_email_value)

        //Phone View initialized
        phoneGroup = v.findViewById(R.id.phone_group)
        contactPhoneTitle = v.findViewById(R.id.contact_phone_title)
        contactPhoneValue = v.findViewById(R.id.contact_phone_value)

        //Published By View initialized
        publishByGroup = v.findViewById(R.id.publishedby_group)
        publishByTitle = v.findViewById(R.id.publish_by_title)
        publishByValue = v.findViewById(R.id.publish_by_value)

        //Brodcast Url View initialized
        brodcasGroup = v.findViewById(R.id.meet_group)
        brodcastValue = v.findViewById(R.id.meet_value)
        brodcastImage = v.findViewById(R.id.meet_image)

        //Gallery View initialized
        galleryGroup = v.findViewById(R.id.gallery_group)
        galleryTitle = v.findViewById(R.id.gallery_title)
        galleryRecyclerView = v.findViewById(R.id.gallery_recycler_view)
        // Gallery thumbnails are laid out in a grid two columns wide.
        galleryRecyclerView.layoutManager = GridLayoutManager(mContext, 2)

        //Attachment View initialized
        attachmentGroup = v.findViewById(R.id.attachment_group)
        attachmentTitle = v.findViewById(R.id.attachment_title)
        attachemntRecyclerView = v.findViewById(R.id.attachment_list)
        // Attachments are listed one per row in a vertical list.
        attachemntRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * This Method will show data on UI layout if
     * [EventList] not null
     */
    private fun setDisplayValue(eDetail: EventList?) {
        // Registration results arrive here. Only a status of 200 changes the button, but for any
        // status the event list is fetched again through the shared view model.
        eventViewModel.observeEventRegister()
            .observe(this, Observer<EventRegistrationAPI.DataZ> { data ->
                if (data.status.toInt() == 200) {
                    // Raised after any successful registration change so other screens can reload.
                    // Nothing in this class resets them.
                    refreshEventList = true
                    refreshEventWidget = true
                    // isRegistered set to false means the request was an unregister. The button
                    // then shows register or slots full, depending on the isSlotAvailable flag in
                    // the response.
                    if (!isRegistered) {
                        this.eDetail.isRegistered = false
                        if (data.isSlotAvailable) {
                            registerEventTheme()
                            subscribeText.text = getString("events_detail_register")
                        } else {
                            slotsFullEventTheme()
                            subscribeText.text = getString("events_detail_slotsFull")
                        }
                    } else {
                        // A register request counts as done only when the response reports a free
                        // slot. Then the button switches to unregister and a success dialog opens
                        // with the OK title and the cancel button hidden. Otherwise only the text
                        // goes back to register, and the theme is left as it was.
                        if (data.isSlotAvailable) {
                            this.eDetail.isRegistered = true
                            unRegisterEventTheme()
                            subscribeText.text = getString("events_detail_unregister")
                            showCreateOrDiscardDialog(
                                getString("events_detail_registrationSuccess"),
                                getString("ok"),
                                "decisionPopupDefaultBtn", true, true
                            )
                        } else {
                            subscribeText.text = getString("events_detail_register")
                        }

                    }
                }
                // Reloads the shared list with the "list" type and no token, whatever the status
                // was.
                eventViewModel.getEventList(
                    "list", null, true, ""
                )
            })

        // Registration errors are only logged, and the button keeps its current text and theme.
        eventViewModel.observeEventRegisterError().observe(this, Observer {
            MooLog.d("EVENT ERROR", it.message)
        })

        // The tap is wired only when all three flags are known. When subscription is off, or no
        // slot is available and the user is not registered, the listener is removed.
        if (this.eDetail.allowSubscription != null && this.eDetail.isSlotAvailable != null && this.eDetail.isRegistered != null) {
            if (this.eDetail.allowSubscription!! && (this.eDetail.isSlotAvailable!! || this.eDetail.isRegistered!!)) {
                // The listener reads eDetail when tapped, not when it is set, so it acts on the
                // latest fetched event. A registered user is asked to confirm first, and the
                // request is sent from onClickContinue. A user who is not registered is registered
                // at once when a slot is free.
                subscribeText.setOnClickListener {
                    if (this.eDetail.isRegistered!!) {
                        isRegistered = false
                        // Sets the direction to unregister before the dialog opens, so that the
                        // continue callback sends an unregister request.
                        showCreateOrDiscardDialog(
                            getString("unregisterMessage"),
                            getString("yes"),
                            "decisionPopupDefaultBtn",
                            false
                        )
                    } else if (!this.eDetail.isRegistered!! && this.eDetail.isSlotAvailable!!) {
                        isRegistered = true
                        eventViewModel.eventRegister(this.eDetail.id, isRegistered)
                    }
                }
            } else {
                subscribeText.setOnClickListener(null)
            }
        }

        // The map action is wired only when the event has a location. A tap does nothing unless
        // the location has both a position and a non-blank address.
        this.eDetail.location?.apply {
            locationGroup.setAllOnClickListener {
                if (position != null) {
                    if (!address.isNullOrBlank()) {
                        // For latitude 19.43, longitude -99.13 and address "Main Hall" this gives
                        // "geo:19.43,-99.13?q=Main%20Hall".
                        val locationURI =
                            "geo:${position?.latitude},${position?.longitude}?q=${Uri.encode(address)}"
                        MooLog.d("evnt", "Location URI: $locationURI")
                        val gmmIntentUri: Uri = Uri.parse(locationURI)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                        // Tries the maps app package first. resolveActivity returns null when
                        // nothing installed handles the intent, and the else branch then opens a
                        // web maps URL that uses the coordinates as both query and destination.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        // Uses the activity tracked by Navigator, not this fragment's host, both
                        // to resolve the intent and to start it.
                        val packageManager = Navigator.currentActivity.packageManager
                        if (packageManager.resolveActivity(mapIntent, 0) != null) {
                            Navigator.currentActivity.startActivity(mapIntent)
                        } else {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://google.com/maps/?q=${position?.latitude},${position?.longitude}&daddr=${position?.latitude},${position?.longitude}"
                                )
                            )
                            Navigator.currentActivity.startActivity(intent)
                        }
                    }
                }
            }
        }

        // The screen view event carries the event id and the category name, which is empty when
        // there is no category. It is sent on every setDisplayValue call, so in fetch mode it is
        // sent again on each refresh.
        val sentMapEvent = hashMapOf(
            MooAnalyticsParams.ITEM_ID to this.eDetail.id,
            MooAnalyticsParams.ITEM_CATEGORY to (this.eDetail.category?.catName ?: "")
        )
        MooAnalytics.sentEvent(MooAnalyticEvent.SCREEN_VIEW, sentMapEvent)



        // The nullable parameter is the one read below. A null parameter skips all content
        // binding.
        eDetail?.apply {
            isRegistered = this.isRegistered
            // Registration takes priority over free slots, so a registered user sees unregister
            // even when no slots are left. If both flags are null, the else branch shows slots
            // full.
            when {
                this.isRegistered == true -> {
                    unRegisterEventTheme()
                    subscribeText.text = getString("events_detail_unregister")
                }
                this.isSlotAvailable == true -> {
                    registerEventTheme()
                    subscribeText.text = getString("events_detail_register")
                }
                else -> {
                    slotsFullEventTheme()
                    subscribeText.text = getString("events_detail_slotsFull")
                }
            }

            eventTitle.text = this.title

            // With no image URL the placeholder is shown, with no blurred copy behind it.
            if (mainImage?.url.isNullOrEmpty()) {
                blurView.setBlurEnabled(false)
                mainMooImage.setImage(getImage("squareplaceholder"))
            } else {
                // Only FULL_IMAGE_WITH_BLUR draws the same URL into backgroundImage and enables
                // the blur over it, with the main image fitted on top. The other two scales turn
                // the blur off, so no blurred copy appears behind the image.
                val scaleType = when (this.imageScale) {
                    ImageScale.FILL_CONTAINER -> {
                        blurView.setBlurEnabled(false)
                        ImageView.ScaleType.CENTER_CROP
                    }
                    ImageScale.FULL_IMAGE -> {
                        blurView.setBlurEnabled(false)
                        ImageView.ScaleType.FIT_CENTER
                    }
                    ImageScale.FULL_IMAGE_WITH_BLUR -> {
                        backgroundImage.fromUrl(
                            this.mainImage?.url!!,
                            getImage("squareplaceholder")
                        )
                        blurView.setBlurEnabled(true)
                        ImageView.ScaleType.FIT_CENTER

                    }
                }

                mainMooImage.scaleType = scaleType
                // The URL was checked non-empty above, so the non-null assertion holds on this
                // path.
                mainMooImage.fromUrl(
                    this.mainImage?.url!!,
                    getImage("squareplaceholder")
                )
            }
            headBlockTheme()
            // "dd MMM" gives a two-digit day and a short month name, and "HH:mm" gives a 24-hour
            // time. Each line then reads as a label, the day, a dash, the time and the "hrs"
            // string.
            val startDate = getFormattedDate(this.startDate, "dd MMM")
            val endDate = getFormattedDate(this.endDate, "dd MMM")
            val startTime = getFormattedDate(this.startDate, "HH:mm")
            val endTime = getFormattedDate(this.endDate, "HH:mm")

            eventStartEndDate.text =
                "${getString("startEventDate")}: " + startDate + " - " + startTime + " " + getString(
                    "hrs"
                )
            eventStartEndTime.text =
                "${getString("endEventDate")}: " + endDate + " - " + endTime + " " + getString(
                    "hrs"
                )
            dateBlockTheme()

            // Made visible here. optionalHandling runs later and may hide it again for blank or
            // "null" text.
            descriptionText.visibility = View.VISIBLE

            // HTML descriptions go through setHtml and plain ones are set as text directly. With
            // the HTML flag on and a null description, the view keeps whatever text it already
            // had.
            if (this.descriptionwithHtml) {
                this.description?.let {
                    descriptionText?.setHtml(it)
                }
            } else {
                descriptionText?.text = this.description
            }


            descriptionBlockTheme()

            // An icon value of 0 is skipped, and the layout's default link image stays.
            val meetIcon = getImage("events_detail_linkicon")
            if (meetIcon != 0) {
                brodcastImage.setImage(meetIcon)
            }
            brodcastValue.text = this.brodcastUrl
            // Reads brodcastUrl when tapped. The template controller must implement
            // DetailUiToTemplateContract, or the cast throws.
            brodcastValue.setOnClickListener {
                val eventUrl = brodcastUrl
                if (eventUrl != null) {
                    (templateController as DetailUiToTemplateContract).openExternalBrowser(eventUrl)
                }

            }
            locationTitle.setText(getString("location"))
            categoryTitle.setText(getString("category"))
            categoryName.text = this.category?.catName
            category?.apply {
                catColor?.let {
                    categoryShape.setBackgroundColor(MooResources.getColor(it))
                }
            }

            // Chips are rebuilt only when the category has subcategories. Removing the old chips
            // first keeps a refresh from adding duplicates.
            if (this.category?.subCategory?.isNullOrEmpty() == false) {
                subcategoryChipGroup.removeAllViews()
                setSubcategoriesToChipGroup(this.category?.subCategory)
            }

            contactEmailTitle.text = getString("contactEmail")
            contactEmailValue.text = this.email
            // Sends the text that is currently shown, so the mail address is exactly what the view
            // displays.
            contactEmailValue.setOnClickListener {
                sendMail(
                    contactEmailValue.text.toString()
                )
            }

            contactPhoneTitle.text = getString("contactPhone")
            contactPhoneValue.text = this.phone
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed. The number is read from eDetail when tapped.
            contactPhoneValue.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:${this@EventDetailListFragment.eDetail.phone}")
                startActivity(intent)
            }

            publishByTitle.text = getString("publishedBy")
            publishByValue.text = this.publishedBy

            moreInfoBlockTheme()

            galleryTitle.text = getString("gallery")
            // The adapters get new items only when there are some. When the gallery or the
            // attachments are empty, optionalHandling hides the whole group.
            if (!this.gallery.isNullOrEmpty()) {
                galleryAdapter.loadItems(this.gallery ?: ArrayList())
                galleryAdapter.notifyDataSetChanged()
            }

            attachmentTitle.text = getString("attachedFiles")
            if (!this.attachments.isNullOrEmpty()) {
                attachemntAdapter.loadItems(this.attachments)
                attachemntAdapter.notifyDataSetChanged()
            }

            // The visibility pass runs last, so its decisions override visibilities set above,
            // such as the description made visible earlier.
            optionalHandling(this)
        }
    }

    /**
     * Builds a new popup on each call. Being focusable, it takes key input while it is open. Every
     * action dismisses it after running.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so its size comes from the WRAP_CONTENT set on the popup.
        val view: View = inflater.inflate(R.layout.event_more_info_pop_up, null)
        popupWindow.apply {
            isFocusable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = view
            isClippingEnabled = true
        }

        val eventShare: MooText = view.findViewById(R.id.event_share)
        val linOne: MooShape = view.findViewById(R.id.line1)
        val eventMoreInfo: MooText = view.findViewById(R.id.event_more_info)
        val linTwo: MooShape = view.findViewById(R.id.line2)
        val eventAddToCalendar: MooText = view.findViewById(R.id.event_add_to_calendar)

        theme.getStyle("optionsListTitle")?.apply {
            eventShare.setStyle(this)
        }
        theme.getStyle("lineSeparator_grey")?.apply {
            linOne.setStyle(this)
            linTwo.setStyle(this)
        }
        theme.getStyle("optionsListTitle")?.apply {
            eventMoreInfo.setStyle(this)
        }
        theme.getStyle("optionsListTitle")?.apply {
            eventAddToCalendar.setStyle(this)
        }
        // The "more info" row and the line above it are shown only when the event has an eventUrl.
        linOne.visibility = View.GONE
        eventMoreInfo.visibility = View.GONE
        if (eDetail?.eventUrl != null) {
            eventMoreInfo.visibility = View.VISIBLE
            linOne.visibility = View.VISIBLE
        }

        eventShare.setOnClickListener {
            // The share interaction is logged with the id and the category, plus the URL when
            // there is one.
            val sentMapEvent = hashMapOf(
                MooAnalyticsParams.ITEM_ID to eDetail.id,
                MooAnalyticsParams.ITEM_CATEGORY to (eDetail.category?.catName ?: "")
            )
            eDetail?.eventUrl?.let { sentMapEvent[MooAnalyticsParams.URL] = it }
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, sentMapEvent)

            // An HTML description is reduced to plain text for the mail body. For example,
            // "<b>Talk</b> at noon" becomes "Talk at noon". A null description gives an empty
            // body.
            val htmlToText = eDetail?.description?.let {
                if (eDetail?.descriptionwithHtml!!) {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    it
                }
            } ?: ""

            // ACTION_SENDTO with a bare "mailto:" limits the chooser to email apps. When eventUrl
            // is not blank, the body is the description, a blank line and the URL.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                putExtra(Intent.EXTRA_SUBJECT, eDetail.title)
                putExtra(
                    Intent.EXTRA_TEXT,
                    if (eDetail.eventUrl.isNullOrBlank()) htmlToText else "${htmlToText}\n\n${eDetail.eventUrl}")
            }
            startActivity(Intent.createChooser(emailIntent, "CHOOSE OPTION"))
            popupWindow.dismiss()
        }
        // Logs the interaction and opens the URL only when there is one. The popup closes either
        // way.
        eventMoreInfo.setOnClickListener {
            eDetail?.eventUrl?.let {
                val sentMapEvent = hashMapOf(
                    MooAnalyticsParams.ITEM_ID to eDetail.id,
                    MooAnalyticsParams.ITEM_CATEGORY to (eDetail.category?.catName ?: ""),
                    MooAnalyticsParams.URL to it
                )
                MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, sentMapEvent)

                (templateController as DetailUiToTemplateContract).openExternalBrowser(it)
            }
            popupWindow.dismiss()
        }
        eventAddToCalendar.setOnClickListener {

            // getDate parses the event's start and end. If either is null, no calendar intent is
            // sent and only the popup closes.
            val start = getDate(eDetail.startDate)
            val end = getDate(eDetail.endDate)

            if (start != null && end != null) {
                // ACTION_EDIT with the calendar event item type opens a new-event editor with the
                // fields filled in, so this screen needs no calendar permission.
                val intent = Intent(Intent.ACTION_EDIT)
                intent.type = "vnd.android.cursor.item/event"
                val startDate: Calendar = Calendar.getInstance()
                startDate.time = start
                val endDate: Calendar = Calendar.getInstance()
                endDate.time = end
                val startMillis: Long = startDate.timeInMillis
                // The end time is passed as is, so an event ending at 18:00 ends at 18:00.
                val endMillis: Long = endDate.timeInMillis
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                intent.putExtra(CalendarContract.Events.TITLE, eDetail.title)
                intent.putExtra(
                    CalendarContract.Events.DESCRIPTION,
                    eDetail.description
                )

                // The location is added only when the event has an address.
                if (eDetail.location != null && eDetail.location?.address != null) {
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, eDetail.location?.address)
                }

                // When no app handles the intent, startActivity throws. The exception is caught,
                // logged and turned into a "no calendar app" toast.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    MooLog.e("MooFragment", "EXCEPTION: $e")
                    getString("noCalendarApp").showAsToast()
                }
            }
            popupWindow.dismiss()
        }

        eventShare.text = getString("share")
        eventMoreInfo.text = getString("moreInfo")
        eventAddToCalendar.text = getString("addToCalendar")

        // The popup gets a white background, and an elevation of 8 draws a shadow under it.
        popupWindow.setBackgroundDrawable((resources.getDrawable(R.color.white, null)))

        popupWindow.elevation = 8F
        // Opens just below the options icon, with no offset.
        popupWindow.showAsDropDown(options, 0, 0)
        return popupWindow
    }

    /**
     * Fetches the event detail from the API and observes the
     * loading, error and result states.
     */
    private fun handleApiCall() {
        // The options icon stays hidden until a result arrives, because the popup reads eDetail,
        // which is still unset in fetch mode.
        swipeRefresh.isEnabled = true
        options.visibility = View.GONE
        // Gives the states layout the screen's view resources for its empty, error and retry
        // views.
        statesLayout.setViewResources(viewResources)
        // A swipe shows the refreshing state and sends the same detail request with the same
        // token.
        swipeRefresh.setOnRefreshListener {
            statesLayout.setState(GenericStatesLayout.State.REFRESHING)
            eventViewModel.getEventList("detail", null, true, "", eventContext.token)
        }

        eventViewModel.getEventList("detail", null, true, "", eventContext.token)

        // The fetching state stays until one of the observers below changes it.
        statesLayout.setState(GenericStatesLayout.State.FETCHING, null, false)

        eventViewModel.observeEventDetail().observe(this, Observer {
            // A null or empty result hides the content and shows the empty state. Otherwise only
            // the first event in the list is shown.
            if (it.eventList.isNullOrEmpty()) {
                scrollview.visibility = View.GONE
                statesLayout.setState(GenericStatesLayout.State.EMPTY, null, false)
            } else {
                eDetail = it.eventList!![0]
                setDisplayValue(eDetail)
                statesLayout.setState(GenericStatesLayout.State.NONE, null, true)
                options.visibility = View.VISIBLE
                scrollview.visibility = View.VISIBLE
            }
        })
        // The last update time from the shared list stream is passed to setLastUpdate.
        eventViewModel.observeLastUpdateEventList().observe(this, Observer {
            setLastUpdate(it)
        })
        // An error replaces the current state with the error view and passes the exception along.
        eventViewModel.observeListError().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.ERROR, exception = it)
        })
        eventViewModel.observeEventListRefreshing().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.REFRESHING)
        })
        eventViewModel.observeEventListRetry().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.RETRY)
        })
    }

    override fun onResume() {
        super.onResume()
        // The header is reset on every resume, since another screen may have changed it.
        removeSubtitleHeaderMenu()
        setTitleHeaderMenu(getString("eventsHeader"))

        // In API mode the detail is fetched again each time the screen resumes after the first.
        if (hitAPI) {
            if (skipNextResumeFetch) {
                skipNextResumeFetch = false
            } else {
                // Every later resume shows the fetching state and requests the detail again. The
                // detail observer then clears the state.
                statesLayout.setState(GenericStatesLayout.State.FETCHING, null, false)
                eventViewModel.getEventList("detail", null, true, "", eventContext.token)
            }
        }
    }

    /*--------------- BLOCK THEME ----------*/

    private fun headBlockTheme() {
        // Each block theme applies an optional style key. When the theme has no such key, the view
        // keeps its layout style.
        theme.getStyle("title")?.apply {
            eventTitle.setStyle(this)
        }

    }

    /**
     * The register, unregister and slots-full styles are swapped in together with the button text,
     * so the text and the look stay matched.
     */
    private fun registerEventTheme() {
        theme.getStyle("register")?.apply {
            subscribeText.setStyle(this)
        }

    }

    private fun unRegisterEventTheme() {
        theme.getStyle("unregister")?.apply {
            subscribeText.setStyle(this)
        }
    }

    private fun slotsFullEventTheme() {
        theme.getStyle("slotsFull")?.apply {
            subscribeText.setStyle(this)
        }
    }


    /**
     * The start line uses the "dateDay" style and the end line uses the "dateHour" style.
     */
    private fun dateBlockTheme() {
        theme.getStyle("dateDay")?.apply {
            eventStartEndDate.setStyle(this)
        }
        theme.getStyle("dateHour")?.apply {
            eventStartEndTime.setStyle(this)
        }
    }

    private fun descriptionBlockTheme() {
        theme.getStyle("descriptionTxt")?.apply {
            descriptionText.setStyle(this)
        }
        theme.getStyle("brodcastUrl")?.apply {
            brodcastValue.setStyle(this)
        }
    }

    /**
     * Titles use "keyLabel" and values use "valueLabel", so every info row shares the same two
     * styles.
     */
    private fun moreInfoBlockTheme() {
        theme.getStyle("keyLabel")?.apply {
            locationTitle.setStyle(this)
        }
        theme.getStyle("valueLabel")?.apply {
            locationName.setStyle(this)
        }
        theme.getStyle("locationAddressView")?.apply {
            locationAddress.setStyle(this)
        }
        theme.getStyle("keyLabel")?.apply {
            contactEmailTitle.setStyle(this)
        }
        theme.getStyle("valueLabel")?.apply {
            contactEmailValue.setStyle(this)
        }
        theme.getStyle("keyLabel")?.apply {
            categoryTitle.setStyle(this)
        }
        theme.getStyle("valueLabel")?.apply {
            categoryName.setStyle(this)
        }
        theme.getStyle("keyLabel")?.apply {
            contactPhoneTitle.setStyle(this)
        }
        theme.getStyle("valueLabel")?.apply {
            contactPhoneValue.setStyle(this)
        }
        theme.getStyle("keyLabel")?.apply {
            publishByTitle.setStyle(this)
        }
        theme.getStyle("valueLabel")?.apply {
            publishByValue.setStyle(this)
        }
        theme.getStyle("galleryTitle")?.apply {
            galleryTitle.setStyle(this)
        }
        theme.getStyle("attachmentTitle")?.apply {
            attachmentTitle.setStyle(this)
        }
    }

    /**
     * Forwards the gallery image click to the template controller
     */
    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>) {
        // The gallery tap is logged with the event id, then forwarded with the tapped position,
        // the full list and the event title.
        MooAnalytics.sentEvent(
            MooAnalyticEvent.VIEW_INTERACTION,
            hashMapOf(MooAnalyticsParams.ITEM_ID to eDetail.id)
        )
        (templateController as DetailUiToTemplateContract).onClickGalleryImage(
            position,
            gallery,
            eDetail.title
        )
    }

    override fun onAttachmentClick(data: Attachment) {
        attachmentUrl = data.attachmentUrl
        // The name is a plain concatenation. For example, "report" and ".pdf" give "report.pdf",
        // so the result has a dot only if the extension includes one.
        fileName = data.fileName + data.extension

        isAttachmentClick = true
        // The return value is not used here. When the permission is missing, the download starts
        // later from onRequestPermissionsResult.
        acceptPermissionWithDownload()
    }

    private fun sendMail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // Uri.fromParts puts the address into a mailto URI, and the chooser lists the apps
            // that can send to it.
            data = Uri.fromParts("mailto", email, null)
        }
        startActivity(Intent.createChooser(intent, "Choose an email client"))
    }

    private fun optionalHandling(it: EventList?) {
        // The subscribe button is shown only when allowSubscription is true. Null and false both
        // hide it.
        if (it?.allowSubscription == null) {
            subscribeText.visibility = View.GONE
        } else {
            if (it?.allowSubscription!!) {
                subscribeText.visibility = View.VISIBLE
            } else {
                subscribeText.visibility = View.GONE
            }
        }

        when {
            // The entry path picks the setting: widget first, then fetch mode, then the list. For
            // example, with both isWidgetClicked and hitAPI true, the widget setting decides.
            isWidgetClicked -> {
                if (groupBlockTypeWidget.equals("image")) {
                    mainMooImage.visibility = View.VISIBLE
                } else {
                    mainMooImage.visibility = View.GONE
                }
            }
            hitAPI -> if (groupBlockTypeDetail.equals("image")) {
                mainMooImage.visibility = View.VISIBLE
            } else {
                mainMooImage.visibility = View.GONE
            }
            else -> if (groupBlockTypeList.equals("image")) {
                mainMooImage.visibility = View.VISIBLE
            } else {
                mainMooImage.visibility = View.GONE
            }
        }

        when {
            // The order matters. Blank text hides the view. If the HTML flag is true, the view is
            // shown even when the text is "null". Otherwise the text "null" hides it.
            it?.description.isNullOrBlank() -> {
                descriptionText.visibility = View.GONE
            }
            it?.descriptionwithHtml != null && it?.descriptionwithHtml!! -> {
                descriptionText.visibility = View.VISIBLE
            }
            it?.description == "null" -> {
                descriptionText.visibility = View.GONE
            }
            else -> {
                descriptionText.visibility = View.VISIBLE
            }
        }

        when {
            // The broadcast group is decided again further down, and that second check also treats
            // the text "null" as missing.
            it?.brodcastUrl.isNullOrBlank() -> {
                brodcasGroup.visibility = View.GONE
            }
            else -> {
                brodcasGroup.visibility = View.VISIBLE
            }
        }

        // Within a location, the address line and the building name are shown or hidden on their
        // own. The location icon follows the building name.
        if (it != null) {
            if (it.location == null) {
                locationGroup.visibility = View.GONE
            } else {
                locationGroup.visibility = View.VISIBLE
                if (it.location!!.address.isNullOrBlank()) {
                    locationAddress.visibility = View.GONE
                } else {
                    locationAddress.visibility = View.VISIBLE
                    locationAddress.text = it.location?.address
                }

                if (it.location!!.buildingName.isNullOrBlank()) {
                    locationName.visibility = View.GONE
                    locationImage.visibility = View.GONE
                } else {
                    locationName.visibility = View.VISIBLE
                    locationImage.visibility = View.VISIBLE
                    locationName.text = it.location?.buildingName

                    val locationIcon = getImage("locationicon")
                    if (locationIcon != 0) {
                        locationImage.setImage(locationIcon)
                    }
                }
            }
        }

        when {
            // A blank category id, or the text "null", hides the whole category group, including
            // the subcategory chips.
            it?.category?.catId.isNullOrBlank() -> {
                categoryGroup.visibility = View.GONE
            }
            it?.category?.catId.equals("null") -> {
                categoryGroup.visibility = View.GONE
            }
            else -> {
                categoryGroup.visibility = View.VISIBLE
            }
        }

        when {
            it?.email.isNullOrBlank() -> {
                emailGroup.visibility = View.GONE
            }
            it?.email.equals("null") -> {
                emailGroup.visibility = View.GONE
            }
            else -> {
                emailGroup.visibility = View.VISIBLE
            }
        }

        when {
            it?.phone.isNullOrBlank() -> {
                phoneGroup.visibility = View.GONE
            }
            it?.phone.equals("null") -> {
                phoneGroup.visibility = View.GONE
            }
            else -> {
                phoneGroup.visibility = View.VISIBLE
            }
        }

        when {
            it?.publishedBy.isNullOrBlank() -> {
                publishByGroup.visibility = View.GONE
            }
            it?.publishedBy.equals("null") -> {
                publishByGroup.visibility = View.GONE
            }
            else -> {
                publishByGroup.visibility = View.VISIBLE
            }
        }

        when {
            // This second check on brodcastUrl also treats the text "null" as missing, and its
            // result is the one that holds.
            it?.brodcastUrl.isNullOrBlank() -> {
                brodcasGroup.visibility = View.GONE
            }
            it?.brodcastUrl.equals("null") -> {
                brodcasGroup.visibility = View.GONE
            }
            else -> {
                brodcasGroup.visibility = View.VISIBLE
            }
        }

        when {
            // The gallery and attachment groups are shown only when their lists have items.
            it?.gallery.isNullOrEmpty() -> {
                galleryGroup.visibility = View.GONE
            }
            else -> {
                galleryGroup.visibility = View.VISIBLE
            }
        }

        when {
            it?.attachments.isNullOrEmpty() -> {
                attachmentGroup.visibility = View.GONE
            }
            else -> {
                attachmentGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On Android 10 and above the download starts with no permission check. Below that,
     * WRITE_EXTERNAL_STORAGE must be granted first. Returns true only when the download started
     * now.
     */
    private fun acceptPermissionWithDownload(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFile()
            return true
        } else {
            if (ContextCompat.checkSelfPermission(
                    mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                downloadFile()
                isAttachmentClick = false
                return true
            } else {
                // The request code must match the branch in onRequestPermissionsResult, which
                // resumes the download once the permission is granted.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    2002
                )
                return false
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            2002 -> {
                // An empty result, from a cancelled request, or a denial does nothing, so the user
                // has to tap the attachment again.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile()
                    isAttachmentClick = false
                }
            }
        }
    }

    /**
     * The completion receiver is registered only while the fragment is started, so downloads that
     * finish after onStop show no toast.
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
     * Files go under "Events", and a null name is passed as an empty string. The toast says the
     * download has started, not that it has finished.
     */
    private fun downloadFile() {
        DownloadFile(mContext).downloadFile(
            attachmentUrl,
            fileName ?: "",
            "Events"
        )
        Toast.makeText(mContext, getString("downloadStarted"), Toast.LENGTH_LONG).show()
    }

    private fun registerDownloadManagerReceiver() {
        // A fresh receiver is registered on each start, with this fragment as its callback.
        downloadManagerReceiver = DownloadManagerReceiver(this)
        activity?.registerReceiver(
            downloadManagerReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun unregisterDownloadManagerReceiver() {
        // Unregisters the receiver created in the latest onStart.
        activity?.unregisterReceiver(downloadManagerReceiver)
    }

    /**
     * Called back by DownloadManagerReceiver when it gets a completion broadcast, and shows a
     * success toast.
     */
    override fun downloadComplete(intent: Intent?) {
        Toast.makeText(
            context,
            getString("downloadSuccessful"),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Chip clicks are ignored
     * */
    override fun onClick(chip: View) {
    }

    /**
     * Show Dialog
     * */
    private fun showDialog(message: String, btnTitle: String) {
        DiscardDialogFragment(
            message,
            getString("cancel"),
            btnTitle, this
        ).show(childFragmentManager, "discardDialogFragment")
    }

    /**
     * isDiscardBtnEnabled and hideCancelBtn are passed to the dialog unchanged. hideCancelBtn
     * defaults to false, so the cancel button is shown unless a caller asks otherwise.
     */
    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        hideCancelBtn: Boolean = false
    ) {

        // Closes any dialog still open, so a new request never stacks a second dialog on top.
        if (createOrDiscardDialog != null) {
            createOrDiscardDialog!!.dismiss()
            createOrDiscardDialog = null
        }

        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, dialogTitle, continueBtnTitle,
            getString("cancel"), continueBtnThemeKey, isDiscardBtnEnabled, this,
            hideCancelBtn
        )

        createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Discard does nothing, so the registration state stays as it was.
     */
    override fun onClickDiscard() {
    }

    /**
     * Sends a registration request in the direction that isRegistered holds at that moment.
     */
    override fun createEvent() {
        eventViewModel.eventRegister(eDetail.id, isRegistered)
    }

    override fun cancelCreateEvent() {
    }

    /*******
     * Dialog onPositive Clicking Button
     */
    override fun onClickContinue() {
        // Sends the request with the direction set before the dialog opened. After an unregister
        // tap that direction is false, so the confirmation unregisters.
        eventViewModel.eventRegister(eDetail.id, isRegistered)
    }

    /**
     * These flags live in the companion object, so they are shared by every instance. This class
     * only sets them to true, after a successful registration change.
     */
    companion object {
        var refreshEventList = false
        var refreshEventWidget = false
    }
}
