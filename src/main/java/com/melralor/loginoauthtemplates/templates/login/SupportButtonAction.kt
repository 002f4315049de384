package com.melralor.loginoauthtemplates.templates.login

/**
 * Actions that can be performed when the support button is tapped.
 */
enum class SupportButtonAction {
    /**
     * Names are serialized values in SupportButton; renaming breaks existing configurations.
     */
    DEFAULT,

    OPEN_URL,
}
