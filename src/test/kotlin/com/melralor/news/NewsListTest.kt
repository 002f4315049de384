/*
 * Covers the news list reached through the dashboard widget's last card: its order, refresh,
 * search, date filter, token-opened detail and state after recreation. ITEMS holds records
 * published three days and one day ago. titles keeps the shown texts equal to either title, in
 * screen order, so the list order can be asserted.
 */
package com.melralor.news

import android.widget.EditText
import android.widget.TextView
import com.melralor.core.implementations.Router
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import java.net.URLEncoder

private val ITEMS = arrayOf(news("n1", "Feria de ciencias", 3), news("n2", "Horario de biblioteca", 1))

private fun AppHarness.titles() = texts().filter { it == "Feria de ciencias" || it == "Horario de biblioteca" }

@RunWith(AppTestRunner::class)
class NewsListTest {
    @Test
    fun listShowsTheNewsNewestFirst() = openDashboard(*ITEMS).use { app ->
        app.openNewsList("Feria de ciencias")
        // n2 is one day old and n1 is three days old, so newest first puts the library schedule
        // above the science fair.
        assertEquals(listOf("Horario de biblioteca", "Feria de ciencias"), app.titles())
        app.waitForText("Texto de Feria de ciencias")
    }

    @Test
    fun pullToRefreshShowsNewNews() = openDashboard(*ITEMS).use { app ->
        app.openNewsList("Feria de ciencias")
        // The append holds the data map's own lock, so it does not interleave with other code that
        // synchronizes on the same map.
        synchronized(app.backend.data()) {
            @Suppress("UNCHECKED_CAST")
            (app.backend.data()["news"] as MutableList<Any?>).add(backend.Json.parse(news("n3", "Becas deportivas")))
        }
        app.pullToRefresh()
        app.waitForText("Becas deportivas")
    }

    @Test
    fun searchNeedsThreeLettersAndMatchesTitles() = openDashboard(*ITEMS).use { app ->
        app.openNewsList("Feria de ciencias")
        val search = app.views().filterIsInstance<EditText>().first { it.isShown }
        // Two letters are below the three-letter minimum, so both titles stay.
        search.setText("bi")
        app.idle()
        assertEquals(2, app.titles().size)
        // Upper case still matches "biblioteca", so matching ignores case.
        search.setText("BIBLIO")
        app.idle()
        assertEquals(listOf("Horario de biblioteca"), app.titles())
        // No title contains xyz, so the no-results text appears.
        search.setText("xyz")
        app.waitForText("No se encontraron noticias.")
    }

    @Test
    fun filtersByDate() = openDashboard(news("t", "De hoy"), news("y", "Del año pasado", 365), news("w", "Hace diez días", 10)).use { app ->
        app.openNewsList("De hoy")
        fun filter(option: String): List<String> {
            app.clickView(app.find(R.id.filter_button)!!)
            app.click(option)
            app.click("Aplicar")
            return app.texts().filter { it.startsWith("De") || it.startsWith("Hace") }
        }
        assertEquals(listOf("De hoy"), filter("Hoy"))
        // Only the year-old record's absence is checked, because whether the ten-day-old record
        // falls in this month depends on today's date.
        assertFalse(filter("Este mes").contains("Del año pasado"))
        // "Any date" brings all three records back.
        assertEquals(3, filter("Cualquier fecha").size)
    }

    @Test
    fun aDetailOpenedByTokenLeavesTheListAndItsDetailsAsTheyWere() = openDashboard(*ITEMS).use { app ->
        app.openNewsList("Feria de ciencias")
        Router.triggerDeeplink("unitec://news/showDetail?context=" + URLEncoder.encode("""{"news":{"newToken":"n1"}}""", "UTF-8"))
        // Matches the detail's title view, so the list row showing the same title does not satisfy
        // the wait.
        val detailShows = { title: String -> app.views().any { it.id == R.id.announcement_title && it.isShown && (it as TextView).text.toString() == title } }
        app.waitUntil { detailShows("Feria de ciencias") }
        app.back()
        // Going back must restore the list with both rows.
        app.waitUntil { app.titles().size == 2 }
        app.click("Horario de biblioteca")
        app.waitUntil { detailShows("Horario de biblioteca") }
    }

    @Test
    fun theFilterStaysWhenTheScreenIsRecreated() = openDashboard(news("t", "De hoy"), news("y", "Del año pasado", 365)).use { app ->
        app.openNewsList("De hoy")
        app.clickView(app.find(R.id.filter_button)!!)
        app.click("Hoy")
        app.click("Aplicar")
        app.waitUntil { !app.texts().contains("Del año pasado") }
        // Recreating the activity rebuilds its views, and the filter must outlast that.
        app.activity.recreate(); app.idle(1000)
        app.waitForText("De hoy")
        assertEquals(listOf("De hoy"), app.texts().filter { it == "De hoy" || it == "Del año pasado" })
    }
}
