/*
 * Converts ListAPI.DataSettingsZ into DataSettings by copying role, email, userName and
 * lastLoginDate one to one, while userImage is dropped.
 */
package com.melralor.settings.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.settings.module.data.DataSettings

class ListDataMapper : Mapper<ListAPI.DataSettingsZ, DataSettings>() {
    override fun mapFrom(from: ListAPI.DataSettingsZ): DataSettings {
        return DataSettings(role = from.role,
            email = from.email,
            userName = from.userName,
            lastLoginDate = from.lastLoginDate)
    }

}
