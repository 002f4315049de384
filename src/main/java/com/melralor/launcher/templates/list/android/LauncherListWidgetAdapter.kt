/*
 * RecyclerView adapter that binds each Configuration to one of two item layouts and forwards item
 * clicks. The layout is chosen from the total item count rather than from the item itself, so
 * every row in a given list uses the same layout. isRemoteData is fixed at construction. It
 * decides whether icons and labels are taken as URLs and literal text, or as names resolved
 * through the widget's getImage and getString. loadItems swaps the list and rebinds every row.
 */
package com.melralor.launcher.templates.list.android

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.launcher.databinding.LauncherListWidgetFourItemviewBinding
import com.melralor.launcher.databinding.LauncherListWidgetTwoItemsviewBinding
import com.melralor.launcher.module.data.Configuration
import com.melralor.launcher.templates.ListWidgetItemClick

class LauncherListWidgetAdapter(
    private var widgetList: List<Configuration>,
    private var launcherListWidget: LauncherListWidget,
    private var clickListener: ListWidgetItemClick,
    private val isRemoteData: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType. Any value other than 1 or 2 falls back to the
        // two-item layout.
        return when(viewType){
        //2 Items Layout
            1 -> TwoViewHolder(
                LauncherListWidgetTwoItemsviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        //4 Items Layout
            2 -> FourViewHolder(
                LauncherListWidgetFourItemviewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> TwoViewHolder(
                LauncherListWidgetTwoItemsviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes widgetList directly. Each bind installs a fresh click listener that
        // captures this item, so a recycled holder reports its current item.
        val item = widgetList[position]
        if (holder is TwoViewHolder) {
            holder.itemBinding.outerContainer.setOnClickListener {
                clickListener.onListWidgetItemClick(item)
            }
            setDataToView(holder, item)
        } else if (holder is FourViewHolder) {
            holder.itemBinding.outerContainer.setOnClickListener {
                clickListener.onListWidgetItemClick(item)
            }
            setDataToView(holder, item)
        }
    }
    private fun setDataToView(holder: FourViewHolder, configData: Configuration) {

        // A remote icon is loaded from its URL, with the square placeholder shown meanwhile. A
        // local icon is looked up by name. A missing icon shows the placeholder, which replaces
        // any image left in a recycled view.
        if (configData?.icon != null) {
            if (isRemoteData) {
                holder.itemBinding.icon.fromUrl(
                    configData.icon,
                    launcherListWidget.getImage("squarePlaceholder"),
                    null,
                    null,
                    null
                )
            } else {
                holder.itemBinding.icon.setImage(
                    launcherListWidget.getImage(
                        configData.icon
                    )
                )
            }
        } else {
            holder.itemBinding.icon.setImage(
                launcherListWidget.getImage(
                    "squarePlaceholder"
                )
            )
        }
        // A remote label is shown as it stands, while a local label is a string key. A null label
        // hides the title, so a recycled view does not show an earlier item's text.
        if (configData?.label != null) {
            if (isRemoteData) {
                holder.itemBinding.title.text = configData.label
            } else {
                holder.itemBinding.title.text = launcherListWidget.getString(configData.label)
            }
            holder.itemBinding.title.visibility = View.VISIBLE
        } else {
            holder.itemBinding.title.visibility = View.GONE
        }
        // When the style name is absent or the theme has no such style, the title keeps whatever
        // style it already had.
        if (configData?.style != null) {
            launcherListWidget.theme.getStyle(configData.style).let { style ->
                if (style != null) {
                    holder.itemBinding.title.setStyle(style)
                }
            }
        }
    }

    /**
     * Same icon, label and style rules as the four-item binding, applied to the two-item layout's
     * views.
     */
    private fun setDataToView(holder: TwoViewHolder, configData: Configuration) {
        if (configData?.icon != null) {
            if (isRemoteData) {
                holder.itemBinding.icon.fromUrl(
                    configData.icon,
                    launcherListWidget.getImage("squarePlaceholder"),
                    null,
                    null,
                    null
                )
            } else {
                holder.itemBinding.icon.setImage(
                    launcherListWidget.getImage(
                        configData.icon
                    )
                )
            }
        } else {
            holder.itemBinding.icon.setImage(
                launcherListWidget.getImage(
                    "squarePlaceholder"
                )
            )
        }
        if (configData?.label != null) {
            if (isRemoteData) {
                holder.itemBinding.title.text = configData.label
            } else {
                holder.itemBinding.title.text = launcherListWidget.getString(configData.label)
            }
            holder.itemBinding.title.visibility = View.VISIBLE
        } else {
            holder.itemBinding.title.visibility = View.GONE
        }
        if (configData?.style != null) {
            launcherListWidget.theme.getStyle(configData.style).let { style ->
                if (style != null) {
                    holder.itemBinding.title.setStyle(style)
                }
            }
        }
    }

    override fun getItemCount() = widgetList.size

    override fun getItemViewType(position: Int): Int {
        // The count of the whole list decides the type. Two items give type 1 at every position,
        // and three or more give type 2 at every position.
        return if (itemCount <= 2) {
            1
        } else {
            2
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadItems(list: List<Configuration>) {
        // isRemoteData is unchanged, so the new list must follow the same remote or local
        // convention as the old one. notifyDataSetChanged rebinds every row, including each click
        // listener.
        widgetList = list
        notifyDataSetChanged()
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the container, icon and title
     * views.
     */
    class TwoViewHolder(val itemBinding: LauncherListWidgetTwoItemsviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    class FourViewHolder(val itemBinding: LauncherListWidgetFourItemviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

}
