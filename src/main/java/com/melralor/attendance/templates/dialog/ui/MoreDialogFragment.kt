/*
 * Shows a dialog whose ViewPager pages through the students in the fragment arguments and opens at
 * a chosen index. MoreAdapter builds the pages from the list, the filter string and this fragment,
 * which it receives as the contract to call back on. onClickEmail answers that callback by
 * offering the device's email apps.
 */
package com.melralor.attendance.templates.dialog.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.melralor.attendance.R
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.templates.AttendanceStudentDetailPopupToTemplateContract
import com.melralor.core.implementations.MooDialoFragment

/**
 * Swipeable student detail: one MoreAdapter page per student of the "MoreInfo" argument, starting
 * at "position".
 */
class MoreDialogFragment : MooDialoFragment(), AttendanceStudentDetailPopupToTemplateContract {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_attendance_view, container, false)
        val pager: ViewPager = view.findViewById(R.id.viewpager1)
        @Suppress("UNCHECKED_CAST")
        val list = arguments?.getSerializable("MoreInfo") as? List<Student> ?: listOf()
        val filter = arguments?.getString("filter") ?: ""
        pager.adapter = MoreAdapter(list, requireContext(), this, filter)
        // Missing arguments give index 0, the first page.
        pager.currentItem = arguments?.getInt("position") ?: 0
        return view
    }

    override fun onClickEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        try {
            startActivity(Intent.createChooser(intent, getString("chooseEmailApp")))
        } catch (e: Exception) {
        }
    }
}
