package com.melralor.core.datasources

import java.io.Serializable

/**
 * Marker of the values the datasources keep; they are stored with Java serialization.
 */
interface MooEntity : Serializable
