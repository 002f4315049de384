package com.melralor.multiprofile.module

/**
 * What the template controllers ask of the module: switch the session to a role of the user.
 */
interface MultiprofileModule {
    fun setRole(id: String)
}
