/*
 * Binds a list of Modules to RecyclerView rows, each showing a title and an image, and sends each
 * row tap on according to the module's urlMode. The owning ParticipantDetailFragment is passed in
 * the constructor. The adapter uses it for string lookup, the default image, the theme and the
 * click callbacks.
 */
package com.melralor.supportstaff.templates.participantDetail.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.Router
import com.melralor.supportstaff.databinding.SupportstaffModulelistItemBinding
import com.melralor.supportstaff.module.data.Modules
import com.melralor.supportstaff.module.data.UrlMode

class ParticipantDetailAdapter(
    private var mList: List<Modules>,
    private val participantDetailFragment: ParticipantDetailFragment
) : RecyclerView.Adapter<ParticipantDetailAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: SupportstaffModulelistItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SupportstaffModulelistItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBinding = holder.itemBinding
        val itemViewModel = mList[position]
        // The title goes through the fragment's getString key lookup rather than being shown
        // as-is.
        itemBinding.tvModuleTitle.text = participantDetailFragment.getString(itemViewModel.title)
        // Every row passes the "defaultprofile" image as the second argument to fromUrl.
        itemBinding.ivModule.fromUrl(
            itemViewModel.imageURL,
            participantDetailFragment.getImage("defaultprofile")
        )
        // The listener is set again on each bind, so a recycled row drops the listener for its old
        // module and gets one for the current module.
        itemBinding.constraint.setOnClickListener {
            openUrl(itemViewModel.navigation.url, itemViewModel.navigation.urlMode, itemViewModel)
        }
        applyTheme(holder)
    }

    private fun openUrl(
        url: String,
        urlMode: UrlMode,
        modules: Modules
    ) {
        // The match is on the enum's toString text, and a mode not listed does nothing.
        // INTERNAL_MODULE treats the url as a module id for the fragment, NAVIGATION fires a
        // Router deeplink, and EXTERNAL_BROWSER goes through the fragment to the template
        // controller.
        when (urlMode.toString()) {
            "INTERNAL_MODULE" -> participantDetailFragment.moduleItemClick(modules.navigation.url)
            "NONE" -> {}
            "NAVIGATION" -> Router.triggerDeeplink(url)
            "EXTERNAL_BROWSER" -> participantDetailFragment.openExternalBrowser(url)
        }
    }

    /**
     * Both styles are optional. With no itemBgView background colour the card keeps its layout
     * colour, and with no tileLabel style the title stays unstyled.
     */
    private fun applyTheme(holder: ParticipantDetailAdapter.ViewHolder) {
        val theme = participantDetailFragment.theme
        theme.getStyle("itemBgView")?.backgroundColor?.let {
            holder.itemBinding.cardView.setCardBackgroundColor(it)
        }
        theme.getStyle("tileLabel")?.let {
            holder.itemBinding.tvModuleTitle.setStyle(it)
        }
    }
}
