/*
 * Renders each editable subcategory as a row with its own nested list of fields. Each bind gives
 * an EditProfileSubChildAdapter a copy of the row's children, this adapter and the row position. A
 * changed field comes back through getUpdatedAdapterData, which swaps the new children into that
 * row of the shared list and forwards the whole list to onEditProfileClick.
 */
package com.melralor.profile.template.editprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.profile.R
import com.melralor.profile.module.data.ListData
import com.melralor.profile.template.OnEditProfileAdapterClick
import com.melralor.profile.template.OnEditProfileClick

class EditProfileChildAdapter(
    private val mooFragment: MooFragment,
    private val context: Context,
    private val theme: MooTheme,
    private val list: MutableList<ListData>,
    private val onEditProfileClick: OnEditProfileClick,
    private val showRemove: Boolean,
    private val isMultiSection: Boolean
) :
    RecyclerView.Adapter<EditProfileChildAdapter.ViewHolder>(), OnEditProfileAdapterClick {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_edit_child_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        // A null maxLines leaves the layout's default line limit.
        data.maxLines?.let { holder.subCategory.setMaxLines(it) }
        // A result of 0 is treated as no image, so the layout's icon stays.
        mooFragment.getImage("remove").apply {
            if (this != 0) {
                holder.remove.setImage(this)
            }
        }
        // The children list is copied, so edits inside the nested adapter do not change data.list
        // until they come back through getUpdatedAdapterData.
        val subChildAdapter = EditProfileSubChildAdapter(
            context,
            theme,
            data.list.toMutableList(),
            isMultiSection,
            onEditProfileClick,
            this,
            position,
            mooFragment
        )
        holder.rvChild.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        holder.rvChild.adapter = subChildAdapter
        // A main contact row treats its value as a string resource key resolved by the fragment
        // and can never be removed. Other rows show the raw value and offer removal only when
        // showRemove is set.
        if (getMainRecord(data.list)) {
            holder.subCategory.text = data.value?.let { mooFragment.getString(it) }
            holder.removeLayout.visibility = View.GONE
        } else {
            holder.subCategory.text = data.value
            if (showRemove) {
                holder.removeLayout.visibility = View.VISIBLE
            } else {
                holder.removeLayout.visibility = View.GONE
            }
        }
        holder.removeLayout.setOnClickListener {

            onEditProfileClick.removeData(data)
        }

        applyTheme(holder)
    }

    /**
     * Only the first child whose id is maincontact and whose type is checkbox (both ignoring case)
     * decides the result, which is whether its value is true ignoring case. For example, id
     * MainContact, type CheckBox and value TRUE gives true; a null value or no such child gives
     * false.
     */
    private fun getMainRecord(from: List<ListData>): Boolean {
        for (data in from) {
            if (data.id.toLowerCase() == "maincontact" && data.type.toLowerCase() == "checkbox") {
                return data.value?.toLowerCase() == "true"
            }
        }
        return false
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subCategory: MooText = itemView.findViewById(R.id.subCategory_name)
        val rvChild: RecyclerView = itemView.findViewById(R.id.rv_child)
        val lineSeparator: MooShape = itemView.findViewById(R.id.separator)
        val remove: MooImage = itemView.findViewById(R.id.remove_imageView)
        val removeLayout: LinearLayout = itemView.findViewById(R.id.remove_layout)
    }

    fun applyTheme(holder: ViewHolder) {
        // Styles come from the fragment's theme, not the constructor theme, which only goes to the
        // nested adapter. A missing style leaves the layout's look unchanged.
        val theme = mooFragment.theme
        theme.getStyle("subcategoryTitleLabel")
            ?.let {
                holder.subCategory.setStyle(it)
            }
        theme.getStyle("subcategorySeperatorView")
            ?.let {
                holder.lineSeparator.setStyle(it)
            }
    }


    override fun getUpdatedAdapterData(
        data: List<ListData>,
        pos: Int,
        updateAdapter: Boolean
    ) {

        // The parent list is changed in place and that same list object is forwarded, so the
        // receiver shares it with this adapter.
        val listData = manageParentListData(data, pos)
        onEditProfileClick.getUpdatedData(listData, updateAdapter)
    }

    private fun manageParentListData(
        childList: List<ListData>,
        pos: Int
    ): List<ListData> {
        // Only the entry at pos is rebuilt, with childList as its children. An out-of-range pos
        // changes nothing, and no notify call is made here.
        for (index in list.indices) {
            val parentListData = list[index]
            if (index == pos) {
                list[index] = ListData(
                    parentListData.id,
                    parentListData.name,
                    parentListData.isDeletable,
                    parentListData.value,
                    parentListData.type,
                    parentListData.isEditable,
                    parentListData.maxLines,
                    parentListData.editRules,
                    childList as MutableList<ListData>,
                    parentListData.isShowEditTextError,
                    parentListData.isShowSpinnerError,
                    parentListData.isShowCheckBoxError,
                    parentListData.editTextError,
                    parentListData.spinnerError,
                    parentListData.checkBoxError
                )
            }
        }
        return list
    }


}
