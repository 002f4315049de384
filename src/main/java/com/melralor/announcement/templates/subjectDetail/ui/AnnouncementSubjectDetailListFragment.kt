/*
 * Shows the detail screen for one announcement passed in the fragment arguments: text fields,
 * themed styles, a two-column gallery grid and an attachment list. onCreateView reads the
 * serialized AnnouncementList stored under "announcementId", binds every view in initView and
 * locks the activity to portrait. onViewCreated then builds the adapters and, only when data is
 * present, runs setDisplayValue, then optionalHandling, then sets the states layout to NONE. The
 * lateinit views must be bound before any other method touches them, and attachmentList is one
 * list shared with its adapter. Taps on email and phone open the mail chooser or the dialer, and
 * gallery taps go to the template controller.
 */
package com.melralor.announcement.templates.subjectDetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Attachment
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.announcement.templates.DetailUiToTemplateContract
import com.melralor.announcement.templates.OnGalleryImageClick
import com.melralor.announcement.templates.detail.ui.AnnouncementGalleryAdapter
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate

/**
 * Implements OnGalleryImageClick so it can pass itself to the gallery adapter and forward image
 * taps.
 */
class AnnouncementSubjectDetailListFragment : MooFragment(), OnGalleryImageClick {

    private lateinit var statesLayout: GenericStatesLayout
    private lateinit var nestedscrollview: NestedScrollView
    private lateinit var announcementTitle: MooText
    private lateinit var separator: MooShape
    private lateinit var publishDateTime: MooText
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
    /**
     * Created in onViewCreated with no items and filled from setDisplayValue when the category has
     * subcategories.
     */
    private lateinit var subCategoryAdapter: AnnouncementSubjectSubCategoryAdapter

    private lateinit var attachmentGroup: Group
    private lateinit var attachmentTitle: MooText
    private lateinit var attachmentRecyclerView: RecyclerView

    private lateinit var announcementViewModel: AnnouncementViewModel
    /**
     * Stays null when the argument is missing or is not an AnnouncementList, and then
     * onViewCreated fills nothing.
     */
    private var data: AnnouncementList? = null
    private lateinit var mContext: Context

