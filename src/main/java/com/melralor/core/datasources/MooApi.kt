package com.melralor.core.datasources

/**
 * Base of the feature APIs; only the refresh window has a default.
 */
abstract class MooApi<E : MooEntity, C> : IMooApi<E, C> {
    override val timeToRefresh: Long? = null
}
