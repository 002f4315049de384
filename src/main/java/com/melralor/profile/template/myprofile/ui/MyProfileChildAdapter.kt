/*
 * Binds one row per ListData entry, showing the entry's name and nesting a two-column grid of its
 * inner list through MyProfileSubChildAdapter. Styles come from the owning MooFragment's theme and
 * are applied again on every bind.
 */
package com.melralor.profile.template.myprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.profile.R
import com.melralor.profile.module.data.ListData

class MyProfileChildAdapter(
    private val mooFragment: MooFragment,
    val context: Context,
    val list: List<ListData>
) : RecyclerView.Adapter<MyProfileChildAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Shadows the adapter's list with the single entry at this position.
        val list = list.get(position)
        with(holder) {
            subCategory.setText(list.name)
            // A line limit is set only when the entry provides one, so a recycled row otherwise
            // keeps the limit from its previous entry.
            list.maxLines?.let { subCategory.setMaxLines(it) }
            applyTheme(holder)
            // A new nested adapter and GridLayoutManager are created on each bind, so the inner
            // grid always shows the entry now at this position.
            val adapter = MyProfileSubChildAdapter(mooFragment,list.list)
            rvChild.layoutManager = GridLayoutManager(context, 2)
            rvChild.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProfileChildAdapter.ViewHolder {
        return ViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.profile_child_row, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTextView: MooText = itemView.findViewById(R.id.main_text)
        val subCategory: MooText = itemView.findViewById(R.id.subCategory_name)
        val rvChild: RecyclerView = itemView.findViewById(R.id.rv_child)
        /**
         * mainTextView and lineSeparator only receive styling here, not content.
         */
        val lineSeparator: MooShape = itemView.findViewById(R.id.separator)
    }

    /**
     * Styles are looked up by key name, and a missing style leaves that view unstyled.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = mooFragment.theme
        theme.getStyle("mainContactLabel")?.let(holder.mainTextView::setStyle)
        theme.getStyle("subcategoryTitleLabel")?.let(holder.subCategory::setStyle)
        theme.getStyle("lineSeperator")?.let(holder.lineSeparator::setStyle)
    }
}
