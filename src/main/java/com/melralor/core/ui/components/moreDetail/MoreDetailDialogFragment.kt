/*
 * Shows a titled dialog with a list of MoreInfo rows, read from the fragment arguments. Theme and
 * images come from the MooFragment passed in. onCreateView inflates the layout, builds a
 * MoreDetailAdapter over the list and makes the close area dismiss the dialog. It then calls
 * applyTheme, which needs title_box and detailBoxTitle to be assigned first. onResume sizes the
 * window once the dialog exists.
 */
package com.melralor.core.ui.components.moreDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText

/**
 * The fragment is null only when the fragment manager re-creates the dialog, which onCreate then
 * dismisses.
 */
class MoreDetailDialogFragment(val fragment: MooFragment? = null) : DialogFragment() {
    /**
     * list and title are assigned only when the arguments hold "map" and "title"; onCreateView
     * reads both, so either key missing throws UninitializedPropertyAccessException.
     */
    private lateinit var list: ArrayList<MoreInfo>
    private lateinit var detailBoxTitle: MooText
    private lateinit var title_box: LinearLayout
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.more_detail_dialog_view, container, false)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("map")) {
                // Unchecked cast: a value of another type throws ClassCastException here.
                list = bundle.get("map") as ArrayList<MoreInfo>
            }
            if (bundle.containsKey("title")) {
                title = bundle.get("title") as String
            }

        }
        val close_img_layout = view.findViewById<LinearLayout>(R.id.close_layout)!!
        val close_img = view.findViewById<MooImage>(R.id.close)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_list)!!
        // fragment!! throws if the constructor received null; the theme it supplies styles both
        // the rows and the header.
        val clickListener = fragment!!.theme
        val adapter = MoreDetailAdapter(clickListener, list)
        detailBoxTitle = view.findViewById(R.id.detail_box_title)!!
        title_box = view.findViewById(R.id.title_box)!!
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MoreDetailDialogFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        close_img.setImage(fragment!!.getImage("close"))
        detailBoxTitle.text = title
        recyclerView.adapter = adapter

        close_img_layout.setOnClickListener {
            dismiss()
        }

        applyTheme()

        return view
    }

    /**
     * From headerBg only backgroundColor is used, set on title_box; headerTitle is applied whole
     * to detailBoxTitle. Each is skipped when the theme returns null for its key.
     */
    private fun applyTheme() {
        val moreDetail = fragment!!.theme
        moreDetail.getStyle("moreDetail_headerBg")?.let {
            it.backgroundColor?.let {
                title_box.setBackgroundColor(it)
            }
        }

        this.fragment!!.theme.getStyle("moreDetail_headerTitle")?.let {
            detailBoxTitle.setStyle(it)
        }
    }


    override fun onResume() {
        super.onResume()
        // Dialog takes 90% of the screen width
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.corner_radius_dialog)

        // Height wraps content; a 1080-pixel-wide screen gives a width of 972 pixels, truncated by
        // toInt.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
