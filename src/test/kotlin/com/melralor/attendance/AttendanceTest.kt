/*
 * Tests attendance against the attendanceData fixture: the student's list and subject detail, the
 * professor's tabs, the per-student popup and summary, marking a student late, generating and
 * sharing a QR, checking in by QR and by location, and the home widget. Tests start from signInAs
 * with openAttendance, or from sessionSummary, then check what the app sent by reading the backend
 * store through subject and mark. Both of these hold the store's lock. Location fixes are fed by
 * broadcasting an Intent on the app's location filter, and scans through BarcodeDetector.scan.
 */
package com.melralor.attendance

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AttendanceListTest {
    @Test
    fun listsTheSubjectsByProgramAndRefreshes() = AppHarness(attendanceData()).use { app ->
        app.signInAs("ana").openAttendance()
        listOf("Ingeniería", "2026-1", "MAT101", "Diseño", "Arte").forEach { assertTrue(it, app.shows(it)) }
        // The student's Cálculo row shows 50 while its two sessions hold one present mark; after
        // dropping the running session one of one remains, so 100 is awaited after the pull.
        assertTrue(app.texts().toString(), app.shows("50"))
        // Only the first session is kept, changed while holding the store's lock.
        synchronized(app.backend.data()) { app.subject("s-cal")["sessions"] = (app.subject("s-cal")["sessions"] as List<*>).take(1) }
        app.pull()
        app.waitForText("100")
    }
}

@RunWith(AppTestRunner::class)
class StudentDetailTest {
    @Test
    fun showsStatisticsSessionsFooterAndTheCheckInPrompt() = AppHarness(attendanceData()).use { app ->
        app.signInAs("ana").openAttendance()
        app.click("Cálculo")
        app.waitForText("Mínimo 80% de asistencia")
        app.find<androidx.recyclerview.widget.RecyclerView>(R.id.attendace_recycler_view)!!.scrollToPosition(1) // below the chart
        app.idle()
        listOf("Unidad 1", "Recuerda registrar tu asistencia", "Registrar asistencia", "Sesión actual:").forEach {
            assertTrue(it + app.texts(), app.shows(it))
        }
        // The student's detail has no per-student tab; the professor tests show that tab.
        assertFalse(app.shows("Por alumno"))
    }

    @Test
    fun offersTheCheckInForAShortSessionStartingSoon() = AppHarness(attendanceData().replace(NOW_SESSION, SOON_SESSION)).use { app ->
        app.signInAs("ana").openAttendance()
        app.click("Cálculo")
        app.waitForText("Registrar asistencia", 20000) // starts within upcomingAt (15 min), ends before now + 15
    }
}

/** Cálculo's running session, and a 7-minute one starting in 5 minutes instead. */
private const val NOW_SESSION = "\"startDate\": \"now-30\", \"endDate\": \"now+60\""
private const val SOON_SESSION = "\"startDate\": \"now+5\", \"endDate\": \"now+12\""

@RunWith(AppTestRunner::class)
class ProfessorDetailTest {
    @Test
    fun showsTheCurrentSessionAndBothTabs() = AppHarness(attendanceData()).use { app ->
        app.signInAs("ruiz").openAttendance()
        app.click("Cálculo")
        // The professor's per-session tab lists the groups and the roll-call button for the
        // running session; the per-student tab lists both students, including the one without a
        // user id.
        app.waitForText("Por sesión")
        app.waitForText("Unidad 1")
        assertTrue(app.shows("Pasar lista"))
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        assertTrue(app.shows("Ana Student"))
    }

    @Test
    fun showsAShortSessionStartingSoonAsCurrent() = AppHarness(attendanceData().replace(NOW_SESSION, SOON_SESSION)).use { app ->
        app.signInAs("ruiz").openAttendance()
        app.click("Cálculo")
        app.waitForText("Pasar lista", 20000)
    }

    @Test
    fun bothTabsComeBackWhenTheScreenIsRecreated() = AppHarness(attendanceData()).use { app ->
        app.signInAs("ruiz").openAttendance()
        app.click("Cálculo")
        app.waitForText("Unidad 1")
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        // Recreating the activity must restore the per-student tab and still allow going back to
        // the per-session tab with its button.
        app.activity.recreate()
        app.idle(1000)
        app.waitForText("Bruno Díaz")
        app.click("Por sesión")
        app.waitForText("Unidad 1")
        assertTrue(app.shows("Pasar lista"))
    }
}

