/*
 * Lets a list UI report a chosen campus; the default does nothing.
 */
package com.melralor.directory.templates

import com.melralor.directory.module.data.CampusVO

interface ListUiToTemplateContract {
    fun selectedCampus(data: CampusVO) = Unit
}
