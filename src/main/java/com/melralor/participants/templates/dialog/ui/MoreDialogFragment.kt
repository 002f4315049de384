/*
 * Builds the pager from the fragment's arguments. Missing arguments fall back to an empty list, an
 * empty filter and the first page. The fragment also opens a mail chooser for an address.
 */
package com.melralor.participants.templates.dialog.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.participants.R
import com.melralor.participants.module.data.ParticipantVO

/**
 * Swipeable participant detail: one MoreAdapter page per participant of the "MoreInfo" argument,
 * starting at "position".
 */
class MoreDialogFragment : MooDialoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.participants_dialog_view, container, false)
        @Suppress("UNCHECKED_CAST")
        val list = arguments?.getSerializable("MoreInfo") as? List<ParticipantVO> ?: listOf()
        val filter = arguments?.getString("filter") ?: ""
        val pager: ViewPager = view.findViewById(R.id.viewpager1)
        pager.adapter = MoreAdapter(list, requireContext(), this, filter)
        // Set after the adapter so the index refers to its pages; getInt yields 0 when "position"
        // is absent.
        pager.currentItem = arguments?.getInt("position") ?: 0
        return view
    }

    fun onClickEmail(email: String) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        try {
            // Any exception from starting the chooser is caught and ignored, so the tap does
            // nothing.
            startActivity(Intent.createChooser(intent, getString("chooseEmailApp")))
        } catch (e: Exception) {
        }
    }
}
