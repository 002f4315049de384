/*
 * Walks a single-role sign-in from the public dashboard to the role's home. It checks the live
 * role's token, the configuration saved for the next start, and the single device record the
 * backend now holds for user u-1.
 */
package com.melralor.loginoauthmodule

import backend.Json
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.Router
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class SignInTest {
    @Test
    fun signsInFromThePublicDashboardToTheRolesHome() {
        AppHarness("""{"users": [$STUDENT], $ACCOUNTS}""").use { app ->
            app.toLogin()
            // Before sign-in, the login screen runs under the public role.
            assertEquals("public", role().id)
            app.signIn("ana", "pw-ana")
            app.waitUntil { app.home() == "dashboard" }
            assertEquals("t-ana", role().mooToken)
            assertEquals("student", roleAtNextStart().configuration)
            // single() fails if sign-in registered no device or more than one.
            val device = Json.maps(app.backend.data()["devices"]).single()
            assertEquals(listOf("u-1", DEVICE), listOf(device["userId"], device["deviceId"]))
            // one role with one configuration: nothing to switch to
            assertFalse(Router.triggerEventCheck(MooEvent("multiprofile", "changeProfile")))
            assertFalse(Router.triggerEventCheck(MooEvent("multiconfiguration", "changePopup")))
        }
    }
}
