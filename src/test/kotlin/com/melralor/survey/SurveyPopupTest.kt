/*
 * Saves one answer, shown by the question's status image, and then changes the survey's
 * publishedOn time on the backend. After a refresh, a dialog must report that saved answers were
 * dropped, and once it is dismissed the answer is gone.
 */
package com.melralor.survey

import android.view.View
import com.melralor.test.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1000dp")
class SurveyPopupTest {
    @Test
    fun anUpdatedSurveyDropsTheSavedAnswersAndSaysSo() = AppHarness(surveyData(survey("s1", "Salud en el campus"))).use { app ->
        app.openSurveyList()
        app.openQuestions("Salud en el campus")
        app.click("¿Tienes fiebre?"); app.click("No"); app.click("Ir a la lista")
        assertTrue(app.find<View>(R.id.question_status_image)!!.isShown)
        app.back(); app.back()
        // Only publishedOn changes, so that value alone marks the survey as updated.
        synchronized(app.backend.data()) { app.record("s1")["publishedOn"] = "2024-02-01T10:00:00.000Z" }
        app.pull()
        app.waitForText("Algunas encuestas se actualizaron. Tus respuestas guardadas de ellas se borraron.")
        app.click("Continuar")
        assertTrue(app.dialogs().isEmpty())
        app.openQuestions("Salud en el campus")
        assertFalse(app.find<View>(R.id.question_status_image)!!.isShown)
    }
}
