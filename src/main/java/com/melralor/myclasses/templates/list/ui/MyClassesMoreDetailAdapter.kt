/*
 * Shows a list of key/value pairs in a RecyclerView, one row per MoreDetail, with the key and
 * value in two themed text views of an inflated row layout. Both texts are right-aligned when the
 * adapter was built for the RIGHT sliding position. The style names are taken from the fragment's
 * theme, with the orientation flag picking the portrait or landscape pair. A null or empty list
 * gives zero rows.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooText
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.MoreDetail

class MyClassesMoreDetailAdapter (
    val context: Context,
    private var mList: List<MoreDetail>?,
    private var isPortraitMode:Boolean,
    private var screenPosition: MyClassesListFragment.SLIDING,
    private var myClassesListFragment: MyClassesListFragment
) : RecyclerView.Adapter<MyClassesMoreDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.myclasses_more_subject_detail, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null or empty list reports zero rows, so onBindViewHolder is never called for it.
        if (mList!=null && !mList!!.isEmpty()){
          return mList!!.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items: MoreDetail? = mList?.get(position)
        val key = items?.key
        // The !! cannot fail for a valid position: positions only reach up to getItemCount, which
        // is zero whenever mList is null.
        holder.moreDetailKey.text= items!!.key
        val value = items.value
        holder.moreDetailValue.text = items.value
        // screenPosition is never reassigned in this class, so every row of one adapter gets the
        // same alignment and recycled rows never need resetting to start gravity.
        if(screenPosition==MyClassesListFragment.SLIDING.RIGHT) {
            holder.moreDetailKey.gravity = Gravity.END
            holder.moreDetailValue.gravity = Gravity.END
        }
        applyTheme(holder)
    }

    /**
     * A text view is restyled only when the theme has a style for that name; otherwise it keeps
     * the look given by the row layout.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        if (isPortraitMode) {
            var style = theme.getStyle("myclasses_list_itemLabelSelected")
            if (style != null) holder.moreDetailKey.setStyle(style)
            style = theme.getStyle("myclasses_list_itemValueSelected")
            if (style != null) holder.moreDetailValue.setStyle(style)
        } else {
            var style = theme.getStyle("myclasses_list_landscapeDetailItemLabel")
            if (style != null) holder.moreDetailKey.setStyle(style)
            style = theme.getStyle("myclasses_list_landscapeDetailItemValue")
            if (style != null) holder.moreDetailValue.setStyle(style)
        }
    }

    /**
     * Both text views are looked up once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val moreDetailKey = itemView.findViewById<MooText>(R.id.more_detail_key)
        val moreDetailValue = itemView.findViewById<MooText>(R.id.more_detail_value)
    }
}
