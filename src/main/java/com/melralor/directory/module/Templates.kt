package com.melralor.directory.module

/**
 * The names must match the template ids in the module configuration.
 */
enum class Templates {
    list,   // the id for the list template
    detail,  // the id for the detail template
    directoryList // the id for showing the directory list

}
