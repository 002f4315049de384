/*
 * Checks that when the backend stops after the sign-in page opens, the OAuth redirect's code
 * exchange fails with a toast, and the app stays on the sign-in screen with the public role.
 */
package com.melralor.loginoauthmodule

import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class NetworkFailureTest {
    @Test
    fun aNetworkFailureShowsTheErrorAndStaysSignedOut() {
        AppHarness("""{"users": [$STUDENT]}""").use { app ->
            app.toLogin().openSignInPage()
            // The backend is stopped after the sign-in page is open, so the failure falls on
            // exchanging the redirect's code.
            app.backend.stop()
            app.redirect("com.melralor.mx.unitec.oauth://login?code=code-ana")
            app.waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("public", role().id)
            assertTrue(app.shows("Iniciar sesión"))
        }
    }
}
