/*
 * Binds a list of `ParticipantVO` to card rows that show a photo, name, email and professor
 * markers. Row heights are scaled by the user's font scale once, when each holder is created. Each
 * bind fills the row's content, sets its click handlers and reapplies the fragment's theme styles.
 * Tapping the email logs an analytics event and then opens a mail app chooser. Tapping the photo
 * hands the list and the row position back to the fragment.
 */
package com.melralor.participants.templates.list.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.participants.R
import com.melralor.participants.module.data.ParticipantVO

class ParticipantListAdapter(
    val context: Context,
    private var mList: List<ParticipantVO>,
    private var participantListFragment: ParticipantListFragment,
    private var viewResources: MooViewResources,
    private val typeList: String
) : RecyclerView.Adapter<ParticipantListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.participants_row_with_image, parent, false)
        val holder = ViewHolder(view)
        addFontScale(holder)
        return holder
    }

    private fun addFontScale(holder: ViewHolder) {
        val fontScale = MooResources.getFontScale()
        // The scaled height is truncated by `toInt`; for example, a height of 45 px at a font
        // scale of 1.3 gives 58.5, which becomes 58.
        holder.constraint.layoutParams.height =
            (holder.constraint.layoutParams.height * fontScale).toInt()
        holder.professorTag.layoutParams.height =
            (holder.professorTag.layoutParams.height * fontScale).toInt()
    }

    /**
     * Only replaces the backing list. The rows change once the RecyclerView is notified or rebinds
     * them.
     */
    fun loadItems(list: List<ParticipantVO>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = mList[position]
        // With no image the default profile picture is set directly. With an image, the URL is
        // loaded and the default picture is passed as its fallback.
        if (vo.image == null) holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        vo.image?.let { holder.participantImage.fromUrl(it, viewResources.getImage("defaultprofile")) }
        holder.participantImage.visibility = View.VISIBLE
        holder.participantTag.visibility = View.GONE
        vo.image?.let { holder.participantImage.fromUrl(it, viewResources.getImage("defaultprofile")) }
        holder.participantName.text = vo.name
        holder.participantEmail.text = vo.email ?: ""
        // `INVISIBLE` hides the divider but keeps its space, so rows with and without an email
        // stay the same height.
        if (vo.email == null || vo.email!!.isEmpty()) {
            holder.line.visibility = View.INVISIBLE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        // The listener is set even when the email is null. In that case the analytics event is
        // still sent, but `sendMail` does nothing.
        holder.participantEmail.setOnClickListener {
            val params: MutableMap<String, Any> = mutableMapOf(
                MooAnalyticsParams.ITEM_NAME to vo.name,
                MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.TAP,
                MooAnalyticsParams.ITEM_CATEGORY to (vo.profileDisplay ?: "")
            )
            MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, params)
            sendMail(vo.email)
        }
        // `isMainProfessor` is nullable, so null is treated as false here.
        if (vo.isMainProfessor == true) {
            holder.professorTag.apply {
                visibility = View.VISIBLE
                setImage(viewResources.getImage("mainprofessorstaricon"))
            }
        } else {
            holder.professorTag.visibility = View.INVISIBLE
        }
        // `typeList` is fixed for the whole adapter, so every row in a `PROFESSOR` list shows the
        // role text. Rows in other lists keep the layout's default for this view.
        if (typeList == "PROFESSOR") {
            holder.participantType.text = vo.profileDisplay
            holder.participantType.visibility = View.VISIBLE
        }
        holder.participantImage.setOnClickListener {
            // The position is captured at bind time, and the whole current list is passed so the
            // fragment can open the detail for that entry.
            participantListFragment.onParticipantsItemClickListener(mList as MutableList<ParticipantVO>, position)
        }
        applyTheme(holder)
    }

    private fun sendMail(receiver: String?) {
        // A `mailto` `ACTION_SENDTO` intent limits the chooser to email apps. The chooser title
        // comes from the `chooseEmailApp` string in the view resources.
        receiver?.let { email ->
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", email, null
                )
            )
            context.startActivity(
                Intent.createChooser(
                    emailIntent,
                    this.viewResources.getString("chooseEmailApp")
                )
            )
        }
    }

    private fun applyTheme(holder: ViewHolder) {
        // Each style key is optional; a missing key leaves that view as it was inflated. The card
        // background changes only when the style defines a background color.
        val theme = participantListFragment.theme
        theme.getStyle("itemBgView")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.cardView.setCardBackgroundColor(backgroundColor)
            }
        }
        theme.getStyle("itemTitle")?.let {
            holder.participantName.setStyle(it)
        }
        theme.getStyle("itemRole")?.let {
            holder.participantType.setStyle(it)
        }
        theme.getStyle("photo")?.let {
            holder.participantImage.apply { setStyle(it) }
        }
        theme.getStyle("itemLine")?.let {
            holder.line.setStyle(it)
        }
        theme.getStyle("itemEmail")?.let { holder.participantEmail.setStyle(it) }
    }

    /**
     * Looks up the row's views once per holder, so binding does no `findViewById` calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val participantImage: MooImage = itemView.findViewById(R.id.participant_image)
        val participantTag: MooImage = itemView.findViewById(R.id.master_professor_tag_with_no_image)
        val participantName: MooText = itemView.findViewById(R.id.participant_name)
        val participantType: MooText = itemView.findViewById(R.id.participant_type)
        val participantEmail: MooText = itemView.findViewById(R.id.participant_email)
        val professorTag: MooImage = itemView.findViewById(R.id.master_professor_tag)
        val line: MooShape = itemView.findViewById(R.id.horizontal_line)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }
}
