package com.melralor.event

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness
import java.time.Instant
import java.time.temporal.ChronoUnit

/** An ISO timestamp [days] from now (UTC, the backend's format). */
fun day(days: Long, hour: Long = 0): String =
    Instant.now().plus(days, ChronoUnit.DAYS).plus(hour, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z")

/** An event record; [more] adds keys (", \"capacity\": 1"). */
fun ev(id: String, title: String, start: String = day(3), end: String = start, more: String = "") =
    """{"id": "$id", "title": "$title", "description": "Detalles de $title", "startDate": "$start", "endDate": "$end"$more}"""

/** Ana (student, ana / pw-ana) and the test's events. */
fun eventsData(vararg events: String) = homeData(""""events": [${events.joinToString()}]""")

/** The views under the screen's roots that match. */
fun AppHarness.views(match: (View) -> Boolean): List<View> {
    fun walk(v: View): List<View> = (if (match(v)) listOf(v) else emptyList()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
    return (listOf(activity.window.decorView) + dialogs().mapNotNull { it.window?.decorView }).flatMap { walk(it) }
}

/** The dashboard's events widget, swiped to its card at [position] (-1 = last). */
fun AppHarness.swipeEventsWidget(position: Int = -1) {
    val pager = views { it is RecyclerView && it.adapter?.javaClass?.simpleName == "EventWidgetAdapter" }.single() as RecyclerView
    pager.scrollToPosition(if (position < 0) pager.adapter!!.itemCount - 1 else position)
    idle()
}

/** Signs in, waits for the events widget on the dashboard and opens the list from its last card. */
fun AppHarness.toEventList(): AppHarness {
    toDashboardWidget()
    swipeEventsWidget()
    click("Ir a la lista de eventos")
    waitUntil { activity.javaClass.simpleName == "EventActivity" }
    return this
}

/** Clicks the shown text [text] inside the view [parent] (e.g. the filter panel over the list). */
fun AppHarness.clickIn(parent: Int, text: String) {
    val root = find<View>(parent)!!
    val match = views { it is android.widget.TextView && it.text.toString() == text && it.isShown }
        .first { v -> generateSequence(v) { it.parent as? View }.any { it === root } }
    clickView(match)
}

/** Signs in and waits for the events widget on the dashboard. */
fun AppHarness.toDashboardWidget(): AppHarness {
    signInHome()
    waitUntil { views { it is RecyclerView && it.adapter?.javaClass?.simpleName == "EventWidgetAdapter" }.isNotEmpty() }
    return this
}

/**
 * Shows the subject events widget the way the subject screen hosts its widgets: Router.getWidget
 * with the subject in the context, on the screen in front.
 */
fun AppHarness.hostSubjectWidget(token: String, name: String = "Matemáticas I"): AppHarness {
    val context = com.melralor.core.implementations.MooContext().apply {
        set("subject", com.melralor.core.implementations.context.SubjectContext(token, name, "MAT101", "#1976D2", "Presencial"))
    }
    val widget = com.melralor.core.implementations.Router.getWidget(
        com.melralor.core.implementations.MooEvent(mapOf("moduleId" to "events", "eventId" to "subjectsWidget")), context)!!
    activity.findViewById<ViewGroup>(android.R.id.content).addView(widget.getWidgetView(activity))
    waitForText("Eventos de la materia")
    return this
}

/** Shows the discard dialog the way [fragmentClass]'s showDialog does, on the screen in front. */
fun AppHarness.showDiscardDialog(fragmentClass: Class<*>) {
    fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    val fragment = all((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager).first { fragmentClass.isInstance(it) }
    fragmentClass.getDeclaredMethod("showDialog", String::class.java, String::class.java).apply { isAccessible = true }
        .invoke(fragment, "¿Descartar los cambios?", "Descartar")
    waitForText("¿Descartar los cambios?")
}
