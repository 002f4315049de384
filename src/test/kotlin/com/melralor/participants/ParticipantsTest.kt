/*
 * Tests a subject's participant widgets and classmates list over subjectsData, reached through the
 * menu's Materias entry. subject opens a subject and waits for the classmates widget's prompt.
 * classmates taps that prompt and waits for a known student. windows reads the window manager's
 * private view list by reflection, so views inside popup windows can be searched too.
 */
package com.melralor.participants

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melralor.dashboard.tapForIntent
import com.melralor.subjects.openFromMenu
import com.melralor.subjects.subjectsData
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

private fun AppHarness.subject(name: String = "Cálculo"): AppHarness {
    openFromMenu("Materias", name)
    click(name)
    // Loading can be slow, so this wait and the later ones allow twenty seconds.
    waitForText("Toca para ver", 20000)
    return this
}

private fun AppHarness.classmates(): AppHarness {
    subject().click("Toca para ver")
    waitForText("Bruno Díaz", 20000)
    return this
}

/** Every window's views, popups included. */
private fun AppHarness.windows(): List<View> = android.view.WindowManagerGlobal.getInstance().let { g ->
    @Suppress("UNCHECKED_CAST")
    (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View>).flatMap { views(it) }
}

@RunWith(AppTestRunner::class)
class ParticipantWidgetsTest {
    @Test
    fun showTheMainProfessorAndTheClassmates() = AppHarness(subjectsData()).use { app ->
        app.subject()
        // The main professor, that professor's mail and the classmates widget with the text 3 must
        // show, while the second professor stays hidden.
        listOf("Profa Ruiz", "ruiz@example.org", "Compañeros", "3").forEach { assertTrue(it, app.shows(it)) }
        assertFalse(app.shows("Profe Soto"))
        // Opening the main professor's options reveals the second professor, labelled Adjunto.
        app.clickView(app.find<View>(R.id.master_professor_options_click_layout)!!)
        app.waitForText("Profe Soto", 20000)
        assertTrue(app.shows("Adjunto"))
        assertFalse(app.shows("Bruno Díaz"))
    }
}

@RunWith(AppTestRunner::class)
class ParticipantListTest {
    @Test
    fun listsTheClassmatesAndSearchesThem() = AppHarness(subjectsData()).use { app ->
        app.classmates()
        listOf("Ana Student", "Carla Gómez").forEach { assertTrue(it, app.shows(it)) }
        // Professors are not listed among the classmates.
        assertFalse(app.shows("Profa Ruiz"))
        val search = app.views().filterIsInstance<EditText>().first { it.isShown }
        search.setText("bru"); app.idle()
        assertTrue(app.shows("Bruno Díaz"))
        assertFalse(app.shows("Carla Gómez"))
        search.setText("zzz"); app.idle()
        assertFalse(app.shows("Bruno Díaz"))
        assertTrue(app.shows("No se encontraron participantes."))
        search.setText("b"); app.idle() // fewer than 3 characters: the whole list again
        assertTrue(app.shows("Carla Gómez"))
    }

    @Test
    fun opensAParticipantsDetailAndMailsThem() = AppHarness(subjectsData()).use { app ->
        app.classmates()
        // The mail intent arrives wrapped, and the nested intent's address is checked.
        val mail = app.tapForIntent("carla@example.org")!!
        val sendTo = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("carla@example.org", sendTo.data!!.schemeSpecificPart)
        // The row is the parent of the name text, and the row's image opens a dialog with the
        // participant's details.
        val row = app.views().first { it is TextView && it.text == "Bruno Díaz" }.parent as View
        app.clickView(row.findViewById(R.id.participant_image))
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertTrue(app.shows("bruno@example.org"))
    }

    @Test
    fun changesTheSubject() = AppHarness(subjectsData()).use { app ->
        app.classmates()
        app.clickView(app.find<View>(R.id.more_info)!!)
        // "Cambiar materia" sits in a popup window outside the activity's view tree, so windows is
        // searched instead of views.
        app.clickView(app.windows().first { it is TextView && it.text == "Cambiar materia" })
        app.waitForText("Arte", 20000)
        app.click("Arte")
        // The switch has worked once the other subject's code shows and the previous subject's
        // classmates are gone.
        app.waitUntil(20000) { app.shows("ART1") && !app.shows("Bruno Díaz") }
    }
}
