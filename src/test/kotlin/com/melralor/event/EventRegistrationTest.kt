/*
 * Checks registering to an event, cancelling, and a refused retry, through the registered ids kept
 * on the backend and the number of registration calls. The student registers for an event with one
 * of two seats taken, cancels, and retries after the last seat goes to someone else. A second
 * event at capacity shows as full.
 */
package com.melralor.event

import backend.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import com.melralor.test.AppHarness

@RunWith(AppTestRunner::class)
class EventRegistrationTest {
    /**
     * Reads the event's registered ids under the backend's data lock.
     */
    private fun AppHarness.registered(id: String) = synchronized(backend.data()) {
        Json.list(Json.maps(backend.data()["events"]).single { it["id"] == id }["registered"]).toList()
    }

    @Test
    fun registersOnceAndUnregisters() {
        val subscribable = """, "allowSubscription": true, "capacity": 2, "registered": ["u-9"]"""
        val full = """, "allowSubscription": true, "capacity": 1, "registered": ["u-9"]"""
        AppHarness(eventsData(ev("e1", "Feria de empleo", more = subscribable), ev("e2", "Torneo de ajedrez", day(4), more = full))).use { app ->
            app.toEventList().waitForText("Feria de empleo")
            app.click("Feria de empleo")
            app.waitForText("Registrarme")
            app.click("Registrarme")
            app.waitForText("Te registraste al evento")
            // The student's id is appended after the existing u-9.
            assertEquals(listOf("u-9", "u-1"), app.registered("e1"))
            app.click("Aceptar")
            app.idle(1000)
            assertFalse(app.shows("Te registraste al evento"))
            // Exactly one registration call, even after the success dialog is dismissed.
            assertEquals(1, app.backend.calls().count { it == "events/registration" })

            // Ana took the last seat: reopened, the full event still lets her cancel
            app.back()
            app.click("Feria de empleo")
            app.waitForText("Cancelar registro")
            app.click("Cancelar registro")
            app.waitForText("¿Deseas cancelar tu registro a este evento?")
            app.click("Sí")
            app.waitForText("Registrarme")
            assertEquals(listOf("u-9"), app.registered("e1"))

            // the last seat is taken by someone else before Ana taps: no registration, no success
            synchronized(app.backend.data()) {
                // Two ids fill the capacity of 2 before the tap.
                Json.maps(app.backend.data()["events"]).single { it["id"] == "e1" }["registered"] = mutableListOf<Any>("u-8", "u-9")
            }
            app.click("Registrarme")
            app.idle(1000)
            assertFalse(app.shows("Te registraste al evento"))
            assertEquals(listOf("u-8", "u-9"), app.registered("e1"))
            // The count rises from 1 to 3 across the cancel and the refused retry.
            assertEquals(3, app.backend.calls().count { it == "events/registration" })

            app.back()
            app.click("Torneo de ajedrez")
            // Capacity 1 with u-9 already registered leaves no seat.
            app.waitForText("Cupo lleno")
        }
    }
}
