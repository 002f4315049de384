/*
 * Checks the class list opened from the menu. It shows Ana's classes for the current week and
 * hides next week's class and one meant for another student. There is no Anterior button, and
 * Siguiente pages to the next week.
 */
package com.melralor.myclasses

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MyClassesListTest {
    /** This week's classes from the menu, then the next week's with "Siguiente". */
    @Test
    fun showsTheWeekAndPagesToTheNext() = AppHarness(classData(
        lesson("Cálculo", "MAT101", day(days = 0)), lesson("Física", "FIS110", day(days = 2), "11:00", "13:00"),
        lesson("Química", "QUI200", day(weeks = 1, days = 1)),
        lesson("Biología", "BIO100", day(days = 1), extra = """, "students": ["u-2"]"""))).use { app ->
        app.home().fromMenu("Mis clases", "Cálculo")
        // MAT101 is checked by its code, so the code must show alongside the subject name.
        listOf("MAT101", "Física", "Aula 1").forEach { assertTrue(it + app.texts(), app.shows(it)) }
        assertFalse(app.shows("Química") || app.shows("Biología") || app.shows("Anterior")) // next week's, another student's; no earlier week
        app.click("Siguiente")
        app.waitForText("Química")
        // Paging replaces the week: Monday's Cálculo is gone once next week's Química appears.
        assertFalse(app.shows("Cálculo"))
    }
}
