/*
 * Boots the app from an events deep link whose context JSON carries an event token, skips the
 * intro, and checks that only the event with that token opens, along with its publisher.
 */
package com.melralor.event

import android.net.Uri
import com.melralor.test.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class EventDeepLinkTest {
    @Test
    fun opensTheEventOfTheLinksToken() {
        val data = eventsData(ev("e1", "Feria de empleo"),
            ev("e2", "Torneo de ajedrez", more = """, "token": "tok-42", "publishedBy": "Deportes UNITEC""""))
        AppHarness(data).use { app ->
            app.boot("unitec://events/showDetail?context=" + Uri.encode("""{"events": {"eventToken": "tok-42"}}""")).waitForText("Omitir")
            app.click("Omitir")
            app.waitForText("Deportes UNITEC")
            app.waitForText("Torneo de ajedrez")
            assertFalse(app.shows("Feria de empleo"))
        }
    }
}
