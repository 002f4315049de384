/*
 * Shows one row per network name in mItems, and each row's nested SocialChildAdapter lists the
 * entities in list whose socialNetwork equals that name. loadItems swaps both lists but sends no
 * notify call, so rows change only once the caller sends one. The row image comes from the first
 * matching entity, with the fragment's "squarePlaceholder" as the fallback. Taps from child rows
 * come back through rowSocialClicked and are passed on to OnClickParentSocial.
 */
package com.melralor.social.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.social.R
import com.melralor.social.module.data.SocialEntity
import com.melralor.social.templates.OnClickParentSocial
import com.melralor.social.templates.OnClickSocial

class SocialListAdapter(
    private val mContext: Context,
    private var mItems: List<String>,
    private var onClickParentSocial: OnClickParentSocial,
    private val socialListFragment: SocialListFragment
)
    : RecyclerView.Adapter<SocialListAdapter.ViewHolder>(), OnClickSocial {

    lateinit var onClickSocial : OnClickSocial
    /**
     * Holds the entities of every network, and grouping filters them for each row. It stays null
     * until loadItems sets it.
     */
    var list : List<SocialEntity>? = null
    private var gList : List<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.social_list_item, parent, false)
        return ViewHolder(itemView)
    }

    fun loadItems(parentList : List<SocialEntity>, newItems : List<String>) {
        this.mItems = newItems
        this.list = parentList
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mItem = mItems[position]
        holder.name.text = mItem

        // With entities on networks A, A and B and the row "A", the child list gets the two A
        // entities in their original order.
        val list = grouping(list, gList, mItem)
        if (list.isNotEmpty()) {
            // Only the first matching entity's image is used. A null or empty value shows the
            // placeholder instead of loading a URL.
            if (list[0].socialNetworkImage.isNullOrEmpty()) {
                holder.image.setImage(socialListFragment.getImage("squarePlaceholder"))
            } else {
                (holder.image as ImageView).fromUrl(
                    list[0].socialNetworkImage,
                    socialListFragment.getImage("squarePlaceholder")
                )
            }
        } else {
            holder.image.setImage(socialListFragment.getImage("squarePlaceholder"))
        }
        // Each bind creates a new child adapter and layout manager, replacing the ones on the
        // recycled holder.
        val childList = SocialChildAdapter(list, this)
        holder.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        holder.recyclerView.adapter = childList
        applyTheme(holder)
        childList.notifyDataSetChanged()
    }

    private fun grouping(
        list: List<SocialEntity>?,
        gList: List<String>?,
        mItem: String
    ): ArrayList<SocialEntity> {
        val groupedMap = list?.groupBy { it.socialNetwork }
        // The group is copied into a new ArrayList because SocialChildAdapter takes that type.
        return ArrayList(groupedMap?.get(mItem)!!)
    }

    /**
     * Child taps are passed up with this adapter as the source, not the child adapter.
     */
    override fun rowSocialClicked(adapter: SocialChildAdapter, data: SocialEntity) {
        onClickParentSocial.rowSocialClicked(this, data)
    }
    private fun applyTheme(holder: ViewHolder) {
        val theme = MooTheme()
        theme.getStyle("social_list_titleTxt")?.let {
            holder.name.setStyle(it)
        }
        // Both background styles set the color of the same layoutBg, so when both exist,
        // "social_list_backgroundSocial" wins because it is applied last.
        theme.getStyle("social_list_background")?.let {
            holder.layoutBg.setBackgroundColor(it.backgroundColorId!!)
        }
        theme.getStyle("social_list_backgroundSocial")?.let {
            holder.layoutBg.setBackgroundColor(it.backgroundColorId!!)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: MooText
        val image: MooImage
        val recyclerView: RecyclerView
        val layoutBg: ConstraintLayout

        init {
            image = itemView.findViewById(R.id.social_network_image_view)
            name = itemView.findViewById(R.id.social_network_name_text_view)
            recyclerView = itemView.findViewById(R.id.recycler_view)
            layoutBg = itemView.findViewById(R.id.layout_bg)
        }
    }
}
