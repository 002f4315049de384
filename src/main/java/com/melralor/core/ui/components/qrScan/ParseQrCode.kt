package com.melralor.core.ui.components.qrScan

import com.google.android.gms.vision.barcode.Barcode

/**
 * Turns a scanned barcode into one entry keyed by its kind: "email" (address, body, subject,
 * type), "phone" (number, type), "url" (url, title), "geoPoint" (lat, lng), or else
 * "displayValue" (displayValue).
 */
object ParseQrCode {
    fun parseData(barcode: Barcode): HashMap<String, HashMap<String, Any>> {
        val result = HashMap<String, HashMap<String, Any>>()
        when (barcode.valueFormat) {
            Barcode.EMAIL -> barcode.email?.let {
                result["email"] = hashMapOf(
                    "address" to (it.address ?: ""),
                    "body" to (it.body ?: ""),
                    "subject" to (it.subject ?: ""),
                    "type" to it.type
                )
            }
            Barcode.PHONE -> barcode.phone?.let {
                result["phone"] = hashMapOf("number" to (it.number ?: ""), "type" to it.type)
            }
            Barcode.URL -> barcode.url?.let {
                result["url"] = hashMapOf("url" to (it.url ?: ""), "title" to (it.title ?: ""))
            }
            Barcode.GEO -> barcode.geoPoint?.let {
                result["geoPoint"] = hashMapOf("lat" to it.lat, "lng" to it.lng)
            }
        }
        if (result.isEmpty()) {
            result["displayValue"] =
                hashMapOf("displayValue" to (barcode.displayValue ?: barcode.rawValue ?: ""))
        }
        return result
    }
}
