/*
 * Supplies exactly one card to the widget's RecyclerView. On each bind, the adapter sets the title
 * text and icon from the widget's resources and routes taps on the inner card to the widget. It
 * then resizes the inner card by the current font scale and applies the widget theme's styles to
 * the text and both cards.
 */
package com.melralor.qrscan.templates.widget.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.qrscan.R

class QrScanWidgetAdapter(
    private val qrScanWidget: QrScanWidget
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val qrText: MooText = itemView.findViewById(R.id.qr_text)
        val qrImage: MooImage = itemView.findViewById(R.id.qr_image)
        val outerContainer : CardView = itemView.findViewById(R.id.outer_container)
        val innerContainer : CardView = itemView.findViewById(R.id.inner_container)
        /**
         * Captured once, when the holder is created and before any scaling. Each bind therefore
         * scales from the layout's original height rather than the last scaled one: 100 at scale
         * 1.3 gives 130 on every bind, not 169 on the second.
         */
        val defaultHeight: Int = innerContainer.layoutParams.height
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout = com.melralor.qrscan.R.layout.qrscan_widget_layout
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Type hinting so we can access our views
        val viewHolder = holder as ViewHolder
        viewHolder.qrText.text = qrScanWidget.getString("qrTitle")
        viewHolder.qrImage.setImage(qrScanWidget.getImage("qr_icon"))
        viewHolder.innerContainer.setOnClickListener {
            qrScanWidget.OnQrWidgetClicked()
        }
        addFontScale(holder)
        applyTheme(viewHolder)
    }



    /**
     * The holder must be a ViewHolder or the cast throws. toInt truncates, so a default height of
     * 45 at scale 1.15 gives 51.75 and becomes 51.
     */
    private fun addFontScale(holder: Any?){
        val viewHolder = holder as ViewHolder

        val fontScale = MooResources.getFontScale()
        val defaultHeight = viewHolder.defaultHeight
        viewHolder.innerContainer.layoutParams.height = (defaultHeight * fontScale).toInt()
    }

    /**
     * Styles are looked up by name. A missing style or missing color leaves that view as the
     * layout defined it. The background color goes to the inner card and the border color to the
     * outer card's background.
     */
    fun applyTheme(viewHolder: ViewHolder) {
        val qrTheme = qrScanWidget.theme
        qrTheme.getStyle("titleLabel")?.let {
            viewHolder.qrText.setStyle(it)
        }
        qrTheme.getStyle("parentView")?.let { style ->
            style.backgroundColor?.let { viewHolder.innerContainer.setCardBackgroundColor(it) }
            style.borderColor?.let { viewHolder.outerContainer.setCardBackgroundColor(it) }
        }
    }

    /**
     * Always one item, so onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
