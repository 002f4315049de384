package com.melralor.directory.module

/**
 * The constant names are read as configuration keys, so renaming one changes the key looked up.
 */
enum class CustomKey {
    sourceId   // the key that is used to retrieve the source id from the module definition

}
