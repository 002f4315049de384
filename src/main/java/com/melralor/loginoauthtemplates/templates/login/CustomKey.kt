/*
 * Keys looked up by name in a template configuration's custom map.
 */
package com.melralor.loginoauthtemplates.templates.login

enum class CustomKey {
    supportButton
}
