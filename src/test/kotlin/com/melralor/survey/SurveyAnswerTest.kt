/*
 * Answers surveys as a signed-in student against a fake backend, then reads back the record the
 * backend stored. TYPES holds one question per answerable type plus a description, and its dep
 * question appears only when the multichoice answer includes the option whose value is 1. The
 * tests cover stepping through every type, a saved answer that matches no option, submit gating on
 * the mandatory questions shown, and a survey closed while it is being answered. Navigation always
 * runs sign-in, then the question list, then individual questions, then back to the list to
 * submit.
 */
package com.melralor.survey

import android.view.View
import android.widget.EditText
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** One question of each type the app answers, and one shown only after a cough (multichoice value 1). */
private const val TYPES = """
 {"id": "d", "qtype": "description", "questionStatement": "Sección uno", "mandatory": false},
 {"id": "m", "qtype": "multichoice", "questionStatement": "Síntomas", "mandatory": true, "answerSettings": {"minAnswers": 2,
  "options": [{"id": "a", "option": "Tos", "value": 1}, {"id": "b", "option": "Dolor", "value": 2}, {"id": "c", "option": "Ninguno", "value": 0}]}},
 {"id": "dep", "qtype": "essay", "questionStatement": "¿Desde cuándo?", "mandatory": true, "dependency": {"questionId": "m", "comparator": "=", "value": 1}},
 {"id": "r", "qtype": "rating", "questionStatement": "Califica", "mandatory": true,
  "answerSettings": {"options": [{"id": "r1", "option": "Mal", "value": 1}, {"id": "r2", "option": "Bien", "value": 2}]}},
 {"id": "st", "qtype": "starRating", "questionStatement": "Estrellas", "mandatory": true,
  "answerSettings": {"options": [{"id": "s1", "option": "1", "value": 1}, {"id": "s2", "option": "2", "value": 2}]}},
 {"id": "cr", "qtype": "customRating", "questionStatement": "Ánimo", "mandatory": true, "answerSettings": {"options": [
  {"id": "f1", "option": "Triste", "image": "face", "value": 1}, {"id": "f2", "option": "Feliz", "image": "face", "value": 2}]}},
 {"id": "mx", "qtype": "singleMatrix", "questionStatement": "Servicios", "mandatory": true, "answerSettings": {
  "subQuestions": [{"id": "sq1", "title": "Biblioteca"}, {"id": "sq2", "title": "Comedor"}],
  "options": [{"id": "x1", "option": "Malo", "value": 1}, {"id": "x2", "option": "Bueno", "value": 2}]}},
 {"id": "mm", "qtype": "multiMatrix", "questionStatement": "Horarios", "mandatory": true, "answerSettings": {
  "subQuestions": [{"id": "sq1", "title": "Mañana"}], "options": [{"id": "x1", "option": "Lunes", "value": 1}, {"id": "x2", "option": "Martes", "value": 2}]}}"""

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1000dp")
class SurveyAnswerTest {
    @Test
    fun answersEachQuestionTypeOneAtATimeAndSubmits() = AppHarness(surveyData(survey("t1", "Tipos", questions = TYPES))).use { app ->
        app.signInHome()
        app.openQuestions("Tipos")
        app.click("Síntomas")
        // Two picks satisfy minAnswers 2, and Tos has value 1, so dep is the next question.
        app.click("Tos"); app.click("Dolor"); app.click("Siguiente")
        app.find<EditText>(R.id.question_answer)!!.setText("Ayer"); app.click("Siguiente")
        app.click("Bien"); app.click("Siguiente")
        // The star question shows images, so the first image is tapped; that sends s1.
        app.clickView(app.find(R.id.option_image)!!); app.click("Siguiente")
        app.click("Feliz"); app.click("Siguiente")
        // Picking Bueno replaces Malo for sq1, and sq2 is left unanswered, so only one entry is
        // sent.
        app.click("Malo"); app.click("Bueno"); app.click("Siguiente")
        // The matrix question keeps both picks for sq1; it is the last question, so no "Siguiente"
        // follows.
        app.click("Lunes"); app.click("Martes")
        app.click("Ir a la lista")
        app.click("Enviar")
        app.idle(1000)
        assertEquals("Respuestas enviadas", ShadowToast.getTextOfLatestToast())
        @Suppress("UNCHECKED_CAST")
        val sent = (backend.Json.maps(app.backend.data()["surveyAnswers"])[0]["answers"] as List<Map<String, Any?>>)
            .associate { it["questionId"] to backend.Json.write(it["answer"]) }
        assertEquals(mapOf("m" to """{"timestamp":0,"multiAnswer":["a","b"]}""", "dep" to """{"timestamp":0,"answer":"Ayer"}""",
            "r" to """{"timestamp":0,"answer":"r2"}""", "st" to """{"timestamp":0,"answer":"s1"}""", "cr" to """{"timestamp":0,"answer":"f2"}""",
            "mx" to """{"timestamp":0,"multiQuestionAnswer":[{"subQuestionId":"sq1","answer":"x2"}]}""",
            "mm" to """{"timestamp":0,"multiQuestionAnswer":[{"subQuestionId":"sq1","answer":"x1"},{"subQuestionId":"sq1","answer":"x2"}]}"""), sent)
        // Two backs reach the screen that lists pending surveys, which must now be empty.
        app.back(); app.back()
        app.waitForText("No tienes encuestas pendientes.")
    }

