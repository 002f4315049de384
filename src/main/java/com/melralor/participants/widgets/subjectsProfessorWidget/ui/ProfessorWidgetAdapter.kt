/*
 * Renders the professor block of a participants widget in a RecyclerView as at most one row: a
 * professor card with a photo, a text-only card, or an empty-state panel. The row kind comes from
 * the isEmpty flag set through loadItems and from the public groupBlockType string. Each kind has
 * its own layout and ViewHolder, a font-scale height adjustment when it is created, and a theme
 * pass when it is bound. Strings, images and styles come from the given ProfessorWidget. Taps are
 * passed to ParticipantWidgetClick to open the participant list or a popup, or become a mailto
 * intent. The row count is 1 whenever there is data, so only the first ParticipantVO in the list
 * is ever bound.
 */
package com.melralor.participants.widgets.subjectsProfessorWidget.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.isValidEmail
import com.melralor.participants.R
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.widgets.ParticipantWidgetClick

/**
 * mItems is replaced as a whole by loadItems, and context is kept so sendMail can resolve and
 * start the mail app.
 */
class ProfessorWidgetAdapter(
    context: Context,
    private var mItems: MutableList<ParticipantVO>,
    professorWidget: ProfessorWidget,
    participantWidgetClick: ParticipantWidgetClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "ProfessorWidgetAdapter"
    }
    private var context: Context = context
    private var professorWidget: ProfessorWidget = professorWidget
    /**
     * True forces the single empty-state row even when mItems has entries; only loadItems sets it.
     */
    private var isEmpty = false
    /**
     * Count passed to loadItems; only dataLayoutWithoutImage reads it, and hides the options icon
     * when it equals 1.
     */
    private var counts = 0

    private val participantWidgetClick:ParticipantWidgetClick = participantWidgetClick

    /**
     * With data present, "image" picks the photo card and "string" the text-only card; any other
     * value, including a different case such as "IMAGE", falls back to the empty-state layout
     * while the row count stays 1.
     */
    var groupBlockType = "image"


    /**
     * View type ids shared by getItemViewType, onCreateViewHolder, addFontScale and
     * onBindViewHolder; each id must map to the same ViewHolder class everywhere, or the casts in
     * those methods throw ClassCastException.
     */
    private val typeEmpty = 1
    private val typeDataWithImage = 2
    private val typeWithoutImage = 3

    /**
     * Example: isEmpty false, groupBlockType "string" and three items gives typeWithoutImage; the
     * same items with isEmpty true give typeEmpty.
     */
    override fun getItemViewType(position: Int): Int {
        if(isEmpty) return typeEmpty
        if (groupBlockType == "image" && mItems.size > 0) return typeDataWithImage
        if (groupBlockType == "string" && mItems.size > 0) return typeWithoutImage
        return typeEmpty
    }

    /**
     * Stores the list reference without copying it and calls no notify method, so RecyclerView
     * shows the new state only after a notify call.
     */
    fun loadItems(list: MutableList<ParticipantVO>, count: Int, emptyCase: Boolean) {
        this.isEmpty = emptyCase
        mItems = list
        counts = count

    }

    /**
     * Never more than one row: emptyCase gives one empty-state row, a non-empty list gives one
     * card for position 0, and an empty list with emptyCase false gives no rows at all.
     */
    override fun getItemCount(): Int {
        if(isEmpty) return 1
        return if (mItems.isNotEmpty()) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == typeDataWithImage) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.participants_professor_cell_section, parent, false)
            viewHolder = DataViewHolder(view)
            // Heights are scaled here, once per inflated view, and not in onBindViewHolder, so a
            // recycled holder is not scaled again on every bind.
            addFontScale(viewHolder, typeDataWithImage)
        } else if(viewType == typeWithoutImage) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.participants_professor_cell_section_without_image, parent, false)
                viewHolder = DataViewHolderWithoutImage(view)
                addFontScale(viewHolder, typeWithoutImage)
        }else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.participants_professor_no_data, parent, false)
            viewHolder = EmptyViewHolder(view)
            addFontScale(viewHolder, typeEmpty)
        }
        return viewHolder
    }

    /**
     * Multiplies the fixed heights from the layout XML by MooResources.getFontScale() so larger
     * text still fits; toInt truncates, so a 90 px container at scale 1.15 gives 103.5 and becomes
     * 103. holder is typed Any and cast according to viewType, so the two must match.
     */
    private fun addFontScale(holder: Any, viewType: Int) {
        val fontScale = MooResources.getFontScale()
        if (viewType == typeDataWithImage) {
            val viewHolder = holder as DataViewHolder
            val containerHeight = viewHolder.mainConstraintLayout.layoutParams.height * fontScale
            viewHolder.mainConstraintLayout.layoutParams.height = containerHeight.toInt()

            val imageHeight = viewHolder.masterProfessorTag.layoutParams.height * fontScale
            viewHolder.masterProfessorTag.layoutParams.height = imageHeight.toInt()

        }else if(viewType == typeWithoutImage) {
            val viewHolder = holder as DataViewHolderWithoutImage
            val containerHeight = viewHolder.mainConstraintLayout.layoutParams.height * fontScale
            viewHolder.mainConstraintLayout.layoutParams.height = containerHeight.toInt()

            val imageHeight = viewHolder.masterProfessorTag.layoutParams.height * fontScale
            viewHolder.masterProfessorTag.layoutParams.height = imageHeight.toInt()
        }else {
            // The empty state scales only its outer container; its texts and image keep their
            // layout sizes.
            val viewHolder = holder as EmptyViewHolder
            val containerHeight =
                viewHolder.backConstraintLayout.layoutParams.height * fontScale
            viewHolder.backConstraintLayout.layoutParams.height = containerHeight.toInt()
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the holder's own view type; since getItemCount is at most 1, position is 0
        // and mItems[position] reads the first professor.
        when (holder.itemViewType) {
            typeDataWithImage -> {
                val vo = mItems[position]
                dataLayout(holder as DataViewHolder, vo)
            }

            typeWithoutImage -> {
                val vo = mItems[position]
                dataLayoutWithoutImage(holder as DataViewHolderWithoutImage, vo)
            }

            typeEmpty -> {
                emptyListLayout(holder as EmptyViewHolder)
            }

        }
    }

    /**
     * Title, message and placeholder image are looked up from the widget by key, and the theme is
     * applied after the content is set.
     */
    private fun emptyListLayout(holderEmptyData: EmptyViewHolder) {
        val title = professorWidget.getString("noProfessorTitle")
        holderEmptyData.title.setText(title)

        val subTitle = professorWidget.getString("noProfessorMsg")
        holderEmptyData.subTitle.setText(subTitle)

        holderEmptyData.backImgae.setImage(professorWidget.getImage("noprofessorplaceholder"))
        emptyApplyTheme(holderEmptyData)

    }

    private fun dataLayout(holder: DataViewHolder, item: ParticipantVO) {
        holder.masterProfessorOptions.visibility = View.VISIBLE
        val professorImageThreeDots = professorWidget.getImage("threedot")
        holder.masterProfessorOptions.setImage(professorImageThreeDots)
        //Opens Participants/People Widget on click of 3 Dots Main Professor Images
        holder.masterProfessorOptionsClickLayout.setOnClickListener {
            participantWidgetClick.goToParticipantListViaWidgetClick("PROFESSOR")
        }
        // Text is overwritten only when an email exists; a null or empty email makes the field
        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
        item.email?.let { holder.email.text = it }
        if (item.email == null || item.email
                ?.isEmpty() == true
        ) {
            holder.email.visibility = View.INVISIBLE
        } else {
            holder.email.visibility = View.VISIBLE
        }
        holder.name.text = item.name
        holder.title.text = item.profileDisplay ?: ""
        // A tap first reports a VIEW_ITEM tap to MooAnalytics with the name and role, then opens
        // the mail app only if isValidEmail passes, so an invalid address still produces the
        // analytics event.
        holder.email.setOnClickListener {
            val map = HashMap<String, Any>()
            map[MooAnalyticsParams.ITEM_NAME] = item.name
            map[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
            map[MooAnalyticsParams.ITEM_CATEGORY] = item.profileDisplay ?: ""
            MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, map)
            item.email?.let { email ->
                if (email.isValidEmail())
                    sendMail(email)
            }
        }
        val professorMainProfessorImage = professorWidget.getImage("mainprofessorstaricon")
        // Only an explicit false clears the star; a null isMainProfessor takes the else branch and
        // shows the main-professor icon.
        if (item.isMainProfessor == false) {
            holder.masterProfessorTag.setImage(0)
        } else {
            holder.masterProfessorTag.setImage(professorMainProfessorImage)
        }
        // The popup call takes a list, so the single tapped professor is wrapped in a one-element
        // ArrayList.
        holder.masterProfessorImage.setOnClickListener {
            val tempArrayList: ArrayList<ParticipantVO> = ArrayList()
            tempArrayList.add(item)
            //Opens the Popup on click of  Main Professor Images
            participantWidgetClick.goToPopupDialogViaWidgetClick(tempArrayList)

        }
        // A null or empty image shows the placeholder directly; the else branch runs only for a
        // non-empty URL, and the placeholder is also passed to fromUrl.
        if (item.image == null || item.image?.isEmpty() == true) {
            holder.masterProfessorImage.setImage(professorWidget.getImage("placeholder"))
        } else {
            holder.masterProfessorImage.fromUrl(
                item.image!!,
                professorWidget.getImage("placeholder")
            )
        }
        dataApplyTheme(holder)
    }

    private fun dataLayoutWithoutImage(holder: DataViewHolderWithoutImage, item: ParticipantVO) {
        // When counts equals 1 the options icon is hidden and this branch sets no click listener;
        // otherwise the icon opens the professor list, as on the photo card.
        if(counts == 1) {
            holder.masterProfessorOptions.visibility = View.INVISIBLE
        }else {
            holder.masterProfessorOptions.visibility = View.VISIBLE
            val professorImageThreeDots = professorWidget.getImage("threedot")
            holder.masterProfessorOptions.setImage(professorImageThreeDots)
            //Opens Participants/People Widget on click of 3 Dots Main Professor Images
            holder.masterProfessorOptionsClickLayout.setOnClickListener {
                participantWidgetClick.goToParticipantListViaWidgetClick("PROFESSOR")
            }
        }
        item.email?.let { holder.email.text = it }
        if (item.email == null || item.email
                ?.isEmpty() == true
        ) {
            holder.email.visibility = View.INVISIBLE
        } else {
            holder.email.visibility = View.VISIBLE
        }
        holder.name.text = item.name
        holder.title.text = item.profileDisplay ?: ""
        // Unlike the photo card, this tap sends no analytics event and skips the isValidEmail
        // check before building the mail intent.
        holder.email.setOnClickListener {
            item.email?.let { sendMail(it) }
        }

        val professorMainProfessorImage = professorWidget.getImage("mainprofessorstaricon")
        if (item.isMainProfessor == false) {
            holder.masterProfessorTag.setImage(0)
        } else {
            holder.masterProfessorTag.setImage(professorMainProfessorImage)
        }

        dataApplyThemeWithoutImage(holder)
    }

    /**
     * A mailto: URI limits ACTION_SENDTO to mail apps, and the address is also put in EXTRA_EMAIL.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity. If no app
     * resolves the intent, nothing happens; exceptions are logged under TAG.
     */
    private fun sendMail(email: String) {
        val uri = Uri.fromParts("mailto", email, null)
        val intent =
            Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            MooLog.d(ProfessorWidgetAdapter.TAG, "Send Mail Problem : $e")
            e.printStackTrace()
        }
    }


    /**
     * Each style is looked up by key in the widget theme, and a missing key leaves that view with
     * its layout styling; bgView recolours the container only when it has a backgroundColor.
     */
    private fun dataApplyTheme(holder: DataViewHolder) {
        val theme: MooTheme = professorWidget.theme

        var style = theme.getStyle("bgView")
        if (style != null) {
            style.backgroundColor?.let { holder.mainConstraintLayout.setBackgroundColor(it) }
        }

        style = theme.getStyle("titleLabel")
        if (style != null) {
            holder.name.setStyle(style)
        }

        style = theme.getStyle("role")
        if (style != null) {
            holder.title.setStyle(style)
        }

        style = theme.getStyle("email")
        if (style != null) {
            holder.email.setStyle(style)
        }

        style = theme.getStyle("photo")
        if (style != null) {
            holder.masterProfessorImage.setStyle(style)
        }
    }

    /**
     * Uses the same keys as dataApplyTheme except photo, because this card has no professor image
     * view.
     */
    private fun dataApplyThemeWithoutImage(holder: DataViewHolderWithoutImage) {
        val theme: MooTheme = professorWidget.theme

        var style = theme.getStyle("bgView")
        if (style != null) {
            style.backgroundColor?.let { holder.mainConstraintLayout.setBackgroundColor(it) }
        }

        style = theme.getStyle("titleLabel")
        if (style != null) {
            holder.name.setStyle(style)
        }

        style = theme.getStyle("role")
        if (style != null) {
            holder.title.setStyle(style)
        }

        style = theme.getStyle("email")
        if (style != null) {
            holder.email.setStyle(style)
        }

    }

    /**
     * The empty state has its own emptyTitle and emptySubtitle keys but shares bgView with the
     * cards.
     */
    private fun emptyApplyTheme(holder: EmptyViewHolder) {
        val theme: MooTheme = professorWidget.theme
        var style = theme.getStyle("emptyTitle")
        if (style != null) {
            holder.title.setStyle(style)
        }
        style = theme.getStyle("emptySubtitle")
        if (style != null) {
            holder.subTitle.setStyle(style)
        }
        style = theme.getStyle("bgView")
        if (style != null) {
            style.backgroundColor?.let { holder.backConstraintLayout.setBackgroundColor(it) }
        }

    }

    /**
     * Finds every child view once at creation so binds do not repeat findViewById; each id must
     * exist in participants_professor_cell_section, or the null result fails the assignment to
     * these non-null fields.
     */
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val masterProfessorImage: MooImage = itemView.findViewById(R.id.master_professor_image)
        val masterProfessorTag: MooImage = itemView.findViewById(R.id.master_professor_tag)
        val masterProfessorOptions: MooImage = itemView.findViewById(R.id.master_professor_options)
        val masterProfessorOptionsClickLayout: LinearLayout = itemView.findViewById(R.id.master_professor_options_click_layout)
        val name: MooText = itemView.findViewById(R.id.master_professor_name)
        val title: MooText = itemView.findViewById(R.id.master_professor_title)
        val email: MooText = itemView.findViewById(R.id.master_professor_email)
        val mainConstraintLayout: ConstraintLayout =
            itemView.findViewById(R.id.master_professor_image_container)
    }

    /**
     * Same ids as DataViewHolder minus the photo, read from
     * participants_professor_cell_section_without_image; mainConstraintLayout still uses the
     * master_professor_image_container id, so that layout must define it.
     */
    class DataViewHolderWithoutImage(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val masterProfessorOptions: MooImage = itemView.findViewById(R.id.master_professor_options)
        val masterProfessorOptionsClickLayout: LinearLayout = itemView.findViewById(R.id.master_professor_options_click_layout)
        val masterProfessorTag: MooImage = itemView.findViewById(R.id.master_professor_tag)
        val name: MooText = itemView.findViewById(R.id.master_professor_name)
        val title: MooText = itemView.findViewById(R.id.master_professor_title)
        val email: MooText = itemView.findViewById(R.id.master_professor_email)
        val mainConstraintLayout: ConstraintLayout =
            itemView.findViewById(R.id.master_professor_image_container)
    }

    /**
     * backImgae holds the placeholder picture set in emptyListLayout, and backConstraintLayout is
     * the container that addFontScale resizes and emptyApplyTheme recolours.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: MooText = itemView.findViewById(R.id.title)
        val subTitle: MooText = itemView.findViewById(R.id.subtitle)
        val backImgae: MooImage = itemView.findViewById(R.id.background_image)
        val backConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraint)
    }
}
