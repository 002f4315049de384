package com.melralor.myclasses

import android.widget.TextView
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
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
        listOf("Lun", "Mié", "Cálculo", "Aula 1").forEach { assertTrue(it + app.texts(), app.shows(it)) }
        app.click("Física")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        val texts = app.views(popup!!.contentView).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
        assertTrue(texts.toString(), "FIS110" in texts && "Ir a la materia" in texts)
    }
}
