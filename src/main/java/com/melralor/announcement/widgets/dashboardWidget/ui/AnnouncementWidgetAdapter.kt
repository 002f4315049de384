/*
 * Feeds a dashboard RecyclerView with announcement cards, a closing card that links to the full
 * announcement list, or a single empty-state card. getItemCount and getItemViewType together
 * decide the rows: item rows come first, and whenever there are items the last row is the link
 * card, with widgetCount capping the total. onCreateViewHolder inflates one layout per view type
 * and scales its height by font scale. onBindViewHolder then fills it from mItems and from the
 * AnnouncementWidget's strings, images and theme styles. loadItems replaces the shared state that
 * all of these read, and clicks are passed out through AnnouncementWidgetClick.
 */
package com.melralor.announcement.widgets.dashboardWidget.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.MainImage
import com.melralor.announcement.widgets.AnnouncementWidgetClick
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.htmlToString

/**
 * announcementWidget supplies every localized string, image resource and theme style used here. A
 * null widgetCount means there is no cap on the number of rows.
 */
class AnnouncementWidgetAdapter(
    private var mItems:List<AnnouncementList>,
    private var announcementWidget: AnnouncementWidget,
    private val announcementWidgetClick: AnnouncementWidgetClick,
    private var widgetCount: Int?,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder,
     * onBindViewHolder and addFontScale.
     */
    private val typeOne: Int = 1
    private val typeTwo: Int = 2
    private val emptyCase: Int = 3
    /**
     * Set only through loadItems. While true the adapter reports exactly one empty-state row,
     * whatever mItems holds.
     */
    private var isEmpty = false
    /**
     * Any value other than "image" hides the card image in initLayoutOne.
     */
    var groupBlockType="image"

    /**
     * With items present, every position except the last is an item card. For example, 2 items and
     * a null widgetCount give 3 rows, where positions 0 and 1 are items and position 2 is the link
     * card. With an empty mItems and isEmpty false, the count is 0, so no type is ever requested.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            isEmpty-> emptyCase
            mItems.isNotEmpty()-> {
                when {
                    position < itemCount - 1 -> typeOne
                    else -> typeTwo
                }
            }
            else-> typeOne
        }
    }

    override fun onCreateViewHolder(parent:ViewGroup,viewType:Int): RecyclerView.ViewHolder {
        return when(viewType){
            typeOne-> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.announcement_dashboard_widget, parent, false)
                ViewHolder(view).apply {
                    addFontScale(this, typeOne)
                }
            }
            typeTwo->{
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.go_to_announcement_list, parent, false)
                GoToListViewHolder(view).apply {
                    addFontScale(this, typeTwo)
                }
            }
            else->{
                val holder:View =LayoutInflater.from(parent.context).inflate(R.layout.annoucement_no_data, parent, false)
                NoDataViewHolder(holder).apply {
                    addFontScale(this, emptyCase)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return when {
            isEmpty -> 1
            // More items than the cap gives exactly widgetCount rows, and getItemViewType turns
            // the last of them into the link card. For example, 5 items with widgetCount 3 show
            // items 0 and 1 plus the link. A widgetCount of 0 gives no rows.
            widgetCount!=null && mItems.size > widgetCount!! -> widgetCount ?: mItems.size
            mItems.isNotEmpty() -> when {
                // Fewer items than widgetCount adds one row for the link card. For example, 2
                // items and widgetCount 3 give 3 rows, and so does a null widgetCount. Equal counts
                // give exactly size rows.
                mItems.size < (widgetCount ?: Int.MAX_VALUE) -> mItems.size + 1
                else -> mItems.size
            }
            else -> 0
        }
    }

    /**
     * Only stores the new state and calls no notify method, so the caller must refresh the adapter
     * for the change to appear.
     */
    fun loadItems(list:List<AnnouncementList>, widgetCount: Int?, emptyCase:Boolean) {
        this.isEmpty = emptyCase
        this.widgetCount = widgetCount
        this.mItems = list
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {

        when(holder.itemViewType){

            typeOne->{
                holder  as ViewHolder
                // Item positions stay below itemCount - 1, and itemCount is at most mItems.size +
                // 1, so the index is always inside mItems.
                val announcementList=mItems[position]
                 initLayoutOne(holder, announcementList)
            }

            typeTwo->{

                holder as GoToListViewHolder
                initLayoutTwo(holder)
            }
            emptyCase->{
                holder as NoDataViewHolder
                noDataLayout(holder)

            }
        }

    }

    /**
     * Sets every view on each bind, including the empty and fallback cases, because recycled
     * holders still carry the values of the previous item.
     */
    private fun initLayoutOne(holder:ViewHolder, announcementList: AnnouncementList) {
        holder.constraint.setOnClickListener {
            announcementWidgetClick.announcementDetailViaWidgetClick(announcementList)
        }

        val showsImage: Boolean=groupBlockType=="image"
        when {
            showsImage -> {
                holder.mainImage.setVisibility(View.VISIBLE)
                announcementList.mainImage?.let {fileData:MainImage ->
                    when {
                        // An empty url is treated like a missing image, and both show the square
                        // placeholder. A non-empty url loads through fromUrl, with the placeholder
                        // passed alongside.
                        fileData.url != "" ->{
                            (holder.mainImage as ImageView).fromUrl(fileData.url, announcementWidget.getImage("squareplaceholder"))
                        }


                        else -> {
                            holder.mainImage.setImage(announcementWidget.getImage("squareplaceholder"))
                        }
                    }
                }?: run{
                    holder.mainImage.setImage(announcementWidget.getImage("squareplaceholder"))
                }
            }
            else -> {
                holder.mainImage.setVisibility(View.GONE)
            }
        }

        // Hidden first so that a recycled row never keeps a category. It becomes visible only when
        // catName is non-null and non-empty.
        holder.categoryGroup?.visibility = View.GONE
        if(announcementList.category!=null){
            if(announcementList.category?.catName!=null){
                when {

                    announcementList.category?.catName.equals("") -> {
                        holder.categoryGroup?.visibility = View.GONE
                    }
                    else -> {
                        holder.categoryGroup?.visibility = View.VISIBLE
                        holder.category.setText(announcementList.category?.catName)
                        // With no catColor the swatch is set to transparent rather than left with
                        // an earlier item's color.
                        announcementList.category?.catColor?.let {catColor->
                            holder.categoryColor.setBackgroundColor(MooResources.getColor(catColor))}
                            ?: holder.categoryColor.setBackgroundColor(Color.TRANSPARENT)
                        }
                }
            }
        }
        else{
            holder.categoryGroup?.visibility = View.GONE
        }
        holder.title.setText(announcementList.title)

        // For implementation of 'Published Date' ui element.
        val pattern = "dd MMM - HH:mm '" + announcementWidget.getString("hrs") + "'"
        // The localized "hrs" text in the pattern is wrapped in single quotes, so a date pattern
        // treats it as literal text. A null date clears the field.
        when (announcementList.publishedDate) {

            null ->{
                holder.publishedDateTime.setText("")
            }

            else ->{
                holder.publishedDateTime.let {
                    it.setText(getFormattedDate(announcementList.publishedDate!!, pattern))
                }

            }
        }

        // This will populate the value from "shortDescription" from API
        if (announcementList.shortDescription !=null && !announcementList.shortDescription.isNullOrBlank()) {
            // A shortDescription that is only whitespace counts as absent and falls through to
            // description, which is converted from HTML only when descriptionwithHtml is set.
            holder.description.setText(announcementList.shortDescription)
        }
        //This will be in case of empty shortDescription
        else {
            when{
                // In below structure we check for isHtml ,i.e, if the description is html compatible than it will directly convert
                // the html to PlainString else only "description" will get invoked.

                announcementList.descriptionwithHtml ->{
                    holder.description.setText(announcementList.description.htmlToString(true))
                }
                else -> {
                    holder.description.setText(announcementList.description)
                }
            }
        }
        // Styles are applied after the content is set, and each style is optional.
        applyTheme(holder)
    }

    /**
     * The link card's click, texts and icon come only from the widget, never from mItems.
     */
    private fun initLayoutTwo(holder:GoToListViewHolder) {
        holder.goToAnnouncementList.setOnClickListener(View.OnClickListener {
            announcementWidgetClick.goToAnnouncementListViaWidgetClick()
        })
        val gotoModuleText =announcementWidget.getString("gotoModule")
        holder.dashAnnouncementLastPageTitle.setText(gotoModuleText)

        val mainList=announcementWidget.getString("mainList")
        holder.dashAnnouncementLastPageSubtitle.setText(mainList)
        holder.announcementLastAnnouncementGotomodule.let{ it.setImage(announcementWidget.getImage("gotomodule"))}

        applyTheme(holder)
    }

    private fun noDataLayout(holder:NoDataViewHolder) {

        // For No Announcement Images.
        holder.backgroundImage.let {
            val image =announcementWidget.getImage("noannouncementsbannerimage")
            // A return of 0 means no image was found, so the layout keeps the image it was
            // inflated with.
            if(image != 0) {
                it.setImage(image)
            }
        }
        val noAnnouncementMsg=announcementWidget.getString("noAnnouncementsMsg")
        holder.subtitle.setText(noAnnouncementMsg)
        applyTheme(holder)
    }
    
    /**
     * One overload per holder type, chosen by the holder's static type. A missing theme or a
     * missing style name leaves that view with its layout defaults.
     */
    private fun applyTheme(holder:ViewHolder) {
        val widgetscheme =announcementWidget.theme
        widgetscheme?.getStyle("parentView")?.backgroundColor?.run {
            holder.constraint.setBackgroundColor(this)
        }
        widgetscheme?.getStyle("date")?.let {
            holder.publishedDateTime.setStyle(it)}
        widgetscheme?.getStyle("titleLabel")?.let {
            holder.title.setStyle(it)
        }
        widgetscheme?.getStyle("categoryDark")?.let {
            holder.category.setStyle(it)
        }
        widgetscheme?.getStyle("descLabel")?.let {
            holder.description.setStyle(it)
        }
    }

    private fun applyTheme(holder:GoToListViewHolder) {
        val widgetscheme =announcementWidget.theme
        widgetscheme?.getStyle("lastPageTitle")?.let {
            holder.dashAnnouncementLastPageTitle.setStyle(it)
        }
        widgetscheme?.getStyle("lastPageSubtitle")?.let {
            holder.dashAnnouncementLastPageSubtitle.setStyle(it)
        }
        widgetscheme?.getStyle("lastPageListBox")?.backgroundColor?.run {
            holder.constraint.setBackgroundColor(this)
        }
    }

    private fun applyTheme(holder:NoDataViewHolder) {
        val widgetscheme =announcementWidget.theme
        widgetscheme?.getStyle("emptyBGView")?.backgroundColor?.run {
            holder.constraint.setBackgroundColor(this)
        }
        widgetscheme?.getStyle("emptyTitle")?.let {
            holder.subtitle.setStyle(it)
        }
    }

    /**
     * Looks up all child views once when the holder is created, so binding does no searches. Its
     * constraint id is the same as GoToListViewHolder's.
     */
    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val categoryGroup: LinearLayout = itemView.findViewById(R.id.category_group)
        val mainImage: MooImage =itemView.findViewById(R.id.main_image)
        val category: MooText=itemView.findViewById(R.id.category)
        val categoryColor:MooShape=itemView.findViewById(R.id.category_color)
        val title: MooText=itemView.findViewById(R.id.title)
        val description:MooText=itemView.findViewById(R.id.description)
        val publishedDateTime:MooText=itemView.findViewById(R.id.published_date_time)

    }

    // Scales the root layout height of each holder type by the user's font scale.
    private fun addFontScale(view: Any, case:Int) {
        // Called only from onCreateViewHolder, so each holder is scaled once and rebinding does
        // not compound the scale. For example, a height of 100 px with a font scale of 1.5 becomes
        // 150. toInt drops any fraction.
        val fontScale = MooResources.getFontScale()
        when(case){

            typeOne ->{
                val holder=view as ViewHolder
                (holder.constraint.layoutParams.height * fontScale).toInt().run {
                    holder.constraint.layoutParams.height =this
                }
            }

            typeTwo->{
                val holder=view as GoToListViewHolder
                (holder.constraint.layoutParams.height * fontScale).toInt().run {
                    holder.constraint.layoutParams.height =this
                }
            }

          emptyCase -> {
              val holder=view as NoDataViewHolder
              (holder.constraint.layoutParams.height * fontScale).toInt().run {
                  holder.constraint.layoutParams.height =this
              }
          }
        }
    }

    /**
     * The layout uses ids ending in 1, which are separate from the ids that the other two holders
     * look up.
     */
    class NoDataViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint1)
        val backgroundImage: MooImage =itemView.findViewById(R.id.background_image1)
        val subtitle: MooText=itemView.findViewById(R.id.subtitle1)
    }

    /**
     * The whole CardView takes the click that opens the announcement list.
     */
    class GoToListViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val goToAnnouncementList: CardView =itemView.findViewById(R.id.go_to_announcement_list)
        val dashAnnouncementLastPageSubtitle: MooText=itemView.findViewById(R.id.dash_announcements_lastPage_subtitle)
        val announcementLastAnnouncementGotomodule: MooImage=itemView.findViewById(R.id.announcements_lastgrades_gotomodule)
        val dashAnnouncementLastPageTitle: MooText=itemView.findViewById(R.id.dash_announcements_lastpage_title)
    }

}