    /**
     * This same list instance is given to attachmentAdapter, so it is refilled in place with clear
     * and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private val attachmentList = mutableListOf<Attachment>()
    private lateinit var attachmentAdapter: AnnouncementSubjectAttachmentAdapter

    companion object {
        const val TAG: String = "AnnouncementSubjectDetailListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_announcement_subject_detail, container, false
        )
        // Captured before initView, because the layout managers built there need it.
        mContext = requireContext()
        screenName = "announcement"
        // Scoped to the activity, so every fragment of the same activity gets the same ViewModel
        // instance.
        announcementViewModel = ViewModelProvider(requireActivity()).get(
            AnnouncementViewModel::class.java
        )

        // A missing key simply leaves data null. A value of another type makes the cast throw, and
        // that is caught and logged, so data still stays null.
        try {
            arguments?.let {
                if (it.containsKey("announcementId"))
                    data = it.getSerializable("announcementId") as AnnouncementList
            }
        } catch (e: Exception) {
            MooLog.d(TAG, "Bundle Data: $e")
        }
        // Runs before the view is returned, so all lateinit views are bound by the time
        // onViewCreated uses them.
        initView(view)

        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are built here because data and the RecyclerViews were set up in onCreateView.
        attachmentAdapter = AnnouncementSubjectAttachmentAdapter(mContext, attachmentList, this)
        subCategoryAdapter = AnnouncementSubjectSubCategoryAdapter(null, theme)
        attachmentRecyclerView.adapter = attachmentAdapter
        // Gets an empty list when there is no data or no gallery.
        galleryRecyclerView.adapter = AnnouncementGalleryAdapter(data?.gallery ?: listOf(), this, this)
        // With no data nothing is filled and the states layout keeps whatever state the layout
        // gives it.
        data?.let {
            setDisplayValue(it)
            // Runs after the values are set, so visibility depends only on the data and not on
            // what text was written.
            optionalHandling(data)
            statesLayout.setState(GenericStatesLayout.State.NONE, hasData = true)
        }
    }

    private fun initView(v: View) {
        statesLayout = v.findViewById(R.id.statesLayout)

        nestedscrollview = v.findViewById(R.id.scrollview)

        announcementTitle = v.findViewById(R.id.announcement_title)
        separator = v.findViewById(R.id.separator)
        publishDateTime = v.findViewById(R.id.publish_date_time)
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
        // Two columns for gallery images. The attachment grid below uses one vertical column, so
        // it acts as a plain list.
        galleryRecyclerView.layoutManager = GridLayoutManager(mContext, 2)

        attachmentGroup = v.findViewById(R.id.attachment_group)
        attachmentTitle = v.findViewById(R.id.attachment_title)
        attachmentRecyclerView = v.findViewById(R.id.attachment_list)
        attachmentRecyclerView.layoutManager =
            GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false)

    }

    /**
     * Requires a non-null publishedDate, because the !! below throws when it is null.
     */
    private fun setDisplayValue(announcement: AnnouncementList?) {
        announcement?.let {
            // The "hrs" label is wrapped in single quotes so the date pattern takes it as literal
            // text. For example, 14:30 on 5 March shows as "05 Mar - 14:30" followed by that
            // label.
            publishDateTime.text = getFormattedDate(
                it.publishedDate!!,
                "dd MMM - HH:mm '${getString("hrs")}'"
            )
            announcementTitle.text = it.title
            headBlockTheme()
            // The descriptionwithHtml flag decides between rendering markup and showing raw text.
            if (it.descriptionwithHtml)
                descriptionText.setHtml(it.description)
            else descriptionText.text = it.description


            locationTitle.text = getString("location")
            locationName.text = it.location?.buildingName
            locationAddress.text = it.location?.address
            // A result of 0 means no image was found, so the layout's own image is kept. The local
            // name shadows the field, which is why the field is reached through this.
            val locationImage = getImage("locationicon")
            if (locationImage != 0) this.locationImage.setImage(locationImage)
            categoryTitle.text = getString("category")
            categoryName.text = it.category?.catName

            // A null or empty subcategory list leaves the adapter with the null items it was built
            // with.
            it.category?.subcategory?.let { subCategories ->
                if (subCategories.isNotEmpty()) {
                    subCategoryAdapter.loadItems(it.category?.subcategory)
                    subCategoryAdapter.notifyDataSetChanged()
                }
            }

            contactEmailTitle.text = getString("contactEmail")
            contactEmailValue.text = it.email
            // The listener reads the shown text when tapped, not the announcement field.
            contactEmailValue.setOnClickListener { sendMail(contactEmailValue.text.toString()) }

            contactPhoneTitle.text = getString("contactPhone")
            contactPhoneValue.text = it.phone
            contactPhoneValue.setOnClickListener { call(contactPhoneValue.text.toString()) }

            publishByTitle.text = getString("publishedBy")
            publishByValue.text = it.publishedBy

            moreInfoBlockTheme()

            galleryTitle.text = getString("gallery")


            attachmentTitle.text = getString("attachedFiles")

            // A null or empty attachment list leaves attachmentList untouched, and
            // optionalHandling hides the group.
            it.attachments?.let { attachments ->
                if (attachments.isNotEmpty()) {
                    attachmentList.clear()
                    attachmentList.addAll(attachments)
                    attachmentAdapter.notifyDataSetChanged()
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume so the header shows this screen's title after returning from
        // another screen.
        setTitleHeaderMenu(getString("announcements"))
        removeSubtitleHeaderMenu()
    }

    /**
     * Casts templateController to DetailUiToTemplateContract, so a controller of another type
     * throws here. The title falls back to an empty string when data is null.
     */
    override fun onClickGalleryImage(position: Int, gallery: MutableList<Gallery>) {
        (templateController as DetailUiToTemplateContract).onClickGalleryImage(
            position,
            gallery,
            data?.title ?: ""
        )
    }

    /**
     * Each group is hidden when its key field is null or blank, or for lists null or empty, and
     * shown otherwise.
     */
    private fun optionalHandling(data: AnnouncementList?) {
        if (data?.description.isNullOrBlank()) descriptionText.visibility = View.GONE
        else descriptionText.visibility = View.VISIBLE

        // The location is hidden when the address is blank, even if a building name exists.
        if (data?.location == null || data.location?.address.isNullOrBlank())
            locationGroup.visibility = View.GONE
        else locationGroup.visibility = View.VISIBLE

        // Visibility is keyed on catId, so a category with a name but a blank id stays hidden.
        if (data?.category?.catId.isNullOrBlank()) categoryGroup.visibility = View.GONE
        else categoryGroup.visibility = View.VISIBLE

        if (data?.email.isNullOrBlank()) emailGroup.visibility = View.GONE
        else emailGroup.visibility = View.VISIBLE

        if (data?.phone.isNullOrBlank()) phoneGroup.visibility = View.GONE
        else phoneGroup.visibility = View.VISIBLE

        if (data?.publishedBy.isNullOrBlank()) publishByGroup.visibility = View.GONE
        else publishByGroup.visibility =  View.VISIBLE

        if (data?.gallery.isNullOrEmpty()) galleryGroup.visibility =  View.GONE
        else galleryGroup.visibility = View.VISIBLE

        if (data?.attachments.isNullOrEmpty()) attachmentGroup.visibility = View.GONE
        else attachmentGroup.visibility = View.VISIBLE

    }

    /**
     * Each style is applied only when the theme returns one; otherwise the view keeps its layout
     * styling.
     */
    private fun headBlockTheme() {
        val dateTimeTheme = theme.getStyle("detailDate")
        dateTimeTheme?.let { publishDateTime.setStyle(it) }

        val titleTheme = theme.getStyle("title")
        titleTheme?.let { announcementTitle.setStyle(it) }


        val seperatorTheme = theme.getStyle("lineSeperator")
        seperatorTheme?.let { separator.setStyle(it) }

        val descTheme = theme.getStyle("descriptionTxt")
        descTheme?.let { descriptionText.setStyle(it) }
    }

    /**
     * Key and value styles are fetched once and reused. The gallery and attachment titles get only
     * the key style.
     */
    private fun moreInfoBlockTheme() {
        val keyLabelTheme = theme.getStyle("keyLabel")
        val valueLabelTheme = theme.getStyle("valueLabel")
        keyLabelTheme?.let { locationTitle.setStyle(it) }
        valueLabelTheme?.let { locationName.setStyle(it) }

        keyLabelTheme?.let { categoryTitle.setStyle(it) }
        valueLabelTheme?.let { categoryName.setStyle(it) }

        keyLabelTheme?.let { contactEmailTitle.setStyle(it) }
        valueLabelTheme?.let { contactEmailValue.setStyle(it) }

        keyLabelTheme?.let { contactPhoneTitle.setStyle(it) }
        valueLabelTheme?.let { contactPhoneValue.setStyle(it) }

        keyLabelTheme?.let { publishByTitle.setStyle(it) }
        valueLabelTheme?.let { publishByValue.setStyle(it) }

        keyLabelTheme?.let { galleryTitle.setStyle(it) }
        keyLabelTheme?.let { attachmentTitle.setStyle(it) }
    }

    private fun sendMail(email: String) {
        // Uri.fromParts encodes the address into a mailto URI, and the chooser lets the user pick
        // a mail app even when a default is set.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        startActivity(
            Intent.createChooser(
                intent, "Choose an email client"
            )
        )
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private fun call(phoneNumber: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

}
