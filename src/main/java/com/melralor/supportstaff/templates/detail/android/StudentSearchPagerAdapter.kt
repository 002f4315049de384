/*
 * Supplies the student search pager with its pages, one for each entry in titleList, so the count
 * is 2. Each page gets its title string along with the shared resources, filter and campus data.
 * The behavior flag means only the visible page is resumed.
 */
package com.melralor.supportstaff.templates.detail.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melralor.core.theme.MooViewResources
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Filter

class StudentSearchPagerAdapter(
    fm: FragmentManager,
    private val resources: MooViewResources,
    private val filter: Filter,
    private val campusData: CampusData
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titleList = listOf(Title("Name"), Title("ID"))

    override fun getItem(position: Int): Fragment {
        // Position 0 builds the by-name page, and every other position builds the by-ID page.
        return if (position == 0) {
            StudentSearchByNameFragment.newInstance(
                titleList[position].title,
                resources,
                filter,
                campusData
            )
        } else {
            StudentSearchByIdFragment.newInstance(
                titleList[position].title,
                resources,
                filter,
                campusData
            )
        }
    }

    override fun getCount(): Int {
        return titleList.size
    }

    data class Title(val title: String)
}
