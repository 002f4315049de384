/*
 * Binds announcement summaries to card rows in a RecyclerView. Rows come from one layout, and
 * their height is scaled by the font scale when the row is created. Each bind fills the image,
 * date, category and text, then applies the fragment's theme styles. The fragment supplies images,
 * strings and styles, and it receives card taps.
 */
package com.melralor.announcement.templates.list.ui

import android.content.Context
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
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.htmlToString

class AnnouncementListAdapter(
    val context: Context,
    private var mlist: List<AnnouncementList>,
    private val announcementListFragment: AnnouncementListFragment
) :
    RecyclerView.Adapter<AnnouncementListAdapter.ViewHolder>() {
        /**
         * Only the exact value "image" shows the row image. Any other value hides it on each bind.
         */
        var groupBlockType: String = "image"

    /**
     * Looks up every child view once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val category: MooText = itemView.findViewById(R.id.category)
        val categoryColor: MooShape = itemView.findViewById(R.id.category_color)
        val title: MooText = itemView.findViewById(R.id.title)
        val description: MooText = itemView.findViewById(R.id.description)
        val publishedDateTime: MooText = itemView.findViewById(R.id.published_date_time)
        val categoryGroup: LinearLayout = itemView.findViewById(R.id.category_group)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(
                parent.context
        ).inflate(
                R.layout.announcement_row_with_image,
                parent,
                false
        )
        val viewHolder = ViewHolder(view)
        // Scaling runs here, not in onBindViewHolder, so a recycled holder is not scaled a second
        // time.
        addFontScale(viewHolder)
        return viewHolder
    }

    fun loadItems(list: List<AnnouncementList>) {
        // Replaces the backing list without notifying the adapter. The caller has to request a
        // refresh before the rows change.
        mlist = list
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = mlist[position]

        val areEqual = groupBlockType == "image"


        if(areEqual) {
            holder.mainImage.visibility = View.VISIBLE

            // A null image, a null url or an empty url falls back to the square placeholder.
            // Otherwise the url is loaded with that placeholder.
            if (currentItem.mainImage?.url == null || currentItem.mainImage!!.url.isEmpty()) {
                holder.mainImage.setImage(announcementListFragment.getImage("squareplaceholder"))
            } else {
                (holder.mainImage as ImageView).fromUrl(
                    currentItem.mainImage!!.url,
                    announcementListFragment.getImage("squareplaceholder")
                )
            }
        }
        else
        {
            holder.mainImage.visibility = View.GONE
        }
        // Uses the pattern dd MMM - HH:mm and appends the fragment's "hrs" string. A null date
        // clears the text, so a recycled row does not keep an old date.
        if(currentItem.publishedDate!=null)
        holder.publishedDateTime.text = "${getFormattedDate(currentItem.publishedDate!!, "dd MMM - HH:mm")} ${announcementListFragment.getString("hrs")}"
        else
        holder.publishedDateTime.text = ""

        // The group is hidden only for a null category or an empty catName. A present category
        // whose catName is null or blank still shows the group.
        if(currentItem.category == null || currentItem.category?.catName.equals("")){
            holder.categoryGroup.visibility = View.GONE

        }else{
            holder.categoryGroup.visibility = View.VISIBLE
            holder.category.text = currentItem.category?.catName
            // Without a catColor the swatch is set transparent, so a recycled row does not keep
            // the previous item's colour.
            currentItem.category?.catColor?.let {
                holder.categoryColor.setBackgroundColor(
                    MooResources.getColor(
                        it
                    )
                )
            } ?: holder.categoryColor.setBackgroundColor(Color.TRANSPARENT)
        }


        holder.title.text = currentItem.title

        // A non-blank short description is preferred. Otherwise the full description is shown,
        // converted from HTML only when descriptionwithHtml is set.
        if (currentItem.shortDescription != null && !currentItem.shortDescription!!.isBlank()) {
            holder.description.text =
                currentItem.shortDescription
        } else if (currentItem.descriptionwithHtml) {
            holder.description.text =
                (currentItem.description.htmlToString(true))
        } else {
            holder.description.text = currentItem.description
        }


        holder.cardView.setOnClickListener {
            announcementListFragment.onAnnouncementItemClickListener(currentItem)
        }

        applyTheme(holder)
        // Runs after the category branch. It makes the swatch and label visible again for any
        // non-null category, undoing a hide left by an earlier item.
        optionalHandling(holder, currentItem)
    }

    private fun optionalHandling(holder: ViewHolder, announcement: AnnouncementList) {
        when (announcement.category) {
            null -> {
                holder.categoryColor.visibility = View.GONE
                holder.category.visibility = View.GONE
            }
            else -> {
                holder.categoryColor.visibility = View.VISIBLE
                holder.category.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Each style key is looked up on its own. A missing style leaves that view as it was.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = announcementListFragment.theme
        with(theme.getStyle("parentView")) {
            this?.backgroundColor?.let {
                holder.cardView.setCardBackgroundColor(it)
            }
            this?.backgroundOpacity?.let {
                // Opacity is a percentage: 80 becomes an alpha of 0.8.
                holder.cardView.alpha = it / 100f
            }
        }
        with(theme.getStyle("dateTime")) {
            this?.let {
                holder.publishedDateTime.setStyle(it)
            }
        }
        with(theme.getStyle("titleLabel")) {
            this?.let {
                holder.title.setStyle(it)
            }
        }
        with(theme.getStyle("categoryNameDark")) {
            this?.let {
                holder.category.setStyle(it)
            }
        }
        with(theme.getStyle("descLabel")) {
            this?.let {
                holder.description.setStyle(it)
            }
        }
    }

    private fun addFontScale(viewHolder: ViewHolder) {
        // Falls back to a scale of 1 when the fragment has no context, which leaves the height
        // unchanged.
        val fontScale = announcementListFragment.context?.resources?.configuration?.fontScale ?: 1f
        // Multiplies the layout's height. For 301 px at scale 1.15, the result 346.15 is truncated
        // to 346.
        val height = viewHolder.constraint.layoutParams.height * fontScale
        viewHolder.constraint.layoutParams.height = height.toInt()
    }
}
