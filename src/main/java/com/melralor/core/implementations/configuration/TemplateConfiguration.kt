/*
 * Reads a template definition from its raw map when the object is built; className is required and
 * the other fields are optional.
 */
package com.melralor.core.implementations.configuration

import com.melralor.core.implementations.MooError
import java.io.Serializable

data class TemplateConfiguration(
    val id: String,
    val map: Map<String, Any?>
) : Serializable {

    val class_: String

    var screenName: String?
        internal set

    var custom: Map<String, Any?>?
        internal set

    var showHeader: Boolean?
        internal set

    init {
        // An absent className goes to MooError.e. The other keys read null when they are absent or
        // hold another type.
        class_ = (map["className"] ?: MooError.e(MooError.Error.MISSING_KEY, "className")) as String
        screenName = map["screenName"] as? String
        custom = map["custom"] as? Map<String, Any?>
        showHeader = map["showHeader"] as? Boolean
    }

}
