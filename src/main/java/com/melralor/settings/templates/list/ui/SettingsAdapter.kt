/*
 * Shows a mixed list of settings headers and selectable settings entries in a RecyclerView.
 * getItemViewType picks CATEGORY or COMPONENT from the runtime class of each element,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in text and then
 * applies theme styles looked up by key from the fragment's theme. Taps on entries reach the
 * contract's onClick with the tapped SettingsItem.
 */
package com.melralor.settings.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.settings.R
import com.melralor.settings.module.data.SettingsCategory
import com.melralor.settings.module.data.SettingsItem
import com.melralor.settings.templates.AdapterListContract

class SettingsAdapter(private var mList: List<Any>, private val fragment: MooFragment, private val contract: AdapterListContract) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the view-type codes returned by getItemViewType; an element of any other class is
     * given -1.
     */
    companion object {
        val CATEGORY = 0
        val COMPONENT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An element with view type -1 matches neither branch and leaves holder null, so the !!
        // below throws NullPointerException for it.
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == CATEGORY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.settings_category, parent, false)
            holder = ViewHolderCategory(view)
        }
        else if (viewType == COMPONENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.settings_item, parent, false)
            holder = ViewHolderItem(view)
        }
        return holder!!
    }

    override fun getItemCount() = mList.size

    /**
     * The casts depend on getItemViewType having classified this same position, so the element is
     * always cast to the class that matches the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CATEGORY -> {
                val viewHolder = (holder as ViewHolderCategory)
                viewHolder.bind(mList[position] as SettingsCategory, fragment)
                applyThemeCategory(viewHolder, fragment)
            }

            COMPONENT -> {
                val viewHolder = (holder as ViewHolderItem)
                viewHolder.bind(mList[position] as SettingsItem, fragment)
                viewHolder.arrowImage.setImage(fragment.getImage("arrowright"))
                // The lambda captures position at bind time and reads mList at that index when
                // tapped. Setting a listener on each bind replaces the one left over from the
                // holder's previous item.
                holder.itemView.setOnClickListener {
                    contract.onClick(mList[position] as SettingsItem)
                }
                applyThemeComponent(viewHolder, fragment)

            }
        }
    }

    /**
     * Both styles are optional. A missing key leaves the view as it is, and the header background
     * is changed only when the style carries a backgroundColor.
     */
    private fun applyThemeCategory(holder: ViewHolderCategory, fragment: MooFragment) {
        val theme = fragment.theme
        var style = theme.getStyle("settings_list_headerTitle")
        style?.let {
            holder.categoryName.setStyle(it)
        }
        style = theme.getStyle("settings_list_headerBgView")
        style?.let { style ->
            style.backgroundColor?.let {
                holder.categoryHeader.setBackgroundColor(it)
            }
        }
    }

    /**
     * Four styles are applied, and each one only if its key exists. Because holders are recycled,
     * a missing style leaves whatever the layout or an earlier binding set.
     */
    private fun applyThemeComponent(holder: ViewHolderItem, fragment: MooFragment) {
        val theme = fragment.theme
        var style = theme.getStyle("settings_list_componentTitle")
        style?.let {
            holder.itemName.setStyle(it)
        }
        style = theme.getStyle("settings_list_componentSubtitle")
        style?.let {
            holder.subcategoryNameText.setStyle(it)
        }
        style = theme.getStyle("settings_list_background")
        style?.let { style ->
            style.backgroundColor?.let {
                holder.componentContainer.setBackgroundColor(it)
            }
        }
        style = theme.getStyle("settings_list_seperator")
        style?.let {
            holder.separator.setStyle(it)
        }
    }

    /**
     * The type is decided by the element's class, and SettingsCategory is checked first.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mList[position] is SettingsCategory -> CATEGORY
            mList[position] is SettingsItem -> COMPONENT
            else -> -1
        }
    }

    inner class ViewHolderCategory(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val categoryName: MooText = itemView.findViewById(R.id.category_name_text)
        val categoryHeader: ConstraintLayout = itemView.findViewById(R.id.category_header)
        /**
         * The category key is passed to fragment.getString, and the string it returns becomes the
         * header title.
         */
        fun bind(settingsCategory: SettingsCategory, fragment: MooFragment) {
            categoryName.setText(fragment.getString(settingsCategory.key))
        }

    }

    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemName: MooText = itemView.findViewById(R.id.item_name_text)
        val arrowImage: MooImage = itemView.findViewById(R.id.arrow_image)
        val componentContainer: ConstraintLayout = itemView.findViewById(R.id.component_container)
        val subcategoryNameText: MooText = itemView.findViewById(R.id.sub_title)
        val separator: MooShape = itemView.findViewById(R.id.separator)

        /**
         * Only the "language" and "myAccount" events show a subtitle. For example, "language"
         * shows "(" plus the current local language name plus ")". Every other event sets GONE,
         * which also hides a subtitle left visible by a recycled holder.
         */
        fun bind(settingsItem: SettingsItem, fragment: MooFragment) {
            itemName.setText(fragment.getString(settingsItem.key))
            if(settingsItem.event == "language"){
                subcategoryNameText.visibility = View.VISIBLE
                subcategoryNameText.text = "("+MooLanguageHelper.getLocalLanguage().name+")"
            }
            else if(settingsItem.event == "myAccount"){
                subcategoryNameText.visibility = View.VISIBLE
                subcategoryNameText.text = "(STUDENT)"
            }
            else {
                subcategoryNameText.visibility = View.GONE
            }
        }
    }
}
