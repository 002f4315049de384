/*
 * Event names whose name strings the controller's load matches to choose login or logout.
 */
package com.melralor.loginoauthmodule.module

enum class Events {
    login,
    logout
}
