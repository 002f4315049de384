/*
 * Drives the full announcement list from the dashboard widget through search, the filter panel, a
 * round trip to a detail, and a pull-to-refresh after the backend store gains a record. listed
 * returns the known titles now shown, in its own fixed order, so the equality checks test which
 * titles show and not their order on screen.
 */
package com.melralor.announcement

import android.view.View
import android.widget.EditText
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class ListTest {
    private val cat = """, "category": {"catId": "t", "catName": "Trámites", "catColor": "#2E7D32"}"""

    private fun AppHarness.listed() = listOf("Reinscripción abierta", "Biblioteca cerrada", "Beca nueva").filter { shows(it) }

    private fun AppHarness.search(text: String) {
        find<EditText>(com.melralor.core.R.id.edit_search)!!.setText(text)
        idle()
    }

    /**
     * Each run clears the panel first, then taps the choices and applies them, so choices from an
     * earlier run do not carry over.
     */
    private fun AppHarness.filter(vararg choices: String) {
        clickView(find(R.id.filter_button)!!)
        val panel = find<View>(R.id.filter_announcement_layout)!!
        (listOf("Limpiar") + choices + "Aplicar").forEach { text ->
            clickView(ArrayList<View>().also { panel.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown })
        }
    }

    @Test
    fun searchesFiltersAndRefreshes() = AppHarness(data(ann("a1", "Reinscripción abierta", 0, cat) + "," + ann("a2", "Biblioteca cerrada", 40))).use { app ->
        app.signInAs("ana")
        app.goToList(app.dashboardWidget())
        app.waitForText("Biblioteca cerrada")
        // The search matches inside titles and ignores case: "bi" hits "abierta" in one title and,
        // only when case is ignored, "Bi" at the start of the other, while "bibl" keeps only the
        // second.
        app.search("bi")
        assertEquals(listOf("Reinscripción abierta", "Biblioteca cerrada"), app.listed())
        app.search("bibl")
        assertEquals(listOf("Biblioteca cerrada"), app.listed())
        app.search("")
        app.filter("Trámites")
        assertEquals(listOf("Reinscripción abierta"), app.listed())
        app.click("Reinscripción abierta")
        app.waitForText("Texto de Reinscripción abierta")
        app.back()
        assertEquals(listOf("Reinscripción abierta"), app.listed())
        // Alone, the month filter keeps the record published today and drops the one published 40
        // days back.
        app.filter("Este mes")
        assertEquals(listOf("Reinscripción abierta"), app.listed())
        // The store is changed while holding its monitor, the same lock the other helpers take
        // when they read it.
        synchronized(app.backend.data()) {
            @Suppress("UNCHECKED_CAST")
            (app.backend.data()["announcements"] as MutableList<Any?>).add(backend.Json.parse(ann("a3", "Beca nueva")))
        }
        app.pull()
        // The refreshed list shows all three titles, including the 40-day-old one that the month
        // filter had hidden.
        assertEquals(listOf("Reinscripción abierta", "Biblioteca cerrada", "Beca nueva"), app.listed())
    }
}
