package com.melralor.myclasses

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalTime
import java.time.ZoneOffset

/** Now minus [minutes] (plus, when negative), kept within today, as HH:mm. */
private fun at(minutes: Long): String {
    val now = LocalTime.now(ZoneOffset.UTC)
    val t = now.minusMinutes(minutes)
    return (if (minutes > 0 && t > now) LocalTime.MIN else if (minutes < 0 && t < now) LocalTime.of(23, 59) else t).toString().take(5)
}

@RunWith(AppTestRunner::class)
class MyClassesWidgetTest {
    /** Today's class in progress on the home; a finished one is left out; tapping it opens it in the list, then its subject. */
    @Test
    fun showsTheClassInProgressAndOpensIt() = AppHarness(classData(
        lesson("Cálculo", "MAT101", java.time.LocalDate.now(ZoneOffset.UTC), at(30), at(-60)),
        lesson("Historia", "HIS120", java.time.LocalDate.now(ZoneOffset.UTC), "00:00", "00:01"))).use { app ->
        app.home()
        app.waitForText("Cálculo", 20000)
        assertTrue(app.texts().toString(), app.shows("En curso"))
        assertFalse(app.shows("Historia"))
        app.click("Cálculo")
        app.waitUntil(20000) { app.activity.javaClass.simpleName == "MyClassesActivity" && app.shows("Ir a la materia") }
        app.click("Ir a la materia")
        app.waitUntil(20000) { app.activity.javaClass.simpleName == "SubjectActivity" }
    }
}
