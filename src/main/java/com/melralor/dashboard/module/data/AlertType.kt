package com.melralor.dashboard.module.data

import kotlinx.serialization.Serializable

/**
 * Type of an Alert.
 */
@Serializable
enum class AlertType
