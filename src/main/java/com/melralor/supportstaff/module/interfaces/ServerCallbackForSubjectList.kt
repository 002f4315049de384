/*
 * Callback for a subject list request: onResponse receives SubjectsData, onFailure the network
 * error.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.network.publicinterfaces.MooErrorNetwork
import com.melralor.supportstaff.module.data.SubjectsData

interface ServerCallbackForSubjectList {
    fun onResponse(data: SubjectsData)
    fun onFailure(error: MooErrorNetwork)
}
