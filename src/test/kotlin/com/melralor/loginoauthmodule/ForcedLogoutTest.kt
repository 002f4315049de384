/*
 * Checks that a session the backend no longer accepts ends on the device. Ana signs in, and then
 * the backend's user list is emptied. Opening the devices screen then returns the app to the
 * pre-sign-in screen, without any device-logout call, and the public role is saved for the next
 * start.
 */
package com.melralor.loginoauthmodule

import com.melralor.core.implementations.Router
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class ForcedLogoutTest {
    @Test
    fun aRejectedSessionSignsOutAtOnce() {
        AppHarness("""{"users": [$STUDENT], $ACCOUNTS}""").use { app ->
            app.toLogin().signIn("ana", "pw-ana")
            app.waitUntil { app.home() == "dashboard" }
            // Emptying the user list leaves no user behind the signed-in session. The map is
            // replaced while holding the lock on the object that data() returns.
            synchronized(app.backend.data()) { app.backend.data()["users"] = mutableListOf<Any>() } // the session was revoked
            Router.triggerDeeplink("unitec://login/settingsMyDevices")
            app.waitForText("Omitir")
            assertEquals("public", roleAtNextStart().id)
            // The devices request still goes out, but the sign-out skips the device-logout call
            // that the logout deeplink in LogoutTest makes.
            assertTrue(app.backend.calls().contains("preferences/devices/list"))
            assertFalse(app.backend.calls().contains("auth/logout/device"))
        }
    }
}
