/*
 * Builds a cached list data source over a new SubjectAPI; module id "x" gives the name "x-list".
 */
package com.melralor.subjects.module.data

import com.melralor.core.datasources.CachedDatasource
import com.melralor.subjects.module.data.entities.Data

fun createListDataSource(moduleId: String): CachedDatasource<Data, SubjectAPI.DataZ> =
    CachedDatasource(api = SubjectAPI(), name = "$moduleId-list")
