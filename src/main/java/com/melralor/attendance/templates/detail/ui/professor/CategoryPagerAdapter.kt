/*
 * Builds the tab pages of the professor attendance detail screen: a session page followed by a
 * student page, or only the student page when the user lacks the sessionView permission. getCount,
 * getItem and getPageTitle each ask the module controller for that permission on every call, so
 * the page count, fragments and titles agree only while the permission does not change. Every page
 * fragment gets the same resources, bundle and parent fragment.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melralor.attendance.module.AttendanceOperations
import com.melralor.core.theme.MooViewResources

class CategoryPagerAdapter(
    fm: FragmentManager,
    val resources: MooViewResources,
    val bundle: Bundle?,
    val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Overwritten on every getItem call, so it holds only the most recently created page.
     */
    private lateinit var fragment: Fragment
    /**
     * Page titles indexed by position; index 1 is the student page title, which is also used as
     * the single title when session data is hidden.
     */
    val statusList = listOf(
        Status("BySession"),
        Status("ByStudent")
    )

    override fun getCount(): Int {

        // check user has sessionView permission
        return if (attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(
                AttendanceOperations.sessionView)
        ) {
            statusList.size
        } else {
            // do not allow users without session view permission to view session data
            1
        }
    }

    /**
     * With permission, position 0 gives a SessionFragment and any other position gives a
     * StudentFragment; without it, any position gives a StudentFragment titled from statusList[1].
     */
    override fun getItem(position: Int): Fragment {
        // check user has sessionView permission
        if (attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(
                AttendanceOperations.sessionView)
        ) {
            if (position == 0) {
                // return SessionFragment
                fragment = SessionFragment.newInstance(
                    statusList[position].title,
                    resources,
                    bundle,
                    attendanceDetailProfessorFragment
                )
            } else {
                // return StudentFragment
                fragment = StudentFragment.newInstance(
                    statusList[position].title,
                    resources,
                    bundle,
                    attendanceDetailProfessorFragment
                )
            }
        } else {
            // return StudentFragment
            // do not allow users without sessionView permission to view session data
            fragment = StudentFragment.newInstance(
                statusList[1].title,
                resources,
                bundle,
                attendanceDetailProfessorFragment
            )
        }

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // without sessionView the only page is the student page
        return if (attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(
                AttendanceOperations.sessionView)
        ) {
            // Position must be 0 or 1 here, otherwise statusList throws IndexOutOfBoundsException.
            statusList[position].title
        } else {
            statusList[1].title
        }
    }

    data class Status(val title: String)
}
