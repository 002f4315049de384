package com.melralor.core.datasources

import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer

/**
 * One endpoint of the backend as a CachedDatasource reads it: the contract it answers with, the
 * entity kept in the cache and the mapper between them.
 */
interface IMooApi<E : MooEntity, C> {
    val endpoint: String
    val contract: KSerializer<C>
    val entity: KSerializer<E>
    val mapper: Mapper<C, E>?
    val mockResponse: MockResponse?

    /**
     * Refresh window in milliseconds; null uses the configuration's default.
     */
    val timeToRefresh: Long?
}
