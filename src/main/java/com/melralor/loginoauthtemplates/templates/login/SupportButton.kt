package com.melralor.loginoauthtemplates.templates.login

import kotlinx.serialization.Serializable

/**
 * Support button configuration for the login page.
 *
 * @property action The action to perform when the support button is tapped.
 * @property urlMode How to handle the provided [url].
 * @property url The URL to open. Defaults to null.
 * Not Parcelable: the build has no parcelize plugin, and the button is only read from the configuration.
 */
@Serializable
data class SupportButton(
    val action: SupportButtonAction,
    val urlMode: SupportButtonUrlMode,
    val url: String? = null,
)
