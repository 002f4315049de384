/*
 * Binds the role list into RecyclerView cards, taking icons, labels and card colours from the
 * shared view resources and theme. The fragment feeds it through update and receives taps through
 * OnClickItem, which passes the role and its position.
 */
package com.melralor.multiprofile.templates.list.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooRole
import com.melralor.core.theme.MooViewResources
import com.melralor.multiprofile.databinding.MultiprofileListItemBinding

class ListAdapter(
    private val resources: MooViewResources,
    private val listener: OnClickItem
): RecyclerView.Adapter<ListAdapter.ItemViewHolder>(){

    inner class ItemViewHolder(val itemBinding: MultiprofileListItemBinding): RecyclerView.ViewHolder(itemBinding.root)

    var roleList: List<MooRole> = emptyList()

    fun update(list: List<MooRole>){
        roleList = list
        /**
         * Every row is redrawn on each update, because no diff of the old and new lists is made.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return roleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(MultiprofileListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val role = roleList[position]

        applyTheme(holder)

        // Resource keys come from the role name: a role named admin loads the image adminicon and
        // the string admin.
        holder.itemBinding.roleIcon.setImage(resources.getImage(role.name + "icon"))
        holder.itemBinding.roleName.text = resources.getString(role.name)

        holder.itemBinding.container.setOnClickListener {
            // The position here is the one captured at bind time, not re-read when the card is
            // tapped.
            listener.onClick(role, position)
        }
    }

    private fun applyTheme(holder: ItemViewHolder){
        // If the itemTitle or itemBgView styles are missing, the layout keeps its own look.
        resources.theme.getStyle("itemTitle")?.let { mooStyle -> holder.itemBinding.roleName.setStyle(mooStyle) }

        val itemBgStyle = resources.theme.getStyle("itemBgView")
        itemBgStyle?.backgroundColor?.let { bgColor -> holder.itemBinding.container.setCardBackgroundColor(bgColor) }
    }

    interface OnClickItem{
        fun onClick(item: MooRole, position: Int)
    }

}
