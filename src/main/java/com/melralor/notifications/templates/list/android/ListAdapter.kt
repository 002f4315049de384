package com.melralor.notifications.templates.list.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getLocale
import com.melralor.notifications.R
import com.melralor.notifications.module.data.Notification
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Binds notifications to rows with category, description, a date label and an unread marker; taps
 * report the item and its position to the listener.
 */
class ListAdapter(
    val view: ListPopup,
    private val listener: OnClickItem,
    private var list: List<Notification>
) : RecyclerView.Adapter<ListAdapter.ViewHolder>() {
    companion object {
        const val TAG = "ListAdapter"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.container)

        val unread: MooShape = view.findViewById(R.id.unread)

        val category: MooText = view.findViewById(R.id.category)
        val description: MooText = view.findViewById(R.id.description)
        val dateIcon: MooImage = view.findViewById(R.id.date_icon)
        val date: MooText = view.findViewById(R.id.date)
    }

    interface OnClickItem {
        fun onClick(item: Notification, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notifications_list_item, parent, false)

        return ViewHolder(view).also {
            addFontScale(it)
        }
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so the caller has to trigger the
     * refresh.
     */
    fun loadItems(mlist: List<Notification>) {
        this.list = mlist
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.list[position]

        holder.apply {
            category.text = item.category.name
            description.text = item.description

            // A date that fails to parse or format leaves the date text as it is.
            try {
                val date = MooDate(item.date)
                val itemDate = Date()

                // The absolute value makes the sign of getDiffTime irrelevant.
                val diff = Math.abs(date.getDiffTime(itemDate))
                // A date on another day shows as dd/MM/yyyy. A date from today that is an hour or
                // more old shows hours, otherwise minutes. Whole units are truncated: 90 minutes
                // gives 1 hour ("hourAgo") and 150 minutes gives 2.
                if (!isToday(item.date)) {
                    this.date.text = date.getCustomFormat("dd/MM/yyyy")
                } else if (diff >= TimeUnit.HOURS.toMillis(1)) {
                    val hours = TimeUnit.MILLISECONDS.toHours(diff).toFloat()
                    if (hours == 1f) {
                        this.date.text = view.getString("hourAgo")
                    } else {
                        this.date.text = String.format(view.getString("hoursAgo"), hours)
                    }
                } else {
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff).toFloat()
                    if (minutes == 1f) {
                        this.date.text = view.getString("minuteAgo")
                    } else {
                        this.date.text = String.format(view.getString("minutesAgo"), minutes)
                    }
                }
            } catch (e: Exception) {
                // Do nothing
            }

            dateIcon.setImage(view.getImage("clock_icon"))
        }

        // INVISIBLE rather than GONE keeps the marker's space, so text lines up in read and unread
        // rows.
        if (item.unread) {
            holder.unread.visibility = View.VISIBLE
        } else {
            holder.unread.visibility = View.INVISIBLE
        }

        applyTheme(holder)

        // The lambda captures the position at bind time.
        holder.itemView.setOnClickListener { listener.onClick(item, position) }
    }

    /**
     * Compares the yyyy-MM-dd form of now and of the notification date in the default time zone.
     * The quoted 'Z' is a literal, not a zone.
     */
    private fun isToday(compareDate: String): Boolean {
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            AndroidApplication.applicationContext().getLocale()
        )

        val date = Date()
        val dateUTC = dateFormat.format(getFormattedDate(compareDate))
        val dateCompare = getDate(dateUTC)

        val format = SimpleDateFormat("yyyy-MM-dd")

        val originalDate = format.format(date)
        val newDate = format.format(dateCompare)

        return originalDate.compareTo(newDate) == 0
    }

    /**
     * Throws ParseException on a mismatching string; onBindViewHolder catches it.
     */
    private fun getFormattedDate(dateInUTC: String): Date {
        val outputFormat: DateFormat = SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        return outputFormat.parse(dateInUTC)
    }

    // AndroidFuncionts
    private fun addFontScale(holder: ViewHolder) {
        val value: Int = holder.container.layoutParams.height
        val scale = MooResources.getFontScale()

        // Only fixed heights are scaled, because MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative. For example, 48 px at scale 1.3 becomes 62 (62.4 truncated).
        if (value > 0 && scale != 1.0f) {
            holder.container.layoutParams.height = (value * scale).toInt()
        }
    }

    // AndroidTheme
    private fun applyTheme(holder: ViewHolder) {
        holder.apply {
            // A style missing from the theme leaves that view's current style in place.
            view.theme.getStyle("itemUnread")?.let { unread.setStyle(it) }
            view.theme.getStyle("itemTitle")?.let { category.setStyle(it) }
            view.theme.getStyle("itemTitle")?.let { category.setStyle(it) }
            view.theme.getStyle("itemDescription")?.let { description.setStyle(it) }
            view.theme.getStyle("itemDate")?.let { date.setStyle(it) }
        }
    }
}
