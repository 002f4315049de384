/*
 * Names the sources a configuration is read or restored from.
 */
package com.melralor.core.configuration.entity

/**
 * Provider type.
 * */
enum class Type {
    DEFAULT, CURRENT, BACKUP
}
