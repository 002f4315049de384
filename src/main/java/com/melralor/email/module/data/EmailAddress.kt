/*
 * Wraps one Recipient. Unlike its sibling data classes, it is not a MooEntity.
 */
package com.melralor.email.module.data

data class EmailAddress(val emailAddress: Recipient)
