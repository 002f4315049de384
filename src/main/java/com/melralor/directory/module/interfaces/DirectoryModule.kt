/*
 * Declares calls that templates make on a module controller cast to this type.
 */
package com.melralor.directory.module.interfaces

import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.data.ParticipantVO

interface DirectoryModule {
    fun gotoListViaCampus(data: CampusVO)
    fun gotoDetailViaList(list: List<ParticipantVO>, position: Int)
}
