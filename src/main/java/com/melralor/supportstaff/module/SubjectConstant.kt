package com.melralor.supportstaff.module

/**
* #### Subject Constant
* - constance values for subjects
*/

enum class SubjectConstant {

        /**
         * The entry is capitalized "List", unlike the lowercase "list" in the other constant
         * enums.
         */
        List
}
