/*
 * Feeds news rows to a RecyclerView: each row is inflated from news_row_with_image, its container
 * height is scaled once by the system font scale, and then every bind fills image, date, category,
 * title and description from one NewsList item. The adapter reads the fragment for the context,
 * images, strings, the theme and the click callback. loadItems replaces the backing list that
 * getItemCount and onBindViewHolder read. groupBlockType decides on each bind whether the main
 * image is shown. Theme styles and category visibility are applied after the content on every
 * bind.
 */
package com.melralor.news.templates.list.ui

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
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.htmlToString
import com.melralor.news.R
import com.melralor.news.module.data.NewsList

class NewsListAdapter(
    private var mlist: List<NewsList>,
    private var newsListFragment: NewsListFragment
) : RecyclerView.Adapter<NewsListAdapter.ViewHolder>() {

    /**
     * Looks up every child view once per inflated row, so rebinding a recycled row reuses the same
     * references.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.news_row_with_image,parent,false)).apply {
                // Scaling here, not in onBindViewHolder, keeps a recycled row from being enlarged
                // again on each rebind.
                addFontScale(this)
        }
    }


    fun loadItems(list: List<NewsList>) {
        mlist = list
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    private fun addFontScale(holder: Any?) {
        // Falls back to 1.0 when the fragment has no context, which leaves the height unchanged.
        val fontScale = newsListFragment.context?.resources?.configuration?.fontScale ?: 1.0f
        holder as ViewHolder
        // toInt truncates, so a height of 101 px with fontScale 1.15 gives 116.15, which becomes
        // 116.
        val size = (holder.constraint.layoutParams.height * fontScale).toInt()
        holder.constraint.layoutParams.height = size
    }

    /**
     * Any value other than "image" hides the main image on every bind.
     */
    var groupBlockType = "image"
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = mlist[position]

        if (groupBlockType == "image") {
            holder.mainImage.visibility = View.VISIBLE
            // A null image and an empty url both show the "newssquareplaceholder" image.
            if (list.mainImage?.url.isNullOrEmpty())
                holder.mainImage.setImage(newsListFragment.getImage("newssquareplaceholder"))
            else
                (holder.mainImage as ImageView).fromUrl(
                    list.mainImage!!.url,
                    newsListFragment.getImage("newssquareplaceholder")
                )
        } else {
            holder.mainImage.visibility = View.GONE
        }

        // The date is shown as "dd MMM - HH:mm", then a space and the fragment's "hrs" string;
        // without a date the text is cleared so a recycled row does not keep the previous date.
        if(list.publishedDate != null) {
            holder.publishedDateTime
                .setText(
                    "${getFormattedDate(list.publishedDate!!, "dd MMM - HH:mm")} "
                            + newsListFragment.getString("hrs"))
        } else {
            holder.publishedDateTime.setText("")
        }

        // The group is shown only for a non-null category with a non-empty name; the colour is set
        // only when catColor is present.
        if(list.category != null && list.category?.catName != "") {
            holder.categoryGroup.visibility = View.VISIBLE
            holder.category.setText(list.category?.catName)
            list.category?.catColor?.let {
                holder.categoryColor.setBackgroundColor(MooResources.getColor(it))
            }
        } else {
            holder.categoryGroup.visibility = View.GONE
        }

        holder.title.setText(list.title)
        // The short description wins when it is not blank; otherwise the full description is used,
        // converted from HTML when descriptionWithHtml is set.
        if(!list.shortDescription.isNullOrBlank())
            holder.description.setText(list.shortDescription)
        else
            if(list.descriptionWithHtml)
                holder.description.setText(list.description.htmlToString(true))
            else holder.description.setText(list.description)
        holder.cardView.setOnClickListener {
            newsListFragment.onNewsItemClickListener(list)
        }

        applyTheme(holder)
        optionalHandling(holder, list)
    }

    /**
     * Runs after the group visibility is decided, so a category with an empty name leaves the
     * group hidden while its children are set visible.
     */
    private fun optionalHandling(holder: ViewHolder, news: NewsList) {
        if(news.category == null) {
            holder.categoryColor.visibility = View.GONE
            holder.category.visibility = View.GONE
        } else {
            holder.categoryColor.visibility = View.VISIBLE
            holder.category.visibility = View.VISIBLE
        }
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = newsListFragment.theme
        theme.getStyle("bg")?.let {
            // The "bg" opacity is read as a percentage after truncation: 80 gives alpha 0.8, and
            // 80.9 also gives 0.8.
            it.backgroundColor?.let {color ->
                holder.cardView.setCardBackgroundColor(color.toInt())
            }
            it.backgroundOpacity?.let {value ->
                holder.cardView.alpha = value.toInt() / 100f
            }
        }
        theme.getStyle("dateTime")?.let {
            holder.publishedDateTime.setStyle(it)
        }
        theme.getStyle("title")?.let {
            holder.title.setStyle(it)
        }
        theme.getStyle("cat")?.let {
            holder.category.setStyle(it)
        }
        theme.getStyle("desc")?.let {
            holder.description.setStyle(it)
        }
    }
}
