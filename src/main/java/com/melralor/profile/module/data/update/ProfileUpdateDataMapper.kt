/*
 * Passes the profile update response through unchanged, returning the same object it receives.
 */
package com.melralor.profile.module.data.update

import com.melralor.core.utils.Mapper

class ProfileUpdateDataMapper : Mapper<ProfileUpdateAPI.ProfileDataZ, ProfileUpdateAPI.ProfileDataZ>() {

    override fun mapFrom(from: ProfileUpdateAPI.ProfileDataZ): ProfileUpdateAPI.ProfileDataZ = from
}
