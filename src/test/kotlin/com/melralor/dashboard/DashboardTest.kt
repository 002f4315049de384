/*
 * Checks the home dashboard built from the LAUNCHER and TUTOR records. The widgets and their
 * labels appear, and a pull to refresh refetches them and applies edits made to the backend data
 * in the meantime. A missing launcher record brings up the shared error status while the other
 * widgets still show. The tests read the screen through texts() and shows() and measure backend
 * traffic by counting entries in calls().
 */
package com.melralor.dashboard

import backend.Json
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

/** The dashboard's status message when a widget fails. */
const val ERROR_STATUS = "Algunas secciones no se pudieron actualizar."

@RunWith(AppTestRunner::class)
class DashboardHomeTest {
    @Test
    fun homeShowsTheWidgetsItsConfigurationLists() {
        AppHarness(homeData(LAUNCHER, TUTOR)).use { app ->
            app.signInHome()
            // texts() is read once, so every label must already be on screen after signInHome's
            // wait.
            val texts = app.texts()
            listOf("Accesos rápidos", "Calendario", "Campus virtual", "Feria de becas", "Servicios", "Trámites",
                "Constancias", "Mi familia", "Marta Student").forEach { assertTrue(it, it in texts) }
            // With every widget's data present, no failure status may show.
            assertFalse(ERROR_STATUS in texts)
        }
    }
}

@RunWith(AppTestRunner::class)
class DashboardRefreshTest {
    @Test
    fun pullToRefreshRefetchesTheLaunchersWidgetsAndAnEmptiedOneRemovesItself() {
        AppHarness(homeData(LAUNCHER, TUTOR)).use { app ->
            app.signInHome()
            // Counts are taken before the refresh so the later asserts measure only the refresh's
            // own calls.
            val before = app.backend.calls().count { it == "launcher/config" }
            val tutorBefore = app.backend.calls().count { it == "tutor/widgetInfo" }
            val widgets = Json.maps(app.backend.data()["launcherWidgets"])
            // Locks the data map while editing, so the three edits happen under the same monitor
            // as any code that synchronizes on it.
            synchronized(app.backend.data()) {
                // widgets[1] is the services widget; its first item, "Constancias", gets a new
                // label.
                Json.maps(widgets[1]["configuration"])[0]["label"] = "Constancia de estudios"
                // widgets[0] is the banner; an empty configuration should make it remove itself.
                widgets[0]["configuration"] = mutableListOf<Any>()
                // tutorWidgets[1] is Ana's u-1 record; its label2 changes from "Marta Student".
                Json.maps(Json.maps(app.backend.data()["tutorWidgets"])[1]["configuration"])[0]["label2"] = "Marta Estudiante"
            }
            app.pullToRefresh()
            // One refresh is expected to add two launcher/config calls and one tutor/widgetInfo
            // call.
            assertEquals(before + 2, app.backend.calls().count { it == "launcher/config" })
            assertEquals(tutorBefore + 1, app.backend.calls().count { it == "tutor/widgetInfo" })
            app.waitForText("Constancia de estudios")
            app.waitForText("Marta Estudiante")
            // The banner's "Feria de becas" label is gone because its configuration was emptied.
            assertFalse(app.shows("Feria de becas"))
        }
    }
}

@RunWith(AppTestRunner::class)
class DashboardErrorTest {
    @Test
    fun aWidgetThatFailsShowsTheErrorStatus() {
        // Only TUTOR is given, so the launcher widgets have no record and fail, which should bring
        // up the error status.
        AppHarness(homeData(TUTOR)).use { app ->
            app.signInHome().waitForText(ERROR_STATUS)
            // The failure stays local: the family card still shows.
            assertTrue(app.shows("Mi familia"))
        }
    }
}
