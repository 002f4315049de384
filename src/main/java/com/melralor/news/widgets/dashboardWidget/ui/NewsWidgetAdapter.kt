/*
 * Fills a dashboard news widget's RecyclerView with three kinds of rows: news items, a final row
 * that opens the full news list, and a single no-data row. loadItems stores the list, the row
 * limit and the empty flag, and getItemCount and getItemViewType derive the rows from that state,
 * making the last row the go-to-list row. onCreateViewHolder inflates one layout per type and
 * scales its height once by the font scale. onBindViewHolder fills text and images from the item
 * or from newsWidget's string and image keys, then applies theme styles looked up by fixed keys.
 * Clicks are passed on to newsWidgetClick.
 */
package com.melralor.news.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.htmlToString
import com.melralor.news.R
import com.melralor.news.module.data.NewsList
import com.melralor.news.widgets.NewsWidgetClick

/**
 * loadItems replaces mItems and widgetCount; a null widgetCount means no row limit.
 */
internal class NewsWidgetAdapter(
    private var mItems: List<NewsList>,
    private var newsWidget: NewsWidget,
    private val newsWidgetClick: NewsWidgetClick,
    private var widgetCount: Int?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the exact value "image" shows each news row's main image, and any other value hides it.
     * It is read at bind time, so a change reaches only rows bound afterwards.
     */
    var groupBlockType:String = "image"
    /**
     * When true, this overrides the list, and one no-data row shows whatever mItems holds.
     */
    private var isEmpty: Boolean = false
    /**
     * View type ids. The addFontScale calls in onCreateViewHolder pass the literals 1, 2 and 3,
     * which must stay equal to these.
     */
    private val typeOne = 1
    private val typeTwo = 2
    private val emptyCase = 3
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeOne) {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.news_dashboard_widget, parent, false)
            ViewHolder(itemView).also {
                // Scaling happens here, once per created holder. Recycled holders keep their
                // scaled height, so doing it on bind would multiply it again.
                addFontScale(holders = it,1)
            }
        } else if (viewType == typeTwo) {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.go_to_news_list, parent, false)
            GoToListViewHolder(itemView).also {
                addFontScale(holders = it,2)
            }
        } else {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.news_no_data, parent, false)
            NoDataViewHolder(itemView).also {
                addFontScale(holders = it,3)
            }

        }
    }

    // Scales the row height by the user's font scale
    private fun addFontScale(holders: Any, viewType: Int) {
        val fontScale = MooResources.getFontScale()

        when (viewType) {
            typeOne -> {
                // holders arrives as Any, so this cast must match viewType or it throws
                // ClassCastException. An unknown viewType falls through the when and leaves the
                // height unchanged.
                holders as ViewHolder
                // A 100 px row at scale 1.3 becomes 130 px. toInt truncates, so 101 px at 1.25
                // gives 126, not 126.25.
                holders.constraint.layoutParams.height =
                    (holders.constraint.layoutParams.height * fontScale).toInt()
            }

            typeTwo -> {
                holders as GoToListViewHolder
                holders.constraint.layoutParams.height =
                    (holders.constraint.layoutParams.height * fontScale).toInt()

            }

            emptyCase -> {
                holders as NoDataViewHolder
                holders.constraint.layoutParams.height =
                    (holders.constraint.layoutParams.height * fontScale).toInt()

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isEmpty == true -> emptyCase
            mItems.isNotEmpty() -> {
                // The last row is always the go-to-list row, so every other position is below
                // mItems.size and can index mItems. With 3 items and a limit of 3, rows 0 to 2
                // show news and row 3 is the link.
                if (position < (itemCount) - 1)
                    typeOne
                else typeTwo
            }
            else -> typeOne
        }
    }

    /**
     * This only replaces state and sends no change notification, so rows update once the adapter
     * is next notified. The Boolean parameter emptyCase shadows the emptyCase view type constant.
     */
    fun loadItems(list: List<NewsList>, widgetCount: Int?, emptyCase: Boolean) {
        isEmpty = emptyCase
        this.widgetCount = widgetCount
        mItems = list
    }

    /**
     * Shows one no-data row when flagged empty. Otherwise one row per item, at most the limit, plus
     * the go-to-list row: 5 items and a limit of 3 give 4 rows, 2 items and a limit of 5 give 3 rows,
     * and without a limit every item shows.
     */
    override fun getItemCount(): Int {
        return when {
            isEmpty == true -> 1
            // The !! is needed because widgetCount is a mutable property, and Kotlin doesn't
            // smart-cast it after the null check.
            widgetCount != null && (mItems.size) > widgetCount!! ->{
                widgetCount!! + 1
            }
            else ->  {
                // An empty list without the empty flag gives no rows at all, not even the
                // go-to-list row.
                if(mItems.isNotEmpty())
                    (mItems.size) + 1
                else 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type this holder was created for, which is what getItemViewType
        // returned for this position.
        val viewType = holder.itemViewType
        if (viewType == typeOne) {
            // A news row's position is below itemCount - 1, and itemCount is at most mItems.size +
            // 1, so the index stays within mItems.
            val item =  mItems[position]
            initLayoutOne(holder as ViewHolder, item)
        } else if (viewType == typeTwo) {
            initLayoutTwo(holder as GoToListViewHolder)
        }else if (viewType == emptyCase) {
            noDataLayout(holder as NoDataViewHolder)
        }
    }

    private fun noDataLayout(holder: NoDataViewHolder) {
        // Keys for newsWidget's getImage and getString lookups, not text shown as is.
        val noNewsBanner = "nonewsbannerimage"
        val backgroundImageId = newsWidget.getImage(noNewsBanner)
        // An id of 0 is not applied, so the image the layout already holds stays.
        if(backgroundImageId != 0) holder.backgroundImage.setImage(backgroundImageId)
        val noNewsTitle = "noNewsTitle"
        holder.title.text = newsWidget.getString(noNewsTitle)
        val noNewsMsg = "noNewsMsg"
        holder.subtitle.text = newsWidget.getString(noNewsMsg)
        applyTheme(holder)
    }

    private fun initLayoutOne(holder: ViewHolder, item: NewsList) {

        // The listener is set on every bind so that a recycled row reports the item it now shows,
        // not an earlier one.
        holder.constraint.setOnClickListener {
            newsWidgetClick.newsDetailViaWidgetClick(item)
        }

        if (groupBlockType == "image") {
            holder.mainImage.visibility = View.VISIBLE
            // A null mainImage makes url null, which differs from "", so it reaches the
            // isNullOrEmpty check and gets the placeholder. An empty url takes the outer else and
            // gets the same placeholder.
            if (item.mainImage?.url != "") {
                val url = item.mainImage?.url
                if (url.isNullOrEmpty()) {
                    val imageThemeIconId = "newssquareplaceholder"
                    holder.mainImage.setImage(newsWidget.getImage(imageThemeIconId))
                } else {
                    // fromUrl receives the placeholder image id together with the url.
                    val imageThemeIconId = "newssquareplaceholder"
                    (holder.mainImage as ImageView).fromUrl(
                        item.mainImage!!.url,
                        newsWidget.getImage(imageThemeIconId)
                    )
                }
            } else {
                val imageThemeIconId = "newssquareplaceholder"
                holder.mainImage.setImage(newsWidget.getImage(imageThemeIconId))
            }
        } else {
            holder.mainImage.visibility = View.GONE
        }
        // The category group shows only for a non-null category with a non-empty name, and its
        // color comes from catColor through MooResources.getColor.
        if (item.category != null && item.category!!.catName != "") {
            holder.categoryGroup.visibility = View.VISIBLE
            holder.category.text = item.category!!.catName
            holder.categoryColor.setBackgroundColor(MooResources.getColor(item.category!!.catColor))
        } else
            holder.categoryGroup.visibility = View.GONE

        holder.title.text = item.title
        // A non-blank shortDescription wins. Otherwise the full description is used, converted
        // from HTML only when descriptionWithHtml is set.
        if (item.shortDescription.isNullOrBlank()) {
            if (item.descriptionWithHtml)
                holder.description.text = item.description.htmlToString(true)
            else
                holder.description.text = item.description
        } else {
            holder.description.text = item.shortDescription
        }
        applyTheme(holder)
    }

    private fun initLayoutTwo(holder: GoToListViewHolder) {
        // The listener sits on the card view, not on the row's constraint layout.
        holder.goToNewsList.setOnClickListener {
            newsWidgetClick.goToNewsListViaWidgetClick()
        }

        val gotoModule = "gotoModule"
        // Title, subtitle and icon come from newsWidget by fixed keys and don't depend on the
        // list.
        holder.dashNewsLastPageTitle.text = newsWidget.getString(gotoModule)

        val mainList = "mainList"
        holder.dashNewsLastPageSubtitle.text = newsWidget.getString(mainList)

        val gotoModuleIcon = "gotomodule"
        holder.newsGoToModule.setImage(newsWidget.getImage(gotoModuleIcon))
        applyTheme(holder)
    }

    /**
     * Views are looked up once when the holder is created, and every later bind reuses them
     * without searching the view tree.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        val categoryGroup = itemView.findViewById<LinearLayout>(R.id.category_group)
        val mainImage = itemView.findViewById<MooImage>(R.id.main_image)
        val category = itemView.findViewById<MooText>(R.id.category)
        val categoryColor = itemView.findViewById<MooShape>(R.id.category_color)
        val title = itemView.findViewById<MooText>(R.id.title)
        val description = itemView.findViewById<MooText>(R.id.description)
    }

    class GoToListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        val goToNewsList = itemView.findViewById<CardView>(R.id.go_to_news_list)
        val dashNewsLastPageSubtitle = itemView.findViewById<MooText>(R.id.dash_news_lastPage_subtitle)
        val newsGoToModule = itemView.findViewById<MooImage>(R.id.announcements_lastgrades_gotomodule)
        val dashNewsLastPageTitle = itemView.findViewById<MooText>(R.id.dash_news_lastpage_title)
    }

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint1)
        val backgroundImage = itemView.findViewById<MooImage>(R.id.background_image1)
        val title = itemView.findViewById<MooText>(R.id.title1)
        val subtitle = itemView.findViewById<MooText>(R.id.subtitle1)
    }

    /**
     * Each style is optional, and a missing key leaves the layout's own look. Of bg, only
     * backgroundColor is used, and it goes on the row's constraint layout.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = newsWidget.theme
        val bg: MooStyle? = theme.getStyle("bg")
        if (bg != null) {
            bg.backgroundColor?.let { holder.constraint.setBackgroundColor(it) }
        }
        val cat = theme.getStyle("cat")
        if (cat != null) {
            holder.category.setStyle(cat)
        }
        val desc = theme.getStyle("desc")
        if (desc != null) {
            holder.description.setStyle(desc)
        }
        val title = theme.getStyle("title")
        if (title != null) {
            holder.title.setStyle(title)
        }
    }


    /**
     * The go-to-list row uses the lastPage keys, and its background comes from lastPageListBox
     * rather than bg.
     */
    private fun applyTheme(holder: GoToListViewHolder) {
        val theme = newsWidget.theme

        val lastPageTitle = theme.getStyle("lastPageTitle")
        if (lastPageTitle != null)
            holder.dashNewsLastPageTitle.setStyle(lastPageTitle)

        val lastPageSubtitle = theme.getStyle("lastPageSubtitle")
        if (lastPageSubtitle != null)
            holder.dashNewsLastPageSubtitle.setStyle(lastPageSubtitle)

        val lastPageListBox = theme.getStyle("lastPageListBox")
        if (lastPageListBox != null)
            lastPageListBox.backgroundColor?.let { holder.constraint.setBackgroundColor(it) }

    }

    /**
     * The no-data row shares the bg key with news rows, so both get the same background, while its
     * text uses the emptyTitle and emptySubtitle keys.
     */
    private fun applyTheme(holder: NoDataViewHolder) {
        val theme = newsWidget.theme
        val bg: MooStyle? = theme.getStyle("bg")
        if (bg != null) {
            bg.backgroundColor?.let { holder.constraint.setBackgroundColor(it) }
        }
        val emptyTitle = theme.getStyle("emptyTitle")
        if (emptyTitle != null) {
            holder.title.setStyle(emptyTitle)
        }
        val emptySubtitle = theme.getStyle("emptySubtitle")
        if (emptySubtitle != null) {
            holder.subtitle.setStyle(emptySubtitle)
        }
    }
}
