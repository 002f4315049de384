/*
 * Checks the multi-role path. Luis's sign-in stops at the profile chooser while the role is still
 * public, and choosing Profesor loads that role's home with its own configuration and token.
 * Later, the menu's Cambiar perfil popup switches to Alumno, whose configuration is then saved for
 * the next start.
 */
package com.melralor.multiprofile

import com.melralor.loginoauthmodule.ACCOUNTS
import com.melralor.loginoauthmodule.LUIS
import com.melralor.loginoauthmodule.home
import com.melralor.loginoauthmodule.role
import com.melralor.loginoauthmodule.roleAtNextStart
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class ChooseProfileTest {
    @Test
    fun aUserWithSeveralRolesChoosesOneAndSwitchesLater() {
        AppHarness("""{"users": [$LUIS], $ACCOUNTS}""").use { app ->
            app.toLogin().signIn("luis", "pw-luis")
            app.waitForText("Selecciona un perfil")
            assertTrue(app.shows("Alumno") && app.shows("Puedes cambiar de perfil más tarde desde el menú."))
            // No role is applied until one is chosen, so the role stays public while the chooser
            // is open.
            assertEquals("public", role().id)

            app.click("Profesor")
            app.waitUntil { app.home() == "dashboard" }
            // Each role carries its own configuration and token.
            assertEquals(listOf("r-2p", "professor", "t-luis-p"), role().run { listOf(id, configuration, mooToken) })

            app.fromMenu("Cambiar perfil")
            app.waitForText("Perfil actual: Profesor")
            // texts() holds whole strings, so the heading Perfil actual: Profesor is not an exact
            // match, and the current role is not listed as a choice.
            assertFalse(app.texts().contains("Profesor"))
            app.click("Alumno")
            // Waiting for r-2s as well as the dashboard keeps the check from passing on the
            // previous home.
            app.waitUntil { role().id == "r-2s" && app.home() == "dashboard" }
            assertEquals("student", roleAtNextStart().configuration)
        }
    }
}

/** Opens the drawer menu and taps [entry] (the popups open on the same screen). */
fun AppHarness.fromMenu(entry: String) = openMenuEntry(entry, newScreen = false)
