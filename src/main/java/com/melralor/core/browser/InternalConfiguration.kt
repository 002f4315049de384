/*
 * Parcelable configuration for the in-app browser, holding a URL or raw HTML plus toolbar, sharing
 * and menu-header options. A Builder starts with exactly one of URL or HTML, leaving the other
 * null, then chained option calls set fields before build() returns the result typed as
 * BrowserConfiguration. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because parcel values are read back by position.
 */
package com.melralor.core.browser

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melralor.core.ui.components.browser.BrowserType

class InternalConfiguration private constructor(
    val url: Uri?,
    val html: String?,
    val title: String?,
    val disableToolbar: Boolean,
    val disableSharing: Boolean,
    val menuHeaderEnabled: Boolean,
    val menuHeaderTitle: String?
) : BrowserConfiguration, Parcelable {
    override val type = BrowserType.INTERNAL

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalConfiguration> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeParcelable(this.url, flags)
        out.writeString(this.html)
        out.writeString(this.title)
        // Booleans are stored as 1 or 0 ints; Creator turns any non-zero value back into true.
        out.writeInt(if (this.disableToolbar) 1 else 0)
        out.writeInt(if (this.disableSharing) 1 else 0)
        out.writeInt(if (this.menuHeaderEnabled) 1 else 0)
        out.writeString(this.menuHeaderTitle)
    }

    class Builder {
        internal var url: Uri? = null
        internal var html: String? = null
        internal var title: String? = null
        internal var disableToolbar = false
        internal var disableSharing = false
        /**
         * The menu header is shown unless hideMenuHeader() is called; every other flag starts
         * false.
         */
        internal var menuHeaderEnabled = true
        internal var menuHeaderTitle: String? = null

        /**
         * Internal constructors, so callers outside the module get a Builder through
         * BrowserConfigurationBuilder.
         */
        internal constructor(url: Uri) {
            this.url = url
        }

        internal constructor(html: String) {
            this.html = html
        }

        /**
         * Each option method mutates this builder and returns it through apply, so calls chain;
         * repeating a call keeps the last value.
         */
        fun addHeader(
            title: String
        ) = this.apply {
            this.title = title
        }

        fun disableToolbar() = this.apply {
            this.disableToolbar = true
        }

        fun disableSharing() = this.apply {
            this.disableSharing = true
        }

        fun hideMenuHeader() = this.apply {
            this.menuHeaderEnabled = false
        }

        fun addMenuHeaderTitle(
            title: String
        ) = this.apply {
            this.menuHeaderTitle = title
        }

        fun build() = InternalConfiguration(
            this.url,
            this.html,
            this.title,
            this.disableToolbar,
            this.disableSharing,
            this.menuHeaderEnabled,
            this.menuHeaderTitle
        ) as BrowserConfiguration
    }

    class Creator : Parcelable.Creator<InternalConfiguration> {
        override fun createFromParcel(
            parcel: Parcel
        ) = InternalConfiguration(
            url = parcel.readParcelable(InternalConfiguration::class.java.classLoader),
            html = parcel.readString(),
            title = parcel.readString(),
            disableToolbar = parcel.readInt() != 0,
            disableSharing = parcel.readInt() != 0,
            menuHeaderEnabled = parcel.readInt() != 0,
            menuHeaderTitle = parcel.readString()
        )

        override fun newArray(
            size: Int
        ) = arrayOfNulls<InternalConfiguration>(size)
    }
}
