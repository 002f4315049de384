package com.melralor.loginoauthtemplates.templates.login

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Support button configuration for the login page.
 *
 * @property action The action to perform when the support button is tapped.
 * @property urlMode How to handle the provided [url].
 * @property url The URL to open. Defaults to null.
 */
@Serializable
@Parcelize
data class SupportButton(
    val action: SupportButtonAction,
    val urlMode: SupportButtonUrlMode,
    val url: String? = null,
) : Parcelable
