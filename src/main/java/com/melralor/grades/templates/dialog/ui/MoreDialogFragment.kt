/*
 * Reads the student list, the filter and the start index from the arguments and hands them to a
 * MoreAdapter on the pager; onClickEmail opens a mail chooser for an address.
 */
package com.melralor.grades.templates.dialog.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.grades.databinding.DialogGradeViewBinding
import com.melralor.grades.module.data.Student

/**
 * Swipeable student detail: one MoreAdapter page per student of the "MoreInfo" argument,
 * starting at "position".
 */
class MoreDialogFragment : MooDialoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogGradeViewBinding.inflate(inflater, container, false)
        @Suppress("UNCHECKED_CAST")
        val list = arguments?.getSerializable("MoreInfo") as? List<Student> ?: listOf()
        // A missing filter becomes an empty string.
        binding.viewpager1.adapter = MoreAdapter(list, requireContext(), this, arguments?.getString("filter") ?: "")
        // Set after the adapter, so the pager already has pages to move to.
        binding.viewpager1.currentItem = arguments?.getInt("position") ?: 0
        return binding.root
    }

    fun onClickEmail(email: String?) {
        // Null, empty or whitespace-only addresses do nothing.
        if (email.isNullOrBlank()) return
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        try {
            startActivity(Intent.createChooser(intent, email))
        } catch (e: Exception) {
        }
    }
}
