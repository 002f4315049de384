/*
 * Describes the announcement-creation call: an endpoint path, one serializer used as both entity
 * and contract, and an identity mapper, so CreateAnnouncementData goes in and comes out with the
 * same type. The companion holds a canned error body for the mock response and a helper that packs
 * the four request fields into a keyed map.
 */
package com.melralor.announcement.module.data.createAnnouncement

import com.melralor.announcement.module.data.CreateAnnouncementData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.network.error.ErrorType
import com.melralor.core.utils.Mapper

class CreateAnnouncementApi: MooApi<CreateAnnouncementData, CreateAnnouncementData>() {

    override val endpoint = "announcements/create"

    override val entity = CreateAnnouncementData.serializer()

    override val mapper: Mapper<CreateAnnouncementData, CreateAnnouncementData> = CreateAnnouncementDataMapper()

    override val contract = CreateAnnouncementData.serializer()

    /**
     * The mock pairs the error body with ErrorType.SERVER, and no success payload is defined here.
     */
    override val mockResponse =
        MockResponse(errorResponse, error = ErrorType.SERVER)

    companion object {
        val errorResponse = "{\n" +
                "   \"response\":{\n" +
                "      \"error\":{\n" +
                "         \"code\":\"503\",\n" +
                "         \"message\":\"En caso de tener alguna duda o comentario sobre el uso de la app, contacta al equipo de soporte al correo help@support.example\"\n" +
                "      }\n" +
                "   }\n" +
                "}"

        // Each key equals its parameter name, and values are stored as given, so an empty title is
        // sent as an empty string rather than left out.
        fun setListParams(
            mooSubjectToken: String,
            announcementTitle: String,
            announcementDate: String,
            description: String
        ): Map<String, Any> {
            return mutableMapOf(
                "mooSubjectToken" to mooSubjectToken,
                "announcementTitle" to announcementTitle,
                "announcementDate" to announcementDate,
                "description" to description
            )
        }
    }
}
