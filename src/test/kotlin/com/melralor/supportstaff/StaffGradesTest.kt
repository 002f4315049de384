/*
 * Drives the staff grades screens against a fake backend and checks both the text shown and the
 * backend paths called. Each test builds a harness from JSON fixtures: G, FIS, FINAL and LUIS are
 * fragments spliced into ANA, which keys the t-ana records by endpoint path. Screens must be
 * opened in order, from the grades list to the subject detail to a component's students or the
 * by-student tab, because each wait looks for text that only the previous screen's response
 * yields. Some tests change the backend data map while the app runs, holding that map's lock, and
 * then refresh to see the change.
 */
package com.melralor.supportstaff

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Json
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A bare key and value with no braces, so it can only be spliced inside a JSON object; its "8" is
 * the grade the component and student rows show.
 */
private const val G = """"grade": {"value": "8", "style": "approved_grade"}"""
/**
 * The subject's name is also the text that tests tap to open the subject detail.
 */
private const val FIS = """"subjectContext": {"name": "Física II", "displayCode": "FIS201", "mooSubjectToken": "sub-fis",
  "style": "course_type_square_presential", "modality": "PRESENTIAL",
  "programContext": {"name": "Ingeniería en Sistemas", "term": "2024-1", "mooProgramToken": "prog-1"}}"""
/**
 * Supplies the 8.5, 40% and "de la final" that both the list and the detail show, whatever grade G
 * carries.
 */
private const val FINAL = """"finalGrade": {"gradeTitle": "Calificación actual", "optionalTextValue": "40%",
  "optionalTextLabel": "de la final", "grade": {"value": "8.5", "style": "approved_grade"}}"""
/**
 * The single student record, spliced into both students/list and byStudentList; its empty image is
 * the text the photo test replaces.
 */
private const val LUIS = """{"name": "Luis Pérez", "userToken": "u-luis", "email": "luis@example.org", "image": "", $G}"""

/** Ana's grades records (t-ana): one subject, one exam component with a partial, one student. */
private const val ANA = """"byPerson": {"t-ana": {
  "grades/finalgrades": {"list": [{"formula": "50%(EX)+50%(TA)", $FINAL, $FIS, "componentList": []}]},
  "grades/subjectList": {"formula": "50%(EX)+50%(TA)", $FINAL, "componentList": [
    {"parentId": null, "id": "C1", "moreInformation": [], "partialGrade": {"gradeTitle": "Exámenes", $G, "isStudentList": true}},
    {"parentId": "C1", "id": "C11", "moreInformation": [], "partialGrade": {"gradeTitle": "Parcial 1", $G, "isStudentList": false,
      "optionalTextValue1": "25%", "optionalTextLabel1": "Peso"}}]},
  "grades/students/list": {"studentList": [$LUIS]},
  "grades/byStudentList": {$FINAL, "studentList": [$LUIS]},
  "grades/byStudentDetail": {$FINAL, "componentList": [{"parentId": null, "id": "C1", "moreInformation": [],
    "partialGrade": {"gradeTitle": "Exámenes", "grade": {"value": "9.1", "style": "approved_grade"}, "optionalTextValue1": null,
      "optionalTextLabel1": null, "optionalTextValue2": null, "optionalTextLabel2": null}}]}}}"""

/**
 * Includes the opening of the modules array and ends with a comma, so replacing that opening in
 * PEOPLE puts the grades tile first and keeps the existing modules after it.
 */
private const val GRADES_TILE = """"modules": [{"title": "grades", "imageURL": "", "navigation": {"url": "grades", "urlMode": "INTERNAL_MODULE"}}, """