    @Test
    fun aSavedRatingThatMatchesNoOptionTakesTheTappedOne() = AppHarness(surveyData(
        survey("t1", "Tipos", questions = """{"id": "r", "qtype": "rating", "questionStatement": "Califica", "mandatory": true,
          "answerSettings": {"options": [{"id": "r1", "option": "Mal", "value": 1}, {"id": "r2", "option": "Bien", "value": 2}]}}"""),
        answers = """{"surveyId": "t1", "userId": "u-1", "status": "answering",
          "answers": [{"questionId": "r", "qtype": "rating", "answer": {"timestamp": 0, "answer": "r9"}}]}""")).use { app ->
        app.signInHome()
        app.openQuestions("Tipos")
        app.click("Califica")
        app.click("Bien")
        app.click("Ir a la lista")
        app.click("Enviar")
        app.idle(1000)
        val sent = backend.Json.maps(backend.Json.maps(app.backend.data()["surveyAnswers"])[0]["answers"])
        // Tapping Bien replaces the unmatched saved answer with r2.
        assertEquals("""{"timestamp":0,"answer":"r2"}""", backend.Json.write(sent.single { it["questionId"] == "r" }["answer"]))
    }

    @Test
    fun submitWaitsForTheMandatoryQuestionsShown() = AppHarness(surveyData(survey("t1", "Tipos", questions =
        """$FEVER, {"id": "q2", "qtype": "essay", "questionStatement": "¿Desde cuándo?", "mandatory": true,
        "dependency": {"questionId": "q1", "comparator": "=", "value": 1}}"""))).use { app ->
        app.signInHome()
        app.openQuestions("Tipos")
        // The mandatory q1 is unanswered, so submit is off.
        assertFalse(app.submitEnabled())
        app.click("¿Tienes fiebre?"); app.click("No"); app.click("Ir a la lista")
        assertFalse(app.shows("¿Desde cuándo?"))
        // With No, q2 stays hidden, and the shown mandatory questions are all answered.
        assertTrue(app.submitEnabled())
        app.click("¿Tienes fiebre?"); app.click("Sí"); app.click("Siguiente")
        app.click("Ir a la lista")
        assertTrue(app.shows("¿Desde cuándo?"))
        // q2 is now shown, mandatory and empty, so submit turns off again.
        assertFalse(app.submitEnabled())
        app.click("Enviar")
        // Tapping the disabled button sends nothing to survey/sync.
        assertFalse(app.backend.calls().contains("survey/sync"))
    }

    @Test
    fun aSurveyClosedMeanwhileIsNotTakenAndTheListShows() = AppHarness(surveyData(survey("t1", "Tipos"), survey("t2", "Otra"))).use { app ->
        app.openSurveyList()
        app.openQuestions("Tipos")
        app.click("¿Tienes fiebre?"); app.click("No"); app.click("Ir a la lista")
        // Closes t1 in the backend after it was answered but before submit, holding the data map's
        // lock.
        synchronized(app.backend.data()) { app.record("t1")["closeOn"] = "2020-01-01T10:00:00.000Z" }
        app.click("Enviar")
        app.waitForText("Disponibles")
        assertEquals("La encuesta está cerrada.", ShadowToast.getTextOfLatestToast())
        // No answer record is stored for the closed survey.
        assertEquals(null, app.backend.data()["surveyAnswers"].let { backend.Json.maps(it).firstOrNull() })
    }
}
