/*
 * Adapter for an email dashboard widget's RecyclerView that shows message rows, then a final "go
 * to list" row, or a single no-data / sign-in row when the list is flagged empty or the user is
 * signed out. getItemCount and getItemViewType decide the layout from mItems, widgetCount, isEmpty
 * and isSignedIn. onCreateViewHolder inflates one binding per type and scales its height by the
 * font scale. onBindViewHolder fills and themes the row. Taps go to emailWidget for a message and
 * to widgetClick for the other two rows. loadItems only swaps fields, so the caller must notify
 * the adapter afterwards for RecyclerView to redraw.
 */
package com.melralor.moox.mx.unitec.email.widgets.dashboardWidget.ui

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
 * mItems is typed List<Any>, but any position bound as a message row is cast to Message.
 * widgetCount caps the visible rows, and null means no cap.
 */
class EmailWidgetAdapter(private var mItems: List<Any>, private val emailWidget: EmailWidget, private var widgetCount: Int?, private var widgetClick: EmailWidgetClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When isEmpty is set, or isSignedIn is false, the adapter shows exactly one row of type
     * emptyCase, whatever mItems holds.
     */
    private var isEmpty = false
    private val typeOne = 1
    private val typeTwo = 2
    private val emptyCase = 3
    private var isSignedIn = true

    /**
     * Replaces all display state at once; the defaults mean a call with only list and count shows
     * a signed-in, non-empty list.
     */
    fun loadItems(list: List<Any>, widgetCount: Int?, emptyCase: Boolean = false, isSignedIn: Boolean = true) {
        this.isEmpty = emptyCase
        this.isSignedIn = isSignedIn
        this.mItems = list
        this.widgetCount = widgetCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeOne -> {
                val binding =  EmailWidgetRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ViewHolder(binding)
                addFontScale(holder)
                holder
            }
            typeTwo -> {
                val binding =  EmailGoToListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = GoToListViewHolder(binding)
                addFontScale(holder)
                holder
            }
            emptyCase -> {
                val binding =  EmailNoDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = NoDataViewHolder(binding)
                addFontScale(holder)
                holder
            }
            else -> throw MooException("Invalid viewType")
        }
    }

    /**
     * Example: widgetCount 3 and 5 items gives 3; widgetCount 5 and 3 items gives 4; widgetCount 3
     * and 3 items gives 3; null count and 4 items gives 4. In every non-empty case the last
     * position becomes the go-to row, so at most count minus one messages are shown.
     */
    override fun getItemCount(): Int {
        return if (isEmpty || !isSignedIn) {
            1
        }else {
            // With a null widgetCount the && stops before the !! dereference, and the branch is
            // skipped.
            if (widgetCount != null && mItems.size > widgetCount!!) {
                widgetCount!!
            } else if (mItems.isNotEmpty()){
                // A null count becomes 0 here, so no extra row is added and the last message slot
                // turns into the go-to row.
                if (mItems.size < (widgetCount ?: 0)) {
                    mItems.size + 1
                } else {
                    mItems.size
                }
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // Throws ClassCastException if the item at this position is not a Message.
                val item = mItems[position] as Message
                messagesCanvasLayout(holder, item)
            }
            is GoToListViewHolder ->{
                goToLayout(holder)
            }
            is NoDataViewHolder ->{
                noDataLayout(holder)
            }
        }
    }

    /**
     * Must agree with getItemCount: when the list is non-empty, only the final position is
     * typeTwo. For an empty list the count is 0, so the typeOne fallback is never asked for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty || !isSignedIn) {
            emptyCase
        }else {
            if (mItems.isNotEmpty()) {
                if (position < itemCount - 1) {
                    typeOne
                } else {
                    typeTwo
                }
            } else {
                typeOne
            }
        }
    }

    /**
     * Runs once per created holder. Recycled holders keep the scaled height, so binding never
     * scales it twice. Example: a height of 100 px with a font scale of 1.3 becomes 130.
     */
    private fun addFontScale(holder: Any){
        val fontScale = MooResources.getFontScale()
        when (holder) {
            is ViewHolder -> {
                val currentHeight = holder.itemBinding.constraint.layoutParams.height
                holder.itemBinding.constraint.layoutParams.height = (currentHeight * fontScale).toInt()
            }
            is GoToListViewHolder -> {
                val currentHeight = holder.goToListBinding.constraint.layoutParams.height
                holder.goToListBinding.constraint.layoutParams.height = (currentHeight * fontScale).toInt()
            }
            is NoDataViewHolder -> {
                val currentHeight = holder.noDataBinding.constraint.layoutParams.height
                holder.noDataBinding.constraint.layoutParams.height = (currentHeight * fontScale).toInt()
            }
        }
    }

    private fun messagesCanvasLayout(holder: ViewHolder, item: Message) {
        val date = item.receivedDateTime
        if (date != null) {
            // Today's mail shows "HH:mm" plus the "hrs" string, and older mail shows "dd/MM/yyyy".
            // A formatting failure yields an empty string, but the " hrs" suffix is still appended
            // for today's mail.
            val dateString = if (DateUtils.isToday(date.time)) {
                val todayDateString = try {
                    getDateToString(date, "HH:mm")
                } catch (e: Exception) {
                    ""
                }
                todayDateString + " " + emailWidget.getString("hrs")
            } else {
                try {
                    getDateToString(date, "dd/MM/yyyy")
                } catch (e: Exception) {
                    ""
                }
            }
            holder.itemBinding.emailDateTime.text = dateString
        }

        // Collects the names of To, Cc and Bcc recipients, in that order, and keeps null names as
        // entries.
        val senderList = arrayListOf<String?>()
        item.toRecipients?.let {
            if (it.isNotEmpty()) {
                for (senderName in it) {
                    senderList.add(senderName.name)
                }
            }
        }
        item.ccRecipients?.let {
            if (it.isNotEmpty()) {
                for (senderName in it) {
                    senderList.add(senderName.name)
                }
            }
        }
        item.bccRecipients?.let {
            if (it.isNotEmpty()) {
                for (senderName in it) {
                    senderList.add(senderName.name)
                }
            }
        }

        // Example: three collected names give "first, ( + 2". With one name or none, the sender's
        // from-name is shown instead.
        val size = ", ( + "+(senderList.size-1)
        holder.itemBinding.senderName.text = if (senderList.size > 1) {
            "${senderList.first()}$size"
        } else {
            item.from?.name
        }

        holder.itemBinding.emailSubject.text = item.subject
        holder.itemBinding.description.text = item.bodyPreview

        // Visibility is set in both branches because a recycled holder may still show the previous
        // message's attachment icon.
        if (item.hasAttachments) {
            holder.itemBinding.attachmentImage.visibility =  View.VISIBLE
            holder.itemBinding.attachmentImage.setImage(emailWidget.getImage("attachmenticon"))
        }else{
            holder.itemBinding.attachmentImage.visibility =  View.GONE
        }

        if (item.isRead) {
            holder.itemBinding.emailStatus.setImage(emailWidget.getImage("inbox_read"))
        }else{
            holder.itemBinding.emailStatus.setImage(emailWidget.getImage("inbox_unread"))
        }

        // The listener is replaced on every bind, so it always captures the item currently bound.
        holder.itemBinding.constraint.setOnClickListener {
            emailWidget.emailDetailViaWidgetClick(item)
        }
        applyTheme(holder)
    }

    private fun goToLayout(holder: GoToListViewHolder) {
        val image = emailWidget.getImage("gotomodule")
        // A result of 0 from getImage leaves the layout's own image in place.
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

    private fun noDataLayout(holder: NoDataViewHolder) {
        // The no-records text and image are the defaults, and both are swapped for the sign-in
        // text and image when signed out. A tap on this row always calls widgetClick.signIn.
        var image = emailWidget.getImage("noemailbannerimage")
        holder.noDataBinding.subtitle.text = emailWidget.getString("noRecordsMsg")
        if (!isSignedIn) {
            holder.noDataBinding.subtitle.text = emailWidget.getString("outlookSignInMsg")
            image = emailWidget.getImage("signin")
        }

        if (image != 0) {
            holder.noDataBinding.backgroundImage.setImage(image)
        }
        holder.itemView.setOnClickListener {
            widgetClick.signIn()
        }
        applyTheme(holder)
    }

    /**
     * Kotlin picks the applyTheme overload by the holder's static type. Each style is applied only
     * if the theme returns one, so a missing key keeps the layout's defaults.
     */
    fun applyTheme(holder: EmailWidgetAdapter.ViewHolder) {
        val theme = emailWidget.theme
        theme.getStyle("dateTime")?.let {
            holder.itemBinding.emailDateTime.setStyle(it)
        }
        theme.getStyle("senderNames")?.let {
            holder.itemBinding.senderName.setStyle(it)
        }
        theme.getStyle("subject")?.let {
            holder.itemBinding.emailSubject.setStyle(it)
        }
        theme.getStyle("description")?.let {
            holder.itemBinding.description.setStyle(it)
        }
        theme.getStyle("separator")?.let {
            holder.itemBinding.separator.setStyle(it)
        }
    }

    /**
     * Of the lastPageListBox style, only its background colour is used, and it is converted with
     * toInt for setBackgroundColor.
     */
    fun applyTheme(holder: EmailWidgetAdapter.GoToListViewHolder) {
        val theme = emailWidget.theme
        theme.getStyle1("lastPageTitle")?.let {
            holder.goToListBinding.lastPageTitle.setStyle(it)
        }
        theme.getStyle1("lastPageSubtitle")?.let {
            holder.goToListBinding.lastPageSubtitle.setStyle(it)
        }
        theme.getStyle1("lastPageListBox")?.let{
            it.backgroundColor?.let { Color ->
                holder.goToListBinding.constraint.setBackgroundColor(Color.toInt())
            }
        }
    }

    /**
     * Styles the no-data row: the bgView background colour and the emptyTitle style for the
     * subtitle.
     */
    private fun applyTheme(holder: NoDataViewHolder) {
        val theme = emailWidget.theme
        theme.getStyle("bgView")?.let{
            it.backgroundColor?.let { Color ->
                holder.noDataBinding.constraint.setBackgroundColor(Color.toInt())
            }
        }
        theme.getStyle("emptyTitle")?.let {
            holder.noDataBinding.subtitle.setStyle(it)
        }
    }

    /**
     * These are inner classes, so each holder keeps a reference to its adapter. onBindViewHolder
     * and addFontScale tell the three row types apart by holder class.
     */
    inner class ViewHolder(val itemBinding: EmailWidgetRowBinding) : RecyclerView.ViewHolder(itemBinding.root)
    inner class GoToListViewHolder(val goToListBinding: EmailGoToListBinding) : RecyclerView.ViewHolder(goToListBinding.root)
    inner class NoDataViewHolder(val noDataBinding: EmailNoDataBinding) : RecyclerView.ViewHolder(noDataBinding.root)
}