@RunWith(AppTestRunner::class)
class StudentPopupAndSummaryTest {
    @Test
    fun opensTheStudentPopupAndTheStudentsSummary() = AppHarness(attendanceData()).use { app ->
        app.signInAs("ruiz").openAttendance()
        app.click("Cálculo")
        app.waitForText("Por alumno")
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        // The student image opens a dialog showing the email; dialogs are dismissed so the row's
        // card below can be tapped.
        app.clickView(app.inRow("Bruno Díaz", R.id.student_image))
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertTrue(app.shows("bruno@example.org"))
        app.dialogs().forEach { it.dismiss() }
        app.idle()
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        app.waitForText("Unidad 1")
        // The card opens that student's summary, which must have been fetched through the
        // studentInfo call.
        assertTrue(app.backend.calls().contains("attendance/studentInfo"))
    }
}

@RunWith(AppTestRunner::class)
class SessionSummaryTest {
    @Test
    fun listsTheSessionsStudentsAndSearchesIgnoringCase() = AppHarness(attendanceData()).use { app ->
        app.sessionSummary()
        assertTrue(app.shows("Ana Student"))
        assertTrue(app.texts().toString(), app.texts().contains("50%"))
        // The search box is the first visible EditText; upper-case "BRU" matches "Bruno" only
        // because case is ignored, and the other student drops out.
        app.views().filterIsInstance<android.widget.EditText>().first { it.isShown }.setText("BRU")
        app.idle()
        assertTrue(app.shows("Bruno Díaz"))
        assertFalse(app.shows("Ana Student"))
    }
}

@RunWith(AppTestRunner::class)
class MarkAttendanceTest {
    @Test
    fun marksAStudentLateInTheCurrentSession() = AppHarness(attendanceData()).use { app ->
        app.sessionSummary()
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        // Re-reads every visible TextView that shows the late status name on each call, since the
        // popup adds one more.
        fun retardo() = app.views().filter { it is android.widget.TextView && it.isShown && it.text.toString() == "Retardo" }
        app.waitUntil { retardo().size > 1 } // the summary's statistics name it too: the popup's is the last
        app.clickView(retardo().last())
        // The late mark is awaited in the store under the running session c2 and the token of the
        // student without an account.
        app.waitUntil(15000) { app.mark("s-cal", "st-bru", "c2") == "R" }
        app.waitForText("Retardo")
    }
}

@RunWith(AppTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels: the shared image is read back
class GenerateQrTest {
    @Test
    fun generatesTheSessionsQr() = AppHarness(attendanceData()).use { app ->
        app.sessionSummary()
        app.click("Activar QR")
        app.waitForText("Generar nuevo QR")
        app.click("Generar nuevo QR") // asks once the started location service reports a fix
        // The fix arrives as a local broadcast carrying a Location at the fixture coordinates,
        // which the QR request waits for.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app.activity).sendBroadcast(
            android.content.Intent(com.melralor.core.Constants.LOCATION_FILTER)
                .putExtra("locationData", android.location.Location("test").apply { latitude = LAT; longitude = LON }))
        // Reads the qrCode the backend stored on the last Cálculo session, which is the running
        // one.
        fun code() = synchronized(app.backend.data()) { (app.subject("s-cal")["sessions"] as List<*>).map { it as Map<*, *> }.last()["qrCode"] }
        app.waitUntil(15000) { code() != null }
        app.waitForText("Compartir QR")
        app.waitUntil(15000) { app.find<android.widget.ImageView>(R.id.qr_image)!!.drawable is android.graphics.drawable.BitmapDrawable } // the QR image loaded
        app.views().first { it is android.widget.TextView && it.isShown && it.text.toString() == "Compartir QR" }.performClick() // without idling: the started intent stays to read
        val share = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            .getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        val shared = share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        // The shared URI's last path segment names the image file inside the app's external
        // pictures directory.
        val file = java.io.File(app.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), shared.lastPathSegment!!)
        // The saved image is decoded with ZXing, so the check compares the stored code with what
        // the shared picture really encodes.
        val image = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.client.j2se.BufferedImageLuminanceSource(javax.imageio.ImageIO.read(file))))
        assertEquals(code(), com.google.zxing.qrcode.QRCodeReader().decode(image).text) // the session's QR, as the backend drew it
    }
}

/** Cálculo and Arte for the subject picker ("Cambiar materia"). */
private const val SUBJECTS = """, "subjects": [{"id": "1", "subjectContext": {"mooSubjectToken": "s-cal", "name": "Cálculo", "displayCode": "MAT101", "style": "s", "modality": "Presencial",
    "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}}, "moreInfo": [], "professorList": [], "integrations": []},
  {"id": "2", "subjectContext": {"mooSubjectToken": "s-art", "name": "Arte", "displayCode": "ART1", "style": "s", "modality": "En línea",
    "programContext": {"mooProgramToken": "p-dis", "name": "Diseño", "term": "2026-2"}}, "moreInfo": [], "professorList": [], "integrations": []}]"""

@RunWith(AppTestRunner::class)
class CheckInTest {
    /**
     * Signs the student in, opens [subject] and waits until its check-in button appears.
     */
    private fun AppHarness.openAsStudent(subject: String): AppHarness {
        signInAs("ana").openAttendance()
        click(subject)
        waitForText("Registrar asistencia", 20000)
        return this
    }

