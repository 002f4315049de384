/*
 * Checks that the sign-in screen's help link opens a screen built from the backend's
 * loginInformation record, showing its title and its plain-text description (descriptionWithHtml
 * is false).
 */
package com.melralor.loginoauthmodule

import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class HowToLoginTest {
    @Test
    fun theHelpLinkShowsTheInstitutionsSignInHelp() {
        AppHarness("""{"loginInformation": {"title": "Ayuda de acceso", "description": "Usa tu matrícula y tu NIP.", "descriptionWithHtml": false}}""").use { app ->
            app.toLogin().click("¿Cómo iniciar sesión?")
            // Waiting for the description confirms the help screen is open before its title is
            // checked.
            app.waitForText("Usa tu matrícula y tu NIP.")
            assertTrue(app.shows("Ayuda de acceso"))
        }
    }
}
