/*
 * Exercises the news detail screen, opened from the dashboard widget or by a deep-link token. It
 * checks the content blocks, the options menu, the contact taps, the attachment download and the
 * gallery. openDetail builds a dashboard with one fully populated record and one plain record,
 * then taps the first card. inner unwraps the intent that the mail and share actions nest in
 * EXTRA_INTENT.
 */
package com.melralor.news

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

/** The public dashboard, then the widget's card of the full news item: its detail. */
private fun openDetail(images: Int = 2): AppHarness = openDashboard(fullNews("f1", "Semana de la ciencia", images), news("n2", "Otra noticia", 3)).also {
    // Tapping the card's title opens the detail, and the building name appearing confirms that the
    // location block rendered.
    it.click("Semana de la ciencia")
    it.waitForText("Auditorio")
}

/**
 * The !! fails the test when the started intent carries no nested intent.
 */
private fun Intent.inner() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

@RunWith(AppTestRunner::class)
class NewsDetailTest {
    @Test
    fun widgetCardOpensTheDetailWithEveryBlock() = openDetail().use { app ->
        listOf("Ubicación", "Av. Universidad 100", "Eventos", "Ciencia", "prensa@example.org", "5550001111",
            "Publicado por", "Comunicación", "Galería", "Archivos adjuntos", "programa.pdf", "Texto de Semana de la ciencia")
            .forEach { assertTrue(it, app.shows(it)) }
    }

    @Test
    fun aDeepLinkWithANewsTokenShowsThatNews() = AppHarness("""{"news": [${news("a", "Primera")}, ${news("b", "Segunda")}]}""").use { app ->
        app.boot("unitec://news/showDetail?context=" + URLEncoder.encode("""{"news":{"newToken":"b"}}""", "UTF-8"))
        app.idle(2000)
        app.click("Omitir")
        app.waitForText("Texto de Segunda")
        // The other record's title must be absent, which shows that the screen is that record's
        // detail.
        assertTrue(!app.shows("Primera"))
    }

    @Test
    fun anUnknownTokenShowsTheEmptyState() = AppHarness("""{"news": [${news("a", "Primera")}]}""").use { app ->
        app.boot("unitec://news/showDetail?context=" + URLEncoder.encode("""{"news":{"newToken":"zz"}}""", "UTF-8"))
        app.idle(2000)
        app.click("Omitir")
        app.waitForText("No hay elementos para mostrar.")
    }

    @Test
    fun optionsShareByMailAndOpenMoreInfo() = openDetail().use { app ->
        fun option(id: Int): Intent {
            // Each call opens the options popup again and takes the latest popup window from the
            // shadow application.
            app.views().first { it.id == R.id.options }.performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.findViewById<View>(id).performClick()
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val mail = option(R.id.share).inner()
        assertEquals("mailto:", mail.dataString)
        assertEquals("Semana de la ciencia", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body is the description, a blank line, then the record's newsUrl, which for id
        // f1 ends in /n/f1.
        assertEquals("Texto de Semana de la ciencia\n\nhttps://www.example.org/n/f1", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://www.example.org/n/f1", option(R.id.more_info).dataString)
    }

    @Test
    fun locationMailAndPhoneOpenTheirApps() = openDetail().use { app ->
        assertTrue(app.intentOnTap("Auditorio")!!.dataString!!.startsWith("https://google.com/maps/?q=19.5,-99.25"))
        assertEquals("prensa@example.org", app.intentOnTap("prensa@example.org")!!.inner().data!!.schemeSpecificPart)
        val dial = app.intentOnTap("5550001111")!!
        // Comparing pairs checks the dial action and the tel: data in one assertion.
        assertEquals(Intent.ACTION_DIAL to "tel:5550001111", dial.action to dial.dataString)
    }

    @Test
    fun attachmentDownloadsWithTheDownloadManager() = openDetail().use { app ->
        app.clickView(app.views().first { it.id == R.id.download_btn })
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        assertEquals("https://files.example.org/programa.pdf", shadowOf(manager.getRequest(0) ?: manager.getRequest(1)).uri.toString())
        assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast())
        // Sending ACTION_DOWNLOAD_COMPLETE by hand plays the end of the download, and the app then
        // shows its completion toast.
        app.activity.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        app.idle()
        assertEquals("Descarga completada", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryCountsTheHiddenImagesAndOpensTheViewer() = openDetail(images = 8).use { app ->
        app.waitForText("+3")
        app.clickView(app.views().first { it.id == R.id.gallery_image && it.isShown })
        // The viewer's pager id belongs to the core module's R, so it is looked up there.
        app.waitUntil { app.find<View>(com.melralor.core.R.id.gallery_view_pager) != null }
    }
}
