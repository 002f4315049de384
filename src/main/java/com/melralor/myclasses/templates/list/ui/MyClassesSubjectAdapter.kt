/*
 * Shows a list of plain strings, one row each, with a calendar icon beside a themed text view. The
 * icon resource comes by name from the fragment's getImage, and the icon is hidden when that
 * returns 0. The orientation flag picks which theme style the text gets.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.myclasses.R

class MyClassesSubjectAdapter (
    val context: Context,
    private var mList: List<String>?,
    private var isPortraitMode:Boolean,
    private var myClassesListFragment: MyClassesListFragment
) : RecyclerView.Adapter<MyClassesSubjectAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.myclasses_subject_event_row, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null or empty list reports zero rows, so binding only happens when mList holds items.
        if (mList!=null && !mList!!.isEmpty()){
          return mList!!.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items: String? = mList?.get(position)
        val calendarIcon = myClassesListFragment.getImage("calenderIcon")
        // A result of 0 counts as no icon; INVISIBLE keeps the icon's space in the layout, so the
        // text stays in the same place as on rows with an icon.
        if(calendarIcon!=0) {
            holder.calendarIcon.setImage(calendarIcon)
        }else{
            holder.calendarIcon.setVisibility(View.INVISIBLE)
        }
        holder.moreDetail.text= items
        applyTheme(holder)
    }

    /**
     * The style is applied only when the theme defines the chosen name; otherwise the layout's own
     * text style remains.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        if (isPortraitMode) {
            val style = theme.getStyle("myclasses_list_eventTitle")
            if (style != null) holder.moreDetail.setStyle(style)
        } else {
            val style = theme.getStyle("myclasses_list_popupDetailEventTitle")
            if (style != null) holder.moreDetail.setStyle(style)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val calendarIcon = itemView.findViewById<MooImage>(R.id.calendar_icon)
        val moreDetail = itemView.findViewById<MooText>(R.id.more_detail)
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
    }
}
