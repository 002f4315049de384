package com.melralor.supportstaff.module

/**
* #### Participant item click
* -  supporting functions for participant item click
*/

interface ParticipantItemClick {

    /*
        action to perform click of item in list, at participants template level
    */
    fun participantItemClick(position: Int)
}
