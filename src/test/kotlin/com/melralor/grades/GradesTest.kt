/*
 * Exercises the grades screens against the fixture from gradesData. It covers the student's list
 * and detail, the professor's by-activity and by-student tabs, grade entry and its value rules,
 * the dashboard widget, and the jump to the subject screen. Tests read and change the backend's
 * data map while the app runs, always under that map's lock. They then pull to refresh or wait for
 * text to see the effect. Several tests recreate the activity to check which dialogs close and
 * which content comes back.
 */
package com.melralor.grades

import android.view.View
import android.widget.EditText
import backend.Json
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Finds a student's record by token in the first subject of the backend's grades, holding the data
 * map's lock as every access here does. The refresh test writes to the returned map and expects
 * the app to see the change.
 */
private fun AppHarness.student(token: String) = synchronized(backend.data()) {
    Json.maps(Json.maps(backend.data()["grades"])[0]["students"]).first { it["userToken"] == token }
}

/**
 * Writes into the first shown EditText rather than one found by id, then idles so the list can
 * filter.
 */
private fun AppHarness.search(text: String) {
    views(activity.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText(text)
    idle()
}

@RunWith(AppTestRunner::class)
class GradeListTest {
    @Test
    fun listsTheSubjectsByProgramAndRefreshes() = AppHarness(gradesData()).use { app ->
        app.signInAs("ana").openGrades()
        // The list shows each program's name and term beside its subjects' codes and final grades;
        // the assertion message names any missing text.
        listOf("Ingeniería", "2026-1", "MAT101", "8.5", "Diseño", "Arte", "9.5").forEach { assertTrue(it, app.shows(it)) }
        // Changes the student's final grade on the backend, so only the pull that follows can
        // bring the new value on screen.
        synchronized(app.backend.data()) { app.student("st-ana")["final"] = "9.1" }
        app.pull()
        app.waitForText("9.1")
    }
}

@RunWith(AppTestRunner::class)
class StudentDetailTest {
    @Test
    fun showsTheSubjectsFormulaFinalGradeAndComponents() = AppHarness(gradesData()).use { app ->
        app.signInAs("ana").openGrades()
        app.click("Cálculo")
        app.waitForText("50% Parcial + 50% Proyecto")
        listOf("Calificación final", "Parcial", "9.0", "Proyecto", "8.0").forEach { assertTrue(it, app.shows(it)) }
        // A student's detail has no by-student tab, which only the professor's detail shows.
        assertFalse(app.shows("Por alumno"))
        app.back()
        app.click("Arte")
        app.waitForText("Acuarela")
        // The second subject has a single component, so the first subject's components must not
        // linger after going back.
        assertFalse(app.shows("Proyecto"))
    }

    /** Turning the phone while a component's details are open closes them and leaves the grades in place. */
    @Test
    fun turningThePhoneWithAComponentsDetailsOpenKeepsTheGrades() = AppHarness(gradesData()).use { app ->
        app.signInAs("ana").openGrades()
        app.click("Cálculo")
        app.waitForText("50% Parcial + 50% Proyecto")
        app.clickView(app.inRow("Parcial", R.id.more_detail_button))
        app.waitForText("15 de marzo")
        // Recreating the activity stands for turning the phone: the component's extra details must
        // close while the formula comes back.
        app.activity.recreate(); app.idle(1000)
        app.waitForText("50% Parcial + 50% Proyecto")
        assertFalse(app.shows("15 de marzo"))
    }
}

@RunWith(AppTestRunner::class)
class ProfessorDetailTest {
    @Test
    fun listsTheStudentsByStudentAndSearchesThem() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        assertTrue(app.shows("Parcial"))
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        assertTrue(app.shows("Ana Student"))
        // A three-letter name query keeps only the matching student.
        app.search("bru")
        assertFalse(app.shows("Ana Student"))
        assertTrue(app.shows("Bruno Díaz"))
        // The search also matches email addresses: a query with the @ keeps only the other
        // student.
        app.search("ana@")
        assertTrue(app.shows("Ana Student"))
        assertFalse(app.shows("Bruno Díaz"))
    }

    @Test
    fun bothTabsComeBackWhenTheScreenIsRecreated() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        // Recreating while the by-student tab is shown, both tabs must still load their lists
        // afterwards.
        app.activity.recreate()
        app.idle(1000)
        app.waitForText("Bruno Díaz")
        app.click("Por actividad")
        app.waitForText("Parcial")
    }

    @Test
    fun theMoreDetailDialogClosesWhenTheScreenIsRecreated() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.clickView(app.inRow("Parcial", R.id.more_detail_button))
        app.waitForText("15 de marzo")
        app.activity.recreate()
        app.idle(1000)
        // The detail dialog must not be restored after recreation, and the by-activity list must
        // come back.
        app.waitUntil { app.dialogs().isEmpty() && app.shows("Parcial") }
    }
}

