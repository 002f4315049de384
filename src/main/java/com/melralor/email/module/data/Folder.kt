/*
 * Describes a mail folder with unread and total item counts. parentId defaults to null.
 */
package com.melralor.email.module.data

import com.melralor.core.datasources.MooEntity

data class Folder(val id: String, val name: String, val unreadItemCount: Int, val totalItemCount: Int, val parentId: String? = null):
    MooEntity
