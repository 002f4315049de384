/*
 * Renders the service rows of one group inside a parent row's nested list. Each bind sets a tap
 * handler that logs a VIEW_INTERACTION analytics event with the service name and then passes the
 * SubList item to OnMyServiceClick. It also applies the background, title and subtitle styles from
 * the fragment's theme and fills in the text and images. groupBlockType is fixed at construction
 * and decides whether the large image is shown. Row height is scaled by the system font scale
 * once, when the holder is created.
 */
package com.melralor.supportstaff.templates.list.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.templates.OnMyServiceClick

class MyServicesChildAdapter(private var mlist: List<SubList>, private var onMyServiceClick: OnMyServiceClick,
                             private var myServicesListFragment: MyServicesListFragment, private val groupBlockType: String?) :
    RecyclerView.Adapter<MyServicesChildAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val service_type_icon: MooImage = itemView.findViewById(R.id.service_type_icon)
        val serviceTitle: MooText = itemView.findViewById(R.id.service_title)
        val description: MooText = itemView.findViewById(R.id.description)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.staff_myservices_list_row, parent, false)
        val viewHolder = ViewHolder(view)
        // Scaling happens here rather than in onBindViewHolder, so a recycled holder's height is
        // not multiplied again on every bind.
        addFontScale(viewHolder)
        return viewHolder
    }

    /**
     * Replaces the rows without notifying observers. MyServiceParentAdapter calls
     * notifyDataSetChanged right after calling this.
     */
    fun loadItem(list:List<SubList>) {
        this.mlist = list
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mlist[position]
        // The listener is set again on every bind so that a recycled row reports the item it now
        // shows, not the one it was first bound to.
        holder.constraint.setOnClickListener {

            val analyticsParam = hashMapOf(
                "serviceName" to item.serviceName,
                MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.TAP
            )

            MooAnalytics.sentEvent(
                MooAnalyticEvent.VIEW_INTERACTION,
                analyticsParam
            )
            onMyServiceClick.onMyServiceItemClickListener(item)
        }
        // theme config
        applyTheme(holder)
        optionalHandling(holder,item)
    }

    private fun optionalHandling(holder: ViewHolder, subList: SubList) {
        // A null block type and the value "string" both hide the main image. Any other value shows
        // it and loads imageUrl, with the fragment's square placeholder image in the meantime.
        if (groupBlockType == null){
            holder.mainImage.visibility = View.GONE
        }else{
            when (groupBlockType) {
                "string" -> holder.mainImage.visibility = View.GONE
               else -> {
                    holder.mainImage.visibility = View.VISIBLE
                   holder.mainImage.fromUrl(subList.imageUrl, myServicesListFragment.getImage("squareplaceholder"))
                }
            }
        }
        holder.serviceTitle.text = subList.serviceTitle
        holder.description.text = subList.description
        holder.service_type_icon.setImage(myServicesListFragment.getImage("linkicon"))
    }

    /**
     * Each style is applied only when the fragment's theme defines it. A missing style leaves the
     * view as the layout inflated it.
     */
    private fun applyTheme(holder: ViewHolder) {
        //background, title, description
        val ftheme: MooTheme = myServicesListFragment.theme
        val containerColor = ftheme.getStyle("background")?.backgroundColor
        if (containerColor != null) {
            holder.constraint.setBackgroundColor(containerColor)
        }

        val tstyle = ftheme.getStyle("title")
        if (tstyle != null) {
            holder.serviceTitle.setStyle(tstyle)
        }

        val ssstyle = ftheme.getStyle("subtitle")
        if (ssstyle != null) {
            holder.description.setStyle(ssstyle)
        }

    }

    private fun addFontScale(holders: Any) {
        // Falls back to 1.0, which leaves the height unchanged, when the fragment has no context.
        // For example, a 200 px row with fontScale 1.3 becomes (200 * 1.3).toInt() = 260 px.
        val fontScale = myServicesListFragment.context?.resources?.configuration?.fontScale ?: 1.0f
        holders as ViewHolder
        holders.constraint.layoutParams.height = (holders.constraint.layoutParams.height * fontScale).toInt()
    }
}
