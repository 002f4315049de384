/*
 * Marker interface for a user context that adds no members of its own to BaseContext.
 */
package com.melralor.core.publicinterfaces.context

import com.melralor.core.implementations.BaseContext

interface UserContext: BaseContext {

}
