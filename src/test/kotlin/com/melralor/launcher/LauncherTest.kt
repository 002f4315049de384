/*
 * Checks the launcher tiles on a home dashboard built from the launcher and tutor fixtures. One
 * test taps remote tiles and a tab, the other a local tile and the remote banner. Each link is
 * compared by the data of the intent its tap starts, as tapForIntent returns it.
 */
package com.melralor.launcher

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.melralor.dashboard.LAUNCHER
import com.melralor.dashboard.TUTOR
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.dashboard.tapForIntent
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class LauncherTabsTest {
    @Test
    fun tabsPageTheRemoteTilesAndOpenTheirLinks() {
        AppHarness(homeData(LAUNCHER, TUTOR)).use { app ->
            app.signInHome()
            assertEquals("https://tramites.example.org/", app.tapForIntent("Constancias")?.dataString)
            // a deep link to the launcher's own shortcut, which opens the library's site
            assertEquals("https://biblioteca.example.edu/", app.tapForIntent("Biblioteca digital")?.dataString)
            // a tab takes taps in performClick (no click listener for the harness to find)
            val tab = ArrayList<View>().also { app.activity.window.decorView.findViewsWithText(it, "Bienestar", View.FIND_VIEWS_WITH_TEXT) }.single()
            // Climbs the parents from the matched text up to the enclosing TabView, the view that
            // handles the click.
            generateSequence(tab) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
            app.idle()
            // The tab's own tiles load only after it is selected, so the test waits for one of
            // them.
            app.waitForText("Apoyo psicológico")
        }
    }
}

@RunWith(AppTestRunner::class)
class LauncherListAndBannerTest {
    @Test
    fun localTilesAndTheRemoteBannerOpenTheirPages() {
        AppHarness(homeData(LAUNCHER, TUTOR)).use { app ->
            app.signInHome()
            assertEquals("https://biblioteca.example.edu/", app.tapForIntent("Biblioteca")?.dataString)
            app.click("Feria de becas")
            app.waitForText("Semana de bienvenida")
            // The banner's page opens without leaving the dashboard activity.
            assertTrue(app.activity.javaClass.simpleName == "DashboardActivity")
        }
    }
}
