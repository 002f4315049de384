package com.melralor.launcher.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

//Tab data class holds data about the tab, what widgets it contains etc
@Serializable
data class TabData(
    val typeId: String,
    val name:String,
    val sortId: Int,
    var widgetDataList: List<Configuration>
) : MooEntity
