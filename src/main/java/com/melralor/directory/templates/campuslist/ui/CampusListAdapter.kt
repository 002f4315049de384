/*
 * RecyclerView adapter that shows each CampusVO as a row with its title and background image. The
 * owning CampusListFragment supplies the placeholder image and the theme style. It also receives
 * the campus from a tapped row.
 */
package com.melralor.directory.templates.campuslist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.directory.databinding.DirectoryCampusListItemBinding
import com.melralor.directory.module.data.CampusVO

class CampusListAdapter(
    private var campusList: List<CampusVO>,
    private val listFragment: CampusListFragment
) : RecyclerView.Adapter<CampusListAdapter.ViewHolder>() {

    /**
     * Only swaps the backing list; no notify call is made here, so rows refresh only after the
     * caller notifies the adapter.
     */
    fun loadItems(list: List<CampusVO>) {
        campusList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DirectoryCampusListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return campusList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(campusList[position])
    }

    inner class ViewHolder(var itemBinding: DirectoryCampusListItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: CampusVO) {
            itemBinding.campusName.text = item.title
            itemBinding.campusBg.fromUrl(
                item.imageUrl,
                listFragment.getImage("rectPlaceholder")
            )
            // The listener is reset on every bind, so a recycled holder reports the item it
            // currently shows, not the one it showed before.
            itemBinding.constraint.setOnClickListener {
                listFragment.onCampusItemClickListener(item)
            }

            applyTheme(itemBinding)
        }
    }

    /**
     * Runs on every bind, so a recycled row always gets the theme's style again.
     */
    private fun applyTheme(binding: DirectoryCampusListItemBinding) {
        val captionStyle = listFragment.theme.getStyle("text")
        // If the theme has no "text" style, the caption keeps its layout styling.
        captionStyle?.let {
            binding.campusName.setStyle(it)
        }
    }
}
