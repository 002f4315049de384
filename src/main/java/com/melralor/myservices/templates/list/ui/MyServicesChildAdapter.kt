/*
 * Adapter that shows a list of SubList services in one of two layouts, chosen once per adapter by
 * groupBlockType rather than per item. Because getItemViewType reports the group type for every
 * position, onCreateViewHolder inflates either the shared row layout (image and string blocks) or
 * the background-image card (bgImage). It then scales the layout height by the font scale.
 * onBindViewHolder sets the item click to forward the SubList to onMyServiceClick, applies theme
 * styles from viewResources, and fills the image, title and description. Image loads fall back to
 * named placeholders when the item has no URL.
 */
package com.melralor.myservices.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.setTextOrHide
import com.melralor.myservices.R
import com.melralor.myservices.databinding.MyservicesListItemBgimageBinding
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.templates.OnMyServiceClick
import com.melralor.myservices.templates.list.BlockType

/**
 * groupBlockType is fixed for the adapter's lifetime, while mlist can be swapped through loadItem.
 */
internal class MyServicesChildAdapter(
    private var mlist: List<SubList>,
    private var onMyServiceClick: OnMyServiceClick,
    private var viewResources: MooViewResources,
    private val groupBlockType: BlockType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is always groupBlockType.type, so fromValue gives back the group's own type and
     * every holder in one adapter is of the same kind; image and string share one layout and
     * differ only at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val blockType = BlockType.fromValue(viewType)
        return when (blockType) {
            BlockType.image, BlockType.string -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.myservices_list_row, parent, false)
                ViewHolder(v).also { addFontScale(it) }
            }
            BlockType.bgImage -> {
                val itemBinding = MyservicesListItemBgimageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BgImageViewHolder(itemBinding).also {
                    addFontScale(it)
                }
            }
        }
    }

    /**
     * Only replaces the backing list; nothing here notifies the adapter, so the RecyclerView shows
     * the new items once the caller triggers a refresh.
     */
    fun loadItem(list: List<SubList>) {
        mlist = list
    }

    override fun getItemCount(): Int = mlist.size

    /**
     * Every position reports the same type, which ties the layout choice to the group and not to
     * the item.
     */
    override fun getItemViewType(position: Int): Int {
        return groupBlockType.type
    }

    /**
     * The theme is applied before the content is set, and the click listener is reset on each bind
     * so it captures the SubList currently at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mlist[position]
        if (holder is ViewHolder) {
            holder.constraint.setOnClickListener { onMyServiceClick.onMyServiceItemClickListener(item) }
            applyTheme(holder)
            optionalHandling(holder, item)
        } else if (holder is BgImageViewHolder) {
            applyTheme(holder)
            holder.itemBinding.serviceContainer.setOnClickListener {
                onMyServiceClick.onMyServiceItemClickListener(
                    item
                )
            }
            // With no bgImageUrl the rectangular placeholder is set directly; otherwise it is
            // passed to fromUrl along with the URL.
            item.bgImageUrl?.let { bgImageUrl ->
                holder.itemBinding.servicesImage.fromUrl(
                    bgImageUrl,
                    viewResources.getImage("rectPlaceholder")
                )
            } ?: run {
                holder.itemBinding.servicesImage.setImage(viewResources.getImage("rectPlaceholder"))
            }
            holder.itemBinding.serviceTitle.setText(item.serviceTitle)
            // Unlike the row layout, which always calls setText on its description, this card uses
            // setTextOrHide.
            holder.itemBinding.serviceDescription.setTextOrHide(item.description)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val serviceTitle: MooText = itemView.findViewById(R.id.service_title)
        val description: MooText = itemView.findViewById(R.id.description)
    }

    class BgImageViewHolder(val itemBinding: MyservicesListItemBgimageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
    }

    /**
     * Shows or hides the leading image by block type; bgImage never reaches here because that type
     * always gets a BgImageViewHolder, which is why the else branch is empty.
     */
    private fun optionalHandling(holder: ViewHolder, subList: SubList) {
        when (groupBlockType) {
            BlockType.image -> {
                holder.mainImage.visibility = View.VISIBLE
                // A missing imageUrl shows the square placeholder directly instead of attempting a
                // load.
                subList.imageUrl?.let { imageUrl ->
                    holder.mainImage.fromUrl(
                        imageUrl,
                        viewResources.getImage("squareplaceholder")
                    )
                } ?: run {
                    holder.mainImage.setImage(viewResources.getImage("squareplaceholder"))
                }

            }
            BlockType.string -> {
                holder.mainImage.visibility = View.GONE
            }
            else -> {}
        }
        holder.serviceTitle.setText(subList.serviceTitle)
        holder.description.setText(subList.description)
    }


    /**
     * Each style is optional: a missing "background", backgroundColor, "title" or "subtitle" entry
     * leaves the layout's own look for that view.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = viewResources.theme
        theme.getStyle("background")?.let { background ->
            background.backgroundColor?.let {
                holder.constraint.setBackgroundColor(it.toInt())
            }
        }
        theme.getStyle("title")?.let { holder.serviceTitle.setStyle(it) }
        theme.getStyle("subtitle")?.let { holder.description.setStyle(it) }
    }

    private fun applyTheme(holder: BgImageViewHolder) {
        val theme = viewResources.theme
        theme.getStyle("itemBgImageCanvas")?.let {
            holder.itemBinding.serviceCanvas.setStyle(it)
        }
        theme.getStyle("itemBgImageTitle")?.let {
            holder.itemBinding.serviceTitle.setStyle(it)
        }
        theme.getStyle("itemBgImageSubtitle")?.let { holder.itemBinding.serviceDescription.setStyle(it) }
    }

    /**
     * Multiplies the inflated height by the font scale, truncating toward zero; for example, a
     * height of 200 px at scale 1.3 becomes 260 px.
     */
    private fun addFontScale(holder: ViewHolder) {
        holder.constraint.layoutParams.height =
            (holder.constraint.layoutParams.height * MooResources.getFontScale()).toInt()
    }

    private fun addFontScale(holder: BgImageViewHolder) {
        holder.itemBinding.constraint.layoutParams.height =
            (holder.itemBinding.constraint.layoutParams.height * MooResources.getFontScale()).toInt()
    }

}
