/*
 * Supplies one InboxFragment page per FolderType value, in enum order, each given the parent list
 * fragment. Only the page on screen is resumed.
 */
package com.melralor.email.templates.list.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melralor.email.module.data.FolderType

class EmailPagerAdapter(
    private val fragment: EmailListFragment,
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return FolderType.values().size
    }

    override fun getItem(i: Int): Fragment {
        return InboxFragment.newInstance(fragment, FolderType.values()[i])
    }
}
