/*
 * Shows roles in a RecyclerView, one row per role. Each bind themes the row, looks up its icon and
 * label in the view resources by the role's name, and wires a tap to report the role and its
 * position to the listener. update replaces the whole list.
 */
package com.melralor.multiprofile.templates.popup.android

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.melralor.core.implementations.MooRole
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.BindingViewHolder
import com.melralor.core.utils.viewHolderFrom
import com.melralor.multiprofile.databinding.MultiprofilePopupItemBinding

internal class PopupAdapter(
    val resources: MooViewResources,
    private val listener: OnClickItem
) : RecyclerView.Adapter<BindingViewHolder<MultiprofilePopupItemBinding>>() {
    /**
     * Starts empty, so no rows show until update is called.
     */
    var roleList = listOf<MooRole>()

    interface OnClickItem {
        fun onClick(item: MooRole, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MultiprofilePopupItemBinding> =
        parent.viewHolderFrom(MultiprofilePopupItemBinding::inflate)

    override fun onBindViewHolder(holder: BindingViewHolder<MultiprofilePopupItemBinding>, position: Int) {
        val role = roleList[position]
        applyTheme(holder)
        // The icon key is the role name with "icon" appended, so a role named guest looks up
        // guesticon.
        holder.binding.roleIcon.setImage(this.resources.getImage(role.name + "icon"))
        holder.binding.roleName.text = this.resources.getString(role.name)
        holder.binding.container.setOnClickListener {
            listener.onClick(role, position)
        }
    }

    override fun getItemCount(): Int = roleList.size

    fun update(list: List<MooRole>) {
        this.roleList = list
        notifyDataSetChanged()
    }

    private fun applyTheme(holder: BindingViewHolder<MultiprofilePopupItemBinding>) {
        // Both styles are optional: a missing itemBgView style or background color, or a missing
        // itemTitle style, leaves that part of the row untouched.
        resources.theme.getStyle("itemBgView")
            ?.backgroundColor
            ?.let { holder.binding.container.setBackgroundColor(it) }
        resources.theme.getStyle("itemTitle")
            ?.let { holder.binding.roleName.setStyle(it) }
    }
}
