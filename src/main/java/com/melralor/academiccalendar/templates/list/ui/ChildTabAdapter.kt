/*
 * Shows a collapsible list of months. Each row has a month label, an up or down arrow and a nested
 * CalendarDayItemAdapter list of that month's days, which is visible only when the row is
 * expanded. Expansion lives in each MonthWiseEvent's isExpand flag and in selectedMonth, and
 * manageExpand keeps at most one month expanded. Whenever a month is expanded or bound as
 * expanded, its name goes to childAdapterCommunication.getMonthSelected. Tapping the label, the
 * arrow or its layout toggles the month and rebinds every row.
 */
package com.melralor.academiccalendar.templates.list.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.academiccalendar.R
import com.melralor.academiccalendar.module.data.MonthWiseEvent
import com.melralor.academiccalendar.templates.ChildAdapterCommunication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

class ChildTabAdapter(private val context: Context, private var monthList: MutableList<MonthWiseEvent>, private val fragment: MooFragment?, private val childAdapterCommunication: ChildAdapterCommunication):
    RecyclerView.Adapter<ChildTabAdapter.ViewHolder>() {

    /**
     * Name of the expanded month, empty when none is. A non-empty value makes every bind reset the
     * isExpand flags of the whole list to match it.
     */
    private var selectedMonth: String = ""

    // called when view holder is created using layout file
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.calendar_pager_month_row_view, parent, false))
    }

    // return the size the recycler view list
    override fun getItemCount(): Int {
        return  monthList.size
    }

    /**
     * Replaces the data without notifying the adapter, so the caller must trigger a refresh for
     * the new list to appear.
     */
    fun loadItems(list: MutableList<MonthWiseEvent>, selectedMonth: String) {
        monthList = list
        this.selectedMonth = selectedMonth
    }

    // bind the views with values in holder class
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = monthList[position]

        // This loop runs on every bind, so the flags always follow selectedMonth. The comparison
        // ignores case, so a row whose month differs only in letter case is expanded and every
        // other row is collapsed.
        if (selectedMonth.isNotEmpty()) {
            for (i in monthList.indices) {
                val obj = monthList[i]
                obj.isExpand = selectedMonth.equals(obj.month, true)
                monthList[i] = obj
            }
        }
        holder.monthText.text = itemList.month

        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = CalendarDayItemAdapter(context, itemList.dayWiseEvent)
        holder.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // Without a fragment, or when an image is missing, the arrow keeps the image it already
        // had.
        val upArrow = fragment?.getImage("uparrow")
        val downArrow = fragment?.getImage("downarrow")

        if (itemList.isExpand) {
            // when item expanded
            holder.recyclerView.visibility = View.VISIBLE
            upArrow?.let {
                holder.arrowImage.setImage(it)
            }
            // Every bind of the expanded row reports its month again, so getMonthSelected can be
            // called repeatedly for the same month.
            selectedMonth = itemList.month
            childAdapterCommunication.getMonthSelected(selectedMonth)
        } else {
            // when item collapsed
            holder.recyclerView.visibility = View.GONE
            downArrow?.let {
                holder.arrowImage.setImage(it)
            }
        }

        // All three listeners run the same toggle. The full notifyDataSetChanged is needed because
        // a toggle can also collapse a different row.
        holder.monthText.setOnClickListener {
            manageExpand(itemList.month)
            notifyDataSetChanged()
        }

        holder.arrowImageLayout.setOnClickListener {
            manageExpand(itemList.month)
            notifyDataSetChanged()
        }

        holder.arrowImage.setOnClickListener {
            manageExpand(itemList.month)
            notifyDataSetChanged()
        }


        applyTheme(holder)
    }

    /**
     * The matching month flips its flag and every other month is set to false. For example, if A
     * is expanded and B is tapped, A collapses, B expands and selectedMonth becomes B. Tapping the
     * expanded month collapses it and clears selectedMonth, so later binds stop forcing flags.
     */
    private fun manageExpand(month: String) {
        for (i in monthList.indices) {
            val obj = monthList[i]
            if (month.equals(obj.month, true)) {
                obj.isExpand = !obj.isExpand
                if (obj.isExpand) {
                    selectedMonth = month
                    childAdapterCommunication.getMonthSelected(month)
                } else {
                    selectedMonth = ""
                }
            } else {
                obj.isExpand = false
            }
            monthList[i] = obj
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val monthText: MooText = itemView.findViewById(R.id.month_text)
        val arrowImage: MooImage = itemView.findViewById(R.id.arrow_image)
        val arrowImageLayout: LinearLayout = itemView.findViewById(R.id.arrow_image_layout)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    fun applyTheme(holder: ViewHolder) {
        // Falls back to a fresh MooTheme when there is no fragment.
        val theme = fragment?.theme ?: MooTheme()

        theme.getStyle("academiccalendar_list_background")?.let {
            // A background style without a colour leaves the card transparent.
            holder.cardView.setCardBackgroundColor(it.backgroundColor ?: Color.TRANSPARENT)
        }

        // This method applies theme style to a view in the holder.
        theme.getStyle("academiccalendar_list_listMonth")?.let {
            holder.monthText.setStyle(it)
        }
    }
}
