package com.melralor.myservices

import android.widget.EditText
import com.melralor.dashboard.tapForIntent
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

private val TITLES = listOf("Constancia de estudios", "Pago de servicios", "Preguntas frecuentes", "Reglamento", "Becas")

@RunWith(AppTestRunner::class)
class MyServicesListTest {
    /** From the menu: the services by category; an EXTERNAL_BROWSER service opens the system browser. */
    @Test
    fun theMenuOpensTheServicesByCategoryAndAServiceOpensTheBrowser() = signedIn().use { app ->
        app.fromMenu("Mis servicios")
        app.waitForText("Constancia de estudios")
        assertEquals("MyServicesActivity", app.activity.javaClass.simpleName)
        (TITLES + listOf("Trámites", "Bienestar")).forEach { assertTrue(it, app.shows(it)) }
        assertEquals("https://pagos.example.org/", app.tapForIntent("Pago de servicios")?.dataString)
    }

    /** BACKGROUND downloads the file; NAVIGATION follows its app link; INTERNAL_BROWSER opens a page in the app. */
    @Test
    fun eachLinkModeOpensTheServiceItsWay() = signedIn().use { app ->
        app.fromMenu("Mis servicios")
        app.waitForText("Reglamento")
        app.click("Reglamento")
        assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast())
        app.click("Preguntas frecuentes")
        app.waitUntil { app.activity.javaClass.simpleName == "FaqActivity" }
        app.back()
        app.waitForText("Constancia de estudios")
        app.click("Constancia de estudios")
        app.waitUntil { app.views().any { it is android.webkit.WebView && it.isShown } }
        assertTrue(app.shows("Constancia de estudios"))
    }

    /** Search starts at three letters and matches titles and descriptions; no match says so. */
    @Test
    fun searchFiltersTheServices() = signedIn().use { app ->
        app.fromMenu("Mis servicios")
        app.waitForText("Becas")
        val search = app.views().filterIsInstance<EditText>().first { it.isShown }
        search.setText("pa")
        app.idle()
        assertEquals(TITLES.size, TITLES.count { app.shows(it) })
        search.setText("PAGO")
        app.idle()
        assertEquals(listOf("Pago de servicios"), TITLES.filter { app.shows(it) })
        search.setText("zzz")
        app.waitForText("No se encontraron servicios.")
    }

    /** The category filter keeps only the ticked categories (none ticked: all). */
    @Test
    fun theFilterKeepsTheTickedCategories() = signedIn().use { app ->
        app.fromMenu("Mis servicios")
        app.waitForText("Becas")
        app.clickView(app.find(R.id.filter_button)!!)
        app.clickIn(R.id.filter_myservices_layout, "Bienestar")
        app.click("Aplicar")
        assertEquals(listOf("Preguntas frecuentes", "Reglamento", "Becas"), TITLES.filter { app.shows(it) })
        assertFalse(app.shows("Trámites"))
    }

    /** Back from a service opened in the app, the list keeps the applied filter. */
    @Test
    fun theFilterStaysAfterAService() = signedIn().use { app ->
        app.fromMenu("Mis servicios")
        app.waitForText("Becas")
        app.clickView(app.find(R.id.filter_button)!!)
        app.clickIn(R.id.filter_myservices_layout, "Trámites")
        app.click("Aplicar")
        app.click("Constancia de estudios")
        app.waitUntil { app.views().any { it is android.webkit.WebView && it.isShown } }
        app.back()
        app.waitForText("Constancia de estudios")
        assertEquals(listOf("Constancia de estudios", "Pago de servicios"), TITLES.filter { app.shows(it) })
    }
}
