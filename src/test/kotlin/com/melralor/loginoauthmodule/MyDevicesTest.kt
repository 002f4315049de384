/*
 * Checks the devices screen. It lists Ana's own sessions, including this one, and never another
 * user's. Logging out another device removes only that record from the backend, while logging out
 * this device's row signs the app out. logoutRow finds a row by its model text, taps its logout
 * control and confirms with Aceptar.
 */
package com.melralor.loginoauthmodule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Json
import com.melralor.core.implementations.Router
import com.melralor.loginoauthtemplates.R
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class MyDevicesTest {
    /**
     * Only rows currently attached as children of the RecyclerView are searched. first() throws
     * NoSuchElementException if none of their model texts contains the given text.
     */
    private fun AppHarness.logoutRow(model: String) {
        val list = find<RecyclerView>(R.id.mydevices_list_recyclerview)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.device_model).text.contains(model) }
        clickView(row.findViewById<View>(R.id.logout_click))
        click("Aceptar")
    }

    @Test
    fun listsTheSessionsAndLogsOutAnotherDeviceThenThisOne() {
        val ipad = """{"userId": "u-1", "deviceId": "ipad-1", "deviceName": "iPad de Ana", "platform": "iOS",
            "deviceCountry": "MX", "lastUsageDate": "2024-05-02T18:20:00.000Z", "deviceIconUrl": null}"""
        // This record belongs to user u-9, not Ana's u-1, so it must not appear in her list.
        val other = """{"userId": "u-9", "deviceId": "x-9", "deviceName": "Teléfono ajeno", "platform": "Android"}"""
        AppHarness("""{"users": [$STUDENT], $ACCOUNTS, "devices": [$ipad, $other]}""").use { app ->
            app.toLogin().signIn("ana", "pw-ana")
            app.waitUntil { app.home() == "dashboard" }
            Router.triggerDeeplink("unitec://login/settingsMyDevices")
            app.waitForText("iPad de Ana")
            // The session created by this sign-in is labelled Este dispositivo.
            assertTrue(app.shows("Este dispositivo"))
            assertFalse(app.shows("Teléfono ajeno"))

            app.logoutRow("iPad de Ana")
            app.waitUntil { !app.shows("iPad de Ana") }
            // Only ipad-1 is removed. The other user's x-9 and this device's DEVICE stay in the
            // backend, in their stored order.
            assertEquals(listOf("x-9", DEVICE), Json.maps(app.backend.data()["devices"]).map { it["deviceId"] })

            // This device's row is the one whose model text contains " - ". Logging it out ends
            // the session and goes back to the public screens.
            app.logoutRow(" - ")
            app.waitForText("Omitir")
            assertEquals("public", roleAtNextStart().id)
        }
    }
}
