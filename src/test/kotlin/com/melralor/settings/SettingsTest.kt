/*
 * Robolectric tests of the settings screen, each run in a fresh AppHarness whose backend serves
 * the JSON string it is given. Every test signs Ana in with signedIn and opens settings from the
 * drawer with openSettings. It then clicks by visible text and checks the screen's texts, the
 * session's current role configuration or the endpoint names the backend recorded. The language
 * test has to stop the process exit that the restart causes. It then finds the checked language
 * row with findViewsWithId.
 */
package com.melralor.settings

import android.view.View
import android.widget.TextView
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import java.security.Permission

/**
 * Ana's records from ANA plus two myAccounts entries: a signed-out EGRESADA account with Ana's
 * userId u-1 and a signed DOCENTE one for u-2. The my account test expects the first to be listed
 * and the second to be absent.
 */
private val data = """{$ANA, "myAccounts": [
    {"userId": "u-1", "id": "a-1", "status": "Signed-Out", "name": "Ana", "email": "ana.alumni@example.org", "type": "EGRESADA"},
    {"userId": "u-2", "id": "a-2", "status": "Signed", "name": "Luis", "email": "luis@example.org", "type": "DOCENTE"}]}"""

@RunWith(AppTestRunner::class)
class ShowsTheUserAndTheConfiguredEntriesTest {
    @Test
    fun showsTheUserAndTheConfiguredEntries() {
        AppHarness(data).use { app ->
            app.signedIn().openSettings()
            assertTrue(app.texts().containsAll(listOf("Ana Student", "ana@example.org", "student",
                "Cuenta", "Mi cuenta", "Idioma", "(Español)", "Términos y condiciones", "Acerca de")))
            // The lastLoginDate in ANA is expected in day-month-year form, separated by dashes.
            assertTrue(app.shows("Último acceso: 01-03-2024"))
        }
    }
}

@RunWith(AppTestRunner::class)
class AnEntryOpensItsModuleTest {
    @Test
    fun anEntryOpensItsModule() {
        AppHarness("""{$ANA, "aboutUs": {"description": "Texto institucional"}}""").use { app ->
            app.signedIn().openSettings()
            app.click("Acerca de")
            app.waitForText("Texto institucional")
        }
    }
}

@RunWith(AppTestRunner::class)
class LogsOutAfterConfirmingTest {
    @Test
    fun logsOutAfterConfirming() {
        AppHarness(data).use { app ->
            app.signedIn().openSettings()
            app.click("CERRAR SESIÓN")
            app.click("Cancelar")
            // Cancelling the dialog must leave the session on the student role. Accepting then
            // ends the session asynchronously, so the test waits up to 20000 ms for the public
            // configuration.
            assertEquals("student", MooApplication.sessionManager.currentRole.configuration)
            app.click("CERRAR SESIÓN")
            app.click("Aceptar")
            app.waitUntil(20000) { MooApplication.sessionManager.currentRole.configuration == "public" }
        }
    }
}

@RunWith(AppTestRunner::class)
class MyAccountShowsTheSignedInUserAndTheirOtherAccountsTest {
    @Test
    fun myAccountShowsTheSignedInUserAndTheirOtherAccounts() {
        AppHarness(data).use { app ->
            app.signedIn().openSettings()
            app.click("Mi cuenta")
            app.waitForText("EGRESADA")
            assertTrue(app.texts().containsAll(listOf("Ana Student", "ana@example.org", "Mis otras cuentas")))
            assertTrue(!app.shows("DOCENTE"))
            // calls() lists the endpoint names the backend served, so the other accounts must have
            // come from myAccount/list.
            assertTrue(app.backend.calls().contains("myAccount/list"))
        }
    }
}

@RunWith(AppTestRunner::class)
class ChangingTheLanguageRestartsTheAppInItTest {
    @Test
    fun changingTheLanguageRestartsTheAppInIt() {
        AppHarness(data).use { app ->
            app.signedIn().openSettings()
            app.click("Idioma")
            app.waitForText("English")
            // exits records each status passed to exit. checkPermission is left empty so that
            // installing and removing this manager is itself allowed.
            val exits = mutableListOf<Int>()
            System.setSecurityManager(object : SecurityManager() { // the restart ends the process: keep the test's
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) { exits += status; throw SecurityException("exit") }
            })
            try {
                app.click("English")
            } catch (expected: SecurityException) {
            } finally {
                // Runs even if the click fails in some other way, so no later code in the JVM is
                // blocked from exiting.
                System.setSecurityManager(null)
            }
            // Exactly one exit, with status 0, and the stored language must be en-GB.
            assertEquals(listOf(0), exits)
            assertEquals("en-GB", MooLanguageHelper.getLanguage())
            // the app comes back through its deep link on the language list, with English checked
            app.waitUntil(20000) { app.shows("English") && app.shows("Español") }
            // A row counts as checked when its selected_language view is VISIBLE, and only the
            // English row may be checked.
            val checked = app.activity.window.decorView.findViewsWithId(R.id.language_container)
                .filter { it.findViewById<View>(R.id.selected_language)!!.visibility == View.VISIBLE }
                .map { it.findViewById<TextView>(R.id.language_name)!!.text.toString() }
            assertEquals(listOf("English"), checked)
        }
    }
}

/**
 * Searches depth first. A ViewGroup returns its matching descendants before itself; any other view
 * returns itself only when its id matches, otherwise an empty list.
 */
private fun View.findViewsWithId(id: Int): List<View> = if (this is android.view.ViewGroup)
    (0 until childCount).flatMap { getChildAt(it).findViewsWithId(id) } + listOfNotNull(takeIf { it.id == id })
else listOfNotNull(takeIf { it.id == id })
