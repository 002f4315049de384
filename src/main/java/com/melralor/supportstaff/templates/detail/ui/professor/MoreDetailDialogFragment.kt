/*
 * Shows a dialog with a title and a list of MoreInfo entries, both read from the arguments bundle
 * under "map" and "title". The list is rendered by MoreDetailAdapter and styled from the
 * viewResources theme. onCreateView reads the arguments, binds the views and then calls
 * applyTheme, which needs title_box and detailBoxTitle bound first. The close layout dismisses the
 * dialog, and onResume resizes the window each time the dialog comes back to the foreground.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import java.util.ArrayList

/**
 * Callers must supply both arguments: list and title are lateinit, so onCreateView throws
 * UninitializedPropertyAccessException if either key is missing.
 */
@Suppress("DEPRECATION")
class MoreDetailDialogFragment(
    val viewResources: MooViewResources = MooViewResources()
) : DialogFragment() {

    private lateinit var title: String
    private lateinit var list: ArrayList<MoreInfo>
    private lateinit var detailBoxTitle: MooText
    private lateinit var title_box: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-creates has lost the view resources it was given, so it closes
        // and leaves the user on the screen behind it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.more_detail_dialog_view, container,
            false
        )
        if (arguments != null) {

            if (arguments!!.containsKey("map")) {
                // An unchecked cast: a value of any other type under "map" throws
                // ClassCastException here.
                list = arguments!!.get("map") as ArrayList<MoreInfo>
            }
            if (arguments!!.containsKey("title")) {
                title = arguments!!.get("title") as String
            }
        }

        //other view inflation and setup
        val closeLayout = view.findViewById<LinearLayout>(R.id.close_layout)
        val closeButton = view.findViewById<MooImage>(R.id.close)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_list)
        val theme = viewResources.theme
        val adapter = MoreDetailAdapter(theme, list)
        detailBoxTitle = view.findViewById<MooText>(R.id.detail_box_title)
        title_box = view.findViewById<LinearLayout>(R.id.title_box)

        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        closeButton.setImage(viewResources.getImage("close"))
        detailBoxTitle.setText(title)
        recyclerView.adapter = adapter

        closeLayout.setOnClickListener {
            dismiss()
        }

        // apply theme here
        applyTheme()
        return view
    }

    private fun applyTheme() {
        // The header background changes only when the style exists and defines a background
        // colour.
        viewResources.theme.getStyle("moreDetail_headerBg")?.backgroundColor?.let {
            title_box.setBackgroundColor(it.toInt())
        }

        viewResources.theme.getStyle("moreDetail_headerTitle")?.let {
            detailBoxTitle.setStyle(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The width is 90% of the screen width, so a 1080 px screen gives a 972 px dialog, and the
        // height wraps the content. This is set in onResume because the dialog's window has to
        // exist first.
        val requiredWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.corner_radius_dialog)
        dialog?.window?.setLayout(requiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
