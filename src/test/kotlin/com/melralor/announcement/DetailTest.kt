/*
 * Tests the announcement detail screen: one test opens a fully filled record from the dashboard
 * and acts on each block, and two start the app from a deep link that carries an announcement
 * token. Intents for other apps are read back through tapFor. An unknown token must lead to the
 * empty-state text.
 */
package com.melralor.announcement

import android.content.Intent
import android.view.View
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/** An announcement with every detail block. */
val FULL = ann("a1", "Reinscripción abierta", 1, """, "publishedBy": "Servicios Escolares",
  "announcementUrl": "https://www.example.org/avisos/a1", "email": "escolares@example.org", "phone": "5550002222",
  "category": {"catName": "Trámites", "catColor": "#2E7D32", "catId": "t", "subcategory": [{"subCatName": "Inscripciones", "subCatId": "i", "parentId": "t"}]},
  "location": {"buildingName": "Edificio A", "address": "Av. Universidad 100", "position": {"latitude": 19.5, "longitude": -99.25}},
  "attachments": [{"fileName": "calendario", "extension": ".pdf", "attachmentUrl": "https://files.example.org/calendario.pdf", "fileSize": "1 KB"}],
  "gallery": [{"tooltip": "Ventanillas", "url": "http://localhost/1.png"}]""")

@RunWith(AppTestRunner::class)
class DetailTest {
    // Finds the views in the window that show [text] and taps the first visible one; first throws
    // if none is on screen.
    private fun AppHarness.tap(text: String) = tapFor(activity.window.decorView.let { root ->
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown } })

    @Test
    fun showsEveryBlockAndActsOnThem() = AppHarness(data(FULL)).use { app ->
        app.signInAs("ana")
        app.click("Reinscripción abierta")
        app.waitForText("Texto de Reinscripción abierta")
        listOf("Edificio A", "Av. Universidad 100", "Inscripciones", "Publicado por", "Servicios Escolares", "calendario.pdf", "Galería")
            .forEach { assertTrue(it, app.shows(it)) }
        // The map link is built from the record's position numbers, not from its address text.
        assertTrue(app.tap("Av. Universidad 100")!!.data.toString().startsWith("https://google.com/maps/?q=19.5,-99.25"))
        // The email tap yields a chooser; the intent it wraps carries the address as its data.
        val mail = app.tap("escolares@example.org")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("escolares@example.org", mail.data!!.schemeSpecificPart)
        assertEquals("tel:5550002222", app.tap("5550002222")!!.data.toString())

        // The download goes through the system download manager, whose latest request must point
        // at the attachment.
        app.clickView(app.find(R.id.download_btn)!!)
        assertEquals("https://files.example.org/calendario.pdf", downloaded())
        assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast())

        app.clickView(app.find(R.id.options)!!)
        // The popup is looked up again after the second click, so each read takes whichever window
        // is now the latest.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val share = tapFor(popup.findViewById(R.id.share))!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Reinscripción abierta", share.getStringExtra(Intent.EXTRA_SUBJECT))
        app.clickView(app.find(R.id.options)!!)
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("https://www.example.org/avisos/a1", tapFor(more.findViewById(R.id.more_info))!!.data.toString())

        // Tapping the gallery image must leave the gallery and land back on the detail.
        app.clickView(app.find(R.id.gallery_image)!!)
        app.waitUntil { !app.shows("Galería") && app.shows("Reinscripción abierta") }
    }
}

/**
 * Builds a deep link whose context parameter is URL-encoded JSON that names the token under
 * announcements.
 */
private fun tokenLink(token: String) =
    "unitec://announcements/showDetail?context=" + URLEncoder.encode("""{"announcements":{"annToken":"$token"}}""", "UTF-8")

@RunWith(AppTestRunner::class)
class DetailByTokenTest {
    @Test
    fun aDeepLinkShowsTheAnnouncementOfItsToken() = AppHarness(data(ann("a1", "Primero") + "," + ann("a2", "Segundo"))).use { app ->
        app.boot(tokenLink("a2"))
        app.idle(2000)
        // The opening screen is skipped before the test waits for the detail text.
        app.click("Omitir")
        app.waitForText("Texto de Segundo")
        // Only the linked record shows, not the other one in the data.
        assertTrue(!app.shows("Primero"))
    }
}

@RunWith(AppTestRunner::class)
class UnknownTokenTest {
    @Test
    fun anUnknownTokenShowsTheEmptyState() = AppHarness(data(ann("a1", "Primero"))).use { app ->
        app.boot(tokenLink("zz"))
        app.idle(2000)
        app.click("Omitir")
        app.waitForText("No hay avisos publicados.")
    }
}
