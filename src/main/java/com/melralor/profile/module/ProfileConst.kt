/*
 * Event keys; getMooWidget compares requested events against these names.
 */
package com.melralor.profile.module

enum class ProfileConst {
    widget,
    profile,
    edit
}
