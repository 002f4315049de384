/*
 * Enumerates the four template names: login, logout, howtologin and devices.
 */
package com.melralor.loginoauthmodule.module

enum class Templates {
    login,
    logout,
    howtologin,
    devices
}
