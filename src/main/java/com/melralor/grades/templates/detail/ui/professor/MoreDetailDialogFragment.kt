/*
 * Shows a dialog with a title and a list of MoreInfo entries, both taken from the fragment
 * arguments under "title" and "map". The list is rendered by MoreDetailAdapter, and the dialog is
 * styled from viewResources. onCreateView reads the arguments, builds the views and then calls
 * applyTheme, which depends on the title views it has just assigned. onResume sizes the window to
 * 90% of the screen width with a rounded background.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.moreDetail.MoreDetailAdapter

class MoreDetailDialogFragment(val viewResources: MooViewResources = MooViewResources()) : DialogFragment() {
    private lateinit var title_box: LinearLayout
    private lateinit var detailBoxTitle: MooText
    /**
     * Both are lateinit and set only from arguments, so opening the dialog without "map" or
     * "title" throws when onCreateView first reads them.
     */
    private lateinit var list: ArrayList<MoreInfo>
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-creates has lost the view resources it was given, so it closes
        // and leaves the user on the screen behind it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.more_detail_dialog_view, container, false)

        getArguments()?.let {
            if (it.containsKey("map")) {
                list = (it.get("map") as ArrayList<MoreInfo>)
            }
            if (it.containsKey("title")) {
                title = (it.get("title") as String)
            }
        }

        val closeButton = view.findViewById<LinearLayout>(R.id.close_layout)
        val closeImage = view.findViewById<MooImage>(R.id.close)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_list)

        val theme = viewResources.theme
        val adapter = MoreDetailAdapter(theme, list)

        detailBoxTitle = view.findViewById<MooText>(R.id.detail_box_title)
        title_box = view.findViewById<LinearLayout>(R.id.title_box)


        // Recycler
        recyclerView.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        // Close Image
        closeImage.setImage(viewResources.getImage("close"))
        detailBoxTitle.setText(title)

        recyclerView.adapter = adapter
        // The whole close area, not only the icon, dismisses the dialog.
        closeButton.setOnClickListener {
            dismiss()
        }

        applyTheme()
        return view
    }

    private fun applyTheme() {
        val theme= viewResources.theme
        // The header background is set only when this style exists and has a backgroundColor.
        theme.getStyle("moreDetail_headerBg")?.let{
            it.backgroundColor?.let { title_box.setBackgroundColor(it) }
        }
        theme.getStyle("moreDetail_headerTitle")?.let(detailBoxTitle::setStyle)
    }

    override fun onResume() {
        super.onResume()
        // Example: a 1080-pixel-wide screen gives a 972-pixel dialog, truncated to an integer,
        // while the height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.getWindow()?.setBackgroundDrawableResource(R.drawable.corner_radius_dialog)
        dialog?.getWindow()?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
