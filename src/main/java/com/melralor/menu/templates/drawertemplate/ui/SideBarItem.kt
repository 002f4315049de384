/*
 * Holds a side-bar entry's optional category and its required type string.
 */
package com.melralor.menu.templates.drawertemplate.ui

data class SideBarItem (var category: String? = null, var type: String)
