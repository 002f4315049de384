/*
 * Feeds a RecyclerView with list items in three kinds of row, picked by each item's type value: a
 * tappable image, a frame that hosts a widget's own view, and a footer. onCreateViewHolder builds
 * the holder for a view type, and onBindViewHolder fills it from the item at that position,
 * reading theme styles, strings and images from the fragment. Taps on image rows go to the
 * OnClickItem listener.
 */
package com.melralor.publicdashboard.templates.list.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.publicdashboard.R
import com.melralor.publicdashboard.module.data.Type

class ListAdapter(private val fragment : MooFragment, private val listener : OnClickItem) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain var, so assigning a new list does not notify the RecyclerView by itself,
     * while the item count and binding read it directly.
     */
    var list : List<ListFragment.Item> = ArrayList()

    class ImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val image: MooImage = itemView.findViewById(R.id.image)
    }

    class FooterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val text: MooText = itemView.findViewById(R.id.footer_text)
        val logo: MooImage = itemView.findViewById(R.id.footer_logo)
        val linearLayout3: LinearLayout = itemView.findViewById(R.id.linearLayout3)
    }
    class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickItem {
        fun onClick(item : ListFragment.Item,position : Int)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when {
            viewType == Type.IMAGE.value -> {
                ImageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.publicdash_list_image_item, parent, false)
                )
            }
            viewType == Type.WIDGET.value -> {
                // The frame spans the full width and takes the height of whatever widget view is
                // later placed in it.
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // The view type is not a position: the row's widget view is put in at bind time.
                val widgetView = FrameLayout(parent.context)
                widgetView.layoutParams = layoutParams
                WidgetViewHolder(
                    widgetView
                )
            }
            else -> {
                // Any view type other than image or widget gets the footer layout, the footer type
                // included.
                FooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.publicdash_list_footer,
                        parent,
                        false
                    )
                )
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // A missing position or an item with no type gives view type 0.
        return list.getOrNull(position)?.type?.value ?: 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if(holder.itemViewType == Type.FOOTER.value){
            (holder as? FooterViewHolder)?.let {
                // The "footerText" style sets the text's look and, when it has a background color,
                // the background of linearLayout3; with no such style, both are left unchanged.
                fragment.theme.getStyle("footerText")?.let { st ->
                    it.text.setStyle(st)
                }
                fragment.theme.getStyle("footerText")?.let { st ->
                    st.backgroundColor?.let { sr ->
                        it.linearLayout3.setBackgroundColor(sr)
                    }
                }
                it.text.setText(fragment.getString("copyright"))
                it.logo.setImage(fragment.getImage("footer_logo"))
            }
        } else when (holder.itemViewType) {
            Type.IMAGE.value -> {
                (holder as? ImageViewHolder)?.let {
                    it.image.setOnClickListener {
                        // The position is the one given at bind time, captured by the listener.
                        listener.onClick(item,position)
                    }
                    it.image.fromUrl(item.image?.imageUrl ?: "",
                        fragment.getImage("rectplaceholder")
                    )
                }
            }
            // Widget cells take the view their widget builds, moved out of any earlier cell.
            Type.WIDGET.value -> {
                (holder.itemView as ViewGroup).apply {
                    // A recycled frame may still hold an earlier row's widget view, so it is
                    // emptied first.
                    removeAllViews()
                    // The !! throws NullPointerException if a WIDGET item has no widget.
                    val widgetView = item.widget!!.getWidgetView(context)
                    (widgetView.parent as? ViewGroup)?.removeView(widgetView)
                    // Android's addView throws IllegalStateException for a view that still has a
                    // parent, which the removeView above prevents.
                    addView(widgetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }
}
