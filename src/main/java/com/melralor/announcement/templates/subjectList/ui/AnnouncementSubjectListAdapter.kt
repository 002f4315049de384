/*
 * Binds a list of announcements to themed card rows in a RecyclerView. Rows are inflated per view
 * type, and their card height is scaled by the user's font scale once at creation. On each bind,
 * onBindViewHolder fills the date, category, title and HTML description, then applies the
 * fragment's theme styles and the category visibility rules in that order. Clicks are routed back
 * to the owning fragment, and loadItems swaps the backing list.
 */
package com.melralor.announcement.templates.subjectList.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate

/**
 * Keeps a reference to the fragment, which supplies the localized strings, the theme, the font
 * scale and the click handling.
 */
class AnnouncementSubjectListAdapter(val context: Context, private var mlist: List<AnnouncementList>, private var announcementListFragment: AnnouncementSubjectListFragment) : RecyclerView.Adapter<AnnouncementSubjectListAdapter.ViewHolder>() {

    /**
     * function to create each item row of cardview
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.announcement_subject_row, parent, false)
        return ViewHolder(view)
            .apply {
                // Runs once per holder at creation rather than on every bind, so recycled rows are
                // not scaled a second time.
                addFontScale(this)
            }
    }


    /**
     * Only replaces the list. Rows change only when the adapter is next notified of a change.
     */
    fun loadItems(list: List<AnnouncementList>) {
        this.mlist = list
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    /**
     * function to resize parent view of announcement row item
     */
    private fun addFontScale(holders: Any) {
        // Falls back to a scale of 1 when the fragment has no context, which leaves the height
        // unchanged. For example, a 200 px height with a font scale of 1.3 becomes 260.
        val fontScale = announcementListFragment.context?.resources?.configuration?.fontScale ?: 1F
        (holders as ViewHolder).constraint.layoutParams.apply {
            height = (height * fontScale).toInt()
        }
    }

    /**
     * function bind data of each item & add actions
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val announcement: AnnouncementList = mlist[position]
        // The image view is hidden for every row, so no image is shown in this list.
        holder.mainImage.visibility = View.GONE

          // The localized "hrs" word is wrapped in single quotes so the date pattern treats it as
          // literal text appended after the hour and minute.
          val format: String = "dd MMM - HH:mm '" + announcementListFragment.getString("hrs") + "'"
        // A missing published date gives empty text rather than leaving the previous row's date on
        // a recycled view.
        holder.publishedDateTime.text = announcement.publishedDate?.let { getFormattedDate(it, format) } ?: ""

        // The category group is shown only when a category exists and its name is not empty. The
        // colour falls back to transparent when no colour is set.
        if (announcement.category != null && announcement.category?.catName != "") {
            holder.categoryGroup.visibility = View.VISIBLE
            holder.category.text = announcement.category?.catName
            announcement.category?.catColor?.let {
                holder.categoryColor.setBackgroundColor(MooResources.getColor(it))
            } ?: holder.categoryColor.setBackgroundColor(Color.TRANSPARENT)
        } else {
            holder.categoryGroup.visibility = View.GONE
        }

        holder.title.text = announcement.title

        /*Description can have HTML Format text, so need to convert it into normal format*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Parsed twice. The first pass turns escaped markup such as &lt;b&gt; into <b>, and
            // the second pass renders those tags.
            holder.description.text =
                Html.fromHtml(Html.fromHtml(announcement.description, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.description.text =
                Html.fromHtml(Html.fromHtml(announcement.description).toString())
        }

        holder.cardView.setOnClickListener {
            announcementListFragment.onAnnouncementItemClickListener(announcement)
        }
        applyTheme(holder)
        // Runs after the category block above. A category whose name is empty still makes its name
        // and colour views visible, but they sit inside the group that was hidden.
        optionalHandling(holder, announcement)
    }
    private fun optionalHandling(holder: ViewHolder, announcement: AnnouncementList) {
        if(announcement.category  == null) {
            holder.categoryColor.visibility = View.GONE
            holder.category.visibility = View.GONE
        } else {
            holder.categoryColor.visibility = View.VISIBLE
            holder.category.visibility = View.VISIBLE
        }
    }

    /**
     * function to Apply theme to announcement Item
     */
    private fun applyTheme(holder: ViewHolder) {
        // Styles are looked up by name on every bind. A style the theme lacks leaves that view's
        // current look unchanged.
        val theme = announcementListFragment.theme

        theme.getStyle("parentView")?.let { viewTheme ->
            viewTheme.backgroundColor?.let {
                holder.cardView.setCardBackgroundColor(it)
            }
            viewTheme.backgroundOpacity?.let {
                // The opacity is a percentage mapped to alpha, so a value of 80 gives 0.8.
                holder.cardView.alpha = (it / 100.toFloat())
            }
        }

        theme.getStyle("dateTime")?.let { dateTimeTheme ->
            holder.publishedDateTime.setStyle(dateTimeTheme)
        }

        theme.getStyle("descLabel")?.let { descriptionTheme ->
            holder.description.setStyle(descriptionTheme)
        }

        theme.getStyle("titleLabel")?.let { labelTheme ->
            holder.title.setStyle(labelTheme)
        }
    }

    /**
     * Looks up every child view once per inflated row so that binding does no further lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryGroup: LinearLayout = itemView.findViewById(R.id.category_group)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val category: MooText = itemView.findViewById(R.id.category)
        val categoryColor: MooShape = itemView.findViewById(R.id.category_color)
        val title: MooText = itemView.findViewById(R.id.title)
        val description: MooText = itemView.findViewById(R.id.description)
        val publishedDateTime: MooText = itemView.findViewById(R.id.published_date_time)
    }
}
