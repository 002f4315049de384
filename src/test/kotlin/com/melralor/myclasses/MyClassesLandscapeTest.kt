/*
 * Checks the weekly timetable drawn in landscape. Each test signs Ana in, and the landscape
 * qualifier is set just before the menu tap, so the timetable screen is created in landscape. The
 * second test compares on-screen positions to check that a Sunday class lines up with a Monday
 * class that starts at the same time.
 */
package com.melralor.myclasses

import android.widget.TextView
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MyClassesLandscapeTest {
    /** The weekly timetable: day headers, a block per class; a block opens the class's detail panel. */
    @Test
    fun drawsTheTimetableAndOpensAClass() = AppHarness(classData(lesson("Cálculo", "MAT101", day()),
        lesson("Física", "FIS110", day(days = 2), "11:00", "13:00"))).use { app ->
        app.home().fromMenu("Horario semanal", "Física") { RuntimeEnvironment.setQualifiers("+land") }
        // The visible texts are appended to the failure message so a missing label can be traced.
        listOf("Lun", "Mié", "Cálculo", "Aula 1").forEach { assertTrue(it + app.texts(), app.shows(it)) }
        app.click("Física")
        // The class detail opens as a popup window, found through the application's shadow rather
        // than among the activity's views.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        // Only visible TextViews in the popup count, so hidden fields with the same text do not
        // satisfy the check.
        val texts = app.views(popup!!.contentView).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
        assertTrue(texts.toString(), "FIS110" in texts && "Ir a la materia" in texts)
    }

    /** A Sunday class sits at its start time like a Monday one, not at the bottom of the grid. */
    @Test
    fun aSundayClassIsDrawnAtItsStartTime() = AppHarness(classData(lesson("Cálculo", "MAT101", day()),
        lesson("Química", "QUI100", day(days = 5)), lesson("Física", "FIS110", day(days = 6)))).use { app ->
        app.home().fromMenu("Horario semanal", "Física") { RuntimeEnvironment.setQualifiers("+land") }
        // Lets pending work run before positions are read.
        app.idle()
        fun top(text: String): Int {
            val v = app.views().first { it is TextView && it.isShown && it.text.toString() == text }
            // getLocationOnScreen fills [x, y], so index 1 is the view's top edge on screen.
            return IntArray(2).also { v.getLocationOnScreen(it) }[1]
        }
        // Cálculo (Monday, day()) and Física (day(days = 6), Sunday) both use the default 08:00
        // start, so their tops must match.
        assertEquals(top("Cálculo"), top("Física"))
    }
}
