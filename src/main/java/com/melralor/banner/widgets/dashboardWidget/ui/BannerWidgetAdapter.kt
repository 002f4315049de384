/*
 * Shows a list of banners as RecyclerView cells, each inflated from one layout with its height
 * scaled by the user's font scale. When the cell's context is a MooActivity, the blur view blurs
 * the activity's content view. Binding picks the main image's scale type from the banner's
 * ImageScale, turns the blur on only for FULL_IMAGE_WITH_BLUR, and loads images with a placeholder
 * fetched through bannerWidget. Tapping a cell passes its banner to bannerWidget as a
 * BannerWidgetClick. loadItems swaps the list and notifies the observer only when the new list has
 * items.
 */
package com.melralor.banner.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.banner.R
import com.melralor.banner.module.data.Banner
import com.melralor.banner.module.data.ImageScale
import com.melralor.banner.widgets.BannerWidgetClick
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import eightbitlab.com.blurview.BlurView

class BannerWidgetAdapter(
    private var mItems: List<Banner>,
    private var bannerWidget: BannerWidget,
    private val adapterDataObserver: AdapterDataObserver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten with the cell's layout width each time a holder is created.
     */
    private var width = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.banner_dashboard_widget,
            parent,
            false
        )
        val holder = ViewHolder(view)
        width = holder.constraint.layoutParams.width
        // Runs once per created holder because it multiplies the stored height; for example, 200
        // px at font scale 1.3 becomes 260, and doing this on every bind would grow the height
        // each time.
        addFontScale(holder)
        // With any other context the blur view is never set up.
        if (holder.itemView.context is MooActivity) {
            val targetView =
                (holder.itemView.context as MooActivity).window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            holder.blurView
                .setupWith(targetView)
                .setBlurRadius(10f)
                .setBlurAutoUpdate(true)
        }
        return holder
    }

    /**
     * An empty list is stored, but the observer is not told about it.
     */
    fun loadItems(list: List<Banner>) {
        mItems = list
        if (list.isNotEmpty())
            adapterDataObserver.onChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Banner = mItems[position]
        initLayout(holder as ViewHolder, item)
    }

    /**
     * The argument is cast to ViewHolder, so any other type throws ClassCastException.
     */
    private fun addFontScale(holders: Any) {
        val fontScale = MooResources.getFontScale()
        val holder = holders as ViewHolder
        holder.constraint.layoutParams.height =
            (holder.constraint.layoutParams.height * fontScale).toInt()
    }

    private fun initLayout(holder: ViewHolder, item: Banner) {
        // Holders are recycled, so the non-blur cases disable the blur explicitly in case an
        // earlier bind enabled it.
        holder.mainImage.scaleType = when (item.imageScale) {
            ImageScale.FILL_CONTAINER -> {
                holder.blurView.setBlurEnabled(false)
                ImageView.ScaleType.CENTER_CROP
            }

            ImageScale.FULL_IMAGE -> {
                holder.blurView.setBlurEnabled(false)
                ImageView.ScaleType.FIT_CENTER
            }

            ImageScale.FULL_IMAGE_WITH_BLUR -> {
                // The background image is loaded only in the blur case, as the blurred backdrop.
                holder.backgroundImage.fromUrl(
                    item.imageUrl,
                    placeholder = bannerWidget.getImage("bannerrectplaceholder")
                )
                holder.blurView.setBlurEnabled(true)
                ImageView.ScaleType.FIT_CENTER
            }
        }

        holder.mainImage.fromUrl(
            item.imageUrl,
            placeholder = bannerWidget.getImage("bannerrectplaceholder")
        )

        // The listener is replaced on each bind so it holds the current item; the cast throws if
        // bannerWidget does not implement BannerWidgetClick.
        holder.constraint.setOnClickListener {
            (bannerWidget as BannerWidgetClick).bannerDetailViaWidgetClick(item)
        }
    }

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val backgroundImage: MooImage = itemView.findViewById(R.id.image_background)
        val blurView: BlurView = itemView.findViewById(R.id.blurView)
    }
}
