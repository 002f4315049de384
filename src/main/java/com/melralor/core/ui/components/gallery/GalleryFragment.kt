/*
 * Displays a full-size paged gallery with a title header and a thumbnail strip, both built from
 * the list, title and start position found in the fragment arguments. The pager and the strip stay
 * in step both ways: a page change reselects and scrolls the strip, and a thumbnail click sets the
 * pager page. A tap on an image toggles the root layout between its inflated constraints and those
 * of a second layout resource, with an animated transition. The arguments must be read before
 * initView runs, because it builds both adapters from them.
 */
package com.melralor.core.ui.components.gallery

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.melralor.core.R
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.gallery.data.GalleryItem

class GalleryFragment() : MooFragment(), GalleryCommunication {

    private var title: String? = null
    private var position: Int = 0
    private var list: List<GalleryItem> = listOf()
    private lateinit var announcementGalleryBottomLayout: LinearLayout
    private lateinit var announcementGalleryTopLayout: LinearLayout
    private lateinit var layout: ConstraintLayout
    private lateinit var mootitle: MooText
    private lateinit var adapter: BottomGalleryAdapter

    private lateinit var galleryPager: ViewPager
    private lateinit var galleryRecyclerView: RecyclerView
    /**
     * Tracks which constraint set is applied. False means the inflated one held in
     * constraintsetOld.
     */
    private var showLayout: Boolean = false
    /**
     * Both sets are filled in onViewCreated, and onClickImage swaps between them.
     */
    private var constraintsetNew = ConstraintSet()
    private var constraintsetOld = ConstraintSet()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.gallery_template_view, container, false)

        val bundle: Bundle? = arguments
        if (bundle != null) {
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position")
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            }
            if (bundle.containsKey("gallery")) {
                // The list arrives as a Serializable, and the unchecked cast assumes it holds
                // GalleryItem entries.
                list = bundle.getSerializable("gallery") as List<GalleryItem>
            }
        }

        initView(view)
        return view
    }

    private fun initView(view: View) {

        announcementGalleryBottomLayout = view.findViewById(R.id.gallery_bottom)!!
        announcementGalleryTopLayout = view.findViewById(R.id.gallery_header)!!
        mootitle = view.findViewById(R.id.title_header)!!
        layout = view.findViewById(R.id.layout)!!

        galleryPager = view.findViewById(R.id.gallery_view_pager)!!

        galleryPager.adapter =
            SlidingGalleryAdapter(
                context = context,
                onGalleryImageClick = this,
                galleryItemList = list
            )

        galleryRecyclerView = view.findViewById(R.id.gallery_recyclerView)!!

        galleryRecyclerView.layoutManager = GridLayoutManager(
            context, 1,
            GridLayoutManager.HORIZONTAL, false
        )

        // A single item leaves nothing to pick, so the strip is hidden. Any other size, including
        // an empty list, keeps it visible.
        if (list.size == 1) {

            announcementGalleryBottomLayout.visibility = View.GONE

        } else {
            announcementGalleryBottomLayout.visibility = View.VISIBLE
        }


        // A start position of 5 or more opens both the pager and the strip at the first item.
        // Below 5 both start at the given position, so 3 shows the fourth page and selects the
        // fourth thumbnail.
        if (position >= 5) {

            galleryPager.currentItem = 0
            adapter =
                BottomGalleryAdapter(context!!, 0, list, this, fragment = this)
            galleryRecyclerView.adapter = adapter
            galleryRecyclerView.smoothScrollToPosition(0)
            // Rebinds the start cell so its selection border is drawn.
            adapter.notifyItemChanged(0)

        } else {

            galleryPager.currentItem = position
            adapter =
                BottomGalleryAdapter(context!!, position, list, this, fragment = this)
            galleryRecyclerView.adapter = adapter
            galleryRecyclerView.smoothScrollToPosition(position)
            // Rebinds the cell at the start position so its border appears.
            adapter.notifyItemChanged(position)

        }

        // The header style is optional. Without it the title keeps its layout styling.
        theme.getStyle("gallery_header_title")?.let {

            mootitle.setStyle(it)
        }

        mootitle.text = title

        // The listener is added after the start page is set, so that initial setCurrentItem never
        // calls onPageSelected. From here on, each page change, whether swiped or caused by a
        // thumbnail click, reselects that thumbnail, scrolls the strip to it and redraws the whole
        // strip.
        galleryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                adapter.loadItems(list, position)
                galleryRecyclerView.smoothScrollToPosition(position)
                adapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are cloned here, after initView, so constraintsetOld captures the layout as
        // inflated. constraintsetNew reads its constraints from the other layout resource, and
        // applyTo only moves views whose ids match between the two.
        constraintsetOld.clone(layout)
        constraintsetNew.clone(context, R.layout.gallery_old_tenmplate_view)

    }

    override fun onResume() {
        super.onResume()
        // Lets the screen rotate freely while the gallery is shown.
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        disableSideMenu()
    }

    override fun onClickBottomGalleryImage(position: Int, galleryItem: GalleryItem) {
        // Moving the pager fires onPageSelected, which updates the strip's selection and scroll.
        galleryPager.setCurrentItem(position)

    }

    override fun onClickImage() {

        // Starting the delayed transition before applyTo animates the constraint change instead of
        // jumping to it.
        TransitionManager.beginDelayedTransition(layout)
        if (showLayout) {
            showLayout = false
            constraintsetOld.applyTo(layout)
        } else {
            showLayout = true
            constraintsetNew.applyTo(layout)
        }
    }
}
