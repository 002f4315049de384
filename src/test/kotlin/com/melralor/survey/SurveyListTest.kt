/*
 * Runs the survey list against a backend seeded with four surveys, one answered and one past its
 * closing time, and checks the list's tabs, its search, pull-to-refresh and the home screen's
 * category widget. Each test builds its own AppHarness from the shared data, so a backend edit in
 * one test cannot reach another.
 */
package com.melralor.survey

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1000dp")
class SurveyListTest {
    /**
     * s1 closes far in the future and s4 in the past, so no page is expected to list s4; s3 is
     * marked answered and so appears on the second page.
     */
    private val data = surveyData(
        survey("s1", "Salud en el campus", extra = """, "closeOn": "2099-01-01T10:00:00.000Z""""),
        survey("s2", "Evaluación docente", "aca"),
        survey("s3", "Cafetería", "aca"),
        survey("s4", "Encuesta cerrada", extra = """, "closeOn": "2020-01-01T10:00:00.000Z""""),
        answers = answered("s3"))

    /**
     * Keeping only the known survey titles drops headers and other labels, so the assertions
     * compare the titles in the order the page shows them.
     */
    private fun names(i: Int, app: AppHarness) =
        textsIn(app.page(i)).filter { it in listOf("Salud en el campus", "Evaluación docente", "Cafetería", "Encuesta cerrada", "Vacunación") }

    @Test
    fun tabsShowTheOpenPendingSurveysByCategoryAndTheAnsweredOnes() = AppHarness(data).use { app ->
        app.openSurveyList()
        assertEquals(listOf("Evaluación docente", "Salud en el campus"), names(0, app))
        assertEquals(listOf("Cafetería"), names(1, app))
        app.click("Completadas")
        // Tapping the tab title only moves the pager; index 1 is the page of answered surveys.
        assertEquals(1, app.find<androidx.viewpager.widget.ViewPager>(R.id.category_viewpager)!!.currentItem)
    }

    @Test
    fun searchKeepsTheNamesWithTheTextFromThreeLetters() = AppHarness(data).use { app ->
        app.openSurveyList()
        // Two letters still leave both open surveys listed. Only from three letters does the
        // search narrow, and the match ignores case, so "EVA" keeps "Evaluación docente".
        app.search("ev")
        assertEquals(listOf("Evaluación docente", "Salud en el campus"), names(0, app))
        app.search("EVA")
        assertEquals(listOf("Evaluación docente"), names(0, app))
    }

    @Test
    fun pullToRefreshShowsNewSurveys() = AppHarness(data).use { app ->
        app.openSurveyList()
        // The backend keeps serving the app while the test runs, so the new record is added while
        // holding the data map's lock.
        synchronized(app.backend.data()) {
            @Suppress("UNCHECKED_CAST")
            (app.backend.data()["surveys"] as MutableList<Any?>).add(backend.Json.parse(survey("s5", "Vacunación")))
        }
        app.pull()
        assertEquals(listOf("Evaluación docente", "Salud en el campus", "Vacunación"), names(0, app))
    }

    @Test
    fun categoryWidgetOpensTheListOfItsCategory() = AppHarness(data).use { app ->
        app.signInHome()
        // Tapping the widget's canvas opens the list for one category, and idle gives the pager
        // time to lay out its first page before it is read.
        app.clickView(app.find(R.id.background_canvas)!!)
        app.waitForText("Disponibles")
        app.idle(500)
        assertEquals(listOf("Salud en el campus"), names(0, app))
    }

    @Test
    fun categoryWidgetHidesWithoutSurveysOfItsCategory() =
        AppHarness(surveyData(survey("s2", "Evaluación docente", "aca"))).use { app ->
            app.signInHome()
            app.waitForText("Evaluación docente")
            // The data holds only a survey that was given the third argument, so the widget stays
            // hidden even after the home screen has shown that survey.
            assertFalse(app.find<android.view.View>(R.id.background_canvas)!!.isShown)
        }
}
