/*
 * Saves and reads serializable user preference values by key through a local datasource tied to
 * the user_preferences file name.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.GenericLocalDatasource
import java.io.Serializable

class MooUserPreferences {

  /**
   * Built only on the first read or save, not when the preferences object is created.
   */
  private val dataSource: GenericLocalDatasource by lazy {
    GenericLocalDatasource(FILE_NAME, true)
  }

  fun <T : Serializable> getValue(key: String): T? = dataSource.get(key)

  fun <T : Serializable> saveData(key: String, entity: T) {
    dataSource.save(key, entity)
  }

  fun <T : Serializable> saveData(key: String, list: List<T>) {
    dataSource.save(key, list)
  }

  companion object {
    val FILE_NAME = "user_preferences"
  }

}
