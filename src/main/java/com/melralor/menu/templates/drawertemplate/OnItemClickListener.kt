package com.melralor.menu.templates.drawertemplate

/**
 * A tap on an ITEM row of the side drawer.
 */
interface OnItemClickListener {
    fun onItemClick(item: MenuItem)
}
