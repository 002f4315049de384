/*
 * Follows Luis, who holds several roles, through the profile chooser, a profile switch and then a
 * configuration switch. It checks when the event checks succeed for each role. Switching
 * configuration keeps the role id but changes its token and configuration id, and the chosen
 * configuration is saved for the next start.
 */
package com.melralor.multiconfiguration

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.Router
import com.melralor.loginoauthmodule.ACCOUNTS
import com.melralor.loginoauthmodule.LUIS
import com.melralor.loginoauthmodule.home
import com.melralor.loginoauthmodule.role
import com.melralor.loginoauthmodule.roleAtNextStart
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.multiprofile.fromMenu
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class SwitchConfigurationTest {
    @Test
    fun aRoleWithSeveralConfigurationsSwitchesBetweenThem() {
        AppHarness("""{"users": [$LUIS], $ACCOUNTS}""").use { app ->
            app.toLogin().signIn("luis", "pw-luis")
            // With several roles, sign-in stops at the profile chooser before any home is shown.
            app.waitForText("Selecciona un perfil")
            app.click("Alumno")
            app.waitUntil { app.home() == "dashboard" }
            // a role with no configurations of its own has nothing to switch
            assertFalse(Router.triggerEventCheck(MooEvent("multiconfiguration", "changePopup")))

            app.fromMenu("Cambiar perfil")
            app.waitForText("Perfil actual: Alumno")
            app.click("Profesor")
            // Waiting for both the new role id and the dashboard keeps later checks from reading
            // the role while the switch is still running.
            app.waitUntil { role().id == "r-2p" && app.home() == "dashboard" }
            // The same check that failed for Alumno succeeds once Profesor is active.
            assertTrue(Router.triggerEventCheck(MooEvent("multiconfiguration", "changeProfile")))

            app.fromMenu("Cambiar configuración")
            app.waitForText("Selecciona una configuración")
            // Profesor is shown in the configuration chooser.
            assertTrue(app.shows("Profesor"))
            app.click("Coordinación")
            app.waitUntil { role().configuration == "staff" && app.home() == "dashboard" }
            // The role id is still r-2p, but the token and configuration id now belong to the
            // staff configuration.
            assertEquals(listOf("r-2p", "t-luis-st", "c-s"), role().run { listOf(id, mooToken, configurationId) })
            assertEquals("staff", roleAtNextStart().configuration)
            // the profile popup still knows the role under its other configuration
            app.fromMenu("Cambiar perfil")
            app.waitForText("Perfil actual: Profesor")
            // texts() holds whole strings, so the heading Perfil actual: Profesor is not an exact
            // match, and Profesor is not offered as a separate choice.
            assertFalse(app.texts().contains("Profesor"))
        }
    }
}
