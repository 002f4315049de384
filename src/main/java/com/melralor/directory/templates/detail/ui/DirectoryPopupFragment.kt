/*
 * Shows a swipeable dialog of participant cards that opens on a chosen participant. onCreateView
 * reads the list, start position and filter from the arguments. onViewCreated then builds a
 * DirectoryPopupAdapter with this fragment as its callback target and jumps to that position. The
 * adapter's email and phone taps come back through onClickEmail and onClickPhoneNumber, which
 * launch a mail chooser or the dialer. onResume sizes and places the dialog window each time it
 * resumes.
 */
package com.melralor.directory.templates.detail.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooDialogFragment
import com.melralor.core.utils.toPx
import com.melralor.directory.R
import com.melralor.directory.module.data.ParticipantVO
import com.melralor.directory.templates.DetailUiToTemplateContract

class DirectoryPopupFragment : MooDialogFragment(), DetailUiToTemplateContract {

    private lateinit var viewPager: ViewPager
    private lateinit var adapter: DirectoryPopupAdapter
    /**
     * Index of the first page shown, taken from the "position" argument; defaults to 0.
     */
    var position: Int = 0
    var list : List<ParticipantVO> = emptyList()
    var filter : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ParticipantPopupStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.directory_dialog_view, container, false)
        // Each key is optional and keeps its default when absent; with no "list" argument, the
        // pager has no pages.
        arguments?.let {
            if (it.containsKey("list")) {
                list = it.getSerializable("list") as List<ParticipantVO>
            }

            if (it.containsKey("position")) {
                position = it.getInt("position")
            }

            if (it.containsKey("filter")) {
                filter = it.getString("filter") as String
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.viewpager1)
        // The adapter inflates with the application context and calls back into this fragment for
        // images, taps and dismissal.
        adapter = DirectoryPopupAdapter(list, AndroidApplication.applicationContext(), this@DirectoryPopupFragment, theme)
        viewPager.adapter = adapter
        viewPager.setPadding(30.toPx(), 0, 30.toPx(), 0)
        // Set after the adapter is attached so the index refers to an existing page.
        viewPager.currentItem = position
    }

    override fun onResume() {
        super.onResume()

        //make the dialog window background transparent
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //set dialog dimensions
        val dialog = dialog!!
        val window = dialog.window!!
        window.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // The window spans the full screen width and is 1.2 times as tall, e.g. 1080 px wide gives
        // 1296 px high.
        val width = resources.displayMetrics.widthPixels
        val height =  (width * 1.2).toInt()
        dialog.window?.setLayout(width, height)

        // move dialog upward
        val params = dialog.window!!.attributes
        // With TOP gravity, y is an offset from the top edge in pixels, so the window sits 120 px
        // below it.
        params.y = 120
        dialog.window!!.attributes = params
    }

    override fun onClickEmail(email: String) {
        sendMail(email)
    }

    override fun onClickPhoneNumber(phoneNumber: String) {
        openDialer(phoneNumber)
    }

    private fun sendMail(email: String) {
        // ACTION_SENDTO with a mailto URI limits the choices to email apps, which are offered
        // through a chooser.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto", email, null)), "Choose an email client"))
    }

    private fun openDialer(phoneNumber: String?) {
        // A null number does nothing; ACTION_DIAL opens the dialer with the number filled in but
        // does not place the call.
        phoneNumber?.let {
            val i = Intent(Intent.ACTION_DIAL)
            i.data = Uri.parse("tel:$it")
            context!!.startActivity(i)
        }
    }

}
