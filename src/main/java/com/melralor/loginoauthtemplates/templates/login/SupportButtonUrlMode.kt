package com.melralor.loginoauthtemplates.templates.login

/**
 * Specifies how the support button URL should be handled.
 */
enum class SupportButtonUrlMode {
    /**
     * Serialized by name within SupportButton; renaming breaks existing serialized data.
     */
    NONE,

    NAVIGATION,

    INTERNAL_BROWSER,

    EXTERNAL_BROWSER,
}
