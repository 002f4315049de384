/*
 * Binds each GradeStudent to a row showing a photo, name, email, grade value and optional status
 * colour, then applies the view theme styles. Tapping a card sends that student to the fragment's
 * onGradeClick. Tapping a photo sends the whole list and the row position to
 * onStudentItemClickListener. loadItems only swaps the backing list; the adapter itself sends no
 * change notification.
 */
package com.melralor.supportstaff.templates.studentList.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.theme.MooViewResources
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.GradeStudent

class StudentListAdapter(private val studentListFragment: StudentListFragment, private val viewResources: MooViewResources, private var list: MutableList<GradeStudent>) :
    RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val participantImage: MooImage = itemView.findViewById(R.id.student_image)
        val participantName: MooText = itemView.findViewById(R.id.student_name)
        val participantEmail: MooText = itemView.findViewById(R.id.student_email)
        val grades: MooText = itemView.findViewById(R.id.grades)
        val statusColor: MooShape = itemView.findViewById(R.id.status_color)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }

    /**
     * Replaces the reference only; the caller must refresh the RecyclerView for the new rows to
     * appear.
     */
    fun loadItems(list: MutableList<GradeStudent>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.staff_grade_students_list_row, parent, false)
        // Scaling changes the inflated view's layout params, so it carries over to the second
        // holder built on the same view. Because this runs once per created view, recycled rows
        // are not scaled again on each bind.
        addFontScale(ViewHolder(view))
        return ViewHolder(view)
    }

    // Scales the row height by the app's font scale.
    private fun addFontScale(holder: ViewHolder) {
        var fontScale = MooResources.getFontScale()
        // Assumes a fixed pixel height; for example 75 px at scale 1.3 gives 97.5, which toInt
        // truncates to 97.
        var scaledHeight = holder.constraint.layoutParams.height * fontScale
        holder.constraint.layoutParams.height = scaledHeight.toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = list.get(position)
        // A missing image shows the default profile picture, so a reused row drops the last photo.
        student.image?.let {
            holder.participantImage.fromUrl(it, viewResources.getImage("defaultprofile"))
        } ?: run {
            holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        }
        holder.participantName.text = student.name
        holder.grades.text = student.grade.value
        // An empty string replaces a missing email so a reused row does not keep the previous
        // student's address.
        holder.participantEmail.text = student.email ?: ""
        holder.cardView.setOnClickListener {
            studentListFragment.onGradeClick(student)
        }
        holder.participantImage.setOnClickListener {
            // The position is captured when the row is bound and passed with the current list
            // reference.
            studentListFragment.onStudentItemClickListener(list, position)
        }
        // The marker is hidden first so reused rows lose an old status. It becomes visible only
        // when the grade has a style name that StatusManager's theme resolves.
        holder.statusColor.visibility = View.INVISIBLE
        student.grade.style?.let { StatusManager.theme.getStyle(it) }?.let {
            holder.statusColor.setStyle(it)
            holder.statusColor.visibility = View.VISIBLE
        }
        applyTheme(holder)
    }

    /**
     * Each style is applied only if the theme defines it; a missing key leaves that view's current
     * style unchanged.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = viewResources.theme
        theme.getStyle("itemTitle")?.let { holder.participantName.setStyle(it) }
        theme.getStyle("photo")?.let { holder.participantImage.setStyle(it) }
        theme.getStyle("itemEmail")?.let { holder.participantEmail.setStyle(it) }
        theme.getStyle("studentGradeValue")?.let { holder.grades.setStyle(it) }
    }
}
