/*
 * Describes the call that deletes notifications through the setDeleteAll endpoint. setDeleteParams
 * builds the request map, and Contract carries the returned status. The companion's two JSON
 * strings give a canned success body and a canned error body.
 */
package com.melralor.notifications.module.data.api

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.Serializable

class DeleteApi: MooApi<DeleteApi.Contract, DeleteApi.Contract>() {

    companion object {

        fun setDeleteParams(notificationId: String?): MutableMap<String, Any> {
            val list = mutableMapOf<String, Any>()

            // A null id leaves the map empty, with no notificationId key. Otherwise the id is
            // stored under that key.
            notificationId?.let{
                list["notificationId"] = it
            }

            return list
        }

        /**
         * This canned success body nests the status under response.data. That inner object has the
         * same single status field as Contract.
         */
        val response =
            """
                {
                   "response":{
                      "data":{
                         "status":"Done"
                      }
                   }
                }
            """.trimIndent()

        /**
         * This canned error body puts a code and a message under response.error instead of a data
         * object.
         */
        val errorResponse =
            """
                {
                   "response":{
                      "error":{
                         "code":"503",
                         "message":"En caso de tener alguna duda o comentario sobre el uso de la app, contacta al equipo de soporte al correo soporte@correo.example"
                      }
                   }
                }
            """.trimIndent()
    }

    @Serializable
    data class Contract(val status: String) : MooEntity

    override val mapper: Mapper<Contract, Contract>? = null
    override val endpoint = "notifications/setDeleteAll"
    override val entity = Contract.serializer()
    override val contract = Contract.serializer()
    /**
     * The mock is built from the success body above, not from errorResponse.
     */
    override val mockResponse = MockResponse(response, 1L)
}
