package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/*
* POJO for rows data
* */
@Serializable
data class Data(
    var list: List<StaffInfo>? = ArrayList()
) : MooEntity
