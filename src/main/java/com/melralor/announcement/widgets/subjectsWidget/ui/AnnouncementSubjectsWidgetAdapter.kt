/*
 * Renders a capped list of announcements as a RecyclerView with three row kinds: an announcement
 * row, a trailing "go to list" row, and a single no-data row. The caller pushes the list, the
 * optional row cap, the empty flag and create access through loadItems. getItemCount and
 * getItemViewType then read that state together to decide how many rows exist and which kind each
 * position gets. Each holder has its fixed height scaled by the font scale once at creation, and
 * every bind reapplies text, click listeners and optional theme styles taken from the owning
 * widget.
 */
package com.melralor.announcement.widgets.subjectsWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.widgets.AnnouncementSubjectWidgetClick
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooButton
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.htmlToString

/**
 * mItems, widgetCount, isEmpty and hasCreateAccess are all replaced by loadItems, and every count
 * and view type is derived from them on demand.
 */
class AnnouncementSubjectsWidgetAdapter(
    private var mItems: List<AnnouncementList>,
    private val announcementWidget: AnnouncementSubjectsWidget,
    private val announcementWidgetClick: AnnouncementSubjectWidgetClick,
    private var widgetCount: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kind ids returned by getItemViewType; onCreateViewHolder, addFontScale and
     * onBindViewHolder must use the same ids to pick the holder class, or the casts there throw.
     */
    private val typeOne = 1
    private val typeTwo = 2
    private val emptyCase = 3
    /**
     * When true, the adapter shows exactly one no-data row regardless of mItems.
     */
    private var isEmpty = false
    /**
     * Controls whether the create button on the no-data row is visible and clickable.
     */
    private var hasCreateAccess = false

    /**
     * Looks up every child view once per inflated row, so binds only assign values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val categoryGroup: LinearLayout = itemView.findViewById(R.id.category_group)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val category: MooText = itemView.findViewById(R.id.category)
        val title: MooText = itemView.findViewById(R.id.title)
        val description: MooText = itemView.findViewById(R.id.description)
        val publishedDateTime: MooText = itemView.findViewById(R.id.published_date_time)
    }

    class GoToListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val goToAnnouncementList: CardView =
            itemView.findViewById(R.id.go_to_announcement_list)
        val dashAnnouncementLastPageSubtitle: MooText =
            itemView.findViewById(R.id.dash_announcements_lastPage_subtitle)
        val announcementLastAnnouncementGotomodule: MooImage =
            itemView.findViewById(R.id.announcements_lastgrades_gotomodule)
        val dashAnnouncementLastPageTitle: MooText =
            itemView.findViewById(R.id.dash_announcements_lastpage_title)
    }

    /**
     * Looks up the no-data row's views, whose ids carry a 1 suffix.
     */
    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint1)
        val backgroundImage: MooImage = itemView.findViewById(R.id.background_image1)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle1)
        val btnCreateAnnouncement:MooButton = itemView.findViewById(R.id.btn_create_announcement)
    }

    /**
     * Any view type other than the two list kinds inflates the no-data layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == typeOne) {
            holder = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.announcement_subject_row, parent, false)
            )
            addFontScale(holder, typeOne)
        } else if (viewType == typeTwo) {
            holder = GoToListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.go_to_announcement_list_from_subject_widget, parent, false)
            )
            addFontScale(holder, typeTwo)
        }else{
            holder = NoDataViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.annoucement_no_data,parent,false)

            )

            addFontScale(holder,emptyCase)
        }
        return holder
    }


    /**
     * Height scaling runs once per holder, at creation. Recycled holders are not rescaled again on
     * rebind.
     */
    private fun addFontScale(holders: RecyclerView.ViewHolder, viewType: Int) {

        // Only fixed pixel heights scale meaningfully: a 120 px row with font scale 1.3 becomes
        // 156, and toInt truncates any fraction.
        val fontScale = MooResources.getFontScale()
        when (viewType) {
            typeOne -> {
                val holder = holders as ViewHolder

                holder.constraint.layoutParams.height =
                    (holder.constraint.layoutParams.height * fontScale).toInt()


            }
            typeTwo -> {
                val holder = holders as GoToListViewHolder

                holder.constraint.layoutParams.height =
                    (holder.constraint.layoutParams.height * fontScale).toInt()
            }
            emptyCase -> {
                val holder = holders as NoDataViewHolder

                holder.constraint.layoutParams.height =
                    (holder.constraint.layoutParams.height * fontScale).toInt()
            }


        }
    }

    /**
     * While items exist, only the final position is the go-to row. With widgetCount 3 and 5 items,
     * positions 0 and 1 are announcements and position 2 is the go-to row. The same holds with
     * exactly 3 items, where the third item is not shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if(isEmpty)
        {
            emptyCase

        }else{
            if (mItems.isNotEmpty())
            if (position < itemCount - 1) typeOne else typeTwo
        else typeOne
        }

    }

    /**
     * Only stores the new state and does not notify the RecyclerView, so the caller has to trigger
     * a refresh afterwards.
     */
    fun loadItems(
        list: List<AnnouncementList>,
        widgetCount: Int?,
        emptyCase: Boolean,
        hasCreateAccess:Boolean = false
    ) {
        // Here emptyCase is the Boolean parameter, which shadows the view type field of the same
        // name.
        isEmpty = emptyCase
        this.widgetCount = widgetCount
        this.hasCreateAccess = hasCreateAccess
        mItems = list
    }


    /**
     * Worked cases. Empty flag set gives 1. widgetCount 3 with 5 items gives 3, the cap.
     * widgetCount 3 with 2 items gives 3, that is the items plus the go-to row. widgetCount 3 with
     * 3 items gives 3. A null widgetCount with 4 items gives 5. No items and no empty flag gives
     * 0.
     */
    override fun getItemCount(): Int {
        return when {
            isEmpty ->{1}
            else ->
          if(widgetCount!=null && mItems.size>widgetCount!!)
          {
              widgetCount ?: mItems.size
          }else{
              when {
                  mItems.isNotEmpty() -> if (mItems.size < (widgetCount ?: Int.MAX_VALUE)) {
                      mItems.size + 1
                  } else mItems.size


                  else -> 0
              }

          }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when (holder.itemViewType) {
            typeOne -> {
                // Indexing is in range because announcement rows only occur at positions below
                // itemCount - 1, which never exceeds the list size.
                val item = mItems[position]
                initLayoutOne(holder as ViewHolder, item)
            }
            typeTwo -> {
                initLayoutTwo(holder as GoToListViewHolder)
            }
            emptyCase -> noDataLayout(holder as NoDataViewHolder)
        }

    }

    private fun initLayoutOne(holder: ViewHolder, item: AnnouncementList) {


        // Set on every bind so a recycled holder opens the item now shown, not the one it held
        // before.
        holder.constraint.setOnClickListener {
            announcementWidgetClick.announcementDetailViaSubjectWidgetClick(item)
        }


        holder.mainImage.visibility = View.GONE
        holder.categoryGroup.visibility = View.GONE
        holder.title.text = item.title
        // With no published date, the date view is hidden. A blank formatted result hides
        // the view instead of showing a dangling suffix.
        holder.publishedDateTime.visibility = View.GONE
        item.publishedDate?.let {
            if (getFormattedDate(it, "dd MMM - HH:mm").isBlank())
                holder.publishedDateTime.visibility = View.GONE
            else {

                holder.publishedDateTime.visibility = View.VISIBLE
                holder.publishedDateTime.text = getFormattedDate(it, "dd MMM - HH:mm")+
                        " " +
                        announcementWidget.getString("hrs")
            }
        }

        // Description precedence is a non-blank short description, then the HTML-converted
        // description when the item is flagged as HTML, then the raw description.
        if (item.shortDescription?.isNotBlank() == true) {
            holder.description.text = item.shortDescription

        } else if (item.descriptionwithHtml) {
            holder.description.text =
                item.description.htmlToString(true)
        } else {
            holder.description.text = item.description
        }

        // Styles are reapplied on each bind, and a missing style key leaves the layout's defaults.
        applyTheme(holder)

    }


    private fun initLayoutTwo(holder: GoToListViewHolder) {



        holder.goToAnnouncementList.setOnClickListener {
            announcementWidgetClick.goToAnnouncementListViaSubjectWidgetClick()
        }

        // Labels and the icon come from the owning widget by key, so they follow its localisation
        // and resources.
        val gotoModuleLabel = announcementWidget.getString("gotoModule")

        holder.dashAnnouncementLastPageTitle.text = gotoModuleLabel

        val mainListLabel = announcementWidget.getString("mainList")

        holder.dashAnnouncementLastPageSubtitle.text = mainListLabel

        val gotoModuleImage = announcementWidget.getImage("gotomodule")

        holder.announcementLastAnnouncementGotomodule.setImage(gotoModuleImage)

        applyTheme(holder)
    }

    private fun noDataLayout(holder: NoDataViewHolder) {
        val imageToShow = announcementWidget.getImage("noannouncementsbannerimage")

        // A result of 0 leaves the layout's own background image in place.
        if (imageToShow != 0) {
            holder.backgroundImage.setImage(imageToShow)
        }
        holder.subtitle.text = announcementWidget.getString("noAnnouncementsMsg")
        if (hasCreateAccess){
            holder.btnCreateAnnouncement.visibility = View.VISIBLE
            holder.btnCreateAnnouncement.text = announcementWidget.getString("tapToCreate")
            // The tap goes to the widget itself cast to the click interface, not to the
            // constructor's click handler. The widget must implement that interface, or the cast
            // fails when the button is tapped.
            holder.btnCreateAnnouncement.setOnClickListener {
                (announcementWidget as AnnouncementSubjectWidgetClick).createdEvent()
            }
        }
        else{
            // Hiding the button explicitly keeps a recycled holder from showing a button left
            // visible by an earlier bind.
            holder.btnCreateAnnouncement.visibility = View.GONE
        }

        applyTheme(holder)
    }


    //Theme Config

    private fun applyTheme(holder: NoDataViewHolder) {

        val theme = announcementWidget.theme


        // Only the background colour of this style is used. It is skipped when the style or its
        // colour is absent.
        theme.getStyle("emptyBGView")?.let {
            it.backgroundColor?.let { it1 -> holder.constraint.setBackgroundColor(it1) }

        }

        theme.getStyle("emptyTitle")?.let {
            holder.subtitle.setStyle(it)
        }

        theme.getStyle("tapToCreate")?.let {
            // The same style is passed as both arguments of the button's setStyle.
            holder.btnCreateAnnouncement.setStyle(it, it)
        }


    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = announcementWidget.theme

        theme.getStyle("parentView")?.let {
            it.backgroundColor?.let { it1 -> holder.constraint.setBackgroundColor(it1) }
        }
        theme.getStyle("date")?.let {
            holder.publishedDateTime.setStyle(it)
        }
        theme.getStyle("titleLabel")?.let {
            holder.title.setStyle(it)
        }
        theme.getStyle("descLabel")?.let {
            holder.description.setStyle(it)
        }
    }

    /**
     * Each style key is optional and styles only the part of the go-to row it names.
     */
    private fun applyTheme(holder: GoToListViewHolder) {
        val theme = announcementWidget.theme
        theme.getStyle("lastPageTitle")?.let {
            holder.dashAnnouncementLastPageTitle.setStyle(it)
        }
        theme.getStyle("lastPageSubtitle")?.let {
            holder.dashAnnouncementLastPageSubtitle.setStyle(it)
        }
        theme.getStyle("lastPageListBox")?.let {
            it.backgroundColor?.let { it1 -> holder.constraint.setBackgroundColor(it1) }
        }


    }

}
