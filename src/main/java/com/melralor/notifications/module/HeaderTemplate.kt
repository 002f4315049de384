package com.melralor.notifications.module

/**
 * Marks the header widget's controller.
 */
interface HeaderTemplate
