/*
 * Declares the event module's navigation and sync actions: entry from widget clicks, detail
 * loading, handling a created event, widget sync and opening external links.
 */
package com.melralor.event.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.Gallery

interface EventModule {
    fun goToEventListViaWidgetClick()
    fun goToEventSubjectListViaWidgetClick()
    fun eventDetailViaWidgetClick(item: EventList)
    fun eventSubjectDetailViaWidgetClick(item: EventList)
    fun loadDetail(data: EventList)
    fun loadDetailSubject(data: EventList)
    fun createdEvent(subjectContext: SubjectContext)
    /**
     * Has a no-op default body, so implementers override showDetail and onClickGalleryImage only
     * when they need them.
     */
    fun showDetail() = Unit
    fun syncEventWidget(forceUpdate: Boolean)

    fun openExternalBrowser(url: String)
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) = Unit
}
