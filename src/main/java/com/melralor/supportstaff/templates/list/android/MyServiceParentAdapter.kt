/*
 * Shows a two-level list in which each row is a header naming one ServiceList group, with an inner
 * vertical RecyclerView listing that group's SubList entries through MyServicesChildAdapter. The
 * caller passes data in through loadItem, which also replaces the block type that later binds give
 * to each child adapter. Header colors and the title style come from the injected MooTheme, while
 * child rows take their styles from the fragment.
 */
package com.melralor.supportstaff.templates.list.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.ServiceList
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.templates.OnMyServiceClick

class MyServiceParentAdapter(private val context: Context, private val onMyServiceClick: OnMyServiceClick, private val theme: MooTheme, private val myServicesListFragment: MyServicesListFragment, private var groupBlockType: String?) :
    RecyclerView.Adapter<MyServiceParentAdapter.ViewHolder>() {

    /**
     * Only loadItem assigns this. Reading it before then throws, which is why getItemCount checks
     * isInitialized first.
     */
    private lateinit var serviceList: List<ServiceList>

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerContainer: LinearLayout = itemView.findViewById(R.id.header_container)
        val name: MooText = itemView.findViewById(R.id.name)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.child_list)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.staff_myservice_list_item_parent, parent, false)
        return ViewHolder(view)
    }

    /**
     * Swaps in the groups and the block type but does not notify observers, so rows already bound
     * keep their old child adapters until they are bound again.
     */
    fun loadItem(list:List<ServiceList>, groupBlockType: String?) {
        this.serviceList = list
        this.groupBlockType =groupBlockType
    }

    override fun getItemCount(): Int {
        // Before any loadItem call the count is -1, so the uninitialized list is never touched.
        if (!::serviceList.isInitialized) {
            return -1
        }
        return serviceList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // child item load
        val list = serviceList[position].list
        // heading load
        val name = serviceList[position].name
        holder.name.text = name
        // theme config
        applyTheme(holder)
        // A group whose list is null shows only its header, and its inner RecyclerView keeps
        // whatever adapter an earlier bind of the recycled holder set.
        if (list != null) {
            loadChild(holder,list)
        }
    }

    /**
     * Runs on every bind and builds a new layout manager and child adapter, so a recycled holder
     * never shows the previous group's rows. groupBlockType is read at this moment.
     */
    private fun loadChild(holder: ViewHolder, list: List<SubList>) {
        holder.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = MyServicesChildAdapter(list,onMyServiceClick, myServicesListFragment,groupBlockType)
        holder.recyclerView.adapter = adapter
        adapter.loadItem(list)
        adapter.notifyDataSetChanged()
    }

    private fun applyTheme(holder: ViewHolder) {
        //container
        val containerColor = theme.getStyle("headerBgView")?.backgroundColor
        if (containerColor != null) {
            holder.headerContainer.setBackgroundColor(containerColor)
        }

        // title
        val tstyle = theme.getStyle("headerTitle")
        if (tstyle != null) {
            holder.name.setStyle(tstyle)
        }

    }

}
