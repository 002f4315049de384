/*
 * Tests the FAQ screen reached from settings, all against one fixture of two categories with one
 * HTML question each. Every test goes through open, then checks one behaviour: opening a question
 * and sending feedback to the backend, searching, filtering by category, keeping the filter after
 * visiting a question, and opening the browser from a question's more-info area.
 */
package com.melralor.faq

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.melralor.settings.ANA
import com.melralor.settings.openSettings
import com.melralor.settings.signedIn
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each category holds a single question, so a search or filter that keeps one category visibly
 * drops the other.
 */
private val data = """{$ANA, "faq": {"categories": [
  {"id": "c1", "title": "Académico", "items": [
    {"id": "q1", "title": "¿Cómo veo mis notas?", "description": "En Calificaciones.", "detail": "<p>Abre Calificaciones.</p>", "type": "HTML"}]},
  {"id": "c2", "title": "Campus", "items": [
    {"id": "q2", "title": "¿Dónde está la biblioteca?", "description": "Edificio B.", "detail": "<p>En el edificio B.</p>", "type": "HTML"}]}]}}"""

/**
 * Waiting for the second category's title confirms the category list has loaded before any test
 * clicks into it.
 */
private fun open(app: AppHarness) {
    app.signedIn().openSettings()
    app.click("Preguntas frecuentes")
    app.waitForText("Campus")
}

/**
 * Sets the search field's text directly, then idles so the filtering has run before the caller
 * asserts.
 */
private fun AppHarness.search(text: String) {
    find<EditText>(com.melralor.core.R.id.edit_search)!!.setText(text)
    idle()
}

@RunWith(AppTestRunner::class)
class OpensAQuestionAndSendsFeedbackTest {
    @Test
    fun opensAQuestionAndSendsFeedback() {
        AppHarness(data).use { app ->
            open(app)
            app.click("Académico")
            app.click("¿Cómo veo mis notas?")
            app.waitForText("Abre Calificaciones.")
            app.click("Sí")
            // Feedback is sent asynchronously, so the test polls the backend's stored feedback
            // until the entry for this question shows it as useful.
            app.waitUntil { app.backend.data()["faqFeedback"].toString().contains("id=q1, useful=true") }
            app.idle()
            // Once the send has finished, the progress bar must be fully GONE.
            assertEquals(View.GONE, app.find<View>(R.id.progressbar)!!.visibility)
        }
    }
}

@RunWith(AppTestRunner::class)
class SearchesFromTheThirdLetterTest {
    @Test
    fun searchesFromTheThirdLetter() {
        AppHarness(data).use { app ->
            open(app)
            // A two-letter query leaves the matching question hidden, while the longer query shows
            // it and hides the other category.
            app.search("bi")
            assertFalse(app.shows("¿Dónde está la biblioteca?"))
            app.search("biblio")
            assertTrue(app.shows("¿Dónde está la biblioteca?"))
            assertFalse(app.shows("Académico"))
            // A query that matches nothing shows the empty-result message.
            app.search("zzz")
            assertTrue(app.shows("No se encontraron preguntas para tu búsqueda."))
        }
    }
}

@RunWith(AppTestRunner::class)
class FiltersByCategoryTest {
    @Test
    fun filtersByCategory() {
        AppHarness(data).use { app ->
            open(app)
            // Clearing first leaves only the category picked next selected when the filter is
            // applied.
            app.click("filtro")
            app.click("Limpiar")
            app.click("Campus")
            app.click("Aplicar")
            assertTrue(app.shows("Campus"))
            assertFalse(app.shows("Académico"))
        }
    }

    @Test
    fun keepsTheFilterAfterAQuestion() {
        AppHarness(data).use { app ->
            open(app)
            app.click("filtro")
            app.click("Limpiar")
            app.click("Campus")
            app.click("Aplicar")
            // Opens the filtered category and a question, then checks that going back keeps the
            // filter and that search still works inside it.
            app.click("Campus")
            app.click("¿Dónde está la biblioteca?")
            app.waitForText("En el edificio B.")
            app.back()
            app.waitForText("Campus")
            assertFalse(app.shows("Académico"))
            app.search("biblio")
            assertTrue(app.shows("¿Dónde está la biblioteca?"))
        }
    }
}

@RunWith(AppTestRunner::class)
class MoreInfoOpensTheBrowserTest {
    @Test
    fun moreInfoOpensTheBrowser() {
        AppHarness(data).use { app ->
            open(app)
            app.click("Campus")
            app.click("¿Dónde está la biblioteca?")
            app.waitForText("En el edificio B.")
            val application = RuntimeEnvironment.getApplication()
            // The package manager resolves no intent here until one is registered, so a fake
            // browser activity is added for the view intent before the click.
            shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Main" } })
            app.find<View>(R.id.more_container)!!.performClick()
            assertEquals("https://google.com", shadowOf(application).nextStartedActivity?.dataString)
        }
    }
}
