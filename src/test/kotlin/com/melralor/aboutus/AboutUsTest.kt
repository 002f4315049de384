/*
 * Seeds an English and a Spanish aboutUs entry, signs in and opens the about item from settings.
 * It then expects the Spanish entry's text and version, and no English text.
 */
package com.melralor.aboutus

import com.melralor.settings.ANA
import com.melralor.settings.openSettings
import com.melralor.settings.signedIn
import com.melralor.test.AppHarness
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class AboutUsTest {
    @Test
    fun showsTheVersionAndTheTextOfTheUsersLanguage() {
        AppHarness("""{$ANA, "aboutUs": [{"lang": "en", "description": "English text"},
            {"lang": "es", "appVersion": "3.1.0", "description": "Texto de la institución"}]}""").use { app ->
            app.signedIn().openSettings()
            app.click("Acerca de")
            app.waitForText("Texto de la institución")
            // Only the Spanish entry carries appVersion, so this version line can come only from
            // that entry.
            assertTrue(app.shows("Versión: 3.1.0"))
            assertTrue(!app.shows("English text"))
        }
    }
}
