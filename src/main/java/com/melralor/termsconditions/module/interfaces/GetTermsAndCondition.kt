/*
 * Callback for a terms fetch: onResponse must be implemented, while onFailure ignores errors by
 * default.
 */
package com.melralor.termsconditions.module.interfaces

import com.melralor.core.datasources.CachedDatasource
import com.melralor.termsconditions.module.data.Data

interface GetTermsAndCondition {
    fun onResponse(response: Data)
    fun onFailure(error: CachedDatasource.Error) {
    }
}
