/*
 * Checks that module tiles opened for a looked-up person load that person's records from the fake
 * backend: course history, subjects, enrollment and class schedule, plus the campus services tile
 * on the staff home. Each test builds a fresh harness from tiles, people, the ANA records and
 * SERVICES, opens the person or the staff home, taps a tile and waits for text that only that
 * tile's record contains. Records for t-beto hold empty lists.
 */
package com.melralor.supportstaff

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The chosen person's own records, keyed by their token (t-ana); Beto's must never show. */
private const val SERVICES = """"services": {"campus": {"serviceList": [{"name": "Trámites", "categoryId": "1", "list": [
  {"urlMode": "EXTERNAL_BROWSER", "imageUrl": "", "createdDate": "2024-01-10T00:00:00.000Z", "endDate": "2030-01-10T00:00:00.000Z",
   "description": "Solicita constancias", "position": "1", "serviceTitle": "Constancias", "serviceUrl": "https://tramites.example.org/",
   "startDate": "2024-01-10T00:00:00.000Z", "serviceName": "Trámites"}]}],
  "filterData": {"title": "Categoría", "categoryList": [{"categoryName": "Trámites", "categoryId": "1", "colorCode": "#3366CC"}]}}}"""

/**
 * Records are keyed by endpoint path; each tile's test waits for a value found only in that tile's
 * record.
 */
private const val ANA = """"byPerson": {"t-ana": {
  "transcript/list": {"programs": [{"program": {"enrollmentId": "e1", "campusId": "c1", "campusName": "MARINA", "schoolId": "s1",
    "schoolName": "Ingeniería", "programId": "p1", "programName": "Ingeniería en Sistemas", "level": "LIC", "status": "Activo",
    "programType": "Semestral", "enrollmentTerm": "2022-1", "programContext": {"mooProgramToken": "prog-1", "name": "Ingeniería en Sistemas", "term": "2024-1"}},
    "summary": {"gpa": "9.1", "summaryInfo": [{"key": "Promedio", "value": "9.1"}]},
    "semesters": [{"semester": "1-2022", "subjects": [{"name": "Cálculo I", "code": "MAT101", "grade": {"value": "9.5", "style": "approved_grade"}}]}]}]},
  "subjects/list": {"list": [{"id": "s1", "subjectContext": {"name": "Física II", "displayCode": "FIS201", "mooSubjectToken": "sub-fis",
    "modality": "PRESENTIAL", "programContext": {"name": "Ingeniería en Sistemas", "term": "2024-1", "mooProgramToken": "prog-1"},
    "style": "course_type_square_presential"}, "moreInfo": [], "professorList": [], "integrations": []}], "groupKeys": ["programName"]},
  "unitec/enrollmentGet": {"program": {"name": "Ingeniería en Sistemas", "term": "2024-2"}, "academicInfo": [{"key": "Créditos", "value": "120"}],
    "messages": ["Inscripción abierta hasta el viernes"], "subjects": [{"name": "Cálculo II", "code": "MAT102", "credits": "8", "hours": "4", "moreInfo": []}],
    "urls": {"enroll": {"url": "https://inscripcion.example.org/", "urlMode": "EXTERNAL_BROWSER"},
      "transcript": {"url": "https://historial.example.org/", "urlMode": "EXTERNAL_BROWSER"}}},
  "class/list": {"weeks": {"currentWeek": "0", "week": "Dic14/26"}, "list": [], "configuration": {"columnsHeaderKeys": [],
    "startTime": "08:00", "endTime": "22:00", "separators": null, "rowHeaderType": "STARTENDTIME", "rowHeaders": null}}},
  "t-beto": {"transcript/list": {"programs": []}, "subjects/list": {"list": [], "groupKeys": []}}}"""

@RunWith(AppTestRunner::class)
class StaffModulesTest {
    /**
     * PEOPLE is used unchanged here, so no grades tile is added.
     */
    private fun app() = AppHarness(staffData("{$TILES, $PEOPLE, $ANA, $SERVICES}"))

    /** Opens Ana's module tile at [position], scrolled into view first. */
    private fun AppHarness.openAnasTile(position: Int, title: String) {
        // Scrolling first lays out a tile that may start off-screen; idle lets the layout finish
        // before the tap looks for the title.
        openAna().find<androidx.recyclerview.widget.RecyclerView>(R.id.rvModuleList)!!.scrollToPosition(position)
        idle()
        click(title)
    }

    @Test
    fun thePersonsCourseHistoryShowsTheirGrades() {
        app().use { app ->
            app.openAna().click("Historial académico")
            app.waitForText("Cálculo I")
            // 9.5 is the subject grade inside the semester list, not the 9.1 summary average.
            assertTrue(app.shows("9.5"))
            // The call log shows that the history screen fetched transcript/list.
            assertTrue(app.backend.calls().contains("staff/transcript/list"))
        }
    }

    @Test
    fun thePersonsSubjectList() {
        app().use { app ->
            app.openAna().click("Materias")
            // The subject name exists only in subjects/list, so seeing it means that record
            // loaded.
            app.waitForText("Física II")
        }
    }

    @Test
    fun theEnrollmentTileOpensTheWelcomeWhateverTheIdsCase() {
        app().use { app ->
            app.openAnasTile(2, "Inscripción")
            // The message comes from enrollmentGet's messages list.
            app.waitForText("Inscripción abierta hasta el viernes")
            // "Física II" belongs only to subjects/list, so seeing it would mean the tile opened
            // the wrong screen.
            assertFalse(app.shows("Física II"))
        }
    }

    @Test
    fun thePersonsClassScheduleTitlesItsWeek() {
        app().use { app ->
            app.openAnasTile(3, "Mis clases")
            // The title is the record's week value after a fixed prefix.
            app.waitForText("Semana / Dic14/26")
        }
    }

    @Test
    fun theCampusTileListsTheCampusServices() {
        app().use { app ->
            app.staffHome().click("Campus")
            app.waitForText("Constancias")
            // "Trámites" is both the category name and the service name in SERVICES.
            assertTrue(app.shows("Trámites"))
        }
    }
}