@RunWith(AppTestRunner::class)
class ComponentStudentsTest {
    @Test
    fun listsTheComponentsStudentsAndRegistersAGrade() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.clickView(app.inRow("Parcial", R.id.students_button))
        app.waitForText("Bruno Díaz")
        assertTrue(app.shows("5.0"))
        // Tapping a student's row in a component's student list opens the grade-entry dialog.
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        app.waitForText("Registrar calificación")
        app.find<EditText>(R.id.ed_grade_value)!!.setText("7.5")
        app.idle()
        app.click("Publicar")
        // Publishing closes the dialog; the new value must then appear in the list and be stored
        // on the backend under the component's id.
        app.waitUntil { app.dialogs().isEmpty() }
        app.waitForText("7.5")
        assertEquals("7.5", Json.map(app.student("st-bru")["grades"])!!["c-par"])
    }

    @Test
    fun theGradeDialogClosesWhenTheScreenIsRecreated() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.clickView(app.inRow("Parcial", R.id.students_button))
        app.waitForText("Bruno Díaz")
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        app.waitForText("Registrar calificación")
        app.activity.recreate()
        app.idle(1000)
        app.waitUntil { app.dialogs().isEmpty() && app.shows("Bruno Díaz") }
    }

    @Test
    fun afterARefusedGradeAnEditedValueCanBePublished() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.clickView(app.inRow("Parcial", R.id.students_button))
        app.waitForText("Bruno Díaz")
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        app.waitForText("Registrar calificación")
        // Takes the first subject's map from the backend and removes its current-component entry,
        // so the next publish is refused. The removed value is kept to put back afterwards.
        val subject = synchronized(app.backend.data()) { Json.maps(app.backend.data()["grades"])[0] }
        val current = synchronized(app.backend.data()) { subject.remove("currentComponent") }
        app.find<EditText>(R.id.ed_grade_value)!!.setText("7.5")
        app.idle()
        app.click("Publicar")
        // The refusal shows a message asking to open the activity's list first, and the dialog
        // stays open.
        app.waitForText("Abre primero la lista de la actividad")
        synchronized(app.backend.data()) { subject["currentComponent"] = current }
        app.find<EditText>(R.id.ed_grade_value)!!.setText("7.0")
        app.idle()
        // After the entry is restored, editing the value must leave publish enabled again.
        assertTrue(app.find<View>(R.id.continue_button)!!.isEnabled)
    }
}

@RunWith(AppTestRunner::class)
class GradeValueRulesTest {
    @Test
    fun thePublishButtonTakesOnlyValuesOfTheGradeTypes() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.clickView(app.inRow("Parcial", R.id.students_button))
        app.waitForText("Bruno Díaz")
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        app.waitForText("Registrar calificación")
        val field = app.find<EditText>(R.id.ed_grade_value)!!
        val publish = app.find<View>(R.id.continue_button)!!
        // Sets a value and reports whether publish is clickable after a short idle.
        fun accepts(value: String): Boolean { field.setText(value); app.idle(100); return publish.isClickable }
        // Plain numbers up to 100, decimals, percentages and letter grades are accepted. Zero,
        // values over 100, mixed text and the letter E are refused.
        listOf("5", "6.5", "7.0", "85", "100", "85%", "B+", "F").forEach { assertTrue(it, accepts(it)) }
        listOf("5x5", "7.5x", "101", "0", "101%", "E", "abc").forEach { assertFalse(it, accepts(it)) }
        // An empty field shows a prompt and keeps publish unclickable.
        field.setText("")
        app.idle()
        assertTrue(app.shows("Escribe una calificación"))
        assertFalse(publish.isClickable)
    }
}

@RunWith(AppTestRunner::class)
class StudentGradesTest {
    @Test
    fun opensTheStudentPagerAndOneStudentsGrades() = AppHarness(gradesData()).use { app ->
        app.professorDetail()
        app.click("Por alumno")
        app.waitForText("Bruno Díaz")
        // The student's image opens a profile dialog with the email; it is dismissed before the
        // row itself is opened.
        app.clickView(app.inRow("Bruno Díaz", R.id.student_image))
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertTrue(app.shows("bruno@example.org"))
        app.dialogs().forEach { it.dismiss() }
        app.idle()
        app.clickView(app.inRow("Bruno Díaz", R.id.card_view))
        app.waitForText("Proyecto")
        assertTrue(app.shows("Parcial"))
        assertTrue(app.shows("5.0"))
        // Confirms the student's grades came from the by-student detail endpoint.
        assertTrue(app.backend.calls().contains("grades/byStudentDetail"))
    }
}

