package com.melralor.core.implementations

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Shares one PublishProcessor of AppEvent, also exposed as a Flowable for subscribers.
 */
object SystemEvents {
    val appEventProcessor: PublishProcessor<AppEvent> = PublishProcessor.create()
    val appEventFlowable: Flowable<AppEvent> = appEventProcessor
}
