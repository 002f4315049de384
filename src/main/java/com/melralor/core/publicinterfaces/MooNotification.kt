package com.melralor.core.publicinterfaces

/**
 * A notification routed to a module.
 */
interface MooNotification
