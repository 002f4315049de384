package com.melralor.supportstaff.module

import com.melralor.core.implementations.Operations

/**
* #### Grade Module Operations
* - operations used in this module
*/
enum class GradeOperations : Operations {
    /**
     * Renaming an entry changes its name() string and its ordinal.
     */
    show,
    studentView,
    create
}
