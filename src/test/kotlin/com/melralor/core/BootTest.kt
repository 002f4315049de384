/*
 * Boots the app against a harness whose status response is set per test, and checks where the boot
 * ends. It may end on the welcome screen, be held on the splash screen by maintenance or a forced
 * update, or go past an optional update after Continuar. It may also end on a screen chosen by a
 * configuration the backend sends. Two tests derive that configuration from the built one, read
 * from the path in the app.config.json system property, and one checks that a launch deep link
 * waits for the home module.
 */
package com.melralor.core

import com.melralor.core.implementations.SplashScreen
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class BootTest {

    /**
     * Names the activity in front by its simple class name, so waits can compare it with a string.
     */
    private fun AppHarness.front() = activity.javaClass.simpleName

    @Test
    fun bootsToTheWelcomeScreenAfterTheStatusCheck() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            app.waitUntil { app.front() == "WelcomeActivity" }
            // The first recorded backend call must be app/status, so nothing is requested before
            // the status check.
            assertEquals("app/status", app.backend.calls().first())
        }
    }

    @Test
    fun maintenanceStopsTheBootWithItsMessage() {
        AppHarness("""{"status": {"state": "MAINTENANCE", "message": "Volvemos a las 10"}}""").use { app ->
            app.boot()
            app.waitForText("Volvemos a las 10")
            // The two-second idle gives the boot time to move on; SplashScreen still being in
            // front shows it stopped.
            app.idle(2000)
            assertTrue(app.activity is SplashScreen)
        }
    }

    @Test
    fun aForcedUpdateStopsTheBoot() {
        AppHarness("""{"status": {"state": "FORCEAPPUPDATE", "message": "Actualiza", "marketUrl": "market://details?id=x"}}""").use { app ->
            app.boot()
            app.waitForText("Actualiza")
            // As with maintenance, the idle followed by the SplashScreen check shows a forced
            // update does not let the boot continue.
            app.idle(2000)
            assertTrue(app.activity is SplashScreen)
        }
    }

    @Test
    fun anOptionalUpdateLetsTheBootGoOn() {
        AppHarness("""{"status": {"state": "APPUPDATE", "message": "Hay una versión nueva", "marketUrl": "market://details?id=x"}}""").use { app ->
            app.boot()
            app.waitForText("Hay una versión nueva")
            app.click("Continuar")
            app.waitUntil { app.front() == "WelcomeActivity" }
        }
    }

    @Test
    fun aNewConfigurationFromTheBackendIsSavedAndUsed() {
        // the built configuration, with the public configuration starting on the public dashboard
        val built = File(System.getProperty("app.config.json")).readText()
        // Only the first "init": "welcome" match, with any whitespace after the colon, is
        // replaced; later matches in the file keep their value.
        val changed = built.replaceFirst(Regex("\"init\":\\s*\"welcome\""), "\"init\": \"publicdashboard\"")
        // The new configuration is sent as data together with the default theme read from the
        // app's assets.
        val data = """{"configuration": $changed, "themes": {"default": ${File("src/main/assets/themes/default.json").readText()}}}"""
        AppHarness("""{"status": {"state": "NEWCONFIG", "newConfig": {"configVersion": 2, "data": $data}}}""").use { app ->
            app.boot()
            app.waitUntil(20000) { app.front() == "PublicDashActivity" }
        }
    }

    @Test
    fun aBootThatFailsIsRetriedWithTheBuiltConfiguration() {
        // a new configuration whose public start names a module the app doesn't have: its boot fails
        val built = File(System.getProperty("app.config.json")).readText()
        val changed = built.replaceFirst(Regex("\"init\":\\s*\"welcome\""), "\"init\": \"nosuchmodule\"")
        val data = """{"configuration": $changed, "themes": {"default": ${File("src/main/assets/themes/default.json").readText()}}}"""
        AppHarness("""{"status": {"state": "NEWCONFIG", "newConfig": {"configVersion": 2, "data": $data}}}""").use { app ->
            app.boot()
            app.waitUntil(20000) { app.front() == "WelcomeActivity" }
            // Exactly two status calls show the boot ran a second time after the first attempt
            // failed.
            assertEquals(2, app.backend.calls().count { it == "app/status" })
        }
    }

    @Test
    fun aLaunchDeepLinkIsRoutedOnceTheHomeModuleIsShown() {
        AppHarness("""{"status": {"state": "NORMAL"}, "publicDashboard": []}""").use { app ->
            app.boot(deepLink = "unitec://welcome/show")
            app.waitUntil { app.front() == "WelcomeActivity" }
            app.click("Omitir")
            // the public configuration's home is the public dashboard: the link waits until it is shown
            app.waitUntil { "public/dashboard" in app.backend.calls() }
            // The app is already on WelcomeActivity before Omitir, so this wait is meant for the
            // return to it once the held link is routed after the public dashboard call.
            app.waitUntil { app.front() == "WelcomeActivity" }
        }
    }
}
