/*
 * Builds the parameter map for a push-device registration request and declares the status and
 * service types that go with it. The two-argument builder forwards to the three-argument one with
 * FCM, so both return the same three keys. Contract is the serializable reply body and holds only
 * a Status.
 */
package com.melralor.core.network.zubron

import kotlinx.serialization.Serializable

@Deprecated(
    "Use connector.zubron instead",
)
class PushRegistration {

    /**
     * enabled = ok
     * disabled = nok or cancelled from push notifications request registration.
     */
    enum class Status { ok, nok }

    /**
     * type is the lowercase string written under the "type" key of the parameter map.
     */
    enum class Service(val type: String) { FCM("fcm"), HCM("hcm") }

    @Serializable
    class Contract(
        val status: Status
    )

    companion object {

        @Deprecated(
            message = "This only works with FCM",
            replaceWith = ReplaceWith(
                "PushRegistration.setPushRegisterParams(pushdeviceToken, uuid, PushRegistration.Service.FCM)",
                "com.melralor.core.network.zubron.PushRegistration.setPushRegisterParams"
            )
        )
        fun setPushRegisterParams(pushdeviceToken: String, uuid: String): MutableMap<String, Any> {
            // FCM by default
            return setPushRegisterParams(pushdeviceToken, uuid, Service.FCM)
        }

        fun setPushRegisterParams(
            pushdeviceToken: String,
            uuid: String,
            service: Service
        ): MutableMap<String, Any> {
            return mutableMapOf(
                "pushdeviceToken" to pushdeviceToken,
                "uuid" to uuid,
                "type" to service.type
            )
        }

    }

}
