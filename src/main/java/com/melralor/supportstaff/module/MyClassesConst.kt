package com.melralor.supportstaff.module

/**
* #### MyClassesConst
* - enum of types of my classes list
*/
enum class MyClassesConst {
    /**
     * The entry is lowercase "list", and renaming it changes its name() string.
     */
    list
}
