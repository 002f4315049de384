/*
 * Lists the accounts of one social network. Each row shows an account name, takes its style from
 * the theme, and reports taps on the name through OnClickSocial, passing this adapter and the
 * tapped entity.
 */
package com.melralor.social.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.social.R
import com.melralor.social.module.data.SocialEntity
import com.melralor.social.templates.OnClickSocial

/**
 * The list is held by reference, so later changes to it show only after a notify call.
 */
class SocialChildAdapter(
    private var mItems: ArrayList<SocialEntity>,
    private var onClickSocial: OnClickSocial
)
    : RecyclerView.Adapter<SocialChildAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.account_social_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mItem = mItems[position]
        mItem.accountName
        holder.name.text = mItem.accountName
        // The listener captures the entity of this position, and each bind of a recycled holder
        // replaces it with the current entity.
        holder.name.setOnClickListener {
            onClickSocial.rowSocialClicked(this, mItem)
        }
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        // A new MooTheme is made on every bind. If the "social_list_hashTagBtn" style is absent,
        // the name keeps the style it already had.
        val theme = MooTheme()
        theme.getStyle("social_list_hashTagBtn")?.let {
            holder.name.setStyle(it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: MooText
        init {
            name = itemView.findViewById(R.id.account_name_text_view)
        }
    }
}
