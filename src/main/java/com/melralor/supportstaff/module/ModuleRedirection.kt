package com.melralor.supportstaff.module

/**
* #### Module redirection
*
*  supporting functions for redirecting to module
*/
interface ModuleRedirection {
    /*
        action to redirect to module
    */
    fun redirectToModule(moduleId: String)

}
