/*
 * Lists days as sections: each row shows a day title above its own vertical RecyclerView, driven
 * by a new MyClassesChildAdapter for that day's entries. loadItems swaps the list and records a
 * parent row and a child index. Only the row whose position equals parentPosition passes
 * childPosition to its child adapter, and every other row passes -1. The adapter keeps the
 * RecyclerView it is attached to, so mooScroll can scroll that list to a row and an entry within
 * it.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.toPx
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.MyClassesParentData

class MyClassesParentAdapter (
    val context: Context,
    private var mlist: List<MyClassesParentData>,
    private var myClassesListFragment: MyClassesListFragment
) : RecyclerView.Adapter<MyClassesParentAdapter.ViewHolder>() {

    private var recyclerView:RecyclerView? = null
    /**
     * -1 matches no adapter position, so until loadItems sets it, every row's child adapter gets
     * -1.
     */
    private var parentPosition: Int = -1
    private var childPosition: Int = -1

    /**
     * Holds the last title height above 1 px seen during binding; it stays 0 until a bound title
     * has already been laid out, as a recycled row's title would be.
     */
    var height=0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_parent, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the data and selection without calling any notify method, so rows already on screen
     * keep their old binding until the RecyclerView is told to rebind.
     */
    fun loadItems(list: List<MyClassesParentData>,childPosition:Int,parentPosition:Int) {
        mlist = list
        this.childPosition=childPosition
        this.parentPosition =parentPosition
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for mooScroll; it stays null until the adapter is attached, and mooScroll then does
        // nothing.
        this.recyclerView=recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items: MyClassesParentData = mlist[position]
        holder.title.text= items.day
        if(holder.title.height>1){
           height= holder.title.height
        }
        // For example, with parentPosition 2 and childPosition 3, row 2's child adapter gets 3
        // while rows 0, 1 and 3 get -1.
        if(parentPosition==position) {
            holder.adapter = MyClassesChildAdapter(context, items.myClassesChildList,myClassesListFragment,childPosition,true)
        }else{
            holder.adapter = MyClassesChildAdapter(context, items.myClassesChildList,myClassesListFragment,-1,true)
        }
        // A new layout manager and child adapter are created on every bind, so a recycled row's
        // nested list is rebuilt from scratch.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        holder.recyclerView.layoutManager = layoutManager
        holder.recyclerView.adapter=holder.adapter
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        var style = theme.getStyle("myclasses_list_sectionDay")
        if (style != null) holder.title.setStyle(style)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: MyClassesChildAdapter? = null
        val title = itemView.findViewById<MooText>(R.id.title)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * Scrolls only when childPosition is above 1: row position is placed at the top, then pushed
     * up by a negative offset of childPosition times (150 + 15) plus 25, each converted with toPx.
     * For example, childPosition 3 gives 3 × 165 + 25 = 520 before conversion. The scroll is also
     * skipped when the layout manager is not a LinearLayoutManager.
     */
    fun mooScroll(position:Int, childPosition:Int){
        val height  =  140.toPx()
        val space  =  10.toPx()
        val totalHeight: Int
        if(childPosition>1){
            totalHeight= (childPosition*(150.toPx()+15.toPx()))+(25).toPx()
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(position, -totalHeight)
        }
    }
}
