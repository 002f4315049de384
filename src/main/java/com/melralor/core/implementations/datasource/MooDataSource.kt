package com.melralor.core.implementations.datasource

import com.melralor.core.datasources.MooEntity

/**
 * Local source of a repository; its data is what the AndroidUtils read and write keep.
 */
interface MooDataSource<T : MooEntity> {
    var data: MutableMap<String, Any>
}
