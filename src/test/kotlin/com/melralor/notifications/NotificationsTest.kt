/*
 * Tests notifications against the harness backend: push registration, the header bell's unseen
 * count, the list popup, clearing, incoming display and silent pushes, and channel settings. note
 * builds a record for user u-1, and NOTES adds a last-seen mark plus one record of user u-2. home
 * grants the post-notifications permission before signing in. The popup helpers read and click the
 * shown texts of the latest popup window. push creates the messaging service and passes it a data
 * message directly.
 */
package com.melralor.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.settings.openSettings
import com.melralor.notifications.module.android.FirebaseMessagingService
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ana's notification [id] of [date], read or not, opening [url] in [mode]. */
fun note(id: String, date: String, unread: Boolean = true, url: String? = null, mode: String = "NONE") =
    """{"notificationId": "$id", "userId": "u-1", "title": "Aviso $id", "description": "Texto del aviso $id",
    "date": "$date", "category": {"id": "c1", "name": "Trámites $id"}, "unread": $unread,
    "url": ${url?.let { "\"$it\"" }}, "urlMode": "$mode"}"""

/** Seen up to March 1st noon: 1 is unread but older, 2 is newer but read; 3 and 4 are unseen. Luis's 9 is not hers. */
val NOTES = """"notificationLastSeen": {"u-1": "2024-03-01T12:00:00.000Z"}, "notifications": [${note("1", "2024-03-01T10:00:00.000Z")},
    ${note("2", "2024-03-02T10:00:00.000Z", unread = false)}, ${note("3", "2024-03-03T10:00:00.000Z", url = "https://avisos.example.org/3", mode = "INTERNAL_BROWSER")},
    ${note("4", "2024-03-04T10:00:00.000Z")}, {"notificationId": "9", "userId": "u-2", "title": "Ajeno", "description": "De otro usuario",
     "date": "2024-03-05T10:00:00.000Z", "category": {"id": "c1", "name": "Ajeno"}, "unread": true, "urlMode": "NONE"}]"""

/**
 * The user has let the app post notifications (the plugin asks at start-up on Android 13+, and
 * Robolectric answers no request by itself).
 */
fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

/** Ana signed in on her home, with the test's records. */
fun home(vararg extra: String): AppHarness {
    // Granting comes before sign-in, because the permission request is made at start-up.
    allowNotifications()
    return AppHarness(homeData(*extra)).signInHome()
}

/** The bell's unseen count in the header, or null while it shows the plain icon. */
fun AppHarness.badge(): String? = find<TextView>(R.id.header_unseen)?.takeIf { it.isShown }?.text?.toString()

/** The notification list popup's view, once the bell has opened it. */
fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

/**
 * Returns an empty list while no popup shows, so waits on it keep polling.
 */
fun popupTexts(): List<String> = popup()?.let { texts(it) } ?: emptyList()

/**
 * Walks the tree depth-first, skips hidden subtrees and blank texts, and keeps the layout's child
 * order.
 */
private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else
    (if (v is TextView && v.text.isNotBlank()) listOf(v.text.toString()) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())

fun AppHarness.openList() {
    // The header image is the bell, and the text of record 4 appearing means the list has loaded.
    clickView(find<View>(R.id.header_image)!!)
    waitUntil { popupTexts().contains("Texto del aviso 4") }
}

fun AppHarness.clickInPopup(text: String) {
    // findViewsWithText matches a case-insensitive substring, and first() fails the test when
    // nothing matches.
    val views = ArrayList<View>().also { popup()!!.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    clickView(views.first())
}

/** Delivers a push data message to the app's messaging service, as the device does. */
fun push(vararg data: Pair<String, String>) =
    Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(*data)))

@RunWith(AppTestRunner::class)
class PushRegistrationAndBellTest {
    @Test
    fun theDeviceAndUserAreRegisteredAndTheBellCountsUnseen() {
        home(NOTES).use { app ->
            app.waitUntil { app.badge() == "2" }
            // Both the device registration and the notifications registration must reach the
            // backend.
            assertTrue(app.backend.calls().containsAll(listOf("push/register", "notifications/register")))
            @Suppress("UNCHECKED_CAST")
            val devices = app.backend.data()["pushDevices"] as List<Map<String, Any?>>
            // single also requires that exactly one device was stored.
            assertEquals("u-1", devices.single()["userId"])
        }
    }
}

