/*
 * Receives event results and errors. Every member defaults to a no-op, so an implementation
 * overrides only the error or show overloads it actually handles.
 */
package com.melralor.event.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.data.EventContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.Gallery

interface EventTemplate {
  fun error(error: String) = Unit
  fun show(subjectContext: SubjectContext) = Unit
  fun show(data: String) = Unit
  fun show(data: String, isWidgetClicked: Boolean) = Unit
  fun show(data: String, context: SubjectContext) = Unit
  fun show(data: EventList) = Unit
  fun show(data: EventList, isWidgetClicked: Boolean) = Unit
  /**
   * The argument types decide which show overload runs; this one takes a gallery position, the
   * gallery list and a title.
   */
  fun show(position: Int, gallery: List<Gallery>, title: String) = Unit
  fun showDetail(eventContext: EventContext) = Unit
}
