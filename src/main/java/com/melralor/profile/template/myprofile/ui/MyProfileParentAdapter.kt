/*
 * Binds a list of profile sections to card rows, each with a localized header, an edit button and
 * a nested list of the section's entries. onBindViewHolder localizes the header, shows the edit
 * button only for approved, editable sections and wires it to onProfileClick. It then picks a
 * vertical child list or a two-column grid for the nested RecyclerView. setRefreshItems swaps the
 * items and approval flag used by later binds, and applyTheme restyles the header after each bind.
 */
package com.melralor.profile.template.myprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.profile.R
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.template.OnProfileClick

class MyProfileParentAdapter(private val mooFragment: MooFragment, private val onProfileClick: OnProfileClick,
                             private val context: Context, private var mItems: List<ProfileInfo>, private var isApprove: Boolean = false
) : RecyclerView.Adapter<MyProfileParentAdapter.ViewHolder>() {
    /**
     * Only replaces the fields; rows already on screen show the new data the next time they are
     * bound.
     */
    fun setRefreshItems(items: List<ProfileInfo>, isApprove: Boolean) {
        mItems = items
        this.isApprove = isApprove
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_parent_row, parent, false))
    }

    override fun getItemCount() = mItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        holder.categoryName.maxLines = item.maxLines
        holder.categoryName.text = mooFragment.getString(item.name)
        MooLog.e("ProfileDetail", "SECTION NAME: " + item.name)

        //set drawable
        val drawable = mooFragment.getImage("editwhite")
        // A result of 0 is taken as no image found, so the row keeps whatever image its layout
        // already had.
        if (drawable != 0) {
            holder.edit.setImage(drawable)
        }

        holder.editLayout.visibility = if (isApprove && item.isEditable) View.VISIBLE else View.GONE
        // The listener is set on every bind, so a recycled row reports the section it currently
        // shows rather than an earlier one.
        holder.editLayout.setOnClickListener {
            onProfileClick.onProfileEditClick(item)
        }
        // Each pass replaces the adapter and layout manager, so the last entry in item.list
        // decides which one stays attached. Shown names go into a copy of the list, so the
        // section keeps its keys for the next bind and for the editor.
        val shown = item.list.toMutableList()
        for ((index, i) in item.list.withIndex()) {
            if (i.type == "subcategory") {
                MooLog.e("ProfileDetail", "SUBCATEGORY NAME: " + i.name + " - INDEX: " + index)
                // In a multiple section the index counts all entries, not only subcategories: for
                // a localized name "Phone", index 0 stays "Phone" and index 2 becomes "Phone3".
                shown[index] = i.copy(name = if(item.isMultipleSection) {
                    if(index == 0) mooFragment.getString(i.name) else ("${mooFragment.getString(i.name)}${index + 1}")
                } else {
                    mooFragment.getString(i.name)
                })
                MooLog.e("ProfileDetail", "SUBCATEGORY LOCALIZATED NAME: " + shown[index].name)
                // Every subcategory pass hands the same mutable shown list to a new adapter, so
                // names localized in later passes also appear in whichever adapter stays attached.
                val childAdapter = MyProfileChildAdapter(mooFragment,context, shown)
                holder.rvParent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                holder.rvParent.adapter = childAdapter
            } else {
                // This grid gets item.list, not shown, so its entries keep their unlocalized
                // names.
                val subChildAdapter = MyProfileSubChildAdapter(mooFragment,item.list)
                holder.rvParent.layoutManager = GridLayoutManager(context, 2)
                holder.rvParent.adapter = subChildAdapter
            }
        }
        // apply the style
        applyTheme(holder)
    }

    /**
     * A style is applied only when the theme defines it; a missing style leaves the header as it
     * was, including any styling from an earlier bind.
     */
    fun applyTheme(holder:ViewHolder){
        val theme = mooFragment.theme
        theme.getStyle("headerTitleLabel")?.let {moostyle->
            holder.categoryName.setStyle(moostyle)
        }
        theme.getStyle("headerTitleBgView")?.let{moostyle->
            moostyle.backgroundColor?.let { color->
                holder.categoryName.setBackgroundColor(color.toInt())
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row so binds can reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val editLayout : LinearLayout = itemView.findViewById(R.id.edit_layout)
        val edit : MooImage = itemView.findViewById(R.id.edit_imageView)
        val parent: CardView = itemView.findViewById(R.id.parent)
        val categoryName: MooText = itemView.findViewById(R.id.category_name)
        val rvParent: RecyclerView = itemView.findViewById(R.id.rv_parent)

    }
}
