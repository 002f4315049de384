package com.melralor.notifications.widgets.header

/**
 * Marks the header widget's view.
 */
interface HeaderWidget
