/*
 * Signs Ana in, opens Materias from the menu and checks the list. Cálculo names u-1, Arte names no
 * users and Química names only u-9, so the first two must show and Química must not. It then opens
 * Cálculo's people and its more info dialog.
 */
package com.melralor.subjects

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SubjectListTest {
    @Test
    fun listsOnlyTheUsersSubjectsByProgramAndOpensOne() = AppHarness(subjectsData()).use { app ->
        app.openFromMenu("Materias", "Cálculo")
        listOf("MAT101", "Ingeniería", "Arte", "Diseño").forEach { assertTrue(it, app.shows(it)) }
        assertFalse(app.shows("Química"))
        app.click("Cálculo")
        app.waitForText("Profa Ruiz", 20000)
        assertTrue(app.shows("Compañeros"))
        app.clickView(app.find<android.view.View>(R.id.more_info)!!)
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertTrue(app.shows("Lunes 8:00"))
    }
}
