package com.melralor.supportstaff.templates.dialog.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.supportstaff.databinding.StaffDialogAttendanceViewBinding
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.Student

/**
 * Student card dialog of the attendance and grade screens: one MoreAdapter page per student of the
 * "MoreInfo" argument (attendance Students or grade GradeStudents), opening on "position".
 */
class MoreDialogFragment : MooDialoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = StaffDialogAttendanceViewBinding.inflate(inflater, container, false)
        val list = (arguments?.getSerializable("MoreInfo") as? List<*> ?: listOf<Any>()).mapNotNull {
            when (it) {
                is Student -> it
                // A grade student shows the same card: photo, name and e-mail.
                is GradeStudent -> Student(it.email, null, it.image, it.name, it.userToken, null)
                else -> null
            }
        }
        binding.viewpager1.adapter = MoreAdapter(list, requireContext(), this, arguments?.getString("filter") ?: "")
        binding.viewpager1.currentItem = arguments?.getInt("position") ?: 0
        return binding.root
    }

    fun onClickEmail(email: String?) {
        if (email.isNullOrBlank()) return
        try {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
        } catch (e: Exception) {
        }
    }
}
