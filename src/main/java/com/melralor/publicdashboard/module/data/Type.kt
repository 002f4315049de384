package com.melralor.publicdashboard.module.data

/**
 * Kind of a public dashboard row; value is the RecyclerView view type (0 is the adapter's
 * fallback, so none is 0).
 */
enum class Type(val value: Int) {
    IMAGE(1),
    WIDGET(2),
    FOOTER(3)
}
