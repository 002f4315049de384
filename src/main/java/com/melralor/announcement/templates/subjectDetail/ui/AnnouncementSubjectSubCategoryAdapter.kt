/*
 * Binds a nullable list of subcategories to rows that each show the subcategory name, applying the
 * theme's "categoryTagLabel" style when the theme defines one.
 */
package com.melralor.announcement.templates.subjectDetail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.announcement.R
import com.melralor.announcement.module.data.Subcategory
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooText

class AnnouncementSubjectSubCategoryAdapter(var list: List<Subcategory>?, var theme:
MooTheme) : RecyclerView.Adapter<AnnouncementSubjectSubCategoryAdapter.ViewHolder>(){
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subCategoryText: MooText = itemView.findViewById(R.id.sub_cateogry_text)
    }
    /**
     * Only swaps the reference, so the caller must notify the adapter before rows change.
     */
    fun loadItems(list: List<Subcategory>?) {
        this.list = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.announcement_detail_subcategory_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * A null list counts as empty, so no row is bound against it.
     */
    override fun getItemCount(): Int {
        if (list == null) return 0 else return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null list.
        val subcategory = list!![position]
        holder.subCategoryText.setText(subcategory.subCatName)
        val style = theme.getStyle("categoryTagLabel")
        // Without that style the text keeps the layout's default appearance.
        if (style != null) {
            holder.subCategoryText.setStyle(style)
        }
    }
}
