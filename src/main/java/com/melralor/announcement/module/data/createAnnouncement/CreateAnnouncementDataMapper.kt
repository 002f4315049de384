/*
 * Passes CreateAnnouncementData through unchanged and returns the very instance it received, so no
 * copy is made.
 */
package com.melralor.announcement.module.data.createAnnouncement

import com.melralor.announcement.module.data.CreateAnnouncementData
import com.melralor.core.utils.Mapper

class CreateAnnouncementDataMapper : Mapper<CreateAnnouncementData, CreateAnnouncementData>() {
    override fun mapFrom(from: CreateAnnouncementData): CreateAnnouncementData {
        return from
    }
}
