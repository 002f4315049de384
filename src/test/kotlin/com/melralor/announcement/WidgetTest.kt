/*
 * Tests the dashboard and subject announcement widgets: opening a record and then the list from
 * the dashboard, a lone record, and the empty states the professor account sees, including the
 * path to creating an announcement.
 */
package com.melralor.announcement

import com.melralor.test.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class DashboardWidgetTest {
    @Test
    fun showsTheAnnouncementsOpensOneAndGoesToTheList() = AppHarness(data(ann("a1", "Reinscripción abierta") + "," + ann("a2", "Biblioteca cerrada", 3))).use { app ->
        app.signInAs("ana")
        app.click("Reinscripción abierta")
        app.waitForText("Texto de Reinscripción abierta")
        app.back()
        app.goToList(app.dashboardWidget())
        app.waitForText("Biblioteca cerrada")
        assertTrue(app.shows("Reinscripción abierta"))
    }
}

@RunWith(AppTestRunner::class)
class SingleAnnouncementWidgetTest {
    @Test
    fun aSingleAnnouncementGetsItsOwnPageBeforeTheListPage() = AppHarness(data(ann("a1", "Reinscripción abierta"))).use { app ->
        app.signInAs("ana")
        // While the lone record's page is shown, the go-to-list text must not be visible.
        assertTrue(app.shows("Reinscripción abierta"))
        assertFalse(app.shows("Ir a la lista de avisos"))
    }
}

@RunWith(AppTestRunner::class)
class EmptyWidgetsTest {
    @Test
    fun sayThereIsNothingAndOfferProfessorsToCreate() = AppHarness(data("")).use { app ->
        app.signInAs("ruiz")
        app.waitForText("Por ahora no hay avisos publicados.")
        // The subject widget is added to the dashboard so that its empty state can be tapped; for
        // this account it offers creation and opens the form.
        app.subjectWidget()
        app.click("Toca para crear un aviso")
        app.waitForText("Título del aviso:")
    }
}
