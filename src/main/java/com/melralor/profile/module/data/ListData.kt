/*
 * Declares a serializable entry record that nests child entries of its own type and holds separate
 * error flags and messages for text, spinner and check box input.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only name can change after construction; list holds ListData, so serializing an entry walks
 * every nested entry.
 */
@Serializable
data class ListData(
    val id: String,
    var name: String,
    val isDeletable: Boolean,
    val value: String?,
    val type: String,
    val isEditable: Boolean,
    val maxLines: Int?,
    val editRules: EditRules?,
    val list: List<ListData>,
    val isShowEditTextError: Boolean,
    val isShowSpinnerError: Boolean,
    val isShowCheckBoxError: Boolean,
    val editTextError: String,
    val spinnerError: String,
    val checkBoxError: String,
) : MooEntity
