/*
 * Drives the service agreement shown after sign-in. Accepting needs the switch first and posts
 * once; a failed load recovers on refresh; an acceptance older than the release is asked again;
 * refusing signs out; an unsent acceptance is sent at a later start; settings show an accepted
 * agreement read-only. The helpers count agreement posts and detect the dashboard by its
 * activity's simple class name. Each test is its own class, so AppTestRunner gives it a fresh
 * sandbox.
 */
package com.melralor.termsconditions

import android.view.View
import android.widget.Switch
import backend.Backend
import com.melralor.core.implementations.MooApplication
import com.melralor.settings.ANA
import com.melralor.settings.openSettings
import com.melralor.settings.signedIn
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

/**
 * An empty acceptances array means the user has never agreed; tests pass one acceptance whose
 * updatedDate falls before or after releaseDate.
 */
private fun data(acceptances: String = "") = """{$ANA, "serviceAgreement": {"type": "STRING",
    "content": "Aviso de privacidad de prueba", "releaseDate": "2024-01-15T00:00:00.000Z", "acceptances": [$acceptances]}}"""

private fun AppHarness.onDashboard() = activity.javaClass.simpleName == "DashboardActivity"
private fun AppHarness.posts() = backend.calls().count { it == "serviceAgreement/post" }
/**
 * The first tap, made while the switch is still off, must post nothing; toggling the switch then
 * lets the second tap accept.
 */
private fun AppHarness.agree() {
    click("Acepto") // not before the switch
    assertEquals(0, posts())
    clickView(find<Switch>(R.id.check_switch)!!)
    click("Acepto")
}

@RunWith(AppTestRunner::class)
class AfterSignInTheAgreementMustBeAcceptedOnceTest {
    @Test
    fun afterSignInTheAgreementMustBeAcceptedOnce() {
        AppHarness(data()).use { app ->
            app.signedIn().waitForText("Aviso de privacidad de prueba")
            assertTrue(app.texts().containsAll(listOf("Términos y condiciones", "No acepto")))
            app.agree()
            app.waitUntil(20000) { app.onDashboard() }
            assertEquals(1, app.posts())
            app.boot() // the next start goes straight on, without posting again
            app.waitUntil(20000) { app.onDashboard() }
            assertEquals(1, app.posts())
            assertFalse(app.shows("Aviso de privacidad de prueba"))
        }
    }
}

@RunWith(AppTestRunner::class)
class AFailedLoadThenARefreshLetsTheAgreementBeAcceptedTest {
    @Test
    fun aFailedLoadThenARefreshLetsTheAgreementBeAccepted() {
        // Without its type field the first load fails, which the screen shows by hiding the switch
        // container; the field is restored before the refresh.
        AppHarness(data().replace(""""type": "STRING",""", "")).use { app ->
            app.signedIn()
            app.waitUntil(20000) { app.find<View>(R.id.switch_container)?.visibility == View.GONE }
            synchronized(app.backend.data()) {
                @Suppress("UNCHECKED_CAST")
                (app.backend.data()["serviceAgreement"] as MutableMap<String, Any?>)["type"] = "STRING"
            }
            // refresh calls the layout's listener directly, because Robolectric cannot drag it.
            app.refresh(app.find(R.id.terms_refresh_layout)!!)
            app.waitForText("Aviso de privacidad de prueba")
            assertTrue(app.find<View>(R.id.switch_container)!!.isShown)
            app.agree()
            app.waitUntil(20000) { app.onDashboard() }
            assertEquals(1, app.posts())
        }
    }
}

@RunWith(AppTestRunner::class)
class AnAcceptanceOlderThanTheReleaseIsAskedAgainTest {
    @Test
    fun anAcceptanceOlderThanTheReleaseIsAskedAgain() {
        AppHarness(data("""{"userId": "u-1", "accepted": true, "updatedDate": "2023-06-01T00:00:00.000Z"}""")).use { app ->
            app.signedIn().waitForText("Aviso de privacidad de prueba")
            assertTrue(app.shows("No acepto"))
        }
    }
}

@RunWith(AppTestRunner::class)
class DisagreeingLogsOutTest {
    @Test
    fun disagreeingLogsOut() {
        AppHarness(data()).use { app ->
            app.signedIn().waitForText("No acepto")
            app.click("No acepto")
            app.click("Aceptar")
            // The session's role returning to the public configuration shows the sign-out, and the
            // store then holds a refusal.
            app.waitUntil(20000) { MooApplication.sessionManager.currentRole.configuration == "public" }
            assertTrue(app.backend.data().toString().contains("accepted=false"))
        }
    }
}

@RunWith(AppTestRunner::class)
class AnAgreementThatCouldNotBeSentIsSentAtTheNextStartTest {
    @Test
    fun anAgreementThatCouldNotBeSentIsSentAtTheNextStart() {
        AppHarness(data()).use { app ->
            app.signedIn().waitForText("No acepto")
            // With the backend stopped, the acceptance cannot be posted; a new Backend then starts
            // on the same port over the same data map.
            app.backend.stop()
            app.agree()
            app.idle(2000)
            val again = Backend.start(app.backend.data(), AppHarness.PORT)
            try {
                // Two restarts: the first must send the pending acceptance and the second must not
                // send it again, so exactly one post reaches the new backend.
                repeat(2) { app.boot(); app.waitUntil(20000) { app.onDashboard() } }
                assertEquals(1, again.calls().count { it == "serviceAgreement/post" })
            } finally {
                again.stop()
            }
        }
    }
}

@RunWith(AppTestRunner::class)
class SettingsShowTheAcceptedAgreementReadOnlyTest {
    @Test
    fun settingsShowTheAcceptedAgreementReadOnly() {
        AppHarness(data("""{"userId": "u-1", "accepted": true, "updatedDate": "2024-02-01T00:00:00.000Z"}""")).use { app ->
            app.signedIn().openSettings()
            app.click("Términos y condiciones")
            app.waitForText("Aviso de privacidad de prueba")
            assertFalse(app.shows("No acepto"))
            // The acceptance is newer than the release, so the switch shows as checked and no
            // refusal button is offered.
            assertTrue(app.find<Switch>(R.id.check_switch)!!.isChecked)
        }
    }
}
