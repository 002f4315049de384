/*
 * Holds a program name and term as two strings in a serializable entity.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes both constructor properties, name and term.
 */
@Serializable
data class Program(var name : String, var term : String) : MooEntity
