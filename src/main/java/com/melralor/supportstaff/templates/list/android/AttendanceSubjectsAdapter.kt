/*
 * Binds a list of AttendanceData to rows in a RecyclerView, taking theme styles and click handling
 * from the AttendanceListFragment passed in. onCreateViewHolder inflates a row and scales its
 * layout height by the system font scale once per new holder. onBindViewHolder fills text,
 * visibility and colors from the item, wires the click and then applies theme styles by fixed
 * keys. The fragment's theme is read on every bind, so whatever theme it holds at bind time
 * decides the row's look.
 */
package com.melralor.supportstaff.templates.list.android

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AttendanceData
import com.melralor.supportstaff.templates.OnAttendanceClick

class AttendanceSubjectsAdapter(
    val context: Context,
    private var mlist: List<AttendanceData>,
    private var attendanceListFragment: AttendanceListFragment
) :
    RecyclerView.Adapter<AttendanceSubjectsAdapter.ViewHolder>(){
    /**
     * Adapter for the attendance subjects list
     * */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.staff_attendance_list_child_row, parent, false)
        val viewHolder = ViewHolder(v)
        // Scaling runs only when a holder is created, not on bind, so a recycled row is not scaled
        // again.
        addFontScale(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = mlist[position]
        val theme = attendanceListFragment.theme
        // The subject's own style key picks the modality shape's style; when the theme has no such
        // style, the shape keeps the style it already had.
        val style = theme.getStyle(itemsViewModel.subjectContext.style)
        if(style!=null) {
            holder.modality.setStyle(style)
        }
        holder.subjectName.setText(itemsViewModel.subjectContext.name)
        holder.subjectCode.setText(itemsViewModel.subjectContext.displayCode)
        // Both branches set visibility because holders are reused: a row shown with a label must
        // hide it again when rebound to an item with a null label.
        if(itemsViewModel.optionalValueLabel==null){
            holder.optionalValue.visibility = View.GONE
            holder.attendanceUnderline.visibility = View.GONE
        }else{
            holder.optionalValue.visibility = View.VISIBLE
            holder.attendanceUnderline.visibility = View.VISIBLE
            holder.optionalValue.setText(itemsViewModel.optionalValueLabel)
            // The color key is resolved through MooResources; if the key or the resolved color is
            // null, the text color is left as it was.
            itemsViewModel.optionalLabelColor?.let { MooResources.getColor(it) }
                ?.let { holder.optionalValue.setTextColor(it) }
        }
        // The score is value plus extension when the extension is non-empty, for example "85" and
        // "%" give "85%".
        var score = itemsViewModel.attendance.value
        if(!itemsViewModel.attendance.extension.isNullOrEmpty()){
            score += itemsViewModel.attendance.extension
        }
        // An empty value shows "--" even when an extension is set, so "" with "%" gives "--", not
        // "%".
        if(itemsViewModel.attendance.value.isEmpty()){
            holder.attendanceScore.text = "--"
        }else {
            holder.attendanceScore.text = score
        }

        // The status bar's background changes only when a color key is present and resolves.
        itemsViewModel.attendance.color?.let { MooResources.getColor(it) }?.let { holder.statusColor.setBackgroundColor(it) }

        holder.statusText.setText(itemsViewModel.attendance.keyLabel)
        // The fragment, as the rows' OnAttendanceClick, gets the tapped subject.
        holder.constraint.setOnClickListener(View.OnClickListener {
            attendanceListFragment.onAttendanceItemClickListener(
                itemsViewModel.subjectContext
            )
        })

        // Theme styles are applied on every bind, after the item's text, visibility and colors are
        // set.
        applyTheme(holder)
    }

    private fun addFontScale(holder: ViewHolder){
        val fontScale: Float
        val context  = attendanceListFragment.context
        // When the fragment has no context, fontScale falls back to 1, so the height stays
        // unchanged.
        val resources: Resources? = context?.resources
        val configuration: Configuration? = resources?.configuration
        fontScale =if(context!=null&&resources!=null&&configuration!=null)
        {configuration.fontScale}else{1f}

        // The height is multiplied and truncated toward zero, for example 120 px at font scale 1.3
        // becomes 156.
        holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * fontScale).toInt()
    }
    /**
     * Each fixed style key styles one view; a key missing from the theme leaves that view as it
     * is, and the background is set only when both the style and its backgroundColor are non-null.
     */
    fun applyTheme(holder: ViewHolder) {

        val theme: MooTheme = attendanceListFragment.theme
        var style: MooStyle? = theme.getStyle("attendance_list_background")
        if (style != null && style.backgroundColor != null) {
            holder.constraint.setBackgroundColor(style.backgroundColor!!)
        }

        style = theme.getStyle("attendance_list_title")
        if (style != null) {
            holder.subjectName.setStyle(style)
        }

        style = theme.getStyle("attendance_list_subtitle")
        if (style != null) {
            holder.subjectCode.setStyle(style)
        }

        style = theme.getStyle("attendance_list_hline")
        if (style != null) {
            holder.attendanceUnderline.setStyle(style)
        }

        style = theme.getStyle("attendance_list_value")
        if (style != null)
        {
            holder.attendanceScore.setStyle(style)
        }
        style = theme.getStyle("attendance_list_label")
        if (style != null)
        {
            holder.statusText.setStyle(style)
        }

        style = theme.getStyle("attendance_list_optionalLabel")
        if (style != null)
        {
            holder.optionalValue.setStyle(style)
        }


    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the views of one attendance row
         */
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
