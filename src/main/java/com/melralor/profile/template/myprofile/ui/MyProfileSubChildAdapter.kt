/*
 * Binds a section's fields as grid cells, each showing a localized key and its value, or only a
 * checkbox when the field type is "checkbox". onBindViewHolder sets every property on each bind,
 * including line limits, text and visibility, so a recycled cell never keeps state from an earlier
 * field. applyTheme then styles the key and value labels from the fragment's theme.
 */
package com.melralor.profile.template.myprofile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.profile.R
import com.melralor.profile.module.data.ListData

class MyProfileSubChildAdapter(private val mooFragment : MooFragment,private val list: List<ListData>) :
    RecyclerView.Adapter<MyProfileSubChildAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_subchild_row, parent, false))
    }
    override fun getItemCount()=list.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // A null maxLines restores the limit the row had when it was inflated.
        holder.key.maxLines = item.maxLines ?: holder.defaultKeyMaxLines
        holder.value.maxLines = item.maxLines ?: holder.defaultValueMaxLines
        holder.key.text =  mooFragment.getString(item.name)
        // Clearing the text for null or empty values keeps a recycled cell from showing the
        // previous field's value.
        if(item.value.isNullOrEmpty()){
            holder.value.text = ""
        } else{
            holder.value.text = item.value
        }
        MooLog.e("ProfileDetail", "FIELD NAME: " + item.name)
        // Both branches set all three visibilities, because a recycled cell may have been a
        // checkbox cell or a text cell before.
        if(item.type == "checkbox"){
            holder.key.visibility = View.GONE
            holder.value.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE
            // A null value unchecks the checkbox. Any value
            // containing "true" checks it.
            holder.checkBox.isChecked = item.value?.contains("true") == true
        } else {
            holder.key.visibility = View.VISIBLE
            holder.value.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE
        }
        applyTheme(holder)

    }

    /**
     * Each style is applied only if the theme defines it, so a missing style leaves the label as
     * inflated.
     */
    fun applyTheme(holder:ViewHolder){
        val theme = mooFragment.theme
        theme.getStyle("infoTitleLabel")?.let { moostyle->
            holder.key.setStyle(moostyle)
        }
        theme.getStyle("infoValueLabel")?. let {moostyle->
            holder.value.setStyle(moostyle)
        }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key: MooText= itemView.findViewById(R.id.key)
        val value: MooText= itemView.findViewById(R.id.value)
        val checkBox: CheckBox= itemView.findViewById(R.id.checkbox)
        /**
         * Read at construction, before any bind changes the limits, so these hold the inflated
         * layout's values.
         */
        val defaultKeyMaxLines = key.maxLines
        val defaultValueMaxLines = value.maxLines

    }
}