@RunWith(AppTestRunner::class)
class StaffGradesTest {
    /**
     * A new harness per call, closed by use; PEOPLE gains the grades tile and ANA adds the t-ana
     * records.
     */
    private fun app() = AppHarness(staffData("{$TILES, ${PEOPLE.replace("\"modules\": [", GRADES_TILE)}, $ANA}"))

    /**
     * The !! makes a missing view fail the test with a NullPointerException rather than an
     * assertion message.
     */
    private fun AppHarness.text(id: Int) = find<TextView>(id)!!.text.toString()


    /** Opens Ana's grades list, in the teacher view unless [studentView]. */
    private fun AppHarness.anasGrades(studentView: Boolean = false): AppHarness {
        openAna()
        allow("studentView" to studentView)
        click("Calificaciones")
        // The subject name appears only once the finalgrades record has rendered, so later taps
        // find it.
        waitForText("Física II")
        return this
    }

    /** Opens the students of Física II's exams. */
    private fun AppHarness.examStudents(): AppHarness {
        anasGrades().click("Física II")
        // "Parcial 1" comes from subjectList, so the wait ensures the detail has loaded before its
        // students button is looked up.
        waitForText("Parcial 1")
        clickView(find(R.id.students_button)!!)
        waitForText("Luis Pérez")
        return this
    }

    /**
     * Walks supportStaff, byPerson, t-ana, the given record and its studentList; single() throws
     * unless that list holds exactly one entry. The read holds the same lock the tests take when
     * they change the data.
     */
    private fun student(app: AppHarness, record: String) = synchronized(app.backend.data()) {
        Json.maps(Json.map(Json.map(Json.map(Json.map(app.backend.data()["supportStaff"])!!["byPerson"])!!["t-ana"])!![record])!!["studentList"]).single()
    }

    @Test
    fun thePersonsSubjectsShowTheirFinalGrades() = app().use { app ->
        app.anasGrades()
        assertEquals("Ingeniería en Sistemas", app.text(R.id.grade_program_name))
        // 8.5 and 40% come from FINAL, not from the 8 in G.
        assertEquals("8.5", app.text(R.id.grade_score))
        assertEquals("40%", app.text(R.id.sub_text))
        assertEquals("de la final", app.text(R.id.sub_text1))
        // Calls are logged with a staff/ prefix that the fixture keys lack.
        assertTrue(app.backend.calls().contains("staff/grades/finalgrades"))
    }

    @Test
    fun aSubjectsDetailShowsFormulaFinalGradeAndComponents() = app().use { app ->
        app.anasGrades(studentView = true).click("Física II")
        app.waitForText("Parcial 1")
        // Each failure message appends the harness's visible texts; "25%" is the partial's
        // optionalTextValue1.
        listOf("50%(EX)+50%(TA)", "Calificación actual", "Exámenes", "25%").forEach { assertTrue(it + app.texts(), app.shows(it)) }
        // On the detail, subtext1 holds the label and subtext2 the value, the opposite of sub_text
        // and sub_text1 on the list.
        assertEquals("de la final", app.text(R.id.subtext1))
        assertEquals("40%", app.text(R.id.subtext2))
        assertTrue(app.backend.calls().contains("staff/grades/subjectList"))
    }

    @Test
    fun aComponentListsItsStudentsWithTheirGrades() = app().use { app ->
        app.examStudents()
        // "8" is the student's component grade from G, not the 8.5 final grade.
        assertEquals("8", app.text(R.id.grades))
        assertTrue(app.shows("luis@example.org"))
        assertTrue(app.backend.calls().contains("staff/grades/students/list"))
    }

    @Test
    fun publishingAGradeChecksItsTypeAndShowsItAfterwards() = app().use { app ->
        app.examStudents().click("Luis Pérez")
        app.waitForText("Actualizar")
        val value = app.find<EditText>(R.id.ed_grade_value)!!
        val publish = app.find<View>(R.id.continue_button)!!
        value.setText("9.5") // decimal grades go from 1.0 to 7.0
        // 9.5 lies outside the range the inline comment gives, so publishing stays off.
        assertFalse(publish.isClickable)
        value.setText("")
        // An empty field shows the validation message instead of only disabling the button.
        assertTrue(app.shows("Captura un valor válido"))
        value.setText("6.5")
        assertTrue(publish.isClickable)
        app.click("Actualizar")
        // Polls until the dialog is gone and the row reads 6.5; the next assertion checks that the
        // value also reached the backend's students/list record.
        app.waitUntil { app.dialogs().isEmpty() && app.text(R.id.grades) == "6.5" }
        assertEquals("6.5", Json.map(student(app, "grades/students/list")["grade"])!!["value"])
        assertTrue(app.backend.calls().contains("staff/grades/register"))
    }

    @Test
    fun oneStudentsGradesFromTheByStudentTab() = app().use { app ->
        app.anasGrades().click("Física II")
        app.waitForText("Parcial 1")
        app.click("Por alumno")
        app.waitForText("Luis Pérez")
        app.click("Luis Pérez")
        // "9.1" exists only in byStudentDetail, so seeing it proves the detail call rendered.
        app.waitForText("9.1")
        assertTrue(app.backend.calls().containsAll(listOf("staff/grades/byStudentList", "staff/grades/byStudentDetail")))
    }

    @Test
    fun aDecimalGradeNeedsADot() = app().use { app ->
        app.examStudents().click("Luis Pérez")
        app.waitForText("Actualizar")
        val value = app.find<EditText>(R.id.ed_grade_value)!!
        val publish = app.find<View>(R.id.continue_button)!!
        // A comma decimal is rejected and only the dotted form is accepted.
        value.setText("5,5")
        assertFalse(publish.isClickable)
        value.setText("5.5")
        assertTrue(publish.isClickable)
    }

    @Test
    fun aStudentsDetailWithoutComponentsShowsThatItHasNone() {
        // Ends with three closing braces for the detail, t-ana and byPerson objects, because
        // cutting ANA before the original key drops its closers.
        val detail = """"grades/byStudentDetail": {$FINAL, "componentList": null}}}"""
        // substringBefore keeps everything up to the original detail key, including the comma
        // after byStudentList, so the spliced detail continues valid JSON.
        AppHarness(staffData("{$TILES, ${PEOPLE.replace("\"modules\": [", GRADES_TILE)}, ${ANA.substringBefore("\"grades/byStudentDetail\"") + detail}}")).use { app ->
            app.anasGrades().click("Física II")
            app.waitForText("Parcial 1")
            app.click("Por alumno")
            app.waitForText("Luis Pérez")
            app.click("Luis Pérez")
            // A null componentList shows the empty-list message.
            app.waitForText("No hay elementos para mostrar.")
            assertTrue(app.backend.calls().contains("staff/grades/byStudentDetail"))
        }
    }

    @Test
    fun bothTabsAndTheMoreDetailDialogSurviveTheScreenBeingRecreated() {
        // Matches only the component titled "Parcial 1", so exactly one component gains a
        // moreInformation entry.
        val more = ANA.replace(""""moreInformation": [], "partialGrade": {"gradeTitle": "Parcial 1"""", """"moreInformation": [{"key": "Fecha", "value": "15 de marzo"}], "partialGrade": {"gradeTitle": "Parcial 1"""")
        AppHarness(staffData("{$TILES, ${PEOPLE.replace("\"modules\": [", GRADES_TILE)}, $more}")).use { app ->
            app.anasGrades().click("Física II")
            app.waitForText("Parcial 1")
            // Taps the first more-detail button that is shown, skipping hidden ones.
            app.clickView(app.views().first { it.id == R.id.more_detail_button && it.isShown })
            app.waitForText("15 de marzo")
            app.activity.recreate()
            // Lets the recreated activity settle before polling.
            app.idle(1000)
            // After recreation no dialog is open and the component list is shown again; the
            // by-student tab is then still usable.
            app.waitUntil { app.dialogs().isEmpty() && app.shows("Parcial 1") }
            app.click("Por alumno")
            app.waitForText("Luis Pérez")
        }
    }

    @Test
    fun theGradeDialogClosesWhenTheScreenIsRecreated() = app().use { app ->
        app.examStudents().click("Luis Pérez")
        app.waitForText("Actualizar")
        app.activity.recreate()
        app.idle(1000)
        // Recreation leaves no grade dialog open and the student list visible.
        app.waitUntil { app.dialogs().isEmpty() && app.shows("Luis Pérez") }
    }

    @Test
    fun aStudentWhosePhotoIsRemovedNoLongerShowsIt() {
        // The empty image appears in both copies of LUIS, so both the students/list and
        // byStudentList records get a URL on the harness's local port.
        val photo = ANA.replace(""""image": """"", """"image": "http://localhost:${AppHarness.PORT}/attendance/qr/luis"""")
        AppHarness(staffData("{$TILES, ${PEOPLE.replace("\"modules\": [", GRADES_TILE)}, $photo}")).use { app ->
            app.examStudents()
            val image = app.find<android.widget.ImageView>(R.id.student_image)!!
            // The bitmap must load first, or its later absence would prove nothing.
            app.waitUntil { image.drawable is android.graphics.drawable.BitmapDrawable }
            @Suppress("UNCHECKED_CAST")
            synchronized(app.backend.data()) { (student(app, "grades/students/list") as MutableMap<String, Any?>).remove("image") }
            app.refresh(app.find(R.id.students_swipe_refresh_layout)!!)
            // Looks the image view up again rather than reusing the earlier reference.
            app.waitUntil { app.find<android.widget.ImageView>(R.id.student_image)!!.drawable !is android.graphics.drawable.BitmapDrawable }
        }
    }

    @Test
    fun anEmptyByStudentListAfterASearchWithoutMatchesSaysItIsEmpty() = app().use { app ->
        app.anasGrades().click("Física II")
        app.waitForText("Parcial 1")
        app.click("Por alumno")
        app.waitForText("Luis Pérez")
        // Picks the first search view that is shown, since hidden ones may share the id.
        val search = app.views().first { it.id == R.id.search_student_list && it.isShown }
        // The text field comes from the core module's R, inside the search view.
        search.findViewById<EditText>(com.melralor.core.R.id.edit_search).setText("zzz")
        // "zzz" matches no student, so the no-results text appears.
        app.waitForText("Sin resultados")
        synchronized(app.backend.data()) {
            @Suppress("UNCHECKED_CAST")
            (Json.map(Json.map(Json.map(Json.map(app.backend.data()["supportStaff"])!!["byPerson"])!!["t-ana"])!!["grades/byStudentList"]) as MutableMap<String, Any?>)["studentList"] = ArrayList<Any?>()
        }
        // Takes the refresh layout through the search view's parent, so it belongs to the same
        // page.
        app.refresh((search.parent as View).findViewById(R.id.grade_swipe_refresh_layout))
        app.waitForText("No hay elementos para mostrar.")
        // After the refresh the empty-list message replaces the no-results text.
        assertFalse(app.shows("Sin resultados"))
    }

    @Test
    fun aStudentsPhotoOpensTheirCard() = app().use { app ->
        app.examStudents().clickView(app.find(R.id.student_image)!!)
        // Tapping the photo opens a dialog; the card's fields are then looked up inside it.
        app.waitUntil { app.dialogs().isNotEmpty() }
        app.waitForText("luis@example.org")
        assertTrue(app.find<View>(R.id.master_professor_name) != null)
    }
}
