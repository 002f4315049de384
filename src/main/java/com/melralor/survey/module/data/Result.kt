/*
 * Serializable MooEntity record of a result, where the description, QR image, certificate code and
 * certificate URL may be null and the other fields may not.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Result(
	val title: String,
	val description: String?,
	val resultImage: String,
	val hasCertificate: Boolean,
	val qrImage: String?,
	val certificateCode: String?,
	val certificateUrl: String?,
	val resultValidity: String
) : MooEntity
