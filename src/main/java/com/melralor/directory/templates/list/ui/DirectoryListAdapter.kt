/*
 * Binds participant records to list rows that show a photo, name, profile text and an optional
 * tappable email, styled from the host fragment's theme. The fragment builds the adapter with its
 * own list, later swaps in a new list through loadItems and must notify the adapter itself. Row
 * taps go back to the fragment by adapter position.
 */
package com.melralor.directory.templates.list.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.directory.databinding.DirectoryListViewBinding
import com.melralor.directory.module.data.ParticipantVO

class DirectoryListAdapter(var mList: List<ParticipantVO>, var directoryListFragment: DirectoryListFragment) :
        RecyclerView.Adapter<DirectoryListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: DirectoryListViewBinding =
                DirectoryListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(itemBinding)
        // Scaling happens only here, once per holder, so recycled rows are not scaled again on
        // each bind.
        addFontScale(viewHolder)
        return viewHolder

    }

    // Scales the row height by the user's font scale
    private fun addFontScale(viewHolder: ViewHolder){
        // Example: a layout height of 80 px with a font scale of 1.25 becomes 100 px, and toInt
        // truncates any fraction.
        val fontScale = MooResources.getFontScale()
        val baseHeight = viewHolder.itemBinding.constraint.layoutParams.height
        val height = (baseHeight.times(fontScale))
        viewHolder.itemBinding.constraint.layoutParams.height = height.toInt()
    }



    /**
     * Only replaces the reference, so nothing is redrawn until the caller notifies the adapter.
     */
    fun loadItems(list: List<ParticipantVO>) {
        mList = list
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    inner class ViewHolder(var itemBinding: DirectoryListViewBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ParticipantVO) {
            itemBinding.apply {
                // A missing URL shows the default profile image directly. Otherwise the URL is
                // loaded, and the default image is passed along to fromUrl.
                if (item.image == null) {
                    participantImage.setImage(directoryListFragment.getImage("defaultprofile"))
                } else {
                    participantImage.fromUrl(item.image, directoryListFragment.getImage("defaultprofile"))
                }
                participantName.text = item.name

                // True only for a non-null, non-blank email, so null and whitespace both hide the
                // field.
                if (item.email?.isBlank() == false) {
                    participantEmail.visibility = View.VISIBLE
                    participantEmail.text = item.email

                } else {
                    participantEmail.visibility = View.GONE
                }
                participantEmail.setOnClickListener {
                    sendMail(item.email)
                }

                // Reports the holder's current adapter position, which the fragment resolves
                // against its own list rather than this item.
                constraint.setOnClickListener {
                    item.let {
                        directoryListFragment.onParticipantsItemClickListener(adapterPosition)
                    }
                }
                // Runs on every bind, so each row picks up the fragment's current theme styles.
                applyTheme(this)
                participantType.text = item.profileDisplay
            }

        }
    }


    private fun sendMail(email: String?) {
        // A null email does nothing. Otherwise a mailto chooser opens, which throws if the
        // fragment has no context at that moment.
        email?.let {
            val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", email, null
            )
            )

            directoryListFragment.context!!.startActivity(
                    Intent.createChooser(
                            intent,
                            "Choose an Email client"
                    )
            )

        }
    }


    /**
     * Each style key is optional, and a missing style or background colour leaves that view as
     * inflated.
     */
    private fun applyTheme(itemBinding: DirectoryListViewBinding) {
        itemBinding.apply {
            directoryListFragment.theme.also {
                it.getStyle("itemBgView").also { it ->
                    it?.backgroundColor?.let {
                        cardView.setCardBackgroundColor(it.toInt())
                    }
                }
                it.getStyle("itemTitle")?.let { it -> participantName.setStyle(it) }
                it.getStyle("itemRole")?.let { it -> participantType.setStyle(it) }
                it.getStyle("photo")?.let { it -> participantImage.setStyle(it) }
                it.getStyle("itemEmail")?.let { it -> participantEmail.setStyle(it) }
                it.getStyle("itemLine").also { it ->
                    it?.backgroundColor?.let {
                        horizontalLine.setBackgroundColor(it.toInt())
                    }
                }


            }

        }
    }

}
