package com.melralor.core.utils

/**
 * Maps a value of one type, usually a backend contract, to another, usually its entity.
 */
abstract class Mapper<F, T> {
    abstract fun mapFrom(from: F): T

    class MapperException : Exception()
}
