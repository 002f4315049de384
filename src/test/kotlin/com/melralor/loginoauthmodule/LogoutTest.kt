/*
 * Signs Ana in, then fires the logout deeplink and checks a full sign-out: the backend got a
 * device-logout call and now holds no devices, and the role is public both now and as saved for
 * the next start.
 */
package com.melralor.loginoauthmodule

import backend.Json
import com.melralor.core.implementations.Router
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class LogoutTest {
    @Test
    fun loggingOutEndsTheDeviceSessionAndReturnsToThePublicScreens() {
        AppHarness("""{"users": [$STUDENT], $ACCOUNTS}""").use { app ->
            app.toLogin().signIn("ana", "pw-ana")
            app.waitUntil { app.home() == "dashboard" }
            Router.triggerDeeplink("unitec://login/logout")
            // Omitir is on the first screen shown at boot, before sign-in, so waiting for it marks
            // the return to the public screens.
            app.waitForText("Omitir")
            assertTrue(app.backend.calls().contains("auth/logout/device"))
            assertTrue(Json.maps(app.backend.data()["devices"]).isEmpty())
            assertEquals("public", role().id)
            assertEquals("public", roleAtNextStart().id)
        }
    }
}
