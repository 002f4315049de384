/*
 * Supplies a two-page pager for the professor attendance detail: position 0 is a SessionFragment
 * and every other position is a StudentFragment. Each page is built with its title, the view
 * resources, the optional bundle and the parent fragment.
 */
package com.melralor.supportstaff.templates.detail.android.professor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melralor.core.theme.MooViewResources

class CategoryPagerAdapter(
    fm: FragmentManager, val resources: MooViewResources,
    val bundle: Bundle?,
    val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The order of this list sets the page count and each tab title, which getPageTitle returns as
     * these raw strings; getItem must follow the same order.
     */
    val statusList: List<Status> = listOf(Status("BySession"), Status("ByStudent"))
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            SessionFragment.newInstance(
                statusList[position].title,
                resources,
                bundle,
                attendanceDetailProfessorFragment
            )
        } else {
            StudentFragment.newInstance(
                statusList[position].title,
                resources,
                bundle,
                attendanceDetailProfessorFragment
            )
        }
    }


    override fun getCount(): Int {
        return statusList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return statusList[position].title
    }

    data class Status(val title: String)

}
