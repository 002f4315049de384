/*
 * Shows academic info as key/value rows on the welcome screen. Each row is inflated from
 * enrollmentinfo_rowlayout and has its height scaled once by the font scale when its holder is
 * made; each bind then sets the key and value texts from the list and styles them from the welcome
 * fragment's theme.
 */
package com.melralor.subjectsenrollment.templates.welcome.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.subjectsenrollment.R
import com.melralor.subjectsenrollment.module.data.AcademicInfo

/**
 * Adapter for the [RecyclerView] in [WelcomeFragment].
 */
class EnrollmentInfoAdapter(private val welcomeFragment: WelcomeFragment, private var mlist: List<AcademicInfo>) : RecyclerView.Adapter<EnrollmentInfoAdapter.ViewHolder>() {
    /**
     * Finds the row's views once per holder, not on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val keytxt: MooText = itemView.findViewById(R.id.keytxt)
        val valuetxt: MooText = itemView.findViewById(R.id.valuetxt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.enrollmentinfo_rowlayout, parent, false)
        val holder = ViewHolder(view)
        // Done at creation rather than at bind, so a recycled holder is not scaled again on each
        // rebind.
        addFontScale(holder)
        return holder
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mlist[position]
        holder.keytxt.text = info.key
        holder.valuetxt.text = info.value

        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = welcomeFragment.theme

        theme.getStyle("infoTitle")?.let { style ->
            holder.keytxt.setStyle(style)
        }

        theme.getStyle("infoValue")?.let { style ->
            holder.valuetxt.setStyle(style)
        }
    }

    /* Scales the row height by the current font scale */
    private fun addFontScale(holders: Any?){
        val fontScale = MooResources.getFontScale()
        val holder = holders as ViewHolder
        val constraintLayout = holder.constraint
        val layoutParams = constraintLayout.layoutParams

        // Changes the existing params object in place; for example, a 48 px height at font scale
        // 1.3 gives 62.4, which toInt truncates to 62.
        layoutParams.height = (constraintLayout.layoutParams.height * fontScale).toInt()
    }
}
