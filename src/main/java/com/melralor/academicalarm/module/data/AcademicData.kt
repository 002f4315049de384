package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Data class representing academic alarm data.
 */
@Serializable
data class AcademicData(
    /** List of comments */
    val commentList: List<CommentData>,
    
    /** Academic information */
    val academicInformation: AcademicInformation,
    
    /** Personal information */
    val personalInformation: PersonalInformation,
    
    /** Alarm risk level as a number */
    val alarmRisk: Int,
    
    /** Alarm risk display value */
    val alarmRiskDisplay: String = "",
    
    /** Alarm records */
    val alarmRecords: String,
    
    /** List of items */
    val itemList: List<ItemList>,
    
    /** Follow up status */
    val followUpStatus: String = "",
    
    /** Follow up status color */
    val followUpStatusColor: String = ""
) : MooEntity
