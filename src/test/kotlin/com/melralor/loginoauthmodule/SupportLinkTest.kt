/*
 * Checks that a login template whose supportButton asks for OPEN_URL in the internal browser makes
 * the help link load that URL in a WebView. The webViews helper collects every WebView in the view
 * tree, and the test polls it until one appears.
 */
package com.melralor.loginoauthmodule

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SupportLinkTest {
    /**
     * Recurses depth-first through ViewGroup children. A view that is neither a WebView nor a
     * ViewGroup adds nothing, so an empty tree gives an empty list.
     */
    private fun View.webViews(): List<WebView> = if (this is WebView) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).webViews() } } ?: emptyList()

    @Test
    fun aSupportButtonWithALinkOpensItInTheAppsBrowser() {
        AppHarness("{}").use { app ->
            app.boot().waitForText("Omitir")
            // a configuration whose login template names a support page instead of the help screen
            @Suppress("UNCHECKED_CAST")
            (ConfigurationManager.getModule("login")!!.templates["login"]!!.custom as MutableMap<String, Any?>)["supportButton"] =
                mapOf("action" to "OPEN_URL", "urlMode" to "INTERNAL_BROWSER", "url" to "https://soporte.example.org/acceso")
            // The template is edited after boot but before leaving the first screen, so the login
            // screen built next reads the edited custom map.
            app.click("Omitir")
            app.waitForText("Acceder").also { app.click("Acceder") }
            app.waitForText("Iniciar sesión")
            app.click("¿Cómo iniciar sesión?")
            app.waitUntil { app.activity.window.decorView.webViews().isNotEmpty() }
            // single() also fails the test unless exactly one WebView exists.
            assertEquals("https://soporte.example.org/acceso", shadowOf(app.activity.window.decorView.webViews().single()).lastLoadedUrl)
        }
    }
}
