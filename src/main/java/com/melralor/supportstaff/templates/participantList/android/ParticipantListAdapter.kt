/*
 * Binds a list of ParticipantItem to RecyclerView rows, filling each row's photo, name, subtitle
 * and divider and styling them from the owning fragment's theme. The fragment supplies both the
 * images and the click handling: a tap on a row is passed back as its adapter position to
 * participantListFragment.participantItemClick. The list is replaced through loadItems, which does
 * not refresh the RecyclerView by itself.
 */
package com.melralor.supportstaff.templates.participantList.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.supportstaff.databinding.StaffParticipantRowlayoutBinding
import com.melralor.supportstaff.module.data.ParticipantItem

/**
 * Class ParticipantListAdapter
 *
 * Adapter that is responsible for coordinating and providing data to the Participants List RecyclerView
 */
class ParticipantListAdapter(private var mList: List<ParticipantItem>,
                             private val participantListFragment: ParticipantListFragment):
    RecyclerView.Adapter<ParticipantListAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: StaffParticipantRowlayoutBinding):
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StaffParticipantRowlayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged afterwards, as
     * ParticipantListFragment does, or rows keep showing stale data.
     */
    fun loadItems(list: List<ParticipantItem>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val participantItem = mList[position]


        // A row without imageURL gets the default profile image directly, while a row with a URL
        // hands the same default image to fromUrl along with the address.
        if (participantItem.imageURL == null ) {
            holder.itemBinding.participantImage.setImage(
                participantListFragment.getImage("defaultprofile")
            )
        }

        participantItem.imageURL?.let {
            holder.itemBinding.participantImage.fromUrl(
                it,
                participantListFragment.getImage("defaultprofile")
            )
        }

        holder.itemBinding.participantName.text = participantItem.name
        holder.itemBinding.participantId.text = participantItem.subtitle

        // INVISIBLE hides the divider but keeps its space, so rows with and without a subtitle
        // keep the same layout; a null subtitle and an empty one both count as missing.
        if(participantItem.subtitle.isNullOrEmpty()){
            holder.itemBinding.horizontalLine.visibility = View.INVISIBLE
        } else{
            holder.itemBinding.horizontalLine.visibility = View.VISIBLE
        }

        holder.itemBinding.participantImage.setOnClickListener {

        }

        // The position is captured when the row is bound and is used by the fragment as an index
        // into its own list, so it only matches while that list is the one shown here.
        holder.itemBinding.constraint.setOnClickListener{
            participantListFragment.participantItemClick(position)
        }
        applyTheme(holder)
    }

    /**
     * Apply theme to view holder / list item
     */
    private fun applyTheme(holder: ViewHolder) {
        // Each style key is looked up on its own and skipped when absent; this runs on every bind
        // because recycled rows need their styling applied again.
        with(participantListFragment.theme) {
            getStyle("itemBgView")?.let {
                it.backgroundColor?.let { bgcolor ->
                    holder.itemBinding.cardView.setCardBackgroundColor(bgcolor.toInt())
                }
            }

            getStyle("itemTitle")?.let {
                holder.itemBinding.participantName.setStyle(it)
            }

            getStyle("photo")?.let {
                holder.itemBinding.participantImage.setStyle(it)
            }

            getStyle("itemLine")?.let {
                holder.itemBinding.horizontalLine.setStyle(it)
            }

            getStyle("itemId")?.let {
                holder.itemBinding.participantId.setStyle(it)
            }
        }
    }
}
