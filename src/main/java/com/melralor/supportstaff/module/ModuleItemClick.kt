package com.melralor.supportstaff.module

/**
* #### Module level click
* -  supporting functions for module list click events
*/

interface ModuleItemClick {

    /*
        action to perform click of item in list, at module level
    */
    fun moduleItemClick(moduleId: String)
}
