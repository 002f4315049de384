/*
 * Search callbacks for text changes and the search key; both default to doing nothing.
 */
package com.melralor.core.ui.components.searchview

interface SearchTextChangeListener {
    fun onSearchText(searchText: String) {}
    fun onEnterPressed() {}
}
