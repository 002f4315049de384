/*
 * Checks the academic record screens opened from the menu. The history list shows only the
 * signed-in user's subjects and filters them by program through a spinner. The curricular summary
 * shows the student information and each summary section. DATA adds a transcript array holding two
 * users' records to the store that subjectsData builds.
 */
package com.melralor.transcript

import android.widget.Spinner
import com.melralor.subjects.openFromMenu
import com.melralor.subjects.subjectsData
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Ana's record: Ingeniería (Cálculo 9.0) and Diseño (Arte 7.5); another student's record she must not see. */
private val DATA = subjectsData(""", "transcript": [
  {"userId": "u-9", "programs": [{"program": {"enrollmentId": "e9", "campusId": "c", "campusName": "Norte", "schoolId": "s", "schoolName": "S",
    "programId": "x", "programName": "Otro", "level": "L", "status": "A", "programType": "L", "enrollmentTerm": "2020-1",
    "programContext": {"mooProgramToken": "x", "name": "Otro", "term": "2020-1"}}, "summary": {"summaryInfo": []},
    "semesters": [{"semester": "2020-1", "subjects": [{"name": "Ajena", "code": "X1", "grade": {"value": "5", "style": "failed_grade"}}]}]}]},
  {"userId": "u-1", "programs": [
   {"program": {"enrollmentId": "e1", "campusId": "c", "campusName": "Norte", "schoolId": "s", "schoolName": "S", "programId": "p-ing",
     "programName": "Ingeniería", "level": "L", "status": "A", "programType": "L", "enrollmentTerm": "2024-1",
     "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}}, "summary": {"gpa": "9.0", "summaryInfo": [{"key": "Promedio", "value": "9.0"}]},
    "semesters": [{"semester": "2024-1", "subjects": [{"name": "Cálculo", "code": "MAT101", "subjectSubtitle": "Aprobada",
      "grade": {"value": "9.0", "style": "approved_grade"}, "moreInfo": [{"key": "Créditos", "value": "8"}]}]}]},
   {"program": {"enrollmentId": "e2", "campusId": "c", "campusName": "Norte", "schoolId": "s", "schoolName": "S", "programId": "p-dis",
     "programName": "Diseño", "level": "L", "status": "A", "programType": "L", "enrollmentTerm": "2025-1",
     "programContext": {"mooProgramToken": "p-dis", "name": "Diseño", "term": "2026-2"}}, "summary": {"summaryInfo": []},
    "semesters": [{"semester": "2025-1", "subjects": [{"name": "Arte", "code": "ART1", "grade": {"value": "7.5", "style": "approved_grade"}}]}]}],
   "detail": {"studentInformation": [{"key": "Matrícula", "value": "1001"}],
    "summaryInfo": [{"key": "general", "value": "Plan 2024", "list": [{"key": "Créditos cursados", "value": "120"}]},
     {"key": "Resumen", "value": "Avance", "list": [{"key": "Obligatorias", "value": "30"}, {"key": "Optativas", "value": "4"}, {"key": "Total", "value": "34"}]}]}}]""")

/**
 * Both tests open the history menu entry and pass MAT101, the code of the Ingeniería subject, to
 * openFromMenu.
 */
@RunWith(AppTestRunner::class)
class TranscriptListTest {
    @Test
    fun listsOnlyTheUsersRecord() = AppHarness(DATA).use { app ->
        app.openFromMenu("Historial académico", "MAT101")
        // The program name is checked in capitals, so the list is expected to show it that way
        // rather than as the record stores it.
        listOf("Cálculo", "9.0", "INGENIERÍA").forEach { assertTrue(it, app.shows(it)) }
        // "Ajena" exists only in the u-9 record, so its absence shows that the other user's record
        // is left out.
        assertFalse(app.shows("Ajena"))
    }

    @Test
    fun filtersTheSubjectsByProgram() = AppHarness(DATA).use { app ->
        app.openFromMenu("Historial académico", "MAT101")
        // The first Spinner on the screen is the program selector; position 1 is Diseño and
        // position 0 is Ingeniería, in the record's order.
        val spinner = app.views().filterIsInstance<Spinner>().first()
        spinner.setSelection(1); app.idle()
        // setSelection followed by idle does not by itself prove that the list has reloaded, so
        // waitUntil keeps stepping until only the selected program's code shows.
        app.waitUntil { app.shows("ART1") && !app.shows("MAT101") }
        spinner.setSelection(0); app.idle()
        app.waitUntil { app.shows("MAT101") && !app.shows("ART1") }
    }
}

@RunWith(AppTestRunner::class)
class TranscriptSummaryTest {
    /**
     * 1001 is the Matrícula value in detail.studentInformation, passed to openFromMenu together
     * with the summary's menu entry.
     */
    @Test
    fun showsTheStudentInformationAndSummary() = AppHarness(DATA).use { app ->
        app.openFromMenu("Avance curricular", "1001")
        // The checks cover both parts of detail: a studentInformation key, a key from each
        // summaryInfo list and the value 34 under Total.
        listOf("Matrícula", "Créditos cursados", "Obligatorias", "34").forEach { assertTrue(it, app.shows(it)) }
    }
}
