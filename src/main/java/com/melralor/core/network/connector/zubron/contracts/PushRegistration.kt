/*
 * Defines a serializable contract carrying an ok/nok status, the supported push services with
 * their type strings, and a builder for push-registration parameters.
 */
package com.melralor.core.network.connector.zubron.contracts

import kotlinx.serialization.Serializable

class PushRegistration {
    @Serializable
    class Contract(
        val status: Status,
    )

    enum class Status {
        ok,
        nok,
    }

    enum class Service(val type: String) {
        FCM("fcm"),
        HCM("hcm")
    }

    companion object {
        fun setPushRegisterParams(
            pushdeviceToken: String,
            uuid: String,
            service: Service
        ): MutableMap<String, Any> {
            // The "type" entry holds Service.type, so HCM sends "hcm" rather than the enum name.
            return mutableMapOf(
                "pushdeviceToken" to pushdeviceToken,
                "uuid" to uuid,
                "type" to service.type
            )
        }
    }

}
