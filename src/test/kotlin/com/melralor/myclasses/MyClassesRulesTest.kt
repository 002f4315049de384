/*
 * Checks search and category filtering on the class list. Search needs three letters and shows a
 * message when nothing matches. Choosing Laboratorio in the filter keeps only classes of that
 * type.
 */
package com.melralor.myclasses

import android.widget.EditText
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The ids lec and lab match the lessons' typeId values. lec is lesson's default, so Física is the
 * only lab class here.
 */
private val CATEGORIES = """{"id": "lec", "name": "Teoría"}, {"id": "lab", "name": "Laboratorio"}"""

@RunWith(AppTestRunner::class)
class MyClassesRulesTest {
    /** The category filter keeps the chosen type's classes; search matches subject, code or type, from 3 letters. */
    @Test
    fun filtersByCategoryAndSearches() = AppHarness(classData(lesson("Cálculo", "MAT101", day()),
        lesson("Física", "FIS110", day(days = 1), type = "Laboratorio", typeId = "lab"),
        lesson("Historia", "HIS120", day(days = 2)), categories = CATEGORIES)).use { app ->
        app.home().fromMenu("Mis clases", "Cálculo")
        // The search field is taken as the first visible EditText in the window.
        val search = app.views(app.activity.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        // "his" has three letters and matches Historia and its code HIS120, but neither Cálculo
        // nor Física.
        search.setText("his"); app.idle()
        assertTrue(app.shows("Historia") && !app.shows("Cálculo") && !app.shows("Física"))
        search.setText("zzz"); app.idle()
        assertTrue(app.texts().toString(), app.shows("Ninguna clase coincide con tu búsqueda."))
        // Clearing the search brings the full list back before the filter is applied.
        search.setText(""); app.idle()
        app.waitForText("Física")
        app.click("filtro")
        app.click("Laboratorio")
        app.click("Aplicar")
        // Waits for Cálculo to leave the list, since the list updates only after Aplicar.
        app.waitUntil { !app.shows("Cálculo") }
        // Only the lab class, Física, remains.
        assertTrue(app.shows("Física") && !app.shows("Historia"))
    }
}
