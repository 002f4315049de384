/*
 * Opens the login through a deep link that carries a URL-encoded campus context and checks that
 * the campus name brands the screen. It then signs in and verifies that the single device record
 * stored on the backend took the context's token.
 */
package com.melralor.loginoauthmodule

import java.net.URLEncoder
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class BrandedLoginTest {
    @Test
    fun aDeepLinkBrandsTheLoginForItsCampusAndSignsInWithItsToken() {
        val context = """{"login": {"token": "ctx-norte", "id": "b-1", "name": "Campus Norte", "style": {"backgroundImage": "background",
            "colors": {"primaryColor": "#004080", "secondaryColor": "#FFFFFF"}, "logo": "logo"}}}"""
        AppHarness("""{"users": [$STUDENT], $ACCOUNTS}""").use { app ->
            app.toLogin("unitec://login/login?context=" + URLEncoder.encode(context, "UTF-8")).waitForText("Campus Norte")
            app.signIn("ana", "pw-ana")
            app.waitUntil { app.home() == "dashboard" }
            // Exactly one device must be registered, and its context id must be the token from the
            // deep link's context.
            assertEquals("ctx-norte", backend.Json.maps(app.backend.data()["devices"]).single()["contextId"])
        }
    }
}
