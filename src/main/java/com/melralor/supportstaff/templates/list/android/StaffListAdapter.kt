/*
 * Binds a list of StaffInfo cards, each with an image, a title and a tap action chosen by its
 * navigation mode. Taps go through openUrl, which fires a deeplink through Router, asks
 * StaffListAdapterClick to open a browser, or hands the item's filter back through onItemClick.
 * Images, strings and theme styles all come from the owning StaffListFragment.
 */
package com.melralor.supportstaff.templates.list.android

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.supportstaff.databinding.SupportstaffListRowBinding
import com.melralor.supportstaff.module.data.StaffInfo
import com.melralor.supportstaff.module.data.UrlMode
import com.melralor.supportstaff.templates.StaffListAdapterClick

class StaffListAdapter(private val staffListFragment: StaffListFragment, private var mlist: List<StaffInfo>, private val staffListAdapterClick: StaffListAdapterClick) :
    RecyclerView.Adapter<StaffListAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: SupportstaffListRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            SupportstaffListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mlist[position]
        // A null or empty URL sets the placeholder directly. Otherwise the same placeholder is
        // passed to fromUrl along with the URL.
        if (item.imageURL.isNullOrEmpty()) {
            holder.itemBinding.backgroundImage1.setImage(staffListFragment.getImage("squareplaceholder"))
        }else{
            holder.itemBinding.backgroundImage1.fromUrl(item.imageURL, staffListFragment.getImage("squareplaceholder"))
        }
        // item.title is passed as a key to the fragment's getString rather than shown as it is.
        holder.itemBinding.title1.setText(staffListFragment.getString(item.title))
        holder.itemView.setOnClickListener {
            openUrl(item.navigation.url,item.navigation.urlMode, item)
        }
        applyTheme(holder)
    }

    /**
     * Replaces the list without notifying observers, so bound rows keep their content until a
     * notify call or a rebind.
     */
    fun loadItems(list: List<StaffInfo>) {
        this.mlist = list
    }

    private fun openUrl(url: String, it: UrlMode,staffInfo: StaffInfo) {
        // Matches on the mode's string form. "NONE" and any name not listed here do nothing, so
        // the tap is ignored.
        when (it.toString()) {
            "NAVIGATION" -> {
                Router.triggerDeeplink(url)
            }
            "EXTERNAL_BROWSER" -> {
                staffListAdapterClick.onOpenBrowser(url)
            }
            "INTERNAL_MODULE" -> {
                staffListAdapterClick.onItemClick(staffInfo.filter)
            }
            "NONE" -> {

            }
        }
    }

    override fun getItemCount(): Int = mlist.size

    // apply theme
    private fun applyTheme(holder: ViewHolder) {
        val ftheme: MooTheme = staffListFragment.theme

        // background
        val containerColor = ftheme.getStyle("bgColor")?.backgroundColor
        if (containerColor != null) {
            holder.itemBinding.constraint1.setBackgroundColor(containerColor)
        }

        //card background
        val cardBackground = ftheme.getStyle("cardbg")?.backgroundColor
        if (cardBackground != null) {
            holder.itemBinding.cardView.setBackgroundColor(cardBackground)
        }

        //seperator
        val seperatorStyle = ftheme.getStyle("seperator")
        if (seperatorStyle != null) {
            holder.itemBinding.seperator1.setStyle(seperatorStyle)
        }
        //title
        val tstyle = ftheme.getStyle("title")
        if (tstyle != null) {
            holder.itemBinding.title1.setStyle(tstyle)
        }
    }

}
