/*
 * Runs the academic alarm screens against seeded backend data. alarm builds one student's alarm
 * JSON, and DATA seeds one staff user, her login account and three alarms, two of them hers.
 * alarms() signs her in and opens the alarm list by deeplink, then waits until the list shows. The
 * list test checks contents, filtering, risk order and a refresh. The comment test checks that a
 * blank note is not sent and that a saved note appears when the detail is reopened.
 */
package com.melralor.academicalarm

import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.Router
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.notifications.allowNotifications
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** [name], a student at [risk]% followed by [advisor]. */
fun alarm(advisor: String, id: String, name: String, risk: Int) = """{"advisorId": "$advisor", "campusName": "Campus Norte", "student": {
  "personalInformation": {"userId": "$id", "name": "$name", "email": "$id@alumnos.example.org", "mobilePhone": "5550000$id"},
  "academicInformation": {"careerId": "LIC-$id", "careerName": "Derecho", "directorName": "Dra. Ruiz", "campusId": "N", "campusName": "Norte",
    "schoolId": "01", "schoolName": "Ciencias Sociales", "enrollingCycle": "2024-1"},
  "alarmRisk": $risk, "alarmRiskDisplay": "$risk%", "alarmRecords": "2",
  "itemList": [{"title": "Ausentismo", "percentage": 40, "description": "Medio", "style": "yellow"}],
  "followUpStatus": "PENDIENTE", "followUpStatusColor": "#FB8C00",
  "commentList": [{"date": "01/03/2024", "time": "10:00:00", "note": "Primera llamada"}]}}"""

/** Marta, an advisor (staff) who signs in with marta / pw-marta; Luis advises another student. */
val DATA = """{"users": [{"id": "u-5", "name": "Marta Staff", "token": "t-marta", "authorizationCode": "code-marta",
  "roles": [{"id": "r-5", "keyRoleName": "staff", "mooToken": "t-marta", "configuration": "staff", "configurations": []}]}],
  "loginAccounts": [{"username": "marta", "password": "pw-marta", "userId": "u-5"}],
  "academicAlarms": [${alarm("u-5", "11", "Pedro Bajo", 20)}, ${alarm("u-5", "12", "Sofía Alto", 80)}, ${alarm("u-9", "13", "Otro Alumno", 90)}]}"""

/** Marta signs in and follows a link to the academic alarms. */
fun alarms(): AppHarness = AppHarness(DATA.also { allowNotifications() }).also { app ->
    app.toLogin()
    app.signIn("marta", "pw-marta")
    // The deeplink is fired only after the session's current role has the staff configuration.
    app.waitUntil { MooApplication.sessionManager.currentRole.configuration == "staff" }
    app.idle(1000)
    Router.triggerDeeplink("unitec://academicalarm/show")
    // Sofía's alarm has advisorId u-5, Marta's user id, so her name marks the list as loaded.
    app.waitForText("Sofía Alto")
}

@RunWith(AppTestRunner::class)
class AlarmListTest {
    @Test
    fun listsHerStudentsByRiskAndRefreshes() {
        alarms().use { app ->
            assertTrue(app.texts().containsAll(listOf("Alertas académicas", "Campus Norte", "Pedro Bajo", "80%", "20%", "PENDIENTE")))
            assertFalse(app.texts().any { it.startsWith("KEY_") })
            // Otro Alumno's alarm has advisorId u-9, not u-5, so it must not be listed for Marta.
            assertFalse(app.shows("Otro Alumno"))
            // Sofía (risk 80) must come before Pedro (risk 20), which means the list is ordered
            // from highest to lowest risk.
            assertTrue(app.texts().indexOf("Sofía Alto") < app.texts().indexOf("Pedro Bajo"))
            val layout = app.find<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
            // Reads the private mListener field by reflection so the refresh can be fired without
            // a swipe gesture.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh() // what the pull does once released
            app.idle(1500)
            // Expects exactly two alarm requests: one when the list opened and one from the
            // refresh.
            assertEquals(2, app.backend.calls().count { it == "academic/alarm" })
        }
    }
}

@RunWith(AppTestRunner::class)
class AlarmCommentTest {
    @Test
    fun aCommentIsAddedAndShownBackInTheDetail() {
        alarms().use { app ->
            app.click("Pedro Bajo")
            // Pedro's id 11 forms his email, so this text appearing means his detail is open.
            app.waitForText("11@alumnos.example.org")
            assertTrue(app.texts().containsAll(listOf("Ausentismo", "Primera llamada", "Enviar comentario")))
            val note = app.find<EditText>(R.id.noteEdt)!!
            // A whitespace-only note must not produce an academic/comment request.
            note.setText("   ")
            app.click("Enviar comentario")
            assertFalse(app.backend.calls().contains("academic/comment"))
            note.setText("Acordamos tutoría semanal")
            app.click("Enviar comentario")
            app.waitForText("Comentario agregado")
            app.click("Aceptar")
            // Accepting the confirmation leads back to the list.
            app.waitForText("Sofía Alto")
            app.click("Pedro Bajo")
            // Reopening Pedro must show the note just sent, so the detail reflects the saved
            // comment.
            app.waitForText("Acordamos tutoría semanal")
        }
    }
}
