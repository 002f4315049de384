package com.melralor.core.implementations

import com.melralor.core.publicinterfaces.MooPermission

/**
 * Basic permission implementation
 *
 * Once there is a permission object created the **status** of the permission is available
 * for every module for the feature based operations.
 *
 * @property operation The permission operation in String format
 * @property status User specified permission
 */
data class Permission(override val operation: String, override val status: Boolean) : MooPermission
