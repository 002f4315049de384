/*
 * Shows each service of a SubList as one cell of a dashboard widget, in one of two looks picked by
 * the widget's groupBlockType. onCreateViewHolder inflates a row and may scale its height by the
 * font scale. onBindViewHolder attaches the click to myServiceDetailViaWidgetClick and passes to
 * optionalHandling for size, margins, image, title and theme. Cell size is a quarter of the screen
 * width, so the widget's context must be an Activity.
 */
package com.melralor.myservices.widgets.dashboardWidget.ui

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.utils.toPx
import com.melralor.myservices.R
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.widgets.MyServiceWidgetClick

internal class MyServiceWidgetAdapter(private val myServicesWidget: MyServicesWidget, private var mlist: List<SubList>, private var myServiceWidgetClick: MyServiceWidgetClick) : RecyclerView.Adapter<MyServiceWidgetAdapter.ViewHolder>() {
    /**
     * Shared by all binds and overwritten by getCellWidth on each one before it is read, so it
     * only holds the last computed size.
     */
    private var cellWidth = 1.toPx()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = ViewHolder(inflater.inflate(R.layout.myservices_widget_row, parent, false))
        // Scaling happens once per created holder, so a recycled holder is not scaled again when
        // it is bound to a new position.
        addFontScale(viewHolder)
        return viewHolder
    }

    override fun getItemCount() = mlist.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items: SubList = mlist[position]
        // Set on every bind so the listener captures this position's item, replacing the one left
        // from an earlier use of the holder.
        holder.constraint.setOnClickListener {
            myServiceWidgetClick.myServiceDetailViaWidgetClick(items)
        }
         optionalHandling(holder,items,position)
    }
    private fun optionalHandling(
        holder: ViewHolder,
        item: SubList,
        position: Int
    ) {
        // The "image" look shows a square picture sized to the cell, a three-line centred title
        // and a flat card; any other value gives a square elevated card with a two-line title at
        // the bottom.
        if(myServicesWidget.groupBlockType == "image"){
            holder.serviceImage.visibility = View.VISIBLE
            holder.separator.visibility = View.GONE
            // For example, a 1080 px display with 45 converted by toPx to 135 gives (1080 - 135) /
            // 4 = 236 px, because the division drops the fraction.
            cellWidth = getCellWidth(45)
            holder.serviceImage.layoutParams.width = cellWidth
            holder.serviceImage.layoutParams.height = cellWidth
            holder.serviceTitle.setLines(3)
            holder.serviceTitle.gravity = Gravity.CENTER_HORIZONTAL
            holder.cardView.cardElevation = 0F
            holder.cardView.requestLayout()
            // A null imageUrl shows the square placeholder directly; otherwise fromUrl gets the
            // placeholder as its fallback.
            item.imageUrl?.let {
                holder.serviceImage.fromUrl(
                    it,
                    myServicesWidget.getImage("squareplaceholder")
                )
            } ?: run {
                holder.serviceImage.setImage(myServicesWidget.getImage("squareplaceholder"))
            }
        }else{
            cellWidth = getCellWidth(48)
            holder.serviceImage.visibility = View.GONE
            holder.serviceTitle.setLines(2)
            holder.cardView.layoutParams.width = cellWidth
            holder.cardView.layoutParams.height = cellWidth
            holder.serviceTitle.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            holder.cardView.cardElevation = 3.toPx().toFloat()
            holder.constraint.setPadding(5.toPx(), 0, 5.toPx(), 0)
            val mp: ViewGroup.MarginLayoutParams = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
            // Every branch sets all four margins because holders move between positions. With four
            // items, position 0 gets left 4, positions 1 and 2 get left 3 and right 1, and
            // position 3 gets left 3 and right 0. A single item takes the first branch.
            if (position == 0) {
                mp.setMargins(4.toPx(), 1.toPx(), 1.toPx(), 15.toPx())
                holder.cardView.requestLayout()
            } else if(position < mlist.size -1){
                mp.setMargins(3.toPx(), 1.toPx(), 1.toPx(), 15.toPx())
                holder.cardView.requestLayout()
            } else {
                mp.setMargins(3.toPx(), 1.toPx(), 0, 15.toPx())
                holder.cardView.requestLayout()
            }
            holder.cardView.radius = 10.toPx().toFloat()
        }

        holder.serviceTitle.text = item.serviceTitle
        applyTheme(holder)
    }
    /**
     * Each style is optional; a missing style or a null backgroundColor leaves that view as it
     * already is.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = myServicesWidget.theme
        //bg
        theme.getStyle("myservices_dashboardWidget_bgView")?.apply {
            backgroundColor?.let {
                holder.cardView.setCardBackgroundColor(it.toInt())

            }
        }
        //title
        theme.getStyle("myservices_dashboardWidget_title")?.let { style ->
            holder.serviceTitle.setStyle(style)
        }
        //separator
        theme.getStyle("myservices_dashboardWidget_seperatorView")?.let { style ->
            holder.separator.setStyle(style)
        }

    }
    /**
     * Subtracts extraSpace, run through toPx, from the display width in pixels and divides by four
     * with integer division.
     */
    private fun getCellWidth(extraSpace:Int = 45): Int {
        val displayMetrics = DisplayMetrics()
        (myServicesWidget.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        var width = displayMetrics.widthPixels
        width -= extraSpace.toPx()
        width /= 4
        return width
    }

    /**
     * Only the image look is scaled, e.g. a 120 px height at scale 1.3 becomes 156. The parameter
     * is cast to ViewHolder, so any other type throws.
     */
    private fun addFontScale(holders: Any) {
        val scaleFactor = MooResources.getFontScale()
        val h = holders as ViewHolder
        val height = h.constraint.layoutParams.height
        if(myServicesWidget.groupBlockType == "image"){
            h.constraint.layoutParams.height = (height*scaleFactor).toInt()
        }

    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val serviceTitle: MooText = itemView.findViewById(R.id.service_title)
        val serviceImage: MooImage = itemView.findViewById(R.id.service_img)
        val separator: MooText = itemView.findViewById(R.id.separator)

    }
}