@RunWith(AppTestRunner::class)
class ListMarksSeenAndOpensALinkTest {
    @Test
    fun theListShowsHerNotificationsMarksThemSeenAndOpensOneInTheBrowser() {
        home(NOTES).use { app ->
            app.waitUntil { app.badge() == "2" }
            app.openList()
            // The failure message prints the popup texts, and record 2 is listed even though it is
            // read.
            assertTrue(popupTexts().toString(), popupTexts().containsAll(listOf("Notificaciones", "Trámites 4", "Trámites 3", "Texto del aviso 2")))
            // Record 9 of user u-2 must not appear.
            assertTrue(popupTexts().none { it.contains("Ajeno") })
            // Opening the list marks everything seen: the badge goes away and the mark moves to
            // the date of record 4, the newest.
            app.waitUntil { app.badge() == null }
            assertEquals("2024-03-04T10:00:00.000Z", (app.backend.data()["notificationLastSeen"] as Map<*, *>)["u-1"])
            // Record 3 has a URL in INTERNAL_BROWSER mode, so tapping it should open the
            // notifications activity with a web view and record a setRead call.
            app.clickInPopup("Texto del aviso 3")
            app.waitUntil { app.activity.javaClass.simpleName == "NotificationsActivity" }
            app.idle(1000)
            // The last fragment in the manager's list is taken as the one on show.
            val shown = (app.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last()
            assertTrue(shown is MooWebViewFragment)
            assertTrue(app.backend.calls().contains("notifications/setRead"))
        }
    }
}

@RunWith(AppTestRunner::class)
class CleanAllTest {
    @Test
    fun cleaningAllDeletesHerNotificationsOnly() {
        home(NOTES).use { app ->
            app.openList()
            app.clickInPopup("Borrar todo")
            app.waitUntil { popupTexts().contains("No tienes notificaciones") }
            val left = (app.backend.data()["notifications"] as List<*>).map { (it as Map<*, *>)["notificationId"] }
            // Only u-2's record 9 is left, so clearing removed this user's records alone.
            assertEquals(listOf("9"), left)
        }
    }
}

@RunWith(AppTestRunner::class)
class ReceivedPushTest {
    @Test
    fun aDisplayPushIsShownAndTappingItOpensItsLink() {
        // The extra aboutUs record gives the push's navigation target some text to show.
        home(NOTES, """"aboutUs": {"description": "Texto institucional"}""").use { app ->
            app.waitUntil { app.badge() == "2" }
            // A DISPLAY push posts a system notification, and its url is an in-app route opened in
            // NAVIGATION mode.
            push("type" to "DISPLAY", "notificationId" to "4", "title" to "Inscripciones", "body" to "Abren mañana",
                "url" to "unitec://aboutus/show", "urlMode" to "NAVIGATION")
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // single fails if no posted notification, or more than one, has this title.
            val shown = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "Inscripciones" }
            // Firing the content intent acts as the user's tap.
            shown.contentIntent.send()
            app.waitForText("Texto institucional", 20000)
            assertTrue(app.backend.calls().contains("notifications/setRead"))
        }
    }
}

@RunWith(AppTestRunner::class)
class SilentPushTest {
    @Test
    fun aWellFormedSilentPushJoinsTheListAndAMalformedOneIsDropped() {
        home(NOTES).use { app ->
            app.waitUntil { app.badge() == "2" }
            // This push lacks categoryId and is expected to be dropped.
            push("type" to "SILENT", "notificationId" to "6", "title" to "Sin categoría", "body" to "x", "date" to "2024-03-06T10:00:00.000Z",
                "categoryName" to "Trámites", "urlMode" to "NONE")
            // This push has every field but its type is lower case, and it is expected to be
            // dropped as well.
            push("type" to "silent", "notificationId" to "7", "title" to "Tipo", "body" to "x", "date" to "2024-03-06T10:00:00.000Z",
                "categoryId" to "c1", "categoryName" to "Trámites", "urlMode" to "NONE")
            app.idle(1000)
            // After a second of idle the count is still 2, so neither malformed push added a
            // record.
            assertEquals("2", app.badge())
            push("type" to "SILENT", "notificationId" to "5", "title" to "Inscripciones", "body" to "Abren mañana", "date" to "2024-03-06T10:00:00.000Z",
                "categoryId" to "c1", "categoryName" to "Trámites", "urlMode" to "NONE")
            // Push 5 is well formed, newer than the mark and unread, so the count rises to 3.
            app.waitUntil { app.badge() == "3" }
            app.openList()
            assertTrue(popupTexts().contains("Abren mañana"))
        }
    }
}

/** Two categories; the institutional channel cannot be turned off. */
const val SETTINGS = """"notificationSettings": [
    {"id": "acad", "title": "Académicas", "description": "Calificaciones y asistencia", "channels": [
      {"id": "push", "name": "Notificación push", "enabled": true, "forced": true},
      {"id": "email", "name": "Correo electrónico", "enabled": false, "forced": false}]},
    {"id": "pagos", "title": "Pagos", "description": "Vencimientos", "channels": []}]"""

@RunWith(AppTestRunner::class)
class SettingsTest {
    @Test
    fun savingAChangedChannelKeepsTheForcedOneOn() {
        RuntimeEnvironment.setQualifiers("+h2000dp") // a tall screen, so the settings list lays out all its entries
        home(SETTINGS).use { app ->
            app.openSettings()
            app.click("Notificaciones")
            app.waitForText("Académicas")
            assertTrue(app.texts().containsAll(listOf("Elige qué notificaciones quieres recibir", "Pagos", "Vencimientos")))
            // The screen title shows and no raw KEY_ text is visible, so the labels were resolved.
            assertTrue(app.texts().contains("Notificaciones") && !app.shows("KEY_"))
            app.click("Académicas")
            // The channel's label is found by its text, and its parent row holds that channel's
            // checkbox.
            val boxes = ArrayList<View>().also { app.activity.window.decorView.findViewsWithText(it, "Correo electrónico", View.FIND_VIEWS_WITH_TEXT) }
            val email = (boxes.single().parent as View).findViewById<android.widget.CheckBox>(R.id.channel_checkbox)
            // Turns email on; push is forced and already on.
            email.performClick()
            app.click("Guardar")
            app.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Preferencias guardadas" }
            @Suppress("UNCHECKED_CAST")
            val mine = ((app.backend.data()["notificationUserSettings"] as Map<String, Any?>)["u-1"] as List<Map<String, Any?>>)[0]["channels"] as List<Map<String, Any?>>
            // Both channels are on: email through the toggle, and push because it is forced.
            assertEquals(listOf(true, true), mine.map { it["enabled"] })
        }
    }
}
