package com.melralor.supportstaff.module

/**
* #### conts
* - grade constants for the module
*/
enum class GradeConst {
    /**
     * Renaming an entry changes its name() string and its ordinal.
     */
    list,
    detail,
    gradesWidget
}
