/*
 * Signs in to the home screen, then reads Robolectric's captured log under the FirebaseAnalytics
 * tag for a screen view, a request event naming the login path and a role property.
 */
package com.melralor.analytics

import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.notifications.allowNotifications
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class AnalyticsTest {
    @Test
    fun theConfiguredAnalyticsClassReceivesScreenAndRequestEvents() {
        allowNotifications()
        AppHarness(homeData()).use { app ->
            app.signInHome()
            val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
            // Only this first check prints the collected messages when it fails.
            assertTrue(events.toString(), events.any { it.startsWith("event screen_view") })
            assertTrue(events.any { it.startsWith("event zubron_request") && it.contains("auth/login") })
            assertTrue(events.any { it.startsWith("userProperty role_id") })
        }
    }
}
