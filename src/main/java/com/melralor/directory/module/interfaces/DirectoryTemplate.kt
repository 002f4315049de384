/*
 * Display hooks that default to doing nothing, so an implementer overrides only those it handles.
 */
package com.melralor.directory.module.interfaces

import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.data.ParticipantVO

interface DirectoryTemplate {
    fun showCampus() = Unit
    fun show(data: String, item: CampusVO? = null) = Unit
    fun showDetail(list: List<ParticipantVO>? = null, position: Int? = 0) = Unit
}
