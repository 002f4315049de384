/*
 * Displays a list of session items as rows, each showing a date, an optional subtitle, an optional
 * colour marker and an optional control that opens a detail dialog. onCreateViewHolder inflates a
 * row and ViewHolder finds its views once. onBindViewHolder then calls bind for the item's
 * content, followed by applyTheme for the fragment's styles. bind rebuilds the title by parsing
 * the item's title as a UTC timestamp and reformatting it through getFormattedDate. Every
 * visibility and click listener is set on both branches, so a recycled row keeps nothing from the
 * item it showed before.
 */
package com.melralor.attendance.templates.studentSummary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.attendance.module.data.SessionItem
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment supplies the theme, images, strings and child fragment manager; list is read by
 * position on each bind.
 */
class AttendanceStudentSummarySessionAdapter(
    private val fragment: MooFragment,
    val list: List<SessionItem>
) : RecyclerView.Adapter<AttendanceStudentSummarySessionAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "AttendanceStudentSummarySessionAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_student_summary_row_session, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Hiding divider for last item
        if (position + 1 == list.size) {
            // With three items, position 2 gives 2 + 1 == 3, so only that row hides its divider.
            holder.bind(item, fragment, true)
        } else {
            holder.bind(item, fragment)
        }
        // Styles are reapplied on every bind, and a style missing from the theme leaves that
        // view's current look unchanged.
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        // Only the backgroundColor of this style is used, and only when it is non-null.
        fragment.theme.getStyle("background")?.let { style ->
            style.backgroundColor?.let { holder.sessionContainer.setBackgroundColor(it) }
        }
        fragment.theme.getStyle("title")?.let { style ->
            holder.title.setStyle(style)
        }
        fragment.theme.getStyle("seperator")?.let { style ->
            holder.divider.setStyle(style)
        }
        fragment.theme.getStyle("subtitle")?.let { style ->
            holder.subtitle.setStyle(style)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: MooText = itemView.findViewById(R.id.divider)
        val title: MooText = itemView.findViewById(R.id.session_title)
        val subtitle: MooText = itemView.findViewById(R.id.session_subtitle)
        val color: MooShape = itemView.findViewById(R.id.session_color)
        private val moreOptions: LinearLayout = itemView.findViewById(R.id.more_option)
        private val moreOptionsIcon: MooImage = itemView.findViewById(R.id.more_option_icon)
        val sessionContainer: ConstraintLayout = itemView.findViewById(R.id.session_container)

        fun bind(sessionItem: SessionItem, fragment: MooFragment, hideDivider: Boolean = false) {
            val date = getFormattedDate(sessionItem.title, "dd/MM/yyyy")
            title.setText(date)

            if (hideDivider) {
                divider.visibility = View.GONE
            } else {
                // Resetting to VISIBLE is needed because a holder that last showed the final row
                // would otherwise keep its divider hidden.
                divider.visibility = View.VISIBLE
            }

            if (sessionItem.subtitle == null) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.visibility = View.VISIBLE
                subtitle.text = sessionItem.subtitle
            }
            if (sessionItem.color == null) {
                // INVISIBLE rather than GONE keeps the marker's layout space while hiding it.
                color.visibility = View.INVISIBLE
            } else {
                color.visibility = View.VISIBLE
                color.setBackgroundColor(MooResources.getColor(sessionItem.color))
            }

            if (sessionItem.moreInfo.isNullOrEmpty()) {
                moreOptionsIcon.visibility = View.GONE
                // Clearing the listener stops a recycled row from opening the previous item's
                // details.
                moreOptions.setOnClickListener(null)
            } else {
                moreOptionsIcon.visibility = View.VISIBLE
                moreOptionsIcon.setImage(
                    fragment.getImage("threedot")
                )
                moreOptions.setOnClickListener {
                    val fragmentManager = fragment.childFragmentManager
                    // A new dialog is built on each click, with its arguments taken from the item
                    // captured when the row was bound.
                    val moreDetailFragment = MoreDetailDialogFragment(fragment)

                    val bundle = Bundle()
                    val title = fragment.getString("moreDetailTitle")
                    bundle.putString("title", title)

                    // The entries are copied into an ArrayList because putSerializable needs a
                    // Serializable value, and they are passed under the key "map".
                    val moreInfoList = arrayListOf<Any>()
                    // The non-null assertion relies on the isNullOrEmpty check made before this
                    // listener was set.
                    moreInfoList.addAll(sessionItem.moreInfo!!)
                    bundle.putSerializable("map", moreInfoList)
                    moreDetailFragment.arguments = bundle

                    moreDetailFragment.show(fragmentManager, "attendance_detail_more_info")
                }
            }
        }

        /**
         * Parses an ISO-style UTC timestamp with milliseconds and a literal Z, then formats it
         * with the given pattern in the default time zone. Because of that zone change, the shown
         * day can differ from the UTC day.
         */
        fun getFormattedDate(dateInUTC: String, outputDatePattern: String): String {
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            input.timeZone = TimeZone.getTimeZone("UTC")

            try {
                val parsedDate = input.parse(dateInUTC)
                val output = SimpleDateFormat(outputDatePattern, Locale.getDefault())
                return output.format(parsedDate)
            } catch (e: Exception) {
                MooLog.e(TAG, "Error formatting date with '$outputDatePattern'", e)
                // On any parse or format failure the raw input is shown, so a malformed title
                // still appears as text.
                return dateInUTC
            }
        }
    }
}
