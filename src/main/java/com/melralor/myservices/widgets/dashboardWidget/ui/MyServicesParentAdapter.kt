/*
 * Shows the dashboard widget's services as a single row. That row is either a card whose inner
 * grid is filled by MyServiceWidgetAdapter, or an empty-state banner with a message. loadItem
 * stores the list and the empty flag, and getItemViewType and getItemCount read them.
 * onBindViewHolder routes to detailLayout or noDataListLayout, and each one ends with its own
 * theme step.
 */
package com.melralor.myservices.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.myservices.R
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.widgets.MyServiceWidgetClick

internal class MyServicesParentAdapter(private val myServicesWidget: MyServicesWidget, private var mItems: List<SubList>, private var myServiceWidgetClick: MyServiceWidgetClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by loadItem; while true the empty row is shown whatever mItems holds.
     */
    private var isEmpty = false
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder, addFontScale
     * and onBindViewHolder.
     */
    private val listDataFlag = 1
    private val noDataFlag = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == listDataFlag) {
            val convertView = inflater.inflate(R.layout.myservices_widget_parent, parent, false)
            val viewHolder = ListDataViewHolder(convertView)
            addFontScale(viewHolder, listDataFlag)
            viewHolder
        } else {
            val convertView = inflater.inflate(R.layout.myservices_empty_widget, parent, false)
            val viewHolder = NoDataViewHolder(convertView)
            addFontScale(viewHolder, noDataFlag)
            viewHolder
        }
    }

    /**
     * Both branches multiply the root layout's height by the font scale, e.g. 200 px at 1.15
     * becomes 230. They differ only in the holder type they cast to, which must match viewType.
     */
    private fun addFontScale(holders: Any, viewType: Int) {
        if (viewType == listDataFlag) {
            val scaleFactor = MooResources.getFontScale()
            val h = holders as ListDataViewHolder
            val height = h.constraint.layoutParams.height
            h.constraint.layoutParams.height = (height*scaleFactor).toInt()
        } else {
            val scaleFactor = MooResources.getFontScale()
            val h = holders as NoDataViewHolder
            val height = h.constraint.layoutParams.height
            h.constraint.layoutParams.height = (height*scaleFactor).toInt()
        }

    }

    /**
     * Stores the new state without calling any notify method, so the RecyclerView shows it only
     * after the adapter is told to rebind.
     */
    fun loadItem(mainList: List<SubList>, emptyCase:Boolean ){
        this.mItems = mainList
        isEmpty = emptyCase
    }

    /**
     * The type depends only on isEmpty, never on position, because there is at most one row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) {
            noDataFlag
        } else {
            listDataFlag
        }
    }

    /**
     * Gives 1 for the empty row and 1 for a non-empty list. It gives 0 when the list is empty and
     * emptyCase was false, so nothing shows.
     */
    override fun getItemCount(): Int {
        if (isEmpty) {
            return 1
        }
        return if (mItems.isNotEmpty()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == listDataFlag) {
            val listDataHolder = holder as ListDataViewHolder
            detailLayout(listDataHolder)
        } else if (viewType == noDataFlag) {
            val noDataHolder = holder as NoDataViewHolder
            noDataListLayout(noDataHolder)
        }
    }

    /**
     * A zero id from getImage counts as no resource and keeps the layout's own icon.
     */
    private fun detailLayout(viewHolder: ListDataViewHolder) {
        val resourceId = myServicesWidget.getImage("threedot")
        if (resourceId != 0) {
            viewHolder.seeAll.setImage(resourceId)
        }

        viewHolder.seeAll.setOnClickListener {
            myServicesWidget.goToMyServiceListViaWidgetClick()
        }

        (viewHolder.recyclerView).layoutManager = GridLayoutManager(myServicesWidget.context, mItems.size)
        // The grid above uses one span per item, so all services share one row. GridLayoutManager
        // rejects a span count below 1, and getItemCount gives no list row for an empty list. A
        // new inner adapter is built on each bind.
        val myServiceWidgetAdapter = MyServiceWidgetAdapter(myServicesWidget, mItems,myServiceWidgetClick)
        viewHolder.recyclerView.adapter = myServiceWidgetAdapter
        detailApplyTheme(viewHolder)
    }

    private fun detailApplyTheme(viewHolder: ListDataViewHolder) {
        val theme = myServicesWidget.theme
        //bg
        theme.getStyle("myservices_dashboardWidget_bgView")?.apply {
            backgroundColor?.let {
                viewHolder.cardView.setCardBackgroundColor(it.toInt())

            }

        }

    }

    /**
     * A zero banner id keeps the layout's image; the message text comes from the widget's
     * noServicesMsg string.
     */
    private fun noDataListLayout(viewHolder: NoDataViewHolder) {
        val background = myServicesWidget.getImage("nomyservicesbannerimage")
        if (background != 0) {
            viewHolder.backgroundImage.setImage(background)
        }


        viewHolder.subtitle.text = myServicesWidget.getString("noServicesMsg")
        noDataApplyTheme(viewHolder)
    }

    /**
     * Unlike the list row, the background colour goes on the constraint layout itself rather than
     * a card. The subtitle takes the emptyTitle style when that style exists.
     */
    private fun noDataApplyTheme(viewHolder: NoDataViewHolder) {
        val theme = myServicesWidget.theme
        //bg
        theme.getStyle("myservices_dashboardWidget_bgView")?.apply {
            backgroundColor?.let {
                viewHolder.constraint.setBackgroundColor(it.toInt())

            }

        }
        //title
        theme.getStyle("myservices_dashboardWidget_emptyTitle")?.let { style ->
            viewHolder.subtitle.setStyle(style)
        }

    }

    internal class ListDataViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout =
            itemView.findViewById(R.id.constraint)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val seeAll: MooImage = itemView.findViewById(R.id.see_all)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    internal class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint1)
        val backgroundImage: MooImage = itemView.findViewById(R.id.background_image1)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle1)
    }

}
