package com.melralor.core.utils

import java.util.Collections
import java.util.concurrent.PriorityBlockingQueue

/**
 * Thread-safe queue that hands out the greatest element first (elements must be Comparable).
 * Its iterator walks a snapshot, so elements may be removed while iterating.
 */
open class MooPriorityQueue<E> : PriorityBlockingQueue<E>(11, Collections.reverseOrder<E>()) {
    // Declared here so that subclasses' super.size reaches the queue's own size()
    override val size: Int
        get() = super.size
}
