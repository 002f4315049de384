/*
 * Tests the side drawer and the toolbar header on a signed-in home. Tapping Menú opens the drawer
 * at the END edge. slide redraws the window repeatedly so the drawer's animation advances before
 * isDrawerOpen is read. header looks views up only inside the toolbar, where the logo shows at
 * home and a title takes its place on other pages.
 */
package com.melralor.menu

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.melralor.dashboard.LAUNCHER
import com.melralor.dashboard.TUTOR
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.dashboard.tapForIntent
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

/**
 * Throws a NullPointerException if the current screen has no drawer_layout.
 */
private fun AppHarness.drawer() = find<DrawerLayout>(R.id.drawer_layout)!!
/** Lets the drawer slide: its animation moves as the screen draws. */
private fun AppHarness.slide() {
    val decor = activity.window.decorView
    // The bitmap takes the decor view's size, so the window must already be laid out. A zero width
    // or height makes createBitmap throw.
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
    // Twenty rounds of 50 ms idling plus one draw give the animation about 1000 ms of frames.
    repeat(20) { idle(50); decor.draw(canvas) }
}
/**
 * Searching from the toolbar keeps the lookup to the header's own logo and title, not same-id
 * views elsewhere.
 */
private fun AppHarness.header(id: Int) = find<View>(R.id.toolbar)!!.findViewById<View>(id)

@RunWith(AppTestRunner::class)
class MenuDrawerTest {
    @Test
    fun theDrawerListsItsEntriesAndOpensAnotherModule() {
        AppHarness(homeData(LAUNCHER, TUTOR)).use { app ->
            app.signInHome()
            assertFalse(app.drawer().isDrawerOpen(android.view.Gravity.END))
            app.click("Menú")
            app.slide()
            assertTrue(app.drawer().isDrawerOpen(android.view.Gravity.END))
            listOf("Principal", "Mi tablero", "Biblioteca").forEach { assertTrue(it, app.shows(it)) }
            // The tap is made inside the drawer container only. The Biblioteca entry leads outside
            // the app, so the captured intent carries its URL.
            val intent = app.tapForIntent("Biblioteca", app.find(R.id.drawer_container)!!)
            assertEquals("https://biblioteca.example.edu/", intent?.dataString)
            app.slide()
            // After the tap and another slide, the drawer has closed and the app is still on the
            // dashboard.
            assertFalse(app.drawer().isDrawerOpen(android.view.Gravity.END))
            assertEquals("DashboardActivity", app.activity.javaClass.simpleName)
        }
    }
}

@RunWith(AppTestRunner::class)
class MenuHeaderTest {
    @Test
    fun theHeaderShowsThePagesTitleAndTheLogoAtHome() {
        AppHarness(homeData(LAUNCHER, TUTOR)).use { app ->
            app.signInHome()
            assertTrue(app.header(R.id.logo).isShown)
            // At home the logo is shown and the title is hidden.
            assertFalse(app.header(R.id.title).isShown)
            app.click("Campus virtual")
            app.waitUntil { app.header(R.id.title).isShown }
            // The Campus virtual page's header title is Accesos rápidos, which differs from the
            // label that was tapped.
            assertEquals("Accesos rápidos", (app.header(R.id.title) as android.widget.TextView).text.toString())
            assertFalse(app.header(R.id.logo).isShown)
            app.click("Menú")
            app.slide()
            app.click("Mi tablero")
            // Back on Mi tablero, the header returns to the logo.
            app.waitForText("Calendario")
            assertTrue(app.header(R.id.logo).isShown)
            assertFalse(app.header(R.id.title).isShown)
        }
    }
}