    @Test
    fun checksInWithTheSessionsQr() = AppHarness(attendanceData(calculo = "\"isAllowedQR\": true,").replace("\"subtitle\": \"En curso\",", "\"subtitle\": \"En curso\", \"qrCode\": \"K-1\",")).use { app ->
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        app.openAsStudent("Cálculo")
        app.click("Registrar asistencia")
        app.idle(1000)
        com.google.android.gms.vision.barcode.BarcodeDetector.scan(com.google.android.gms.vision.barcode.Barcode().apply {
            valueFormat = com.google.android.gms.vision.barcode.Barcode.TEXT; rawValue = "K-1"; displayValue = "K-1" })
        // A matching scan stores a present mark for c2, and the check-in button then goes away.
        app.waitUntil(15000) { app.mark("s-cal", "st-ana", "c2") == "A" }
        app.waitUntil(15000) { !app.shows("Registrar asistencia") }
    }

    /** Turning the phone on the scanner goes back to the session, whose check-in then scans and marks the student. */
    @Test
    fun turningThePhoneOnTheScannerStillChecksIn() = AppHarness(attendanceData(calculo = "\"isAllowedQR\": true,").replace("\"subtitle\": \"En curso\",", "\"subtitle\": \"En curso\", \"qrCode\": \"K-1\",")).use { app ->
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        app.openAsStudent("Cálculo")
        app.click("Registrar asistencia")
        app.idle(1000)
        // The scanner screen is recreated while open; the session must come back with its button
        // shown.
        app.activity.recreate(); app.idle(1000)
        app.waitForText("Registrar asistencia", 15000)
        app.click("Registrar asistencia")
        app.idle(1000)
        com.google.android.gms.vision.barcode.BarcodeDetector.scan(com.google.android.gms.vision.barcode.Barcode().apply {
            valueFormat = com.google.android.gms.vision.barcode.Barcode.TEXT; rawValue = "K-1"; displayValue = "K-1" })
        app.waitUntil(15000) { app.mark("s-cal", "st-ana", "c2") == "A" }
    }

    @Test
    fun checksInByLocationOnlyInsideTheClassroomAfterChangingSubject() = AppHarness(attendanceData(extra = SUBJECTS)).use { app ->
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        app.openAsStudent("Cálculo")
        // The more-info popup's change-subject entry opens a picker filled from the SUBJECTS
        // entries.
        app.clickView(app.find<android.view.View>(R.id.more_info)!!)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.change_subject).performClick()
        app.waitForText("Arte", 20000)
        app.click("Arte")
        app.waitForText("Acuarela", 20000)
        // Taps check-in, broadcasts a Location at [lat] and the fixture longitude, then idles two
        // seconds so any request can finish.
        fun fix(lat: Double) {
            app.click("Registrar asistencia")
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app.activity).sendBroadcast(
                android.content.Intent(com.melralor.core.Constants.LOCATION_FILTER)
                    .putExtra("locationData", android.location.Location("test").apply { latitude = lat; longitude = LON }))
            app.idle(2000)
        }
        // This point is outside the 100 m radius the fixture sets, so no mark may be stored.
        fix(LAT + 0.01) // about 1 km away
        assertEquals(null, app.mark("s-art", "st-ana", "a1"))
        // At the exact fixture point the present mark follows.
        fix(LAT)
        app.waitUntil(15000) { app.mark("s-art", "st-ana", "a1") == "A" }
    }
}

@RunWith(AppTestRunner::class)
class DashboardWidgetTest {
    @Test
    fun theHomeWidgetShowsTheSubjectsAndOpensOne() = AppHarness(attendanceData()).use { app ->
        app.signInAs("ana")
        app.waitForText("MAT101")
        app.click("Cálculo")
        app.waitForText("Mínimo 80% de asistencia", 20000)
        assertEquals("AttendanceActivity", app.activity.javaClass.simpleName)
    }

    @Test
    fun theEmptyHomeWidgetShowsItsTextsOneUnderTheOther() = AppHarness(attendanceData()).use { app ->
        synchronized(app.backend.data()) { app.backend.data()["attendance"] = mutableListOf<Any>() }
        app.signInAs("ana")
        app.waitForText("Aún no hay asistencias registradas.")
        // Returns the visible text's vertical position on screen paired with its height.
        fun top(text: String) = app.views().first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
            .let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1] to v.height }
        val (titleTop, titleHeight) = top("Sin asistencia")
        // The title must have a height and end at or above the message's top, so the two texts
        // stack without overlapping.
        assertTrue(titleHeight > 0 && titleTop + titleHeight <= top("Aún no hay asistencias registradas.").first)
    }
}
