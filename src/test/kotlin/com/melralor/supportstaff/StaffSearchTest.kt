/*
 * Exercises the staff person search: by name from the student or professor tile, the
 * required-field check, search by ID, and opening a withdrawn student. searchByName fills two name
 * fields and taps the shared button text, while searchById finds the button on the ID field's own
 * page. Each test starts from the staff home with the same tiles and people.
 */
package com.melralor.supportstaff

import android.view.View
import android.widget.EditText
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StaffSearchTest {
    /**
     * Only the first name and the second surname are filled; other fields keep what they held.
     */
    private fun AppHarness.searchByName(first: String, secondSurname: String) {
        find<EditText>(R.id.etName)!!.setText(first)
        find<EditText>(R.id.etSecondSurname)!!.setText(secondSurname)
        click("Consultar")
    }

    /** Types [id] on the search screen's ID page and taps that page's search button. */
    private fun AppHarness.searchById(id: String) {
        val field = find<EditText>(R.id.etUserId)!!.apply { setText(id) }
        var page = field.parent as View
        // Climbs ancestors until one contains tvSearch, so the tap hits the ID page's button; a
        // parent that is not a View ends the loop with ClassCastException.
        while (page.findViewById<View>(R.id.tvSearch) == null) page = page.parent as View
        clickView(page.findViewById(R.id.tvSearch))
    }

    @Test
    fun staffFindsAStudentAndOpensTheirModules() {
        AppHarness(staffData("{$TILES, $PEOPLE}")).use { app ->
            app.staffHome()
            assertTrue(app.shows("Profesores"))
            app.click("Alumnos")
            app.waitForText("Consultar")
            // No unresolved KEY_ text may be visible on the search screen.
            assertFalse(app.texts().any { it.startsWith("KEY_") })
            app.searchByName("ana", "ruiz")
            app.waitForText("Ana López Ruiz")
            // the professor of the same name and the other student are not listed
            assertFalse(app.shows("Ana Mora Ruiz") || app.shows("Beto"))
            app.click("Ana López Ruiz")
            app.waitForText("Historial académico")
            assertTrue(app.shows("2024-1"))
        }
    }

    @Test
    fun theProfessorTileSearchesProfessorsOnly() {
        AppHarness(staffData("{$TILES, $PEOPLE}")).use { app ->
            app.staffHome()
            app.click("Profesores")
            app.waitForText("Consultar")
            app.searchByName("ana", "ruiz")
            app.waitForText("Ana Mora Ruiz")
            assertFalse(app.shows("Ana López Ruiz"))
        }
    }

    @Test
    fun searchRulesByIdRequiredNamesAndInvalidPeople() {
        AppHarness(staffData("{$TILES, $PEOPLE}")).use { app ->
            app.staffHome()
            app.click("Alumnos")
            app.waitForText("Consultar")
            // the second surname is required: nothing is sent, the screen asks for it
            app.searchByName("ana", "")
            app.waitForText("Completa todos los campos")
            // The missing field blocks the request: no search call is logged.
            assertFalse(app.backend.calls().contains("staff/search"))
            // Dismisses the dialog so the ID page can be reached.
            app.click("Aceptar")
            // by ID: only that person; a withdrawn student shows why and is not opened
            app.searchById("a200")
            app.waitForText("Beto Díaz Ruiz")
            assertFalse(app.shows("Ana López Ruiz"))
            app.click("Beto Díaz Ruiz")
            app.waitForText("Alumno dado de baja")
            // The withdrawn student's modules never open.
            assertFalse(app.shows("Historial"))
        }
    }
}
