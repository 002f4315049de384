/*
 * Drives the signed-in app through the My Services home widget, its full list and a service deep
 * link. Both tests take an app from signedIn() and close it through use. The deep-link test reads
 * the activities that Robolectric's shadow application records as started.
 */
package com.melralor.myservices

import com.melralor.core.implementations.Router
import com.melralor.dashboard.tapForIntent
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.net.URLEncoder
import java.time.Duration

@RunWith(AppTestRunner::class)
class MyServicesWidgetTest {
    /** The home widget shows the first four services by position; its "see all" opens the list. */
    @Test
    fun theHomeWidgetShowsTheFirstFourServicesAndOpensTheList() = signedIn().use { app ->
        app.waitForText("Becas")
        // The failure message is the title itself, so a failing check names the missing service.
        listOf("Pago de servicios", "Preguntas frecuentes", "Constancia de estudios", "Becas").forEach { assertTrue(it, app.shows(it)) }
        assertFalse(app.shows("Reglamento"))
        app.clickView(app.find(R.id.see_all)!!)
        // Opening the list is asynchronous, so the test polls the current activity's class name
        // instead of asserting at once.
        app.waitUntil { app.activity.javaClass.simpleName == "MyServicesActivity" }
        app.waitForText("Reglamento")
    }

    /** A deep link with a service context opens that service's URL in the external browser. */
    @Test
    fun aDeepLinkOpensTheServiceOfItsContext() = signedIn().use { app ->
        val context = """{"myservices":{"serviceToken":"s9","serviceUrl":"https://becas.example.org/x","urlMode":"EXTERNAL_BROWSER"}}"""
        val apps = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the intents already queued, so the next read returns only the one that the deep
        // link starts.
        while (apps.nextStartedActivity != null) { /* earlier ones */ }
        Router.triggerDeeplink("unitec://myservices/showDetail?context=" + URLEncoder.encode(context, "UTF-8"))
        // Runs the main looper's queued work for half a second of fake time, so the router's
        // handling can start the browser activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("https://becas.example.org/x", apps.nextStartedActivity?.dataString)
    }
}
