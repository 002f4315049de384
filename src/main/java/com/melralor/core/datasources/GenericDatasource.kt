package com.melralor.core.datasources

import java.io.Serializable
import java.sql.Timestamp

/**
 * A store of any serializable values by key, saved with Java serialization as a whole.
 */
interface GenericDatasource : Serializable {
    var data: MutableMap<String, Any>
    operator fun <T : Serializable> get(key: String): T?
    fun <T : Serializable> getAll(key: String): MutableList<T>?
    fun <T : Serializable> save(key: String, list: List<T>)
    fun <T : Serializable> save(key: String, `object`: T)
    fun remove(key: String)
    fun removeAll()
    fun getLastUpdate(key: String): Timestamp?
}
