/*
 * Shows grouped services as a vertical list of groups, each with a header and a nested list of its
 * services. loadItem replaces the groups and records whether there is only one group. Binding then
 * hides a blank header in that case, themes the headers it shows, and builds a new child adapter
 * for each group's services with the shared click handler, view resources and block type. loadItem
 * does not call a notify method itself.
 */
package com.melralor.myservices.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.myservices.R
import com.melralor.myservices.module.data.ServiceList
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.templates.OnMyServiceClick
import com.melralor.myservices.templates.list.BlockType

class MyServiceParentAdapter(
    private val context: Context,
    private val onMyServiceClick: OnMyServiceClick,
    private val viewResources: MooViewResources,
    private val groupBlockType: BlockType
) :
    RecyclerView.Adapter<MyServiceParentAdapter.ViewHolder>() {
    private var serviceList: List<ServiceList> = mutableListOf()
    private var singleHeader = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.myservices_list_item_parent, parent, false)
        return ViewHolder(view)
    }

    fun loadItem(list: List<ServiceList>) {
        // singleHeader is recomputed on each load, so it only holds for a lone group.
        singleHeader = list.size == 1
        serviceList = list
    }

    override fun getItemCount(): Int {
        return serviceList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = serviceList[position]
        val name = data.name
        // Example: a single group with a blank name hides its header, but with two groups even a
        // blank-named header is shown.
        if (singleHeader && (name == null || name.isBlank()))
            holder.name.visibility = View.GONE
        else {
            holder.name.visibility = View.VISIBLE
            holder.name.text = name
            applyTheme(holder)
        }
        // A null sublist clears the child list, so a recycled holder shows no earlier services.
        data.list?.let {
            loadChild(holder, it)
        } ?: run { holder.recyclerView.adapter = null }
    }

    private fun loadChild(holder: ViewHolder, list: List<SubList>) {
        // A new layout manager and child adapter are created on every bind, so a recycled holder
        // never keeps the previous group's adapter.
        holder.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = MyServicesChildAdapter(list, onMyServiceClick, viewResources, groupBlockType)
        holder.recyclerView.adapter = adapter
        adapter.loadItem(list)
        adapter.notifyDataSetChanged()
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = viewResources.theme
        // Both styles are optional; if a style or its color is missing, the header keeps whatever
        // look it was inflated with or last given.
        theme.getStyle("headerBgView")?.let {
            it.backgroundColor?.let { color -> holder.name.setBackgroundColor(color) }
        }

        theme.getStyle("headerTitle")?.let {
            holder.name.setStyle(it)
        }
    }

    /**
     * Holds the nested services list, header text and header container views found in the parent
     * item layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.child_list)
        val name: MooText = itemView.findViewById(R.id.name)
        val headerContainer: LinearLayout = itemView.findViewById(R.id.header_container)
    }
}
