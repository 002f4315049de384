/*
 * Shows a nullable list of strings as rows, each with a calendar icon and a text line. On every
 * bind the adapter asks the owning MyClassesListFragment for the icon's image id and its theme. It
 * picks the text style from the isPortraitMode flag passed to the constructor.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R

/**
 * mlist only holds the reference it was given and is never reassigned here, so showing a different
 * list means building a new adapter.
 */
class MyClassesSubjectAdapter(val context: Context, private var mlist : List<String>?,
                              private var isPortraitMode: Boolean, private var myClassesListFragment: MyClassesListFragment) : RecyclerView.Adapter<MyClassesSubjectAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val calendarIcon: MooImage = itemView.findViewById(R.id.calendar_icon)
        val moreDetail: MooText = itemView.findViewById(R.id.more_detail)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.staff_myclasses_subject_event_row, parent, false)

        return ViewHolder(itemView)
    }

    /**
     * A null list and an empty list both give 0 rows, and only a non-empty list reports its size.
     */
    override fun getItemCount(): Int {
        if (mlist != null) {
            if (mlist!!.isNotEmpty())
                return mlist!!.size
        } else
            return 0

        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null list the row text is set to null.
        val ItemsViewModel = mlist?.get(position)
        val imageId = myClassesListFragment.getImage("calenderIcon")
        // A result of 0 means the theme has no image for the calenderIcon key, and the icon is
        // then made INVISIBLE. It still keeps its space in the row, so the text does not shift.
        if (imageId != 0) {
            holder.calendarIcon.setImage(imageId)
        } else {
            holder.calendarIcon.visibility = View.INVISIBLE
        }
        holder.moreDetail.text = ItemsViewModel
        applyTheme(holder)
    }


    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        // Portrait rows use the eventTitle style and other rows use the popup detail title style.
        // If the theme lacks the style, the text keeps whatever style it already had.
        if (isPortraitMode) {
            val style = theme.getStyle("myclasses_list_eventTitle")
            if (style != null)
                holder.moreDetail.setStyle(style)
        } else {
            val style = theme.getStyle("myclasses_list_popupDetailEventTitle")
            if (style != null)
                holder.moreDetail.setStyle(style)
        }

    }
}
