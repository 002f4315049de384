/*
 * Supplies the professor grade detail pager with one or two pages, depending on whether the user
 * is allowed GradeOperations.activityView. The permission is read through the parent fragment's
 * template controller on every call. With it, page 0 is an ActivityFragment and page 1 a
 * StudentFragment; without it, the single page is a StudentFragment. Page titles come from
 * statusList, so its order must match the pages getItem builds.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melralor.core.theme.MooViewResources
import com.melralor.grades.module.GradeOperations

/**
 * Pager adapter for the professor grades detail list template.
 *
 */
class CategoryPageAdapter(
    manager: FragmentManager,
    val resources: MooViewResources,
    val bundle: Bundle?,
    val gradesDetailListProfessorFragment : GradeDetailListProfessorFragment
) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds the page most recently built by getItem; each call overwrites it, so it only carries
     * the return value.
     */
    private lateinit var fragment: Fragment

    /**
     * Order matters: index 0 titles the activity page and index 1 the student page, and getItem
     * and getPageTitle index into it directly.
     */
    val statusList = listOf(
        Status("ByActivity"),
        Status("ByStudent")
    )

    val fragmentList: MutableList<Fragment> = mutableListOf()


    override fun getCount(): Int {
        return if (gradesDetailListProfessorFragment.templateController.moduleController.isUserAllowed(
                GradeOperations.activityView
            )
        ) statusList.size else 1
    }

    override fun getItem(position: Int): Fragment {
        if (gradesDetailListProfessorFragment.templateController.moduleController.isUserAllowed(
                GradeOperations.activityView
            )
        ) {
            if (position == 0) {
                fragment = ActivityFragment.newInstance(statusList[position].title, resources, bundle,gradesDetailListProfessorFragment)
                // Inserts the new page into fragmentList at its page index.
                fragmentList.add(position, fragment)
            } else {
                fragment = StudentFragment.newInstance(statusList[position].title, resources, bundle,gradesDetailListProfessorFragment)
                fragmentList.add(position, fragment)
            }
        }else{
            // Without the permission only position 0 exists, so the title is fixed at index 1 to
            // give the lone student page its "ByStudent" title.
            fragment = StudentFragment.newInstance(statusList[1].title, resources, bundle,gradesDetailListProfessorFragment)
            fragmentList.add(position, fragment)
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        // With a single page, position 0 maps to statusList[1], matching the student page getItem
        // builds in that case.
        return statusList[if (getCount() == 1) 1 else position].title
    }

    data class Status(val title: String)

    companion object {
        const val TAG = "CategoryPageAdapter"
    }

}
