/*
 * RecyclerView adapter that shows each MooWidget's own view as a full-width row.
 */
package com.melralor.subjects.templates.detail.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooWidget

class WidgetsAdapter : RecyclerView.Adapter<WidgetsAdapter.ViewHolder>() {

    private var widgetList: List<MooWidget> = emptyList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = widgetList[viewType].getWidgetView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

       return ViewHolder(view)
    }

    override fun getItemCount() = widgetList.size

    /**
     * Each position is its own view type, so onCreateViewHolder gets the position as viewType and
     * builds the holder from that widget's view.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Nothing to bind, because the holder's view is already the widget's view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //No-op
    }
}
