package com.melralor.announcement

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melralor.subjects.openFromMenu
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

val SUBJECT = data(ann("a1", "Reinscripción abierta") + "," + ann("s1", "Cambio de aula", 2, """, "subject": "subj-1", "publishedBy": "Profa Ruiz",
  "attachments": [{"fileName": "temario", "extension": ".pdf", "attachmentUrl": "https://files.example.org/temario.pdf", "fileSize": "1 KB"}]"""))

/** Signs in as [user] and opens the subject's announcement list from its widget. */
fun AppHarness.subjectList(user: String) = apply {
    signInAs(user)
    goToList(subjectWidget())
    waitForText("Cambio de aula")
}

@RunWith(AppTestRunner::class)
class SubjectTest {
    @Test
    fun listsTheSubjectsAnnouncementsAndShowsOneWithItsFiles() = AppHarness(SUBJECT).use { app ->
        app.subjectList("ana")
        assertFalse(app.shows("Reinscripción abierta"))
        assertEquals(View.GONE, app.find<View>(R.id.create_announcement)!!.visibility)
        app.click("Cambio de aula")
        app.waitForText("Texto de Cambio de aula")
        listOf("Publicado por", "Profa Ruiz", "Archivos adjuntos", "temario.pdf").forEach { assertTrue(it, app.shows(it)) }
        app.click("download")
        assertEquals("https://files.example.org/temario.pdf", downloaded())
    }
}

@RunWith(AppTestRunner::class)
class CreateTest {
    private fun AppHarness.type(id: Int, text: String) = find<EditText>(id)!!.setText(text)

    private fun AppHarness.confirm(dialog: () -> android.app.AlertDialog) {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun checksTheFormAndAddsTheAnnouncementToTheSubject() = AppHarness(SUBJECT).use { app ->
        app.subjectList("ruiz")
        app.click("create")
        app.waitForText("Título del aviso:")
        app.click("Crear aviso")
        assertTrue(app.shows("Este campo es obligatorio"))
        app.type(R.id.ed_announcement_title, "Examen final")
        app.type(R.id.ed_announcement_description, "Traer calculadora")
        app.click("Crear aviso")
        assertTrue(app.shows("Este campo es obligatorio"))
        app.click("date")
        app.confirm { ShadowDialog.getLatestDialog() as DatePickerDialog }
        app.confirm { ShadowDialog.getLatestDialog() as TimePickerDialog }
        app.click("Crear aviso")
        app.click("Publicar")
        app.waitForText("Examen final")
        assertTrue(app.shows("Cambio de aula"))
        assertTrue(app.backend.data()["announcements"].toString().contains("title=Examen final, description=Traer calculadora"))
    }
}

@RunWith(AppTestRunner::class)
class ChangeSubjectTest {
    @Test
    fun theSubjectScreensWidgetLeadsToItsListWhichChangesSubject() = AppHarness(com.melralor.subjects.subjectsData(""", "announcements": [
      ${ann("s1", "Cambio de aula", 2, """, "subject": "s-cal"""")}, ${ann("s2", "Visita al museo", 1, """, "subject": "s-art"""")}]""")).use { app ->
        app.openFromMenu("Materias", "Cálculo")
        app.click("Cálculo")
        app.waitForText("Cambio de aula", 20000)
        app.goToList(app.views()
            .first { it is RecyclerView && it.adapter?.javaClass?.simpleName == "AnnouncementSubjectsWidgetAdapter" }.parent as View)
        app.waitForText("Cambio de aula")
        app.clickView(app.find(R.id.more_info)!!)
        app.clickView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.change_subject))
        app.waitForText("Arte")
        app.click("Arte")
        app.waitForText("Visita al museo")
        assertFalse(app.shows("Cambio de aula"))
    }
}
