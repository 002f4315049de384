/*
 * Binds a list of Message objects to swipeable RecyclerView rows. Each row shows a date, a sender
 * or recipient summary chosen by the folder type, the subject, a preview, attachment and status
 * icons, and themed styles. Each message's swipeState records whether its row is open, and
 * previousRevealPosition holds the row opened last, so opening another row closes it. Clicks on
 * the front layer go to the fragment, and clicks on the revealed background report a delete at the
 * holder's position.
 */
package com.melralor.email.templates.list.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.getDateToString
import com.melralor.email.databinding.EmailListRowBinding
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.Message
import com.melralor.email.templates.OnEmailItemClick

class EmailListAdapter(
    private var mItems: List<Message>?,
    val resources: MooViewResources,
    val fragment: EmailListFragment,
    var type: FolderType,
    val emailItemClick: OnEmailItemClick,
    var currentUsername: String = ""
) :
    RecyclerView.Adapter<EmailListAdapter.ViewHolder>() {

    /**
     * Sentinel meaning no row has been revealed yet.
     */
    internal val NO_REVEAL_POSITION = -1
    /**
     * Adapter position of the row opened most recently; onOpened reads it to close that row when a
     * different one opens.
     */
    internal var previousRevealPosition = NO_REVEAL_POSITION

    /**
     * Only stores the list and user name and sends no change notification, so the caller has to
     * trigger the rebind. currentUsername decides sender versus recipients in the trash folder.
     */
    fun loadItems(list: List<Message>?, userName: String) {
        currentUsername = userName
        mItems = list
    }

    internal fun closeRevealForPosition(position: Int) {
        // The state is cleared only for a position inside the list, for example not for position 5
        // of 3 items. The rebind that follows calls bind, which closes the row because its
        // swipeState is now false.
        if (mItems != null && position != NO_REVEAL_POSITION && mItems!!.size > position) {
            mItems?.get(position)?.let {
                it.swipeState = false
            }
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            EmailListRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val viewHolder = ViewHolder(itemBinding)
        // Height is scaled once per holder when it is created; recycled holders keep the scaled
        // height, so bind does not reapply it.
        addFontScale(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        // mItems has to be set before the RecyclerView asks for a count.
        return mItems!!.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        mItems?.let { items ->
            viewHolder.bind(items[position])
        }


    }

    private fun addFontScale(viewHolder: ViewHolder) {
        val fontScale = MooResources.getFontScale()
        // Example: a 72 px foreground at font scale 1.3 gives 93.6, which toInt truncates to 93
        // px.
        val layoutHeight = viewHolder.itemBinding.foreground.layoutParams.height * fontScale
        viewHolder.itemBinding.foreground.layoutParams.height = layoutHeight.toInt()
    }


    inner class ViewHolder(
        val itemBinding: EmailListRowBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Message) {
            // swipeState must be non-null here. The listener of the item bound before is
            // dropped first, so opening or closing this row does not change that item's state.
            itemBinding.swipeReveal.setSwipeListener(null)
            if (item.swipeState!!) {
                itemBinding.swipeReveal.open(true)
            } else {
                itemBinding.swipeReveal.close(true)
            }
            // The new listener captures this item, so swipe callbacks update only the message
            // bound now.
            itemBinding.swipeReveal.setSwipeListener(object :
                SwipeRevealLayoutCustom.SimpleSwipeListener() {
                override fun onOpened(view: SwipeRevealLayoutCustom) {
                    item.swipeState = true
                    // Opening a different row closes the one opened before; the first open, or
                    // reopening the same row, skips the close.
                    if (previousRevealPosition != this@ViewHolder.adapterPosition && previousRevealPosition != NO_REVEAL_POSITION) {
                        closeRevealForPosition(previousRevealPosition)
                    }
                    previousRevealPosition = this@ViewHolder.adapterPosition
                }

                override fun onClosed(view: SwipeRevealLayoutCustom) {
                    // previousRevealPosition is kept, so a later open elsewhere still rebinds this
                    // already closed row.
                    item.swipeState = false
                }
            })
            messageLayout(itemBinding, item, this@ViewHolder)
        }
    }

    private fun messageLayout(
        itemBinding: EmailListRowBinding,
        item: Message,
        holder: ViewHolder
    ) {
        // Cleared first because holders are recycled; without it, a message with no
        // receivedDateTime would show the previous message's date.
        itemBinding.emailDateTime.text = ""
        item.receivedDateTime?.let {
            // Today's mails show the time with the "hrs" string appended, e.g. "14:05 hrs"; older
            // ones show dd/MM/yyyy. If formatting throws, the date is empty, and for today only
            // the suffix remains.
            if (DateUtils.isToday(it.time)) {
                var date = ""
                try {
                    date = getDateToString(it, "HH:mm")
                } catch (ignored: Exception) {
                }
                date += " " + resources.getString("hrs")
                itemBinding.emailDateTime.text = date
            } else {
                var date = ""
                try {
                    date = getDateToString(it, "dd/MM/yyyy")
                } catch (ignored: Exception) {
                }
                itemBinding.emailDateTime.text = date
            }
        }
        var to: String? = ""
        // Names are gathered from to, cc and bcc in that order, so the first entry comes from the
        // first group that has recipients.
        val toListRecipients = arrayListOf<String?>()
        item.toRecipients?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    // Fall back to the address when a recipient has no name
                    to = it.name ?: it.address
                    toListRecipients.add(to)
                }
            }
        }
        item.ccRecipients?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    to = it.name ?: it.address
                    toListRecipients.add(to)
                }
            }
        }
        item.bccRecipients?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    to = it.name ?: it.address
                    toListRecipients.add(to)
                }
            }
        }

        // Example: recipients A, B and C give "A...(+2)", a single recipient gives "A", and none
        // gives the emptyRecipients text.
        val extraRecipient = "...(+" + (toListRecipients.size - 1) + ")"

        val toDescription = if (toListRecipients.isNotEmpty()) {
            if (toListRecipients.size > 1) {
                toListRecipients.firstOrNull() + extraRecipient
            } else {
                toListRecipients.firstOrNull()
            }
        } else {
            resources.getString("emptyRecipients")
        }

        // The name is preferred over the address; emptySender is used when from is null or has
        // neither field.
        val sender =
            item.from?.name ?: (item.from?.address ?: resources.getString("emptySender"))

        // The when is used as an expression, so it must cover every FolderType value. Inbox and
        // spam show the sender, while sent and drafts show the recipient summary.
        itemBinding.senderName.text = when (type) {
            FolderType.inbox -> {
                sender
            }
            FolderType.sent -> {
                toDescription
            }
            FolderType.drafts -> {
                toDescription
            }
            FolderType.spam -> {
                sender
            }
            FolderType.trash -> {
                // Mails sent by the current user show the recipients instead of the sender
                if (currentUsername == item.from?.name || currentUsername == item.from?.address) {
                    toDescription
                } else {
                    sender
                }

            }
        }
        itemBinding.emailSubject.text = item.subject
        itemBinding.description.text = item.bodyPreview
        item.apply {
            if (hasAttachments) {
                itemBinding.attachmentImage.visibility = View.VISIBLE
                itemBinding.attachmentImage.setImage(resources.getImage("attach"))
            } else {
                itemBinding.attachmentImage.visibility = View.GONE
            }
        }

        itemBinding.deleteImage.setImage(resources.getImage("deletew"))
        // Click listeners are set again on each bind so they refer to this binding's message and
        // holder.
        itemBinding.foreground.setOnClickListener {
            fragment.onEmailItemClickListener(item)
        }

        itemBinding.background.setOnClickListener {
            // adapterPosition is read when the click happens, so it reflects moves made after
            // binding.
            emailItemClick.onEmailItemDeleteListener(holder.adapterPosition)
        }
        setTabWiseIcon(itemBinding, item)
        applyTheme(itemBinding)
    }

    /**
     * Each style is optional, and a missing one leaves that view as it is. The delete style must
     * carry a backgroundColor because it is unwrapped with !!.
     */
    fun applyTheme(itemBinding: EmailListRowBinding) {
        val style = resources.theme.getStyle("dateTime")
        if (style != null) {
            itemBinding.emailDateTime.setStyle(style)
        }

        val nameStyle = resources.theme.getStyle("senderNames")
        if (nameStyle != null) {
            itemBinding.senderName.setStyle(nameStyle)
        }

        val subStyle = resources.theme.getStyle("subject")
        if (subStyle != null) {
            itemBinding.emailSubject.setStyle(subStyle)
        }

        val descStyle = resources.theme.getStyle("description")
        if (descStyle != null) {
            itemBinding.description.setStyle(descStyle)
        }

        val seperator = resources.theme.getStyle("separator")
        if (seperator != null) {
            itemBinding.separator.setStyle(seperator)
        }

        val delete = resources.theme.getStyle("delete")
        if (delete != null) {
            itemBinding.deleteBg.setCardBackgroundColor(delete.backgroundColor!!)
        }
    }

    /**
     * Only the inbox icon depends on read state; a null isRead shows the unread icon.
     */
    private fun setTabWiseIcon(itemBinding: EmailListRowBinding, item: Message) {

        when (type) {
            FolderType.inbox -> {
                if (item.isRead == true)
                    itemBinding.emailStatus.setImage(resources.getImage("inbox_read"))
                else
                    itemBinding.emailStatus.setImage(resources.getImage("inbox_unread"))
            }

            FolderType.sent -> {
                itemBinding.emailStatus.setImage(resources.getImage("sent_grey"))
            }

            FolderType.drafts -> {
                itemBinding.emailStatus.setImage(resources.getImage("draft_color"))
            }

            FolderType.spam -> {
                itemBinding.emailStatus.setImage(resources.getImage("spam_color"))
            }

            FolderType.trash -> {
                itemBinding.emailStatus.setImage(resources.getImage("trash_grey"))
            }
        }
    }
}
