/*
 * Binds each Configuration to a list row holding an icon, a background image, four text labels and
 * a divider, and sends taps to the click listener. The owning LauncherListWidget provides image
 * lookup, string lookup and theme styles. isRemoteData chooses how each row is filled. Remote
 * images go through fromUrl, and remote labels fall back to their raw text when the lookup still
 * yields a placeholder. Local data is taken straight from the lookups. loadItems swaps the whole
 * list and rebinds every row.
 */
package com.melralor.launcherv2.templates.list.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.launcherv2.databinding.Launcherv2ListWidgetBinding
import com.melralor.launcherv2.module.data.Configuration
import com.melralor.launcherv2.templates.ListWidgetItemClick

class LauncherListWidgetAdapter(
    private var widgetList: List<Configuration>,
    private var launcherListWidget: LauncherListWidget,
    private var clickListener: ListWidgetItemClick,
    private val isRemoteData: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // More than two items gives type 2, otherwise 1: 3 items give 2, and 2 items give 1.
        return if (itemCount > 2) {
            2
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return widgetList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            Launcherv2ListWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TwoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val configuration: Configuration = widgetList[position]
        when (holder) {
            is TwoViewHolder -> {
                // The listener is set again on every bind and captures this position's
                // Configuration, so a recycled holder reports the item it now shows.
                holder.itemBinding.container.setOnClickListener {
                    clickListener.onListWidgetItemClick(configuration)
                }

                setDataToView(holder, configuration)
            }
        }
    }

    /**
     * Holds the inflated binding so that binds reach its views directly.
     */
    class TwoViewHolder(val itemBinding: Launcherv2ListWidgetBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private fun setDataToView(holder: TwoViewHolder, configData: Configuration) {

        /**
         * A null icon hides the view. Otherwise the view is shown and, for remote data, loaded
         * from the URL through fromUrl, which also gets the widget's image lookup result for the
         * same key. For local data, the view is set from that lookup alone.
         */
        configData.icon?.let {
            holder.itemBinding.icon.visibility = View.VISIBLE
            if (isRemoteData) {
                holder.itemBinding.icon.fromUrl(
                    it,
                    launcherListWidget.getImage(configData.icon)
                )
            } else {
                holder.itemBinding.icon.setImage(launcherListWidget.getImage(configData.icon))
            }
        } ?: run {
            holder.itemBinding.icon.visibility = View.GONE
        }

        /**
         * Only a non-null background is loaded, split between remote and local in the same way as
         * the icon.
         */
        configData.backgroundImage?.let {
            if (isRemoteData) {
                holder.itemBinding.backgroundImage.fromUrl(
                    it,
                    launcherListWidget.getImage(it)
                )
            } else {
                configData.backgroundImage?.let {
                    holder.itemBinding.backgroundImage.setImage(
                        launcherListWidget.getImage(
                            it
                        )
                    )
                }
            }
        }

        /**
         * A non-null height replaces the background image's layout height, which Android layout
         * params take in pixels; a null height leaves the height unchanged.
         */
        configData.height?.let {
            holder.itemBinding.backgroundImage.layoutParams.height = it
        }

        /**
         * Each of the four labels follows the same rule. A null label hides its view. Otherwise
         * the text is set, the optional style name is resolved through the widget's theme and
         * applied only when found, and the view is shown.
         */
        configData.label1?.let { label1 ->
            // For remote data, a lookup that still yields a "KEY_" placeholder means no translation; show the raw label
            if (isRemoteData) {
                if (launcherListWidget.getString(label1).contains("KEY_")) {
                    holder.itemBinding.label1.text = label1
                } else {
                    holder.itemBinding.label1.text =
                        launcherListWidget.getString(label1)
                }
            } else {
                // Local labels always use the lookup result, even when it is a placeholder.
                holder.itemBinding.label1.text = launcherListWidget.getString(label1)
            }

            configData.label1Style?.let {
                launcherListWidget.theme.getStyle(it)?.let { style ->
                    holder.itemBinding.label1.setStyle(style)
                }
            }

            holder.itemBinding.label1.visibility = View.VISIBLE

        } ?: run {
            holder.itemBinding.label1.visibility = View.GONE
        }

        configData.label2?.let { label2 ->

            if (isRemoteData) {
                if (launcherListWidget.getString(label2).contains("KEY_")) {
                    holder.itemBinding.label2.text = label2
                } else {
                    holder.itemBinding.label2.text = launcherListWidget.getString(label2)
                }
            } else {
                holder.itemBinding.label2.text = launcherListWidget.getString(label2)
            }

            configData.label2Style?.let {
                launcherListWidget.theme.getStyle(it)?.let { style ->
                    holder.itemBinding.label2.setStyle(style)
                }
            }

            holder.itemBinding.label2.visibility = View.VISIBLE

        } ?: run {
            holder.itemBinding.label2.visibility = View.GONE
        }

        configData.label3?.let { label3 ->
            if (isRemoteData) {
                if (launcherListWidget.getString(label3).contains("KEY_")) {
                    holder.itemBinding.label3.text = label3
                } else {
                    holder.itemBinding.label3.text = launcherListWidget.getString(label3)
                }
            } else {
                holder.itemBinding.label3.text = launcherListWidget.getString(label3)
            }

            configData.label3Style?.let {
                launcherListWidget.theme.getStyle(it)?.let { style ->
                    holder.itemBinding.label3.setStyle(style)
                }
            }

            holder.itemBinding.label3.visibility = View.VISIBLE

        } ?: run {
            holder.itemBinding.label3.visibility = View.GONE
        }

        configData.label4?.let { label4 ->
            if (isRemoteData) {
                if (launcherListWidget.getString(label4).contains("KEY_")) {
                    holder.itemBinding.label4.text = label4
                } else {
                    holder.itemBinding.label4.text = launcherListWidget.getString(label4)
                }
            } else {
                holder.itemBinding.label4.text = launcherListWidget.getString(label4)
            }

            configData.label4Style?.let {
                launcherListWidget.theme.getStyle(it)?.let { style ->
                    holder.itemBinding.label4.setStyle(style)
                }
            }

            holder.itemBinding.label4.visibility = View.VISIBLE

        } ?: run {
            holder.itemBinding.label4.visibility = View.GONE
        }

        /**
         * The divider separates the top pair (label1, label2) from the bottom pair (label3,
         * label4) and shows only when each pair has a label: label1 with label4 shows it, while
         * label1 with label2 alone hides it.
         */
        if ((configData.label1 != null || configData.label2 != null) && (configData.label3 != null || configData.label4 != null)) {
            holder.itemBinding.divider.visibility = View.VISIBLE
        } else {
            holder.itemBinding.divider.visibility = View.GONE
        }
    }

    fun loadItems(list: List<Configuration>) {
        // notifyDataSetChanged rebinds every row, because no per-item change is computed.
        widgetList = list
        notifyDataSetChanged()
    }
}
