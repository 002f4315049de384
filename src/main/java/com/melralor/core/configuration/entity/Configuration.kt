package com.melralor.core.configuration.entity

import java.io.Serializable

/**
 * Configuration base values.
 * @property version The version of the THEMES configuration
 * @property status The status of the THEMES configuration: working, failed or not tested.
 * */
data class Configuration(val version: Int, var status: Status = Status.NOT_TESTED
) : Serializable{
    enum class Status {
        WORKING, FAILED, NOT_TESTED
    }
}
