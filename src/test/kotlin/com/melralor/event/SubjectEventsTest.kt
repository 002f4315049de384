/*
 * Drives the subject events widget from the dashboard. It seeds one general event and three
 * subject events: two for one subject and one for another. It then follows the widget's link into
 * the event list and opens one event's detail. The list must hold only that subject's events and
 * hide the create button for a student. The detail must replace the list.
 */
package com.melralor.event

import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class SubjectEventsTest {
    @Test
    fun subjectWidgetListAndDetail() {
        val mat = """, "subject": "subj-mat", "publishedBy": "Luis Docente""""
        val data = eventsData(ev("e1", "Feria de empleo"), ev("s1", "Repaso del parcial", day(2), more = mat),
            ev("s2", "Entrega de proyecto", day(9), more = mat), ev("s3", "Laboratorio de química", more = """, "subject": "subj-qui""""))
        AppHarness(data).use { app ->
            app.signInHome()
            app.hostSubjectWidget("subj-mat").waitForText("Repaso del parcial")
            app.views { it is androidx.recyclerview.widget.RecyclerView && it.adapter?.javaClass?.simpleName == "EventSubjectsWidgetAdapter" }
                .single().let { (it as androidx.recyclerview.widget.RecyclerView).scrollToPosition(2) }
            app.idle()
            app.click("Ir a la lista de eventos")
            app.waitForText("Entrega de proyecto")
            // Only the widget subject's first event shows in the list; the other subject's event
            // and the general event are both left out.
            assertEquals(listOf(true, false, false), listOf("Repaso del parcial", "Laboratorio de química", "Feria de empleo").map { app.shows(it) })
            // a student may not create events for the subject
            assertFalse(app.find<android.view.View>(R.id.create_event)!!.isShown)

            app.click("Entrega de proyecto")
            app.waitForText("Luis Docente")
            // The detail screen must cover the list, so a list-only title is no longer shown.
            assertFalse(app.shows("Repaso del parcial"))
        }
    }
}
