/*
 * Checks the dashboard's alerts. Popups appear only inside their date window and only for the
 * signed-in role, and a closed popup stays closed after a refresh. A popup's image opens its page,
 * and a permanent alert opens its link. Each test puts an alerts record built with popup() into
 * homeData, signs Ana in through signInHome, then counts popups with popups(). popups() finds
 * views whose content description is "Cerrar" and keeps the shown close_button ones, so a popup
 * counts only while its close button is on screen.
 */
package com.melralor.dashboard

import android.view.View
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

/** A tiny JPEG carrying its EXIF orientation (Glide reads it without androidx.exifinterface). */
const val IMAGE = "data:image/jpeg;base64,/9j/4QAiRXhpZgAASUkqAAgAAAABABIBAwABAAAAAQAAAAAAAAD/4AAQSkZJRgABAgAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2wBDAQkJCQwLDBgNDRgyIRwhMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjL/wAARCAAIAAgDASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwDlqKKK+0PlT//Z"

/** A popup for [roles] shown between [start] and [end], opening [url] in [mode]. */
fun popup(id: String, start: String, end: String, url: String = "https://becas.example.org/", mode: String = "INTERNAL_BROWSER", roles: String = "student") =
    """{"id": "$id", "title": "Aviso $id", "startDate": "$start", "endDate": "$end", "imageUrl": "$IMAGE", "url": "$url", "urlMode": "$mode", "roles": ["$roles"]}"""

/** The close buttons of the popups on the screen. */
fun AppHarness.popups() = ArrayList<View>().also {
    // The search goes by content description rather than by text. The filter then drops any other
    // "Cerrar" view and any hidden one, so a dismissed popup leaves the count even if its view
    // still exists.
    activity.window.decorView.findViewsWithText(it, "Cerrar", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
}.filter { it.id == R.id.close_button && it.isShown }

@RunWith(AppTestRunner::class)
class AlertsPopupTest {
    @Test
    fun onlyPopupsInTheirWindowShowAndAClosedOneStaysClosed() {
        // Only popup 1 qualifies: 2 ended in 2021, 3 does not start until 2098, and 4 is for
        // "professor" while Ana's only role is student.
        val alerts = """"dashboardAlerts": {"popup": [${popup("1", "2020-01-01T00:00:00Z", "2099-01-01T00:00:00Z")},
            ${popup("2", "2020-01-01T00:00:00Z", "2021-01-01T00:00:00Z")}, ${popup("3", "2098-01-01T00:00:00Z", "2099-01-01T00:00:00Z")},
            ${popup("4", "2020-01-01T00:00:00Z", "2099-01-01T00:00:00Z", roles = "professor")}]}"""
        AppHarness(homeData(LAUNCHER, TUTOR, alerts)).use { app ->
            app.signInHome()
            // The count must settle at one; a second popup would mean a date or role check let
            // another through.
            app.waitUntil { app.popups().size == 1 }
            app.clickView(app.popups().single())
            // Closing removes the popup from the count before any refetch happens.
            assertEquals(0, app.popups().size)
            app.pullToRefresh()
            // Two calls are expected, one from signing in and one from the refresh, so the alerts
            // really were fetched again.
            assertEquals(2, app.backend.calls().count { it == "dashboard/alerts" })
            // Popup 1 is still in the refetched data and still in its window, so staying hidden
            // shows that the close is remembered.
            assertEquals(0, app.popups().size)
        }
    }
}

@RunWith(AppTestRunner::class)
class AlertsPopupLinkTest {
    @Test
    fun tappingAPopupOpensItsPageInTheInternalBrowser() {
        // One popup whose url and INTERNAL_BROWSER mode come from popup()'s defaults.
        val alerts = """"dashboardAlerts": {"popup": [${popup("1", "2020-01-01T00:00:00Z", "2099-01-01T00:00:00Z")}]}"""
        AppHarness(homeData(LAUNCHER, TUTOR, alerts)).use { app ->
            app.signInHome()
            app.waitUntil { app.popups().size == 1 }
            // Taps the image, not the close button, so any dismissal must come from opening the
            // link.
            app.clickView(app.find<View>(R.id.popup_image)!!)
            app.idle(1000)
            // The cast gives access to the support fragment manager; the last fragment is taken as
            // the one the tap put on top.
            val shown = (app.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last()
            // INTERNAL_BROWSER mode is expected to open the page in the app's own web view
            // fragment.
            assertTrue(shown is MooWebViewFragment)
            // Opening the link also dismisses the popup.
            assertEquals(0, app.popups().size)
        }
    }
}

@RunWith(AppTestRunner::class)
class AlertsPermanentTest {
    @Test
    fun thePermanentAlertOpensItsLink() {
        // A permanent alert has no dates, image or roles, and its EXTERNAL_BROWSER mode makes a
        // tap start an intent.
        val alerts = """"dashboardAlerts": {"permanent": [{"id": "p1", "title": "Portal en mantenimiento", "url": "https://avisos.example.org/", "urlMode": "EXTERNAL_BROWSER"}]}"""
        AppHarness(homeData(LAUNCHER, TUTOR, alerts)).use { app ->
            app.signInHome().waitForText("Portal en mantenimiento MÁS INFORMACIÓN")
            // tapForIntent climbs from the text's view to its nearest clickable ancestor and
            // returns the intent started; that intent's data must be the alert's url.
            assertEquals("https://avisos.example.org/", app.tapForIntent("Portal en mantenimiento")?.dataString)
            // The permanent alert has no close button, so it never counts as a popup.
            assertEquals(0, app.popups().size)
        }
    }
}
