/*
 * Fills each nested subject row from one AttendanceData: the modality style, subject name and
 * code, an optional label with its underline, the attendance score, and a status colour and text.
 * Row height is scaled by the system font scale once, when a holder is created. Data and theme
 * styles are set on every bind, with the theme applied last. Tapping a row passes the record's
 * subjectContext to the fragment's onAttendanceItemClickListener.
 */
package com.melralor.attendance.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceData
import com.melralor.attendance.templates.OnAttendanceClick
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class AttendanceSubjectsAdapter(val context: Context, private val mlist: List<AttendanceData>,
                                private val attendanceListFragment: AttendanceListFragment) :
    RecyclerView.Adapter<AttendanceSubjectsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_list_child_row, parent, false)
        val vh = ViewHolder(view)
        addFontScale(vh)
        return vh
    }

    override fun getItemCount(): Int  = mlist.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mlist[position]

        // theme change for the modality
        val theme = attendanceListFragment.theme
        // The modality shape's style is chosen by the name held in subjectContext.style, and a
        // name the theme does not know leaves the shape unchanged.
        theme.getStyle(item.subjectContext.style)?.let {
            holder.modality.setStyle(it)
        }

        // subject name
        holder.subjectName.setText(item.subjectContext.name)

        // subject code
        holder.subjectCode.setText(item.subjectContext.displayCode)

        // optional value is nullable value
        // if it is not null or blank, show the value
        // otherwise, hide the value
        if (item.optionalValueLabel.isNullOrBlank()) {
            holder.optionalValue.visibility = View.GONE
            holder.attendanceUnderline.visibility = View.GONE
        } else {
            holder.optionalValue.visibility = View.VISIBLE
            holder.attendanceUnderline.visibility = View.VISIBLE
            holder.optionalValue.setText(item.optionalValueLabel)
            item.optionalLabelColor?.let {
                holder.optionalValue.setTextColor(MooResources.getColor(it))
            }
        }

        // attendance value
        var attendanceValue: String = item.attendance.value
        // The extension is appended to the value, for example "85" plus "%" gives "85%".
        if (!item.attendance.extension.isNullOrEmpty()) {
            attendanceValue += item.attendance.extension
        }

        // This checks the raw value, not the joined string, so an empty value shows "--" even when
        // an extension is present.
        if (item.attendance.value.isEmpty()) {
            holder.attendanceScore.text = "--"
        } else {
            holder.attendanceScore.text = attendanceValue
        }

        // status color
        item.attendance.color?.let {
            holder.statusColor.setBackgroundColor(MooResources.getColor(it))
        }

        // status text
        holder.statusText.setText(item.attendance.keyLabel)

        // The listener captures this position's item and is replaced on every rebind, so a
        // recycled row reports the record it currently shows.
        holder.constraint.setOnClickListener {
            attendanceListFragment
                .onAttendanceItemClickListener(item.subjectContext)
        }

        // update theme colors
        applyTheme(holder)
    }

    /**
     * Runs once per holder from onCreateViewHolder, so the layout height is scaled only once and
     * not compounded on rebinds. For example, a 72 px row at font scale 1.3 becomes 93.6, which is
     * truncated to 93. Without a fragment context the factor is 1.
     */
    private fun addFontScale(holder: ViewHolder) {
        val fontScale = attendanceListFragment.context?.resources?.configuration?.fontScale
        val height = holder.constraint.layoutParams.height
        val newHeight = height * (fontScale ?: 1f)
        holder.constraint.layoutParams.height = newHeight.toInt()
    }

    /**
     * Called after the row's data is set, so these theme styles are applied over the bound views.
     * Styles absent from the theme leave their views untouched.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = attendanceListFragment.theme
        // The colour is applied only when the "background" style exists and defines a
        // backgroundColor.
        val backgroundColor = theme.getStyle("background")?.backgroundColor
        theme.getStyle("background")?.let {
            backgroundColor?.let { colorint -> holder.constraint.setBackgroundColor(colorint) }
        }
        theme.getStyle("title")?.let {
            holder.subjectName.setStyle(it)
        }

        theme.getStyle("subtitle")?.let {
            holder.subjectCode.setStyle(it)
        }

        theme.getStyle("hline")?.let {
            holder.attendanceUnderline.setStyle(it)
        }

        theme.getStyle("value")?.let {
            holder.attendanceScore.setStyle(it)
        }
        theme.getStyle("label")?.let {
            holder.statusText.setStyle(it)
        }

        theme.getStyle("optionalLabel")?.let {
            holder.optionalValue.setStyle(it)
        }

    }


    /**
     * Looks up every row view once when the holder is created, so each bind reuses these
     * references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.main_constraint)
        val modality: MooShape = itemView.findViewById(R.id.modality)
        val subjectName: MooText = itemView.findViewById(R.id.subject_name)
        val subjectCode: MooText = itemView.findViewById(R.id.subject_code)
        val attendanceUnderline: MooShape = itemView.findViewById(R.id.attendance_underline)
        val optionalValue: MooText = itemView.findViewById(R.id.optional_value)
        val attendanceScore: MooText = itemView.findViewById(R.id.attendance_score)
        val statusColor: MooShape = itemView.findViewById(R.id.status_color)
        val statusText: MooText = itemView.findViewById(R.id.status_text)
    }
}
