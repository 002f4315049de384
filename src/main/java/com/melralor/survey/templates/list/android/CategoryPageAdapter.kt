/*
 * Creates one CategoryFragment per status tab, handing each the shared view resources. Each new
 * fragment is recorded in fragmentList at its page index. The status titles also serve as page
 * titles. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches the resumed
 * state.
 */
package com.melralor.survey.templates.list.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources

class CategoryPageAdapter(manager: FragmentManager, val resources: MooViewResources) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        const val TAG = "CategoryPageAdapter"
    }

    /**
     * The order here fixes both page positions and titles: page 0 is Available and page 1 is
     * Completed.
     */
    val statusList = listOf(
        Status("Available"),
        Status("Completed")
    )

    val fragmentList = mutableListOf<Fragment>()

    override fun getCount(): Int = statusList.count()

    override fun getItem(position: Int): Fragment {
        val categoryFragment = CategoryFragment.newInstance(statusList[position].title, resources)
        fragmentList.add(position, categoryFragment)
        MooLog.d(TAG, "New fragment ($position) $categoryFragment")
        return categoryFragment
    }

    override fun getPageTitle(position: Int): CharSequence = statusList[position].title

    data class Status(val title: String)
}
