/*
 * Exercises the event list's search, date and category filters, and pull to refresh. It also
 * checks that an applied filter survives a list reload and activity recreation. Events are seeded
 * with dates relative to now through day and monthOnly, so the week and month filters give the
 * same outcome on any run date. The screen is read through shown, which reduces view texts to the
 * four known titles, so set comparisons decide each step regardless of row order.
 */
package com.melralor.event

import android.widget.EditText
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1200dp")
class EventListTest {
    private val titles = listOf("Feria de empleo", "Torneo de ajedrez", "Semana de arte", "Congreso")

    /** Noon of this month's first or last day, whichever lies a week or more from today: in the month, not the week. */
    private fun monthOnly(): String = java.time.LocalDate.now().let { now ->
        listOf(now.withDayOfMonth(1), now.withDayOfMonth(now.lengthOfMonth())).first { Math.abs(it.toEpochDay() - now.toEpochDay()) >= 7 }
    }.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toString().replace("Z", ".000Z")

    /**
     * Keeps the order of titles, not the screen order.
     */
    private fun AppHarness.shown() = titles.filter { shows(it) }

    @Test
    fun listSearchFilterAndRefresh() {
        // e1 is today with address Gimnasio, e2 is 40 days ahead, e3 ran from 10 days ago to 2
        // days ahead, and e5 lies in this month but at least a week away.
        val data = eventsData(
            ev("e1", "Feria de empleo", day(0), more = """, "location": {"address": "Gimnasio"}"""),
            ev("e2", "Torneo de ajedrez", day(40)),
            ev("e3", "Semana de arte", day(-10), day(2), more = """, "category": {"catId": "c-art", "catName": "Cultura", "catColor": "#6A1B9A"}"""),
            ev("e5", "Congreso", monthOnly()))
        AppHarness(data).use { app ->
            app.toEventList().waitForText("Torneo de ajedrez")
            assertEquals(titles.toSet(), app.shown().toSet())

            // search by address (three letters or more)
            app.views { it is EditText }.first().let { (it as EditText).setText("gimn") }
            // The list filters as the text changes, with no button, so an idle is enough.
            app.idle()
            // gimn matches only e1's address, not any title.
            assertEquals(listOf("Feria de empleo"), app.shown())
            (app.views { it is EditText }.first() as EditText).setText("")
            app.idle()

            // this week / this month: events overlapping it, also one that began ten days ago
            app.clickView(app.find(R.id.filter_button)!!)
            app.click("Esta semana")
            app.click("Aplicar")
            // The week holds e1, which is today, and e3, whose span from -10 to +2 days covers
            // today. e5 is seven or more days away and e2 is 40 days away.
            assertEquals(setOf("Feria de empleo", "Semana de arte"), app.shown().toSet())
            app.clickView(app.find(R.id.filter_button)!!)
            app.click("Este mes")
            app.click("Aplicar")
            // The month adds e5; e2, at 40 days, lies outside any month that contains today.
            assertEquals(setOf("Feria de empleo", "Semana de arte", "Congreso"), app.shown().toSet())

            // category from the list's filter data
            app.clickView(app.find(R.id.filter_button)!!)
            // Resets the date filter so that only the category applies.
            app.click("Cualquier fecha")
            // Limits the click to the filter panel, since a list row can show the same category
            // label.
            app.clickIn(R.id.filter_event_layout, "Cultura")
            app.click("Aplicar")
            // Only e3 carries the Cultura category.
            assertEquals(listOf("Semana de arte"), app.shown())

            // a new event on the server shows after pulling to refresh, with the filter cleared
            synchronized(app.backend.data()) {
                // The new event is written to the server under the data lock, so it appears only
                // after a fetch.
                @Suppress("UNCHECKED_CAST")
                (app.backend.data()["events"] as MutableList<Any?>).add(backend.Json.parse(ev("e4", "Concierto", day(5))))
            }
            app.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.let {
                val listener = it.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(it)
                (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
            }
            app.waitForText("Concierto")
            // Concierto is not among titles, so getting all four back shows that the category
            // filter was cleared.
            assertEquals(titles.toSet(), app.shown().toSet())
        }
    }

    @Test
    fun theFilterStaysOnTheReloadedList() {
        // Capacity 2 with one seat taken leaves room for the student to register.
        val subscribable = """, "allowSubscription": true, "capacity": 2, "registered": ["u-9"]"""
        // e1 is an hour from now, inside this week; e2, at 40 days, is not.
        AppHarness(eventsData(ev("e1", "Feria de empleo", day(0, 1), more = subscribable), ev("e2", "Torneo de ajedrez", day(40)))).use { app ->
            app.toEventList().waitForText("Torneo de ajedrez")
            app.clickView(app.find(R.id.filter_button)!!)
            app.click("Esta semana")
            app.click("Aplicar")
            // e3 is added on the server only, so it shows only if the list is fetched again.
            synchronized(app.backend.data()) {
                @Suppress("UNCHECKED_CAST")
                (app.backend.data()["events"] as MutableList<Any?>).add(backend.Json.parse(ev("e3", "Semana de arte", day(0, 1))))
            }
            // a registration reloads the list on the way back
            app.click("Feria de empleo")
            app.waitForText("Registrarme")
            app.click("Registrarme")
            app.waitForText("Te registraste al evento")
            app.click("Aceptar")
            app.back()
            app.waitForText("Semana de arte")
            // The reloaded list shows e3 and still excludes e2, so the week filter was reapplied.
            assertEquals(setOf("Feria de empleo", "Semana de arte"), app.shown().toSet())
        }
    }

    @Test
    fun theFilterStaysWhenTheScreenIsRecreated() {
        AppHarness(eventsData(ev("e1", "Feria de empleo", day(0, 1)), ev("e2", "Torneo de ajedrez", day(40)))).use { app ->
            app.toEventList().waitForText("Torneo de ajedrez")
            app.clickView(app.find(R.id.filter_button)!!)
            app.click("Esta semana")
            app.click("Aplicar")
            app.waitUntil { !app.shown().contains("Torneo de ajedrez") }
            app.activity.recreate(); app.idle(1000)
            app.waitForText("Feria de empleo")
            // After recreation the week filter still hides e2.
            assertEquals(listOf("Feria de empleo"), app.shown())
        }
    }
}
