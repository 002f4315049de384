/*
 * Serializable entity holding a button's id and its display text.
 */
package com.melralor.faq.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
class Buttons(val id:String, val text:String): MooEntity
