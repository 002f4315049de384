/*
 * Shows the profile edit screen as a vertical list of sections, where each row holds its own
 * nested vertical RecyclerView. At bind time the section's first entry decides the nested adapter:
 * a subcategory list goes to EditProfileChildAdapter, and anything else goes to
 * EditProfileSubChildAdapter. The sub-child adapter gets this adapter as its callback, so its
 * edits return through getUpdatedAdapterData and are forwarded to onEditProfileClick. The
 * showRemove flag and the item list are read only when a row is bound, so setRefreshItems affects
 * a row only once that row is rebound.
 */
package com.melralor.profile.template.editprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.profile.R
import com.melralor.profile.module.data.ListData
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.template.OnEditProfileAdapterClick
import com.melralor.profile.template.OnEditProfileClick

class EditProfileParentAdapter(
    private val mooFragment: MooFragment,
    private val context: Context,
    private val theme: MooTheme,
    private var mItems: List<ProfileInfo>,
    private val onEditProfileClick: OnEditProfileClick
) : RecyclerView.Adapter<EditProfileParentAdapter.ViewHolder>(), OnEditProfileAdapterClick {
    /**
     * Only the subcategory branch passes this flag on; EditProfileSubChildAdapter never receives
     * it.
     */
    private var showRemove: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_edit_parent_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Swaps the data and the flag without raising any change notification, so rows already on
     * screen keep their old nested adapters until the RecyclerView rebinds them.
     */
    fun setRefreshItems(items: List<ProfileInfo>, showRemove: Boolean) {
        this.mItems = items
        this.showRemove = showRemove
    }

    override fun onBindViewHolder(holder: EditProfileParentAdapter.ViewHolder, position: Int) {
        // Each section must have at least one entry, because list[0] throws
        // IndexOutOfBoundsException on an empty list.
        val parentData = mItems[position]
            // Sections whose first entry is a subcategory get a nested child list
            if (parentData.list[0].type == "subcategory") {
                // The nested adapter gets a new list from toMutableList, so adding or removing
                // entries there leaves mItems unchanged; the entries themselves are shared.
                val recAdapter = EditProfileChildAdapter(
                    this.mooFragment,
                    this.context,
                    this.theme,
                    parentData.list.toMutableList(),
                    this.onEditProfileClick,
                    this.showRemove,
                    parentData.isMultipleSection
                )
                // A new layout manager and adapter are set on every bind, so a recycled row never
                // shows the previous section's entries.
                holder.rvParent.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                holder.rvParent.adapter = recAdapter
            } else {
                // Passing this and position lets the sub-child adapter report edits back through
                // getUpdatedAdapterData.
                val recAdapter = EditProfileSubChildAdapter(
                    this.context, this.theme,
                    parentData.list.toMutableList(),
                    parentData.isMultipleSection,
                    this.onEditProfileClick, this, position, this.mooFragment
                )
                holder.rvParent.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                holder.rvParent.adapter = recAdapter
            }
        applyTheme(holder)
    }

    fun applyTheme(holder: EditProfileParentAdapter.ViewHolder) {
        // The style comes from mooFragment.theme and not from the theme constructor argument; if
        // the style or its color is missing, the row's background is left untouched.
        val bgColor = mooFragment.theme.getStyle("bgView")
        bgColor?.apply {
            backgroundColor?.let { holder.constraint.setBackgroundColor(it)
            }
        }
    }

    override fun getUpdatedAdapterData(data: List<ListData>, pos: Int, updateAdapter: Boolean) {
        // pos is dropped, so onEditProfileClick cannot tell which section the data came from.
        onEditProfileClick.getUpdatedData(data, updateAdapter)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rvParent: RecyclerView = itemView.findViewById(R.id.rv_parent)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
    }
}
