/*
 * Acts as a listener for remote results, receiving either a value of the entity type on success or
 * a network error on failure.
 */
package com.melralor.core.implementations.datasource

import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MooErrorNetwork
import com.melralor.core.network.publicinterfaces.MooRemoteDataSourceListener

class RemoteDataSource<T : MooEntity> : MooRemoteDataSourceListener<T> {
    override fun onResponse(response: T) {

    }

    override fun onFailure(error: MooErrorNetwork) {

    }
}
