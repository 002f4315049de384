/*
 * Matches JSON whose top-level error field holds a MooErrorBody.
 */
package com.melralor.core.network

import kotlinx.serialization.Serializable

@Serializable
class MooErrorNetwork(val error: MooErrorBody)
