package com.melralor.core.datasources

import java.io.Serializable
import java.sql.Timestamp

/**
 * A store of entities by key, saved with Java serialization as a whole.
 */
interface MooDatasource<T : MooEntity> : Serializable {
    var data: MutableMap<String, Any>
    operator fun get(key: String): T?
    fun getAll(key: String): MutableList<T>?
    fun save(key: String, list: List<T>)
    fun save(key: String, `object`: T)
    fun remove(key: String)
    fun removeAll()
    fun getLastUpdate(key: String): Timestamp?
    fun setLastUpdate(key: String)
    fun reload()
}
