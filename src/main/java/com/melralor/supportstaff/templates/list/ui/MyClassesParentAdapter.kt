/*
 * Renders one section per day, each with a nested vertical list of that day's classes shown
 * through MyClassesChildAdapter. loadItems swaps in a new list and records which parent and child
 * positions are current. onBindViewHolder passes childPosition only to the child adapter of the
 * row at parentPosition and passes -1 to every other row. The RecyclerView the adapter is attached
 * to is kept so that mooScroll can scroll it later. loadItems does not call any notify method
 * itself.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.toPx
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.MyClassesParentData

class MyClassesParentAdapter(
    val context: Context, private var mlist: List<MyClassesParentData>,
    private var myClassesListFragment: MyClassesListFragment
) : RecyclerView.Adapter<MyClassesParentAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: MyClassesChildAdapter? = null
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val title: MooText = itemView.findViewById(R.id.title)
    }
    
    private var recyclerView: RecyclerView? = null
    /**
     * Both start at -1, which matches no adapter position, so no row receives a child position
     * until loadItems sets one.
     */
    private var parentPosition: Int = -1
    private var childPosition: Int = -1
    var height = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.staff_row_parent, parent, false)
        )
    }

    fun loadItems(list: List<MyClassesParentData>, childPosition: Int, parentPosition: Int) {
        this.mlist = list
        this.childPosition = childPosition
        this.parentPosition = parentPosition
    }

    override fun getItemCount(): Int = mlist.size
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mlist[position]
        holder.title.setText(item.day)
        // The title's height is 0 until the view has been laid out, so only a measured title
        // updates the public height field.
        if (holder.title.height > 1) {
            height = holder.title.height
        }
        if (parentPosition == position) {
            holder.adapter = MyClassesChildAdapter(
                context,
                item.myClassesChildList,
                myClassesListFragment,
                childPosition,
                true
            )
        } else
            holder.adapter = MyClassesChildAdapter(
                context,
                item.myClassesChildList,
                myClassesListFragment,
                -1,
                true
            )
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // always reflects the current item and positions.
        val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        holder.recyclerView.setLayoutManager(horizontalLayoutManager)

        holder.recyclerView.adapter = holder.adapter
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        theme.getStyle("myclasses_list_sectionDay")?.also {
            holder.title.setStyle(it)
        }
    }

    /**
     * Scrolls only when childPosition is greater than 1. The parent row is then placed above the
     * top edge by 165 units for each child plus 25 units, each converted with toPx. Example:
     * childPosition 3 gives an offset of -(3×165+25), which is -520 units. If the adapter is not
     * attached or the layout manager is not linear, nothing happens.
     */
    fun mooScroll(position: Int, childPosition: Int) {
        val itemSize = 140.toPx() + 10.toPx()
        val scrollNumber = childPosition
        if (scrollNumber > 1) {
            val lm = recyclerView?.layoutManager  //move to given position in recycler view
            if (lm is LinearLayoutManager) (lm as? LinearLayoutManager)?.scrollToPositionWithOffset(position, -(scrollNumber * (150.toPx() + 15.toPx()) + 25.toPx()))

        }
    }
}
