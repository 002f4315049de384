/*
 * Shows attendance sessions as rows, one per SessionItem, inside a MooFragment. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder passes the item to ViewHolder.bind and then lays
 * the fragment's theme styles on top. bind turns the item's UTC timestamp title into a
 * day/month/year string and shows or hides the optional subtitle, value, colour marker and
 * more-info control. It also hides the divider on the last row. The fragment supplies the theme,
 * the icon, localized strings and the child fragment manager that hosts the detail dialog.
 */
package com.melralor.attendance.templates.detail.ui.student

import android.annotation.SuppressLint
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
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AttendanceSessionAdapter(
    private val fragment: MooFragment,
    val list: List<SessionItem>
): RecyclerView.Adapter<AttendanceSessionAdapter.ViewHolder>() {

    companion object{
        private const val TAG = "AttendanceSessionAdapter"
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val divider: MooText = itemView.findViewById(R.id.divider)
        val title: MooText = itemView.findViewById(R.id.session_title)
        val subtitle: MooText = itemView.findViewById(R.id.session_subtitle)
        val color: MooShape = itemView.findViewById(R.id.session_color)
        private val moreOptions: LinearLayout = itemView.findViewById(R.id.more_option)
        private val moreOptionsIcon: MooImage = itemView.findViewById(R.id.more_option_icon)
        val sessionContainer: ConstraintLayout = itemView.findViewById(R.id.session_container)
        val percentage: MooText = itemView.findViewById(R.id.percentage)

        /**
         * Each optional part is set in both branches because holders are recycled. A row reused
         * for an item without a subtitle, value, colour or more info must not keep the earlier
         * item's view state or click listener.
         */
        @SuppressLint("WrongThread")
        fun bind(sessionItem: SessionItem, fragment: MooFragment, hideDivider: Boolean = false){
            val date = getFormattedDate(sessionItem.title, "dd/MM/yyyy")
            title.text = date

            // hideDivider is true only for the last position, so the final row shows no divider.
            if (hideDivider)
                divider.visibility = View.GONE
            else
                divider.visibility = View.VISIBLE

            if (sessionItem.subtitle == null){
                subtitle.visibility = View.GONE
            } else {
                subtitle.visibility = View.VISIBLE
                subtitle.text = sessionItem.subtitle
            }
            if (sessionItem.value == null){
                percentage.visibility = View.GONE
            } else {
                percentage.visibility = View.VISIBLE
                percentage.text = sessionItem.value
            }

            if (sessionItem.color != null) {
                color.visibility = View.VISIBLE
                color.setBackgroundColor(MooResources.getColor(sessionItem.color))
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so rows with and without a
                // colour line up the same way.
                color.visibility = View.INVISIBLE
            }

            if (!sessionItem.moreInfo.isNullOrEmpty()){
                moreOptionsIcon.visibility = View.VISIBLE
                moreOptionsIcon.setImage(fragment.getImage("threedot"))
                // The listener is on the container, not the icon. moreInfo is copied into an
                // ArrayList so that putSerializable receives a Serializable value. The dialog is
                // shown through the fragment's childFragmentManager under a fixed tag.
                moreOptions.setOnClickListener{
                    val manager = fragment.childFragmentManager
                    val modalBottomDialogFragment = MoreDetailDialogFragment(fragment)
                    val bundle = Bundle()
                    bundle.putString("title", fragment.getString("moreDetailTitle"))
                    bundle.putSerializable("map", ArrayList(sessionItem.moreInfo))
                    modalBottomDialogFragment.arguments = bundle
                    modalBottomDialogFragment.show(manager, "attendance_detail_more_info")
                }
            } else {
                moreOptionsIcon.visibility = View.GONE
                // Removes a listener the recycled row may still hold from an earlier item that had
                // more info.
                moreOptions.setOnClickListener(null)
            }
        }

        /**
         * Accepts only the ISO pattern with milliseconds and a literal Z, read as UTC. The output
         * uses the device's default time zone, so near midnight the shown day can differ from the
         * UTC day. A timestamp without the milliseconds part fails to parse, is logged, and is
         * returned unchanged.
         */
        fun getFormattedDate(dateInUTC: String, outputDatePattern: String): String {
            val inputDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
            inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Falls back to the raw value when it cannot be parsed or formatted
            return try {
                val outputDateFormat = SimpleDateFormat(outputDatePattern, Locale.getDefault())
                val date: Date = inputDateFormat.parse(dateInUTC)
                outputDateFormat.format(date)
            } catch (e: Exception) {
                MooLog.e(TAG, "Error formatting date with '$outputDatePattern'", e)
                dateInUTC
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.attendance_detail_row_session, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // With three items, position 2 gives 2+1 == 3 and binds with the divider hidden, while
        // positions 0 and 1 keep it.
        if (position+1 == list.size)
            holder.bind(item, fragment, true)
        else
            holder.bind(item, fragment)

        applyTheme(holder)
    }

    /**
     * Runs after every bind. Each style is looked up by key and applied only when present. If a
     * key is missing, the view keeps what it had, including styling from an earlier bind of the
     * recycled holder. The background is set only when the style also carries a colour.
     */
    @SuppressLint("WrongThread")
    private fun applyTheme(holder: ViewHolder) {
        val backgroundStyle = fragment.theme.getStyle("background")
        if (backgroundStyle != null && backgroundStyle.backgroundColor != null){
            holder.sessionContainer.setBackgroundColor(backgroundStyle.backgroundColor!!)
        }
        val titleStyle = fragment.theme.getStyle("title")
        if (titleStyle != null) {
            holder.title.setStyle(titleStyle)
        }
        val statusColorStyle = fragment.theme.getStyle("gradeValue")
        if (statusColorStyle != null) {
            holder.percentage.setStyle(statusColorStyle)
        }
        val seperatorStyle = fragment.theme.getStyle("seperator")
        if (seperatorStyle != null) {
            holder.divider.setStyle(seperatorStyle)
        }
        val subtitleStyle = fragment.theme.getStyle("subtitle")
        if (subtitleStyle != null) {
            holder.subtitle.setStyle(subtitleStyle)
        }
    }
}
