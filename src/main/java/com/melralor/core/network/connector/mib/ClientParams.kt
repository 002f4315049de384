/*
 * Carries one integer timeout setting as an immutable value.
 */
package com.melralor.core.network.connector.mib

data class ClientParams(
  val timeout: Int
)