@RunWith(AppTestRunner::class)
class GradesWidgetTest {
    @Test
    fun theDashboardWidgetShowsTheSubjectsAndOpensOne() = AppHarness(gradesData()).use { app ->
        app.signInAs("ana")
        // The home widget lists subjects by code, and tapping a subject opens the grade detail
        // activity.
        app.waitForText("MAT101")
        app.click("Cálculo")
        app.waitForText("50% Parcial + 50% Proyecto")
        assertEquals("GradeActivity", app.activity.javaClass.simpleName)
    }

    @Test
    fun withMoreSubjectsThanItsPageCountTheWidgetShowsFiveOfThem() = AppHarness(gradesData().replace("\"grades\": [", "\"grades\": [" +
        (1..4).joinToString("") { i -> """{"subjectContext": {"mooSubjectToken": "s-x$i", "name": "Materia $i", "displayCode": "MX$i", "style": "s",
          "modality": "Presencial", "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}},
          "professors": [], "components": [{"id": "x-$i", "gradeTitle": "Examen $i"}],
          "students": [{"userId": "u-1", "userToken": "st-ana", "name": "Ana Student", "final": "7.0", "grades": {"x-$i": "7.0"}}]},""" })).use { app ->
        app.signInAs("ana")
        app.waitForText("MX1")
        val recycler = app.find<androidx.recyclerview.widget.RecyclerView>(R.id.grade_widget_recycler_view)!!
        val codes = mutableSetOf<String>()
        for (position in 0 until 5) {
            recycler.scrollToPosition(position)
            app.idle(200)
            app.views(recycler).filter { it.id == R.id.subject_display_code }.forEach { codes.add((it as android.widget.TextView).text.toString()) }
        }
        assertEquals(5, codes.size)
    }

    /** A subject whose component list comes as null maps with no components, and the other subjects keep theirs. */
    @Test
    fun aSubjectWhoseComponentListComesAsNullMapsWithNoComponents() {
        // Builds a subject whose componentList is given raw, so a null list and a one-item list
        // can be decoded side by side.
        fun subject(token: String, components: String) = """{"subjectContext": {"name": "$token", "displayCode": "$token", "mooSubjectToken": "$token",
          "style": "s", "modality": "Presencial", "programContext": {"name": "Ingeniería", "term": "2026-1", "mooProgramToken": "p-ing"}},
          "componentList": $components}"""
        val response = """{"list": [${subject("s-cal", "null")}, ${subject("s-art", """[{"id": "a-1", "moreInformation": null,
          "partialGrade": {"gradeTitle": "Acuarela", "grade": {"value": "9.5", "style": "approved_grade"}, "optionalTextValue1": null,
          "optionalTextLabel1": null, "optionalTextValue2": null, "optionalTextLabel2": null}}]""")}]}"""
        // Decodes the same response with both the widget's and the list's API types and mappers.
        // Each must map the null list to zero components and keep the other subject's one.
        val decoder = kotlinx.serialization.json.Json
        val widget = com.melralor.grades.module.data.dashboardWidget.GradesWidgetDataMapper()
            .mapFrom(decoder.decodeFromString(com.melralor.grades.module.data.dashboardWidget.GradesWidgetAPI.Data.serializer(), response))
        assertEquals(listOf(0, 1), widget.list.map { it.list.size })
        val list = com.melralor.grades.module.data.list.GradeListDataMapper()
            .mapFrom(decoder.decodeFromString(com.melralor.grades.module.data.list.SubjectsGradesListAPI.Data.serializer(), response))
        assertEquals(listOf(0, 1), list.list.map { it.list.size })
    }

    @Test
    fun withoutGradesTheWidgetSaysSo() = AppHarness(gradesData().replace("\"userId\": \"u-1\", ", "")).use { app ->
        app.signInAs("ana")
        app.waitForText("Sin calificaciones")
    }
}

@RunWith(AppTestRunner::class)
class GoToSubjectTest {
    @Test
    fun goesToTheSubjectWhoseWidgetShowsItsGradesAndLeadsBack() = AppHarness(gradesData()).use { app ->
        app.signInAs("ana").openGrades()
        app.click("Cálculo")
        app.waitForText("50% Parcial + 50% Proyecto")
        // The more-info button opens a popup window, which is read through its Robolectric shadow;
        // its go-to-subject entry is then clicked directly.
        app.clickView(app.find<View>(R.id.more_info)!!)
        app.idle()
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.go_to_subject).performClick()
        app.waitUntil(20000) { app.activity.javaClass.simpleName == "SubjectActivity" }
        app.waitForText("Parcial")
        // The subject screen must have fetched its grades widget, and tapping a component there
        // must lead back to the grade detail.
        assertTrue(app.backend.calls().contains("grades/subject/widget"))
        app.click("Parcial")
        app.waitUntil(20000) { app.activity.javaClass.simpleName == "GradeActivity" && app.shows("50% Parcial + 50% Proyecto") }
    }
}
