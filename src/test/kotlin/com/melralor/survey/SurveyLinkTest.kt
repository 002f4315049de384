/*
 * Boots the app through a deep link whose context names the second survey's token, then skips the
 * welcome page and checks that this survey's detail opens rather than the first survey's.
 */
package com.melralor.survey

import com.melralor.test.AppHarness
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class SurveyLinkTest {
    @Test
    fun aLinkOpensTheSurveyOfItsToken() = AppHarness(surveyData(survey("s1", "Salud en el campus"),
        survey("s2", "Evaluación docente", "aca", extra = """, "token": "tk-2""""))).use { app ->
        app.boot("""unitec://survey/showDetail?context={"survey":{"surveyToken":"tk-2"}}""").click("Omitir")
        app.waitForText("Evaluación docente")
        assertTrue(app.shows("Sobre Evaluación docente") && !app.shows("Salud en el campus"))
    }
}
