/*
 * Supplies a two-page pager for the professor grade detail screen. Page 0 is an ActivityFragment
 * and every other position is a StudentFragment. Each page gets its title, theme resources, bundle
 * and the parent GradeDetailListProfessorFragment. The page count and titles come from statusList,
 * so its order must match the position check in getItem.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melralor.core.theme.MooViewResources

class CategoryPageAdapter(
    manager: FragmentManager,
    val resources: MooViewResources,
    val bundle: Bundle?,
    val gradesDetailListProfessorFragment: GradeDetailListProfessorFragment
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds only the most recently created page and is overwritten on every getItem call.
     */
    private lateinit var fragment: Fragment

    /**
     * Index order decides each page's kind: index 0 gets the activity page. Each title is shown as
     * the tab label and also passed to newInstance.
     */
    val statusList: List<Status> = listOf(
        Status("ByActivity"),
        Status("ByStudent")
    )
    val fragmentList = mutableListOf<Fragment>()

    override fun getCount(): Int {
        return statusList.size
    }

    override fun getItem(position: Int): Fragment {
        // Only position 0 is special, so any other index, including 1, falls through to
        // StudentFragment.
        if (position == 0) {
            fragment = ActivityFragment.newInstance(statusList[position].title, resources, bundle, gradesDetailListProfessorFragment)
            // Inserts at the page index, shifting any entries already at or after it.
            fragmentList.add(position, fragment)
            return fragment
        }
        fragment = StudentFragment.newInstance(statusList[position].title, resources, bundle, gradesDetailListProfessorFragment)
        fragmentList.add(position, fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return statusList[position].title
    }

    data class Status(val title: String)

    companion object {
        const val TAG = "CategoryPageAdapter"
    }
}
