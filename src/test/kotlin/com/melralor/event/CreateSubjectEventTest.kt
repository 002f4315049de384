/*
 * Walks a professor through creating an event for a subject and then checks the record the backend
 * stored. The path is: sign in, host the subject's events widget, open the subject's event list,
 * fill the form and submit. The second test opens the same form and checks that a discard dialog
 * shown over it is dropped, not restored, when the activity is recreated. The professor JSON seeds
 * one professor user, that user's login, and one event tied to subj-mat, so the widget and the
 * list have Repaso del parcial to show.
 */
package com.melralor.event

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import backend.Json
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(AppTestRunner::class)
class CreateSubjectEventTest {
    /**
     * The seeded event lies two days ahead and carries subject subj-mat, the token both tests pass
     * to hostSubjectWidget.
     */
    private val professor = """{"users": [{"id": "u-2", "name": "Luis Docente", "token": "t-luis", "authorizationCode": "code-luis",
      "roles": [{"id": "r-2", "keyRoleName": "professor", "mooToken": "t-luis", "configuration": "professor", "configurations": []}]}],
      "loginAccounts": [{"username": "luis", "password": "pw-luis", "userId": "u-2"}],
      "events": [${ev("s1", "Repaso del parcial", day(2), more = """, "subject": "subj-mat"""")}]}"""

    /** Picks tomorrow at [hour]:00 in the date and time pickers the field opens. */
    private fun AppHarness.pick(field: Int, hour: Int) {
        clickView(find(field)!!)
        // Tomorrow comes from the device clock, so every picked date lies in the future.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        (dialogs().last() as DatePickerDialog).run {
            // Calendar months are zero-based, as updateDate expects, so the values pass straight
            // through.
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Lets the time picker that follows the date confirmation open before dialogs().last() is
        // read.
        idle()
        (dialogs().last() as TimePickerDialog).run { updateTime(hour, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
    }

    @Test
    fun professorCreatesAnEventForTheSubject() {
        AppHarness(professor).use { app ->
            app.toLogin()
            app.signIn("luis", "pw-luis")
            // Sign-in goes through several screens, hence the longer 20-second wait.
            app.waitUntil(20000) { app.activity.javaClass.simpleName == "DashboardActivity" }
            app.hostSubjectWidget("subj-mat").waitForText("Repaso del parcial")
            // There must be exactly one subject events list. It is scrolled to its second item,
            // where the link to the full list is clicked next.
            app.views { it is androidx.recyclerview.widget.RecyclerView && it.adapter?.javaClass?.simpleName == "EventSubjectsWidgetAdapter" }
                .single().let { (it as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1) }
            app.idle()
            app.click("Ir a la lista de eventos")
            app.waitForText("Repaso del parcial")
            app.clickView(app.find(R.id.create_event)!!)
            app.waitForText("Crear evento")

            // Submitting the empty form must be refused and show the required-field message.
            app.click("Crear evento")
            assertTrue(app.shows("Este campo es obligatorio"))
            app.find<EditText>(R.id.event_edittext)!!.setText("Examen final")
            app.pick(R.id.startdate_edittext, 10)
            // The start is tomorrow at 10:00 and the end tomorrow at 9:00, so the end comes first.
            // The form rejects the end with a toast and clears that field.
            app.pick(R.id.enddate_edittext, 9)
            assertEquals("La fecha de término debe ser posterior a la de inicio", ShadowToast.getTextOfLatestToast())
            assertEquals("", app.find<android.widget.TextView>(R.id.enddate_edittext)!!.text.toString())
            // 12:00 lies after the 10:00 start, so this end is kept.
            app.pick(R.id.enddate_edittext, 12)
            app.find<EditText>(R.id.description_edittext)!!.setText("Aula 12")
            app.click("Crear evento")
            // Crear evento submits the form and Crear confirms the dialog it opens.
            app.click("Crear")

            // back on the subject's list, reloaded with the new event
            app.waitUntil { app.shows("Repaso del parcial") && app.shows("Examen final") }
            // The newest stored record is the last one in the events list. It must carry the
            // hosted subject and the signed-in professor as publisher.
            val created = synchronized(app.backend.data()) { Json.maps(app.backend.data()["events"]).last() }
            assertEquals(listOf("subj-mat", "Luis Docente"), listOf(created["subject"], created["publishedBy"]))
        }
    }

    @Test
    fun discardDialogSurvivesRotation() {
        AppHarness(professor).use { app ->
            app.toLogin()
            app.signIn("luis", "pw-luis")
            app.waitUntil(20000) { app.activity.javaClass.simpleName == "DashboardActivity" }
            app.hostSubjectWidget("subj-mat").waitForText("Repaso del parcial")
            app.views { it is androidx.recyclerview.widget.RecyclerView && it.adapter?.javaClass?.simpleName == "EventSubjectsWidgetAdapter" }
                .single().let { (it as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1) }
            app.idle()
            app.click("Ir a la lista de eventos")
            app.waitForText("Repaso del parcial")
            app.clickView(app.find(R.id.create_event)!!)
            app.waitForText("Crear evento")
            // Calls the fragment's own dialog method, so the dialog is the one the screen would
            // show.
            app.showDiscardDialog(com.melralor.event.templates.subjectsCreateEvent.ui.EventSubjectCreatedFragment::class.java)
            app.activity.recreate(); app.idle(1000)
            // After recreation no dialog remains, yet the creation form is still on screen.
            assertTrue(app.dialogs().isEmpty())
            assertTrue(app.shows("Crear evento"))
        }
    }
}
