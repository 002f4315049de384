/*
 * Parcelable browser configuration that holds only a URI and reports the system browser type; it
 * is created through its Builder and restored through Creator.
 */
package com.melralor.core.browser

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melralor.core.ui.components.browser.BrowserType

class ExternalConfiguration private constructor(
    val url: Uri
): BrowserConfiguration, Parcelable {
    override val type = BrowserType.SYSTEM

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalConfiguration> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeParcelable(this.url, flags)
    }

    class Builder internal constructor(internal var url: Uri) {
        fun build() = ExternalConfiguration(url) as BrowserConfiguration
    }

    class Creator : Parcelable.Creator<ExternalConfiguration> {
        /**
         * Reads back the single URI written by writeToParcel; the !! throws if the parcel holds
         * null there.
         */
        override fun createFromParcel(
            parcel: Parcel
        ) = ExternalConfiguration(
            url = parcel.readParcelable(ExternalConfiguration::class.java.classLoader)!!
        )

        override fun newArray(
            size: Int
        ) = arrayOfNulls<ExternalConfiguration>(size)
    }
}
