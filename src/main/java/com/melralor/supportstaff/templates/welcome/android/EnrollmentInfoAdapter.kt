/*
 * Shows a list of AcademicInfo entries as key/value rows in a RecyclerView. Each row's height is
 * scaled by the app font scale once, when the row is created. On every bind, the key and value
 * texts are set and styles from the owning fragment's theme are applied.
 */
package com.melralor.supportstaff.templates.welcome.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AcademicInfo

class EnrollmentInfoAdapter(private val welcomeFragment: WelcomeFragment, private var mlist: List<AcademicInfo>) :RecyclerView.Adapter<EnrollmentInfoAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val keytxt: MooText = itemView.findViewById(R.id.keytxt)
        val valuetxt: MooText = itemView.findViewById(R.id.valuetxt)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrollmentInfoAdapter.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.staff_enrollmentinfo_rowlayout, parent, false)
        val viewHolder= ViewHolder(view)
        // Scaling happens once per created holder rather than per bind, so recycled rows are not
        // scaled again.
        addFontScale(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: EnrollmentInfoAdapter.ViewHolder, position: Int) {
        val info = mlist[position]
        holder.keytxt.setText(info.key)
        holder.valuetxt.setText(info.value)
        applyTheme(holder)

    }
    private fun applyTheme(holder:ViewHolder){
        // Apply style
        this.welcomeFragment.theme.getStyle("infoTitle")?.let {
            holder.keytxt.setStyle(it)
        }
        this.welcomeFragment.theme.getStyle("infoValue")?.let {
            holder.valuetxt.setStyle(it)
        }

    }
    private fun addFontScale(holders: Any) {
        val fontScale = MooResources.getFontScale()
        val holder = holders as ViewHolder
        // The row height from the layout is multiplied and truncated, e.g. 48 px at font scale 1.3
        // becomes 62 px (62.4 truncated).
        holder.constraint.layoutParams.height=(holder.constraint.layoutParams.height *fontScale).toInt()
    }
}
