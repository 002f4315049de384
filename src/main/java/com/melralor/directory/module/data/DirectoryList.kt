package com.melralor.directory.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/** @suppress */
@Serializable
data class DirectoryList(val peopleList: List<ParticipantVO>?) : MooEntity
