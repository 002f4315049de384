/*
 * Fills a RecyclerView with one attendance session row per SessionItem in list, inflating the row
 * layout in onCreateViewHolder and filling it in onBindViewHolder. Each bind first lets
 * ViewHolder.bind set text, visibility, marker colour and the click handler from the item, then
 * applies the fragment's theme styles to the same views. bind turns the item's UTC timestamp title
 * into a dd/MM/yyyy date, shows or hides optional fields by null checks, and, when moreInfo has
 * entries, opens a MoreDetailDialogFragment carrying them.
 */
package com.melralor.supportstaff.templates.detail.android.student

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SessionItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class AttendanceSessionAdapter(private val fragment: MooFragment, val list: List<SessionItem>) :
    RecyclerView.Adapter<AttendanceSessionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.staff_attendance_detail_row_session, parent, false)
        return ViewHolder(listItem)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // Only the last position hides its divider: with 5 items, position 4 gives 4 + 1 == 5, so
        // hideDivider is true, while positions 0 to 3 use the default false.
        if (position + 1 == list.size) holder.bind(model, fragment, true)
        else holder.bind(model, fragment)
        // Styles are applied after bind on every bind, looked up by key each time; a key with no
        // style leaves that view's current look unchanged.
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        //session container
        fragment.theme.getStyle("attendance_detail_background")?.run {
            // Only the style's background colour is used here; if it has none, the container keeps
            // whatever colour it already had.
            backgroundColor?.let { holder.sessionContainer.setBackgroundColor(it) }
        }
        //session Title
        fragment.theme.getStyle("attendance_detail_title")?.let { holder.title.setStyle(it) }
        // session Percentage
        fragment.theme.getStyle("attendance_detail_gradeValue")?.let { holder.percentage.setStyle(it) }
        // session View Divider
        fragment.theme.getStyle("attendance_detail_seperator")?.let { holder.divider.setStyle(it) }
        // session Subtitle
        fragment.theme.getStyle("attendance_detail_subtitle")?.let { holder.subtitle.setStyle(it) }

    }

    /**
     * Holds the row's views, found once per inflated row; bind sets every visibility in both
     * directions because a recycled row still carries the previous item's state.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: MooText = itemView.findViewById<MooText>(R.id.divider)
        val title: MooText = itemView.findViewById<MooText>(R.id.session_title)
        val subtitle: MooText = itemView.findViewById<MooText>(R.id.session_subtitle)
        val color: MooShape = itemView.findViewById<MooShape>(R.id.session_color)
        private val moreOptions: LinearLayout = itemView.findViewById<LinearLayout>(R.id.more_option)
        private val moreOptionsIcon: MooImage = itemView.findViewById<MooImage>(R.id.more_option_icon)
        val sessionContainer: ConstraintLayout = itemView.findViewById(R.id.session_container)
        val percentage: MooText = itemView.findViewById<MooText>(R.id.percentage)

        fun bind(sessionItem: SessionItem, fragment: MooFragment, hideDivider: Boolean = false) {
            val date = getFormattedDate(sessionItem.title, "dd/MM/yyyy")
            title.text = date
            if (hideDivider) divider.visibility = View.GONE
            else divider.visibility = View.VISIBLE
            if (sessionItem.subtitle == null) subtitle.visibility = View.GONE
            else {
                subtitle.visibility = View.VISIBLE
                subtitle.text = sessionItem.subtitle
            }

            if (sessionItem.value == null) percentage.visibility = View.GONE
            else {
                percentage.visibility = View.VISIBLE
                percentage.text = sessionItem.value
            }

            // INVISIBLE, unlike GONE, keeps the marker's space in the layout, so rows with and
            // without a colour keep the same space for it.
            color.visibility = if (sessionItem.color == null) View.INVISIBLE else View.VISIBLE
            if (sessionItem.color == null) color.setBackgroundColor(Color.TRANSPARENT)
            else color.setBackgroundColor(MooResources.getColor(sessionItem.color))
            // Clearing the listener matters for recycled rows, which would otherwise keep opening
            // the previous item's details.
            if (sessionItem.moreInfo == null || sessionItem.moreInfo.isEmpty()) {
                moreOptionsIcon.visibility = View.GONE
                moreOptions.setOnClickListener(null)
            } else {
                moreOptionsIcon.visibility = View.VISIBLE
                moreOptionsIcon.setImage(fragment.getImage("threedot"))
                // The lambda captures this bind's sessionItem, so each click shows the item bound
                // at that time.
                moreOptions.setOnClickListener {
                    val fragManager = fragment.childFragmentManager
                    val dialog = MoreDetailDialogFragment(fragment)
                    val args = Bundle()
                    args.putString("title", fragment.getString("moreDetailTitle"))
                    // The entries are copied into an ArrayList, which is Serializable, so they can
                    // be stored under "map" with putSerializable.
                    val details = ArrayList(sessionItem.moreInfo)
                    args.putSerializable("map", details)
                    dialog.arguments = args
                    // The dialog is attached to the fragment's child fragment manager under a
                    // fixed tag.
                    dialog.show(fragManager, "attendance_detail_more_info")
                }
            }
        }

        // Converts a UTC ISO-8601 timestamp to the given pattern; returns the input unchanged if it can't be parsed
        fun getFormattedDate(dateInUTC: String, outputDatePattern: String): String {
            // The input must match this pattern exactly, including milliseconds and the literal Z;
            // text without the milliseconds part fails to parse and the raw string is shown.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // Parsing in UTC reads the timestamp as UTC, but the output formatter uses the
            // device's default zone, so the shown day can differ from the UTC day near midnight.
            format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                val result = format.parse(dateInUTC)
                SimpleDateFormat(outputDatePattern, Locale.getDefault()).format(result)
            } catch (e: Exception) {
                MooLog.e("MooDate", "Error formatting date with '$outputDatePattern'", e)
                dateInUTC
            }
        }
    }
}
