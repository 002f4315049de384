/*
 * Checks the documents list opened from the menu: grouping by category, and how each urlMode
 * opens. BACKGROUND downloads with a toast, EXTERNAL_BROWSER starts an intent and INTERNAL_BROWSER
 * shows a WebView. Refresh, search, and the category and "this week" filters are checked too.
 * doc() builds one record, and documents() signs in, opens the list and waits for it; a failure
 * there closes the harness before rethrowing.
 */
package com.melralor.documents

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.dashboard.tapForIntent
import com.melralor.event.day
import com.melralor.myservices.clickIn
import com.melralor.myservices.fromMenu
import com.melralor.news.pullToRefresh
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The category id is derived from the name, e.g. "Reglamentos" gives "c-Reglamentos", so documents
 * in the same category share one id; the date defaults to 2024-02-01.
 */
private fun doc(title: String, cat: String, mode: String, url: String, date: String = "2024-02-01T10:00:00.000Z") =
    """{"categoryId": "c-$cat", "categoryName": "$cat", "title": "$title", "description": "Sobre $title",
    "publishedDate": "$date", "urlMode": "$mode", "url": "$url"}"""

/**
 * Titles in data order; tests filter this list with shows() to see which are on screen, keeping
 * this order.
 */
private val TITLES = listOf("Reglamento general", "Código de ética", "Calendario escolar")

/** Ana signed in, on the documents list opened from the menu. */
private fun documents(): AppHarness = AppHarness(homeData(""""documents": [
    ${doc("Reglamento general", "Reglamentos", "INTERNAL_BROWSER", "https://docs.example.org/reglamento.html")},
    ${doc("Código de ética", "Reglamentos", "BACKGROUND", "https://docs.example.org/etica.pdf")},
    ${doc("Calendario escolar", "Calendarios", "EXTERNAL_BROWSER", "https://docs.example.org/calendario")}]""")).also { app ->
    try {
        app.signInHome()
        app.fromMenu("Documentos")
        // Waiting for a title ensures the list has loaded before any test step runs.
        app.waitForText("Código de ética")
    } catch (e: Throwable) { app.close(); throw e }
}

@RunWith(AppTestRunner::class)
class DocumentsTest {
    /** The list by category; each document opens its way: browser, download, page in the app; refresh asks again. */
    @Test
    fun theListOpensEachDocumentItsWayAndRefreshes() = documents().use { app ->
        (TITLES.take(2) + "Reglamentos").forEach { assertTrue(it, app.shows(it)) }
        // BACKGROUND mode starts a download and confirms it with a toast.
        app.click("Código de ética")
        assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast())
        val calls = app.backend.calls().count { it == "documents/list" }
        app.pullToRefresh()
        assertEquals(calls + 1, app.backend.calls().count { it == "documents/list" })
        // Scrolls the first shown list so the "Calendarios" section and its document get laid out
        // before the test looks for them.
        app.views().filterIsInstance<RecyclerView>().first { it.isShown }.scrollToPosition(1)
        app.waitForText("Calendarios")
        // EXTERNAL_BROWSER hands the url to another app through an intent.
        assertEquals("https://docs.example.org/calendario", app.tapForIntent("Calendario escolar")?.dataString)
        app.click("Reglamento general")
        // INTERNAL_BROWSER opens the page in a WebView inside the app.
        app.waitUntil { app.views().any { it is android.webkit.WebView && it.isShown } }
    }

    /** Search from three letters; the category filter keeps the ticked category. */
    @Test
    fun searchAndTheCategoryFilterNarrowTheList() = documents().use { app ->
        val search = app.views().filterIsInstance<EditText>().first { it.isShown }
        // The upper-case, accented "ÉTICA" must still find "Código de ética", so matching has to
        // ignore case.
        search.setText("ÉTICA")
        app.idle()
        assertEquals(listOf("Código de ética"), TITLES.filter { app.shows(it) })
        search.setText("zzz")
        // A query that matches nothing shows the empty message.
        app.waitForText("No se encontraron documentos.")
        // Clearing the search restores the full list before the filter is tried.
        search.setText("")
        app.idle()
        app.clickView(app.find(R.id.filter_button)!!)
        // Ticks the Calendarios category in the filter layout; Aplicar should then leave only its
        // document.
        app.clickIn(R.id.filter_document_layout, "Calendarios")
        app.click("Aplicar")
        assertEquals(listOf("Calendario escolar"), TITLES.filter { app.shows(it) })
    }

    /** "This week" keeps this week's document, not one from the same week number a year ago. */
    @Test
    fun thisWeekLeavesOutTheSameWeekOfLastYear() {
        // Gives a date's week-of-year number in UTC, following the default locale's week rules.
        val week = { d: String -> SimpleDateFormat("w", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date.from(Instant.parse(d))) }
        // 364 days back is exactly 52 weeks. -357 and -371 are the weeks on either side, tried
        // when year-end numbering shifts. first() throws if none of them shares today's week
        // number.
        val lastYear = listOf(-364L, -357L, -371L).map { day(it) }.first { week(it) == week(day(0)) }
        AppHarness(homeData(""""documents": [${doc("Aviso nuevo", "Avisos", "EXTERNAL_BROWSER", "https://docs.example.org/nuevo", day(0))},
            ${doc("Aviso viejo", "Avisos", "EXTERNAL_BROWSER", "https://docs.example.org/viejo", lastYear)}]""")).use { app ->
            app.signInHome()
            app.fromMenu("Documentos")
            // Waiting for the old document ensures both are listed before filtering.
            app.waitForText("Aviso viejo")
            app.clickView(app.find(R.id.filter_button)!!)
            app.clickIn(R.id.filter_document_layout, "Esta semana")
            app.click("Aplicar")
            // Both documents share a week number, yet only today's may pass "Esta semana", so the
            // filter must compare full dates, not the week number alone.
            assertEquals(listOf("Aviso nuevo"), listOf("Aviso nuevo", "Aviso viejo").filter { app.shows(it) })
        }
    }
}
