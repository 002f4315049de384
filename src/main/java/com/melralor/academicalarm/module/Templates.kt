package com.melralor.academicalarm.module

/**
 * Templates with his id's
 */
enum class Templates {
    /**
     * Names are matched as strings, so renaming one changes its template id.
     */
    list,
    detail
}
