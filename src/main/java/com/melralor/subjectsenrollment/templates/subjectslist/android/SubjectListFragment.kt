/*
 * Subject-list screen: inflates its view binding in onCreateView, then once the activity is
 * created styles the title from the theme.
 */
package com.melralor.subjectsenrollment.templates.subjectslist.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralor.core.implementations.MooFragment
import com.melralor.subjectsenrollment.databinding.SubjectsenrollmentSubjectslistFragmentBinding

class SubjectListFragment : MooFragment() {
    private var _binding: SubjectsenrollmentSubjectslistFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding, so binding may only be used from then on,
     * as applyTheme does.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubjectsenrollmentSubjectslistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        applyTheme()
    }

    private fun applyTheme() {
        // Skipped when the theme has no "title" style.
        theme.getStyle("title")?.let { style->
            binding.title.setStyle(style)
        }
    }
}
