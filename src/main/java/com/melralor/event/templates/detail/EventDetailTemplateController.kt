/*
 * Holds one detail list fragment for a template and pushes it through Navigator whenever event
 * data is to be shown. The fragment is built once in init with the template id in its arguments.
 * Every show and showDetail call rewrites keys in that same bundle before pushing, so the fragment
 * sees whatever the latest call left there. Gallery image clicks and browser links coming back
 * from the UI are passed on to the module controller, which must be an EventModule.
 */
package com.melralor.event.templates.detail

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.event.module.data.EventContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.Gallery
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.templates.DetailUiToTemplateContract
import com.melralor.event.templates.detail.ui.EventDetailListFragment

public class EventDetailTemplateController (
    val configuration: TemplateConfiguration
): MooTemplateController(configuration), EventTemplate, DetailUiToTemplateContract {
    /**
     * Only init in this class assigns it, so all calls reuse one fragment instance and one
     * arguments bundle.
     */
    override var view: MooFragment
        protected set
    init {
        val fragment = EventDetailListFragment()
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        fragment.arguments = bundle
        view = fragment
    }
    override fun show(data: EventList) {
        // isWidgetClicked is reset here, so a value left by an earlier call does not remain.
        view.arguments?.putBoolean("isWidgetClicked",false)
        view.arguments?.putSerializable("event",data)
        // Removing eventContext drops any context left in the shared bundle by an earlier
        // showDetail call.
        view.arguments?.remove("eventContext")
        Navigator.push(view)

    }
    override fun show(data: EventList, isWidgetClicked: Boolean) {
        view.arguments?.putBoolean("isWidgetClicked",isWidgetClicked)
        view.arguments?.putSerializable("event",data)
        view.arguments?.remove("eventContext")
        Navigator.push(view)
    }

    /**
     * Same as the overload above, but the event data arrives as a String stored under the same
     * event key.
     */
    override fun show(data: String, isWidgetClicked: Boolean) {
        view.arguments?.putBoolean("isWidgetClicked",isWidgetClicked)
        view.arguments?.putSerializable("event",data)
        view.arguments?.remove("eventContext")
        Navigator.push(view)
    }

    /**
     * moduleController must be an EventModule, or the cast throws ClassCastException.
     */
    override fun onClickGalleryImage(
        position: Int,
        gallery: List<Gallery>,
        title: String
    ) {
        (moduleController as EventModule).onClickGalleryImage(position, gallery, title)
    }

    override fun openExternalBrowser(url: String) {
        (moduleController as EventModule).openExternalBrowser(url)
    }



    /**
     * Resets the widget flag to false and stores the context for the detail view before pushing
     * the same fragment.
     */
    override fun showDetail(eventContext: EventContext) {

        view.arguments?.putBoolean("isWidgetClicked",false)
        view.arguments?.putSerializable("eventContext",eventContext)
        Navigator.push(view) }
}
