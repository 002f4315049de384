/*
 * Builds one EventSubjectDetailListFragment when constructed and reuses it for every later call.
 * Its argument bundle first holds the template id from the configuration. Each show call writes
 * the event into that same bundle, and one overload also writes the widget-click flag. The call
 * then pushes the fragment through Navigator. Gallery clicks from the UI go to the module
 * controller, which must be an EventModule.
 */
package com.melralor.event.templates.subjectsDetail

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.Gallery
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.templates.DetailUiToTemplateContract
import com.melralor.event.templates.subjectsDetail.ui.EventSubjectDetailListFragment

class EventSubjectDetailTemplateController(
    val configuration: TemplateConfiguration
) : EventTemplate, MooTemplateController(configuration), DetailUiToTemplateContract {
    override var view: MooFragment

    /**
     * The bundle must be attached here, since the show methods write into view.arguments through
     * safe calls and would silently drop the data if it were null.
     */
    init {
        val viewController = EventSubjectDetailListFragment()
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        viewController.arguments = bundle

        view = viewController
    }

    override fun show(data: EventList) {
        view.arguments?.putSerializable("event", data)
        Navigator.push(view)
    }

    /**
     * Only this overload writes the flag, and the bundle is shared, so a value set here stays in
     * place for later show(data) calls.
     */
    override fun show(data: EventList,isWidgetClicked: Boolean) {
        view.arguments?.putBoolean("isWidgetClicked", isWidgetClicked)
        view.arguments?.putSerializable("event", data)
        Navigator.push(view)
    }

    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) {
        (moduleController as EventModule).onClickGalleryImage(position,gallery,title)
    }
}
