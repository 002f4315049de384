package com.melralor.email.widgets.dashboardWidget.ui

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.utils.getDateToString
import com.melralor.email.databinding.EmailGoToListBinding
import com.melralor.email.databinding.EmailNoDataBinding
import com.melralor.email.databinding.EmailWidgetRowBinding
import com.melralor.email.module.data.Message
import com.melralor.email.widgets.EmailWidgetClick

/**
 * Implementation of the Email RecyclerView Adapter, which is to provide support of list based layout.
 * It impliments a static list and its operation functions.
 */
class EmailWidgetAdapter(
        private var mItems : List<Any>,
        private val emailWidget: EmailWidget,
        private var widgetCount : Int?,
        private var widgetClick: EmailWidgetClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val typeOne = 1
    private val typeTwo = 2
    private val emptyCase = 3
    private var isSignedIn = true
    private var isEmpty = false

    /** An interface to load data to adapter. It directly sends the new list provided as param to the adapter
     * into current mItems list, along with the widget count and the empty / signed-in state.
     */
    fun loadItems(list: List<Any>, widgetCount: Int?, emptyCase : Boolean = false, isSignedIn : Boolean = true) {
        // Only replaces state; no notify call is made here, so the list changes only after the
        // adapter is notified.
        isEmpty = emptyCase
        this.isSignedIn = isSignedIn
        mItems = list
        this.widgetCount = widgetCount
    }

    /** A callback of Recyclerview. Function on which layout is decided based on the case. Also applys font scaling on layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return  when {
            viewType == typeOne -> ViewHolder(
                EmailWidgetRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ).apply { addFontScale(this) }
            viewType == typeTwo -> GoToListViewHolder(
                EmailGoToListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ).apply { addFontScale(this) }
            // Any type other than the three defined ones is rejected.
            viewType != emptyCase -> throw MooException(errorMessage = "Invalid viewType")
            else -> NoDataViewHolder(EmailNoDataBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )).apply { addFontScale(this) }
        }
    }

    /** A callback of Recyclerview. Function on which item count of the adapter is determined.
     */
    override fun getItemCount(): Int {
        // Rows come from messages only when data is present and the user is signed in; otherwise a
        // single placeholder row is shown.
        if(!isEmpty && isSignedIn) {
            // The cap counts the go-to row, so the last capped slot shows it instead of a message.
            // With 5 messages and a count of 3 there are 3 rows: 2 messages, then the go-to row.
            if(widgetCount!=null && mItems.size > widgetCount!!) {
                return widgetCount!!
            }
            return if (mItems.isNotEmpty()) {
                // With fewer messages than the count, one extra row is added for the go-to entry.
                // With 2 messages and a count of 3 there are 3 rows. A null count compares as 0,
                // so no row is added.
                if (mItems.size < (widgetCount ?: 0)) {
                    mItems.size + 1
                } else {
                    mItems.size
                }
            } else
                0
        }
        // One row for either the no-data or the sign-in prompt; noDataLayout picks which.
        return 1
    }

    /** A callback of Recyclerview. Function to display relevent layout based on type of viewHolder.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                messagesCanvasLayout(holder, mItems[position] as Message)
            }
            is GoToListViewHolder -> {
                goToLayout(holder)
            }
            is NoDataViewHolder -> {
                noDataLayout(holder)
            }
        }
    }

    /**
     * A callback of Recyclerview. This returns the type of ViewHolder for bind layout.
     */
    override fun getItemViewType(position: Int): Int =
        if(isEmpty || !isSignedIn)
            emptyCase
        else if (mItems.isNotEmpty()) {
            // The last row is always the go-to row. When messages exactly fill the count, that row
            // takes the place of the last message. Every earlier position is below mItems.size, so
            // the cast in onBindViewHolder stays in bounds.
            if (position < (itemCount - 1))
                typeOne
            else
                typeTwo
        } else {
            // With no messages and a signed-in user, itemCount is 0, so this branch is never asked
            // for a row.
            typeOne
        }



    /**
     * Runs once, when a holder is created, so a recycled holder is not scaled twice. A fixed
     * height of 100 px with a font scale of 1.3 becomes 130 px.
     */
    private fun addFontScale(holder: Any) {
        val fontScale = MooResources.fontScale
        if (holder is ViewHolder) {
            holder.itemBinding.constraint.layoutParams.height =
                (holder.itemBinding.constraint.layoutParams.height * fontScale).toInt()
        } else if (holder is GoToListViewHolder) {
            holder.goToListBinding.constraint.layoutParams.height =
                (holder.goToListBinding.constraint.layoutParams.height * fontScale).toInt()
        } else if (holder is NoDataViewHolder) {
            holder.noDataBinding.constraint.layoutParams.height =
                (holder.noDataBinding.constraint.layoutParams.height * fontScale).toInt()
        }
    }

    /** A Default ViewHolder for inflating the layout.
     */
    inner class ViewHolder(val itemBinding: EmailWidgetRowBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /** A ViewHolder to display the GoToList Layout.
     */
    inner class GoToListViewHolder(val goToListBinding: EmailGoToListBinding) :
        RecyclerView.ViewHolder(goToListBinding.root)

    /** A ViewHolder to display the noDataBinding Layout.
     */
    inner class NoDataViewHolder(val noDataBinding: EmailNoDataBinding) :
        RecyclerView.ViewHolder(noDataBinding.root)

    /** A function for defining layout of main Email Entries to show on the Dashboard. This would
     * on apply on relevant layout and show it on UI.
     */
    @SuppressLint("SetTextI18n")
    private fun messagesCanvasLayout(
            holder: ViewHolder,
            item: Message
    ) {
        item.receivedDateTime?.let { date ->
            var time = ""
            // Messages from today show only the time plus the "hrs" label; older ones show the
            // date.
            holder.itemBinding.emailDateTime.text = if (DateUtils.isToday(date.time))
                (fun(): String {
                    try {
                        // If formatting fails, time stays empty and the label shows as " hrs".
                        time = date.getDateToString("HH:mm")
                    } catch (e : Exception) {
                    }
                    return "$time ${emailWidget.getString("hrs")}"
                })()
            else (fun(): String {
                return try {
                    date.getDateToString("dd/MM/yyyy")
                } catch (e: Exception) {
                    ""
                }
            })()
        }

        /**
         * Falls back to the sender address, then to an empty string.
         */
        holder.itemBinding.senderName.text = item.from?.name ?: item.from?.address ?: ""
        holder.itemBinding.emailSubject.text = item.subject
        holder.itemBinding.description.text = item.bodyPreview

        if (item.hasAttachments) {
            holder.itemBinding.attachmentImage.visibility = View.VISIBLE
            holder.itemBinding.attachmentImage.setImage(emailWidget.getImage("attachmenticon"))
        } else {
            holder.itemBinding.attachmentImage.visibility = View.GONE
        }
        if (item.isRead) {
            holder.itemBinding.emailStatus.setImage(emailWidget.getImage("inbox_read"))
        } else {
            holder.itemBinding.emailStatus.setImage(emailWidget.getImage("inbox_unread"))
        }

        holder.itemBinding.constraint.setOnClickListener {
            emailWidget.emailDetailViaWidgetClick(item)
        }

        applyTheme(holder)
    }

    /**
     * A function to show the layout that would navigate to the Email Entries Module.
     */
    private fun goToLayout(holder: GoToListViewHolder) {
        val image = emailWidget.getImage("gotomodule")
        // 0 is never a valid resource id, so the layout's default image is kept when none is
        // found.
        if (image != 0) {
            holder.goToListBinding.goToListImage.setImage(image)
        }
        holder.goToListBinding.lastPageTitle.text = emailWidget.getString("gotoModule")
        holder.goToListBinding.lastPageSubtitle.text = emailWidget.getString("mainList")
        holder.itemView.setOnClickListener {
            widgetClick.goToEmailListViaWidgetClick()
        }

        applyTheme(holder)
    }

    /**
     * Shows the empty state, or the sign-in prompt when the user is not signed in.
     */
    private fun noDataLayout(holder: NoDataViewHolder) {
        var image = emailWidget.getImage("noemailbannerimage")
        holder.noDataBinding.subtitle.text = emailWidget.getString("noRecordsMsg")

        // A signed-out user gets the sign-in text and image in place of the no-records ones.
        if (!isSignedIn) {
            holder.noDataBinding.subtitle.text = emailWidget.getString("outlookSignInMsg")
            image = emailWidget.getImage("signin")
        }

        if (image != 0) {
            holder.noDataBinding.backgroundImage.setImage(image)
        }

        // The tap calls signIn in both the empty and the signed-out state.
        holder.itemView.setOnClickListener {
            widgetClick.signIn()
        }
        applyTheme(holder)
    }

    /**
     * This is the code responsible for applying the theme implementation to the mail entries layout components.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = emailWidget.theme
        // A missing style leaves that view's layout styling unchanged.
        theme.getStyle("dateTime")?.let { holder.itemBinding.emailDateTime.setStyle(it) }
        theme.getStyle("senderNames")?.let { holder.itemBinding.senderName.setStyle(it) }
        theme.getStyle("subject")?.let { holder.itemBinding.emailSubject.setStyle(it) }
        theme.getStyle("description")?.let { holder.itemBinding.description.setStyle(it) }
        theme.getStyle("separator")?.let { holder.itemBinding.separator.setStyle(it) }
    }

    /**
     * This is the code responsible for applying the theme implementation to the Last Page.
     */
    fun applyTheme(holder: GoToListViewHolder) {
        val theme = emailWidget.theme
        theme.getStyle("lastPageTitle")?.let { holder.goToListBinding.lastPageTitle.setStyle(it) }
        theme.getStyle("lastPageSubtitle")?.let {
            holder.goToListBinding.lastPageSubtitle.setStyle(it)
        }
        theme.getStyle("lastPageListBox")?.let { style ->
            style.backgroundColor?.let { backgroundColor ->
                holder.goToListBinding.constraint.setBackgroundColor(backgroundColor)
            }
        }
    }

    /**
     * This is the code responsible for applying the theme implementation to the no-data Layout.
     */
    private fun applyTheme(holder: NoDataViewHolder) {
        val theme = emailWidget.theme

        theme.getStyle("bgView")?.let { style ->
            style.backgroundColor?.let { backgroundColor ->
                holder.noDataBinding.constraint.setBackgroundColor(backgroundColor)
            }
        }
        theme.getStyle("emptyTitle")?.let { holder.noDataBinding.subtitle.setStyle(it) }
    }
}
