/*
 * Tests of the attendance module in the staff console, for the student Ana. app builds each
 * harness from staffData, TILES, PEOPLE with the attendance tile placed first among the modules,
 * and ana()'s records, which are grouped by person token and endpoint. change lets a test edit the
 * final JSON string. Tests reach the screens through openAna, and teacherView also switches
 * studentView off. sent reads back what the app posted from the attendance/sent list in the
 * backend data. Sessions are dated relative to the current time through at.
 */
package com.melralor.supportstaff

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import backend.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.melralor.core.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.time.temporal.ChronoUnit

/** An instant [minutes] from now, as the API writes dates. */
private fun at(minutes: Long) = Instant.now().plus(minutes, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z")

/**
 * The location delivered by fix(). The location test compares the sent latitude to LAT within
 * 1e-6.
 */
private const val LAT = 19.4326
private const val LON = -99.1332

/**
 * One subject context, reused by the list, subject and byStudent records.
 */
private const val SUBJECT = """{"name": "Física II", "displayCode": "FIS201", "mooSubjectToken": "sub-fis", "style": "s", "modality": "Presencial",
  "programContext": {"name": "Ingeniería en Sistemas", "term": "2024-1", "mooProgramToken": "prog-1"}}"""
/**
 * STATS and BRUNO leave their last object open. Each use appends its own fields or closes the
 * object with the brace that follows, as in statistics: $STATS}.
 */
private const val STATS = """{"list": [{"value": 70, "color": "#43A047", "keyLabel": "Asistencia"}, {"value": 30, "color": "#E53935", "keyLabel": "Falta"}], "total": 70"""
private const val BRUNO = """{"name": "Bruno Díaz", "studentToken": "st-bru", "email": "bruno@example.org""""

/** Ana's attendance records (t-ana): Física II, a past session c1 and c2 running now (from this second, so on today's date). */
private fun ana() = """"byPerson": {"t-ana": {
  "attendance/list": {"list": [{"subjectContext": $SUBJECT, "alert": null, "optionalValueLabel": "Última sesión: Falta",
    "attendance": {"value": "70", "keyLabel": "Asistencia"}}]},
  "attendance/subject": {"subjectContext": $SUBJECT, "alert": {"message": "Mínimo 80% de asistencia", "style": "attendance_alert_info"},
    "statistics": $STATS}, "isCheckInAllowed": true, "isAllowedQR": true, "isAllowedLocation": true,
    "list": [{"grouper": {"title": "Unidad 1", "color": null, "optionalLabel": null}, "sessions": [
      {"title": "${at(-2880)}", "subtitle": "Límites", "sessionId": "c1", "startDate": "${at(-2880)}", "endDate": "${at(-2800)}", "isStudentList": true},
      {"title": "${at(0)}", "subtitle": "Derivadas", "sessionId": "c2", "startDate": "${at(0)}", "endDate": "${at(60)}", "isStudentList": true}]}]},
  "attendance/byStudent": {"subjectContext": $SUBJECT, "alert": null, "statistics": $STATS},
    "studentList": [$BRUNO, "attendance": {"value": "60", "color": "#E53935"}},
      {"name": "Carla Ruiz", "studentToken": "st-car", "email": "carla@example.org", "attendance": {"value": "90", "color": "#43A047"}}]},
  "attendance/sessionInfo": {"studentList": [$BRUNO, "attendanceStatus": {"attendanceId": "F", "attendanceType": "Falta", "color": "#E53935"}}],
    "statistics": $STATS, "attendees": 0}, "categoryData": {"title": "Tipo", "categoryList": [
      {"attendanceType": "Asistencia", "attendanceId": "A", "color": "#43A047"}, {"attendanceType": "Retardo", "attendanceId": "R", "color": "#FB8C00"}]}},
  "attendance/studentInfo": {"statistics": $STATS}, "list": [{"grouper": {"title": "Unidad 1"}, "sessions": [
    {"title": "${at(-2880)}", "subtitle": "Límites (falta)", "moreInfo": [], "sessionId": "c1", "startDate": "${at(-2880)}", "endDate": "${at(-2800)}"}]}]},
  "attendance/checkInfo": {"requestTime": 0, "checkInStatus": false, "isAllowed": true},
  "attendance/checkIn": {"status": "200", "message": "Asistencia registrada"}}}"""

/**
 * The trailing comma lets this tile be inserted right after the modules array opens, which makes
 * attendance the first module.
 */
private val ATTENDANCE_TILE = """{"title": "attendance", "imageURL": "", "navigation": {"url": "attendance", "urlMode": "INTERNAL_MODULE"}}, """

@RunWith(AppTestRunner::class)
class StaffAttendanceTest {
    /**
     * change runs on the whole JSON string, for example to remove Bruno's attendance status or to
     * turn the check-in permissions off.
     */
    private fun app(change: (String) -> String = { it }) =
        AppHarness(change(staffData("{$TILES, ${PEOPLE.replace("\"modules\": [", "\"modules\": [$ATTENDANCE_TILE")}, ${ana()}}")))


    /** The device reports a location fix at [LAT], [LON]. */
    private fun AppHarness.fix() = LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(Constants.LOCATION_FILTER)
        .putExtra("locationData", android.location.Location("test").apply { latitude = LAT; longitude = LON }))

    /** Opens Ana's attendance list. */
    private fun AppHarness.anasAttendance(): AppHarness {
        openAna().click("Asistencia")
        waitForText("Física II")
        return this
    }

    /** Opens Física II in the teacher view, on its current session. */
    private fun AppHarness.teacherView(): AppHarness {
        openAna()
        // The permission change comes after sign-in and before Asistencia is opened, so it is
        // already in place when the attendance screen opens. With studentView false, the test
        // expects the Tomar asistencia screen.
        allow("studentView" to false)
        click("Asistencia")
        waitForText("Física II")
        click("Física II")
        waitForText("Tomar asistencia")
        return this
    }

    /**
     * Follows supportStaff, byPerson, t-ana and attendance/sent in the backend data while holding
     * its lock, and keeps the entries whose endpoint matches. The !! calls throw if any level is
     * missing.
     */
    private fun sent(app: AppHarness, endpoint: String) = synchronized(app.backend.data()) {
        Json.maps(Json.map(Json.map(Json.map(app.backend.data()["supportStaff"])!!["byPerson"])!!["t-ana"])!!["attendance/sent"])
            .filter { it["endpoint"] == endpoint }
    }

    /** Takes attendance in the current session with a location fix and marks Bruno late; returns the update sent. */
    private fun AppHarness.markBrunoLate(): Map<String, Any?> {
        // Location permission is granted before the screen opens. fix() and idle() then deliver a
        // location before Retardo is clicked, so the update can carry it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        teacherView().click("Tomar asistencia")
        waitForText("Bruno Díaz")
        click("Bruno Díaz")
        waitForText("Retardo")
        fix()
        idle()
        click("Retardo")
        waitUntil { sent(this, "attendance/update").isNotEmpty() }
        // single() also asserts that exactly one update was sent.
        return sent(this, "attendance/update").single()
    }

    @Test
    fun listsThePersonsSubjectsWithAttendance() = app().use { app ->
        app.anasAttendance()
        listOf("Ingeniería en Sistemas", "FIS201", "Última sesión: Falta").forEach { assertTrue(it + app.texts(), app.shows(it)) }
        assertTrue(app.backend.calls().contains("staff/attendance/list"))
    }

    @Test
    fun theTeacherViewShowsSessionsAndStudents() = app().use { app ->
        app.teacherView()
        app.click("Unidad 1")
        app.waitForText("Derivadas")
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        assertTrue(app.backend.calls().contains("staff/attendance/byStudent"))
    }

    @Test
    fun theTeacherViewsTabsComeBackWhenTheScreenIsRecreated() = app().use { app ->
        app.teacherView().click("Por alumno")
        app.waitForText("Bruno Díaz")
        // Recreating the activity must bring back the Por alumno tab with its list, and Por sesión
        // must still switch back.
        app.activity.recreate()
        app.idle(1000)
        app.waitForText("Bruno Díaz")
        app.click("Por sesión")
        app.waitForText("Unidad 1")
    }

    @Test
    fun takesAttendanceInTheCurrentSessionWithTheLocation() = app().use { app ->
        val update = app.markBrunoLate()
        // c2 runs from at(0) to at(60), which is the present. c1 started at at(-2880), 48 hours
        // back, and ended 80 minutes later. The update must therefore target c2.
        assertEquals("c2", update["sessionId"])
        assertEquals(mapOf("status" to "Retardo", "token" to "st-bru"), update["studentAttendance"])
        assertEquals(LAT, (Json.map(update["location"])!!["latitude"] as Number).toDouble(), 1e-6)
    }

    /**
     * The replace removes Bruno's attendanceStatus from sessionInfo. Marking him must still send
     * Retardo with his token.
     */
    @Test
    fun marksAStudentWhoHasNoStatusYet() = app { it.replace(""", "attendanceStatus": {"attendanceId": "F", "attendanceType": "Falta", "color": "#E53935"}""", "") }.use { app ->
        assertEquals(mapOf("status" to "Retardo", "token" to "st-bru"), app.markBrunoLate()["studentAttendance"])
    }

    @Test
    fun generatesTheCurrentSessionsQr() = app().use { app ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.teacherView().click("Tomar asistencia")
        app.waitForText("Activar QR")
        app.click("Activar QR")
        app.waitForText("Generar nuevo QR")
        app.click("Generar nuevo QR")
        // The location arrives after the generate click, and the generateQR request is awaited
        // only after that.
        app.fix()
        app.waitUntil { sent(app, "attendance/generateQR").isNotEmpty() }
        assertEquals("c2", sent(app, "attendance/generateQR").single()["sessionId"])
        app.waitForText("Compartir QR")
        app.waitUntil { app.find<android.widget.ImageView>(R.id.qr_image)!!.drawable is android.graphics.drawable.BitmapDrawable } // the backend's QR image loaded
    }

    @Test
    fun opensAStudentsCardAndAttendanceSummary() = app().use { app ->
        app.teacherView().click("Por alumno")
        app.waitForText("Bruno Díaz")
        // The student image opens a card dialog that shows the email. All dialogs are dismissed
        // before the name is clicked to open the summary built from studentInfo.
        app.clickView(app.find(R.id.student_image)!!)
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertTrue(app.texts().toString(), app.shows("bruno@example.org"))
        app.dialogs().forEach { it.dismiss() }
        app.idle()
        app.click("Bruno Díaz")
        app.waitUntil { "staff/attendance/studentInfo" in app.backend.calls() }
        app.waitForText("Unidad 1")
        app.click("Unidad 1")
        app.waitForText("Límites (falta)")
        app.back()
        app.waitForText("Carla Ruiz")
        // After going back, the list is filtered: typing car into edit_search inside
        // search_student_list must leave Carla Ruiz and hide Bruno Díaz.
        app.find<android.view.View>(R.id.search_student_list)!!.findViewById<android.widget.EditText>(com.melralor.core.R.id.edit_search).setText("car")
        app.idle()
        assertTrue(app.texts().toString(), app.shows("Carla Ruiz") && !app.shows("Bruno Díaz"))
    }

    @Test
    fun theStudentViewChecksInWithTheSessionsQr() = app().use { app ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.anasAttendance().click("Física II")
        app.waitForText("Registrar asistencia")
        // Either the subject's alert or the reminder text may show.
        assertTrue(app.shows("Mínimo 80% de asistencia") || app.shows("Recuerda registrar tu asistencia"))
        app.click("Registrar asistencia")
        app.idle(1000)
        // After the camera screen settles, the test passes a text barcode K-1 to
        // BarcodeDetector.scan. One checkIn for the current session c2 must follow, together with
        // a checkInfo call.
        BarcodeDetector.scan(Barcode().apply { valueFormat = Barcode.TEXT; rawValue = "K-1"; displayValue = "K-1" })
        app.waitUntil(15000) { sent(app, "attendance/checkIn").isNotEmpty() }
        assertEquals("c2", sent(app, "attendance/checkIn").single()["sessionId"])
        assertTrue(app.backend.calls().contains("staff/attendance/checkInfo"))
    }

    /**
     * Both replacements turn permissions off. Because the quoted key ends with its closing quote,
     * the second replacement matches only isAllowed, not isAllowedQR or isAllowedLocation.
     */
    @Test
    fun aCheckInTheBackendRefusesIsNotSent() = app { it.replace("\"isAllowedQR\": true", "\"isAllowedQR\": false").replace("\"isAllowed\": true", "\"isAllowed\": false") }.use { app ->
        app.anasAttendance().click("Física II")
        app.waitForText("Registrar asistencia")
        app.click("Registrar asistencia")
        app.waitUntil { "staff/attendance/checkInfo" in app.backend.calls() }
        app.idle(1000)
        // The refusal shows a toast, and no checkIn may be recorded.
        assertEquals("No se pudo completar la acción", ShadowToast.getTextOfLatestToast())
        assertTrue(sent(app, "attendance/checkIn").isEmpty())
    }
}
