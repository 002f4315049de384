/*
 * Drives the public dashboard a visitor sees before signing in: its list of banners and widgets,
 * the empty and error states, and what a banner tap opens. open() seeds the backend with the given
 * items, skips the welcome carousel and hands the harness to the test body. Rows are reached
 * through the RecyclerView's view holders, and banner taps call performClick directly. Results are
 * read from started activity intents, WebViews found in the window and the backend's call log.
 */
package com.melralor.publicdashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PublicDashboardTest {

    /**
     * A null url is written as a bare null, since the template shows the null that let returns.
     */
    private fun banner(url: String?, mode: String) =
        """{"type": "IMAGE", "image": {"imageUrl": "http://localhost:1/b.png", "url": ${url?.let { "\"$it\"" }}, "urlMode": "$mode"}}"""

    /** Boots to the welcome carousel and skips it, as a first-time visitor does. */
    private fun open(items: String, more: String = "", test: (AppHarness) -> Unit) =
        AppHarness("""{$more "publicDashboard": [$items]}""").use {
            // Skipping the carousel and waiting for "Acceder" leaves the dashboard loaded before
            // the test body runs.
            it.boot()
            it.click("Omitir")
            it.waitForText("Acceder")
            test(it)
        }

    private fun rows(app: AppHarness) = app.find<RecyclerView>(R.id.list_recyclerview)!!

    /** Taps the banner of row [row] (performClick itself: the harness would swallow a started browser). */
    private fun tap(app: AppHarness, row: Int) {
        // Scrolls first so the row has a view holder; findViewHolderForAdapterPosition gives null
        // for a row not laid out.
        rows(app).scrollToPosition(row)
        app.idle()
        rows(app).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.image)!!.performClick()
    }

    /**
     * Depth-first search that returns the first WebView under v, or null.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun listShowsBannersAndWidgetsThenPullToRefreshFetchesAgain() {
        val widget = """{"type": "WIDGET", "widget": {"moduleId": "banner", "eventId": "dashboardWidget"}}"""
        open("$widget, ${banner(null, "NONE")}", """"banners": [{"id": "b1", "imageUrl": "http://localhost:1/w.png"}],""") { app ->
            app.waitUntil { rows(app).adapter!!.itemCount == 3 } // the widget, the banner and the footer
            assertTrue(app.shows("© Universidad"))
            app.waitUntil { "banner/list" in app.backend.calls() }
            // The widget row holds a single child view.
            assertEquals(1, (rows(app).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).childCount)
            // Adds a fourth item under the backend's lock so the next fetch returns it.
            synchronized(app.backend.data()) {
                @Suppress("UNCHECKED_CAST")
                (app.backend.data()["publicDashboard"] as MutableList<Any?>).add(mapOf("type" to "IMAGE", "image" to mapOf("imageUrl" to "http://localhost:1/c.png")))
            }
            val swipe = app.find<SwipeRefreshLayout>(R.id.list_swipe)!!
            swipe.isRefreshing = true // what the pull gesture does, then its listener
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            app.waitUntil { rows(app).adapter!!.itemCount == 4 }
            // Two fetches of "public/dashboard" in all: the first load and the refresh.
            assertEquals(2, app.backend.calls().count { it == "public/dashboard" })
            app.waitUntil { !swipe.isRefreshing }
        }
    }

    @Test
    fun nothingToShowGivesTheEmptyStateWithoutFooter() {
        // a widget of a module the app doesn't have is left out
        open("""{"type": "WIDGET", "widget": {"moduleId": "nosuchmodule", "eventId": "widget"}}""") { app ->
            app.waitForText("No hay elementos para mostrar.")
            // The footer appears only when the list has items.
            assertFalse(app.shows("© Universidad"))
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        AppHarness("""{"publicDashboard": []}""").use { app ->
            app.boot()
            // The backend stops before the carousel is skipped, so the first load fails.
            app.backend.stop()
            app.click("Omitir")
            app.waitForText("No se pudo cargar la información.")
        }
    }

    @Test
    fun bannerTapFollowsItsLinkMode() {
        open(listOf(banner("https://example.org/none", "NONE"), banner("https://example.org/ext", "EXTERNAL_BROWSER"),
            banner("https://example.org/int", "INTERNAL_BROWSER"), banner("unitec://welcome/show", "NAVIGATION")).joinToString(",")) { app ->
            app.waitUntil { rows(app).adapter!!.itemCount == 5 }
            val started = shadowOf(RuntimeEnvironment.getApplication())
            tap(app, 0)
            // The NONE mode starts no activity.
            assertNull(started.peekNextStartedActivity())
            tap(app, 1)
            // EXTERNAL_BROWSER starts a VIEW intent for the banner's url.
            started.nextStartedActivity.let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals("https://example.org/ext", it.dataString)
            }
            tap(app, 2)
            // INTERNAL_BROWSER loads the url in a WebView inside the app.
            app.waitUntil { webView(app.activity.window.decorView) != null }
            assertEquals("https://example.org/int", shadowOf(webView(app.activity.window.decorView)).lastLoadedUrl)
            app.back()
            // Going back returns to the dashboard before the next banner is tapped.
            app.waitForText("Acceder")
            tap(app, 3)
            // NAVIGATION follows the app link to the welcome screen.
            app.waitForText("Bienvenido")
        }
    }

    @Test
    fun accessOpensTheSignIn() {
        open(banner(null, "NONE")) { app ->
            app.click("Acceder")
            app.waitForText("Iniciar sesión")
        }
    }
}
