/*
 * Tests the subject-scoped announcements: the list reached through a subject's widget, a detail
 * with an attachment and a gallery, opening a downloaded file in a viewer on an older SDK, the
 * professor's creation form, and switching subject from the list's menu. subjectList signs in,
 * goes from the subject widget to its list and waits for the subject's record, so most tests start
 * there. The subject-change test instead goes through the subjects screen. Dialogs, popups and
 * started intents are read back through Robolectric shadows.
 */
package com.melralor.announcement

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Looper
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
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Two records: one without a subject, which the subject list must not show, and one tied to the
 * widget's default subject token, with a publisher, an attachment and a gallery image.
 */
val SUBJECT = data(ann("a1", "Reinscripción abierta") + "," + ann("s1", "Cambio de aula", 2, """, "subject": "subj-1", "publishedBy": "Profa Ruiz",
  "attachments": [{"fileName": "temario", "extension": ".pdf", "attachmentUrl": "https://files.example.org/temario.pdf", "fileSize": "1 KB"}],
  "gallery": [{"tooltip": "Aula nueva", "url": "http://localhost/1.png"}]"""))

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
        // The student account gets no create button on this list.
        assertEquals(View.GONE, app.find<View>(R.id.create_announcement)!!.visibility)
        app.click("Cambio de aula")
        app.waitForText("Texto de Cambio de aula")
        listOf("Publicado por", "Profa Ruiz", "Archivos adjuntos", "temario.pdf", "Galería").forEach { assertTrue(it, app.shows(it)) }
        app.click("download")
        assertEquals("https://files.example.org/temario.pdf", downloaded())
        app.clickView(app.find(R.id.gallery_image)!!)
        app.waitUntil { !app.shows("Galería") && app.shows("Cambio de aula") }
    }

    @Test
    fun beforeAndroid10TheDownloadedFileOpensInAViewer() {
        // A real temporary file serves as the attachment, so the viewer's content URI can be
        // opened and read back.
        val file = File.createTempFile("temario", ".pdf").apply { writeText("%PDF temario") }
        AppHarness(data(ann("s1", "Cambio de aula", 2, """, "subject": "subj-1",
          "attachments": [{"fileName": "temario", "extension": ".pdf", "attachmentUrl": "${file.toURI()}", "fileSize": "1 KB"}]"""))).use { app ->
            app.subjectList("ana")
            app.click("Cambio de aula")
            app.waitForText("Texto de Cambio de aula")
            val application = shadowOf(RuntimeEnvironment.getApplication())
            application.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val sdk = Build.VERSION.SDK_INT
            // SDK_INT is lowered only while the tap runs, to take the path before Android 10. It
            // is restored as soon as the viewer intent has been captured.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
            var viewer = tapFor(app.find(R.id.download_btn)!!)
            // the harness would follow (and drop) the viewer's intent: run the app's looper here
            repeat(200) { if (viewer == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5); viewer = application.nextStartedActivity } }
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            assertEquals(Intent.ACTION_VIEW, viewer!!.action)
            assertEquals("content", viewer!!.data!!.scheme)
            // The viewer must get read access to the content URI, and reading through it returns
            // the file's text.
            assertTrue(viewer!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            assertEquals("%PDF temario", RuntimeEnvironment.getApplication().contentResolver.openInputStream(viewer!!.data!!)!!.reader().readText())
        }
    }
}

@RunWith(AppTestRunner::class)
class CreateTest {
    /**
     * Replaces the whole text of the field with [id].
     */
    private fun AppHarness.type(id: Int, text: String) = find<EditText>(id)!!.setText(text)

    /**
     * Presses the positive button of the dialog the supplier returns, then idles so the next
     * dialog or screen can appear.
     */
    private fun AppHarness.confirm(dialog: () -> android.app.AlertDialog) {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun checksTheFormAndAddsTheAnnouncementToTheSubject() = AppHarness(SUBJECT).use { app ->
        app.subjectList("ruiz")
        app.click("create")
        app.waitForText("Título del aviso:")
        // With an empty form the required-field error shows; after title and description are
        // filled it still shows until a date is set.
        app.click("Crear aviso")
        assertTrue(app.shows("Este campo es obligatorio"))
        app.type(R.id.ed_announcement_title, "Examen final")
        app.type(R.id.ed_announcement_description, "Traer calculadora")
        app.click("Crear aviso")
        assertTrue(app.shows("Este campo es obligatorio"))
        // The date button opens a date picker and then a time picker; both are confirmed with
        // their preset values.
        app.click("date")
        app.confirm { ShadowDialog.getLatestDialog() as DatePickerDialog }
        app.confirm { ShadowDialog.getLatestDialog() as TimePickerDialog }
        app.click("Crear aviso")
        // After publishing, the list shows the new record beside the existing one, and the store
        // holds its title and description.
        app.click("Publicar")
        app.waitForText("Examen final")
        assertTrue(app.shows("Cambio de aula"))
        // The stored record is checked through the text form of its map.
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
        // The subject widget is found among all views by its adapter's class name, and its parent
        // is passed to goToList.
        app.goToList(app.views()
            .first { it is RecyclerView && it.adapter?.javaClass?.simpleName == "AnnouncementSubjectsWidgetAdapter" }.parent as View)
        app.waitForText("Cambio de aula")
        app.clickView(app.find(R.id.more_info)!!)
        // The popup's change-subject entry leads to a subject picker; choosing the other subject
        // swaps the list's records.
        app.clickView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.change_subject))
        app.waitForText("Arte")
        app.click("Arte")
        app.waitForText("Visita al museo")
        assertFalse(app.shows("Cambio de aula"))
    }
}
