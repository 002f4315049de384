/*
 * Adapts a list of Device records to RecyclerView rows, one row per device. Rows are inflated from
 * a view binding and have their height scaled by the font scale once, at creation. On bind, each
 * row is filled with icon, platform, model, country and a last-login label, then themed from
 * viewResources. The owner swaps the data through loadItem, and each row's logout tap passes that
 * row's device id to the OnClickListener supplied by the owner.
 */
package com.melralor.loginoauthtemplates.templates.devices.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.MelralorDate
import com.melralor.core.utils.getDeviceId
import com.melralor.core.utils.getDate
import com.melralor.loginoauthmodule.module.data.Device
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesDevicesRowBinding
import java.util.Date

class DevicesAdapter(
    private var mItems: List<Device>,
    private val listener: OnClickListener,
    private val viewResources: MooViewResources
) : RecyclerView.Adapter<DevicesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val itemBinding = LoginoauthtemplatesDevicesRowBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding).also {
            addFontScale(it)
        }
    }

    /**
     * Only replaces the backing list and does not notify, so the caller must refresh the adapter
     * afterwards, as DevicesFragment does with notifyDataSetChanged.
     */
    fun loadItem(list: List<Device>) {
        mItems = list
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * Runs only in onCreateView, so each holder is scaled once and keeps that height when
     * recycled; for example, a 100 px row with scale 1.5 becomes 150 px.
     */
    private fun addFontScale(viewHolder: ViewHolder) {
        val scale = MooResources.getFontScale()
        viewHolder.itemBinding.constraint.layoutParams.height =
            (viewHolder.itemBinding.constraint.layoutParams.height * scale).toInt()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = mItems[position]
        // Both branches set visibility because a recycled holder may still show the previous row's
        // image state.
        if (device.deviceIconUrl.isNullOrBlank()) {
            holder.itemBinding.mainImage.visibility = View.GONE
        } else {
            holder.itemBinding.mainImage.visibility = View.VISIBLE
            holder.itemBinding.mainImage.fromUrl(
                device.deviceIconUrl!!,
                viewResources.getImage("squareplaceholder")
            )
        }
        holder.itemBinding.deviceName.text = device.platform
        holder.itemBinding.deviceModel.text = " - ${device.deviceName}"
        holder.itemBinding.location.text = device.deviceCountry
        // The raw date string is only a default; the branches below replace it with a label for
        // the current device or with a relative time.
        holder.itemBinding.lastLogin.text = device.lastUsageDate

        val signoffImage = viewResources.getImage("signoff")
        // A resource id of 0 means no "signoff" image is available, so the layout's own icon is
        // left in place.
        if (signoffImage != 0) {
            holder.itemBinding.logoutIcon.setImage(signoffImage)
        }

        // The row for the device running the app shows the "thisDevice" string instead of a time.
        if (getDeviceId() == device.deviceId) {
            holder.itemBinding.lastLogin.text = viewResources.getString("thisDevice")
            val style = viewResources.theme.getStyle("myDeviceLastSession")
            if (style != null) {
                holder.itemBinding.lastLogin.setStyle(style)
            }
        } else {
            if (!device.lastUsageDate.isNullOrEmpty()) {
                val style = viewResources.theme.getStyle("lastSession")
                if (style != null) {
                    holder.itemBinding.lastLogin.setStyle(style)
                }
                // Parses the stored date and shows it as time-ago text; if getDate returns null,
                // the label is given null text.
                holder.itemBinding.lastLogin.text = getDate(device.lastUsageDate!!)?.getLoginTime()
            }
        }

        holder.itemBinding.logoutClick.setOnClickListener {
            // The id may be null; filtering is left to the listener.
            listener.onClick(device.deviceId)
        }

        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = viewResources.theme
        theme.getStyle("name")?.let { holder.itemBinding.deviceName.setStyle(it) }
        theme.getStyle("model")?.let { holder.itemBinding.deviceModel.setStyle(it) }
        theme.getStyle("location")?.let { holder.itemBinding.location.setStyle(it) }
    }

    /**
     * Passes the Date as epoch milliseconds to getTimeAgo.
     */
    private fun Date.getLoginTime(): String {
        return MelralorDate.newInstance().getTimeAgo(this.time)
    }

    inner class ViewHolder(val itemBinding: LoginoauthtemplatesDevicesRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    interface OnClickListener {
        fun onClick(deviceId: String?)
    }
}
