package com.melralor.subjectsenrollment

import android.content.Intent
import com.melralor.dashboard.tapForIntent
import com.melralor.myclasses.fromMenu
import com.melralor.myclasses.home
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Ana (ana / pw-ana); the enrollment of [owner] has an enroll link in [mode]; [more] adds data keys. */
fun enrollmentData(mode: String = "EXTERNAL_BROWSER", url: String = "https://inscribe.example.org/", more: String = "", owner: String = "u-1") =
    """{"users": [{"id": "u-1", "name": "Ana Student", "token": "t-ana", "authorizationCode": "c-ana", "roles": [{"id": "r-1",
  "keyRoleName": "student", "mooToken": "t-ana", "configuration": "student", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw-ana", "userId": "u-1"}]$more,
  "enrollment": [{"userId": "u-2", "program": {"name": "Otra carrera", "term": "X"}},
   {"userId": "$owner", "program": {"name": "Diseño Gráfico", "term": "Ciclo 2027-1"},
    "academicInfo": [{"key": "Promedio", "value": "9.1"}], "messages": ["Inscripción abierta del 5 al 12 de enero."],
    "subjects": [{"name": "Diseño editorial", "code": "DIS301", "credits": "8", "hours": "64", "moreInfo": []}],
    "urls": {"enroll": {"url": "$url", "urlMode": "$mode"}, "transcript": {"url": "", "urlMode": "NONE"}}}]}"""

/** From the dashboard widget to the welcome screen, confirmed, then to the subjects to enroll. */
fun AppHarness.toSubjects(): AppHarness {
    home()
    waitForText("Inscribe tus materias", 20000)
    click("Inscribe tus materias")
    waitForText("Inscripción abierta del 5 al 12 de enero.", 20000)
    click("Confirma para ver tus materias") // disabled until the box is checked
    assertTrue(shows("Promedio"))
    clickView(find<android.view.View>(R.id.checkbox)!!)
    click("Ver materias a inscribir")
    waitForText("Diseño editorial")
    return this
}

@RunWith(AppTestRunner::class)
class SubjectsEnrollmentTest {
    /** Widget → welcome (own record, not another student's) → subjects → confirmed enroll opens the browser. */
    @Test
    fun enrollsThroughTheConfirmationInTheBrowser() = AppHarness(enrollmentData()).use { app ->
        app.toSubjects()
        listOf("Diseño Gráfico", "Ciclo 2027-1", "DIS301", "8", "64").forEach { assertTrue(it + app.texts(), app.shows(it)) }
        assertFalse(app.shows("Otra carrera"))
        app.click("Inscribirme")
        app.waitForText("¿Deseas continuar con la inscripción?")
        val intent = app.tapForIntent("Sí", app.dialogs().last().window!!.decorView)
        assertEquals(Intent.ACTION_VIEW to "https://inscribe.example.org/", intent?.action to intent?.dataString)
    }

    /** A NAVIGATION link is followed inside the app. */
    @Test
    fun followsADeepLink() = AppHarness(enrollmentData("NAVIGATION", "unitec://myclasses/show", more = """, "myclasses": {"classes": []}""")).use { app ->
        app.toSubjects()
        app.click("Inscribirme")
        app.click("Sí")
        app.waitForText("No tienes clases esta semana.", 20000)
        assertTrue(app.activity.javaClass.simpleName, app.activity.javaClass.simpleName == "MyClassesActivity")
    }

    /** Without an enroll link the button is hidden. */
    @Test
    fun hidesTheButtonWithoutALink() = AppHarness(enrollmentData("NONE", "")).use { app ->
        app.toSubjects()
        assertFalse(app.shows("Inscribirme"))
    }

    /** From the menu; no enrollment record: the error state instead of the form. */
    @Test
    fun showsTheErrorWhenThereIsNoEnrollment() = AppHarness(enrollmentData(owner = "u-9")).use { app ->
        RuntimeEnvironment.setQualifiers("+h2000dp") // a tall screen: the drawer lays out every entry
        app.home().fromMenu("Inscripción de materias", "No se pudo cargar la información.")
        assertFalse(app.shows("Confirma para ver tus materias"))
    }
}
