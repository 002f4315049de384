/*
 * Covers a survey's result after it is sent: its text and certificate code on screen and the
 * certificate download through DownloadManager. For an answered survey, its stored validity
 * decides whether tapping it reopens the result or the questions.
 */
package com.melralor.survey

import android.app.DownloadManager
import android.content.Context
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Spliced into a survey record through survey's extra parameter, which is why it starts with a
 * comma; its validity lies far in the future.
 */
private const val RESULT = """, "result": {"title": "Acceso permitido", "description": "Puedes entrar al campus",
  "resultImage": "http://localhost/acceso.png", "hasCertificate": true, "certificateCode": "CERT-1",
  "certificateUrl": "http://localhost/constancia.pdf", "resultValidity": "2099-01-02T10:00:00.000Z"}"""

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1000dp")
class SurveyResultTest {
    @Test
    fun submittingShowsTheCertificateThatDownloads() = AppHarness(surveyData(survey("s1", "Salud en el campus", extra = RESULT))).use { app ->
        app.signInHome()
        app.openQuestions("Salud en el campus")
        app.click("¿Tienes fiebre?"); app.click("No"); app.click("Ir a la lista")
        app.click("Enviar")
        app.waitForText("Acceso permitido")
        assertEquals(listOf("Puedes entrar al campus", "CERT-1"), app.texts().filter { it == "Puedes entrar al campus" || it == "CERT-1" })
        app.clickView(app.find(R.id.download_image)!!)
        // Robolectric's DownloadManager shadow records the enqueued requests, so the test reads
        // the first one and nothing is fetched.
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals("http://localhost/constancia.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAnsweredSurveyOpensItsResultWhileValidAndItsQuestionsAfter() = AppHarness(surveyData(
        survey("s1", "Salud en el campus", extra = RESULT), survey("s2", "Acceso vencido", extra = RESULT),
        answers = answered("s1", """, "resultValidity": "2099-01-02T10:00:00.000Z"""") + ", " +
            answered("s2", """, "resultValidity": "2020-01-02T10:00:00.000Z"""")
    )).use { app ->
        app.openSurveyList()
        app.click("Completadas")
        app.click("Salud en el campus"); app.click("Continuar")
        app.waitForText("Acceso permitido")
        app.back(); app.back()
        app.click("Acceso vencido"); app.click("Continuar")
        app.waitForText("¿Tienes fiebre?")
        // The expired survey's questions must open without any sync call to the backend.
        assertFalse(app.backend.calls().contains("survey/sync"))
    }
}
