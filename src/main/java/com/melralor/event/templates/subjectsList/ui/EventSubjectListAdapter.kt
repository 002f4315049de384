/*
 * Binds EventList items to card rows: a start–end time line, a category label with colour, the
 * title and an HTML-decoded description. A tap on a card goes to the owning fragment's
 * onEventSubjectItemClickListener. The fragment also supplies the "to"/"hrs" words, the Context
 * used for font scaling and the theme styles applied after each bind. Row height is scaled by the
 * font scale once per created holder, not on every bind.
 */
package com.melralor.event.templates.subjectsList.ui

import android.graphics.Color
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.getFormattedDate
import com.melralor.event.R
import com.melralor.event.module.data.EventList

class EventSubjectListAdapter(val context: Context, private var mlist: List<EventList>, private var eventListFragment: EventSubjectListFragment) : RecyclerView.Adapter<EventSubjectListAdapter.ViewHolder>() {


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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.event_subject_row, parent, false)

        val viewHolder = ViewHolder(itemView)

        // Scale the row height with the system font scale
        addFontScale(viewHolder)

        return viewHolder

    }

    /**
     * Swaps the backing list without calling any notify method, so rows refresh only when the
     * caller triggers that.
     */
    fun loadItems(list: List<EventList>) {
        mlist = list
    }


    override fun getItemCount(): Int {
        return mlist.size
    }

    /**
     * Reads the font scale through the fragment's context and falls back to 1.0 when that context
     * is null.
     */
    private fun addFontScale(holderIn: Any) {

        val context = eventListFragment.context
        val fontScaleFactor = context?.resources?.configuration?.fontScale ?: 1.0f
        val holder = holderIn as ViewHolder


        // For example, a 120 px row at font scale 1.3 becomes 156 px. The result is truncated by
        // toInt.
        val height = holder.constraint.layoutParams.height * fontScaleFactor
        holder.constraint.layoutParams.height = height.toInt()


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = mlist.get(position)

        // The main image is hidden on every bind and never shown by this adapter.
        holder.mainImage.visibility = View.GONE

        // Set Time UI
        val dateFormatted = getFormattedDate(list.startDate, "dd MMM - HH:mm")
        val endFormatted = getFormattedDate(list.endDate, "HH:mm")
        val endFormattedWithHours = endFormatted + " " + eventListFragment.getString("hrs")

        // The time line is hidden only when both dates format to empty. For example, 5 Mar 14:00
        // to 16:30 gives "05 Mar - 14:00 to 16:30 hrs", with "to" and "hrs" supplied by the
        // fragment.
        if (dateFormatted == "" && endFormatted == "") {
            holder.publishedDateTime.visibility = View.GONE
        } else {
            holder.publishedDateTime.text = dateFormatted + " " + eventListFragment.getString("to") + " " + endFormattedWithHours
            holder.publishedDateTime.visibility = View.VISIBLE
        }

        // The category group shows only for a non-null category with a non-empty name. A null
        // catColor falls back to a transparent swatch.
        if (list.category != null) {
            if (list.category?.catName != "") {
                holder.categoryGroup.visibility = View.VISIBLE
                holder.category.text = list.category?.catName
                list.category?.let {
                    it.catColor?.let { it1 ->
                        holder.categoryColor.setBackgroundColor(MooResources.getColor(it1))
                    } ?: holder.categoryColor.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                holder.categoryGroup.visibility = View.GONE
            }
        } else {
            holder.categoryGroup.visibility = View.GONE
        }

        // Set Title UI
        holder.title.text = list.title

        // The text is cleared first because holders are recycled; otherwise a row without a
        // description would keep the previous item's text.
        holder.description.text = ""
        list.description?.let {
            // Decoded twice: the first pass turns escaped entities such as "&lt;b&gt;" into markup
            // text, and the second renders that markup.
            holder.description.text =
                HtmlCompat.fromHtml(
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
        // The listener captures the item bound in this call, so each rebind replaces the previous
        // target.
        holder.cardView.setOnClickListener {
            eventListFragment.onEventSubjectItemClickListener(list)
        }
        //Apply Theme changes
        applyTheme(holder)
        // This runs last and sets the label and swatch visibility from category nullness alone;
        // the outer group visibility set above still decides whether they appear.
        optionalHandling(holder, list)
    }

    private fun optionalHandling(holder: ViewHolder, eventList: EventList) {
        if (eventList.category == null) {
            holder.categoryColor.visibility = View.GONE
            holder.category.visibility = View.GONE
        } else {
            holder.categoryColor.visibility = View.VISIBLE
            holder.category.visibility = View.VISIBLE
        }
    }

    /**
     * Each style is optional, and a missing style key leaves that view unchanged. The card colour
     * takes its alpha from the style's backgroundOpacity through addAlpha.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = eventListFragment.theme

        // Background
        theme.getStyle("events_subjectsList_parentView")?.let { style ->
            style.backgroundColor?.let {
                holder.cardView.setCardBackgroundColor(
                    it.toInt().addAlpha(style.backgroundOpacity)
                )

            }
        }

        // DateTime
        theme.getStyle("events_subjectsList_dateTime")?.let { holder.publishedDateTime.setStyle(it) }

        // Title
        theme.getStyle("events_subjectsList_titleLabel")?.let { holder.title.setStyle(it) }

        // Description
        theme.getStyle("events_subjectsList_descLabel")?.let { holder.description.setStyle(it) }
    }


}
