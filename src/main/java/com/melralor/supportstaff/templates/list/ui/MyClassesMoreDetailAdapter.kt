/*
 * Shows the key/value pairs of extra details, one row for each MoreDetail. The row count treats a
 * null list as empty. Binding sets both texts, right-aligns them when the screen position is
 * RIGHT, and then applies label and value styles picked by isPortraitMode.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.MoreDetail

class MyClassesMoreDetailAdapter(
    val context: Context, private var mlist: MutableList<MoreDetail>?,
    private var isPortraitMode: Boolean, private var screenPosition: MyClassesListFragment.SLIDING, private var myClassesListFragment: MyClassesListFragment
) : RecyclerView.Adapter<MyClassesMoreDetailAdapter.ViewHolder>() {
    
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreDetailKey: MooText = itemView.findViewById(R.id.more_detail_key)
        val moreDetailValue: MooText = itemView.findViewById(R.id.more_detail_value)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.staff_myclasses_more_subject_detail, parent, false)
        )
    }
    
    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows, so binding only happens when mlist is
        // non-null.
        return if (mlist.isNullOrEmpty()) {
            0
        } else
            mlist!!.size
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = mlist?.get(position)
        holder.moreDetailKey.setText(currentItem!!.key)
        holder.moreDetailValue.setText(currentItem.value)
        // Gravity is changed only for RIGHT. Nothing resets it, so other positions keep the
        // gravity set in the layout.
        if(screenPosition== MyClassesListFragment.SLIDING.RIGHT) {
            holder.moreDetailKey.gravity = Gravity.END
            holder.moreDetailValue.gravity = Gravity.END
        }
        applyTheme(holder)
    }
    
    /**
     * Portrait uses the selected-item label and value styles, landscape the detail-item ones; a
     * style the theme does not define is skipped.
     */
    private fun applyTheme(holder: ViewHolder) {
        
        val theme = myClassesListFragment.theme
        if (isPortraitMode) {
            theme.getStyle("myclasses_list_itemLabelSelected")
                ?.apply {
                    holder.moreDetailKey.setStyle(this)
                }
            theme.getStyle("myclasses_list_itemValueSelected")
                ?.apply {
                    holder.moreDetailValue.setStyle(this)
                }
        } else {
            theme.getStyle("myclasses_list_landscapeDetailItemLabel")
                ?.apply {
                    holder.moreDetailKey.setStyle(this)
                }
            theme.getStyle("myclasses_list_landscapeDetailItemValue")
                ?.apply {
                    holder.moreDetailValue.setStyle(this)
                }
        }
    }
    
}
