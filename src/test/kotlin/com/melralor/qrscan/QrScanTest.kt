package com.melralor.qrscan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

private const val CODES = """"qrscan": [{"code": "AULA-101", "type": "TEXT", "description": "Aula 101: Cálculo"},
  {"code": "BIBLIOTECA", "type": "URL", "url": "https://biblioteca.example.org/"}]"""

/** Ana on her home, camera allowed, opens the scanner from its home widget. */
private fun scanner(camera: Boolean = true, codes: String = CODES): AppHarness = AppHarness(homeData(codes)).also { app ->
    try {
        if (camera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.signInHome()
        app.click("Escanear código QR")
        app.waitUntil { app.activity.javaClass.simpleName == "QRScanActivity" }
        app.idle(1000)
    } catch (e: Throwable) { app.close(); throw e }
}

/** The camera reads [text]. */
private fun AppHarness.scan(text: String) {
    BarcodeDetector.scan(Barcode(text))
    idle(1000)
}

private fun AppHarness.webViewShown() = views().any { it is WebView && it.isShown }

@RunWith(AppTestRunner::class)
class QrScanTest {
    /** From the home widget: a scanned link is offered and opens inside the app. */
    @Test
    fun theWidgetOpensTheScannerAndAScannedLinkOpensInTheApp() = scanner().use { app ->
        app.scan("https://eventos.example.org/feria")
        app.waitForText("Abrir enlace")
        assertTrue(app.shows("https://eventos.example.org/feria"))
        app.click("Abrir enlace")
        app.waitUntil { app.webViewShown() }
    }

    /** A link answer that carries no link opens nothing, and the next code is still read. */
    @Test
    fun aLinkAnswerWithoutALinkKeepsTheScannerReading() = scanner(codes = """"qrscan": [{"code": "ROTO", "type": "URL"},
  {"code": "AULA-101", "type": "TEXT", "description": "Aula 101: Cálculo"}]""").use { app ->
        app.scan("ROTO")
        app.waitUntil { app.backend.calls().count { it == "qrscan/search" } >= 1 }
        app.idle(1000)
        app.scan("AULA-101")
        app.waitUntil { app.webViewShown() }
        val page = app.views().filterIsInstance<WebView>().first { it.isShown }
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Aula 101: Cálculo"))
    }

    /** A phone code dials that number, once. */
    @Test
    fun aScannedPhoneOpensTheDialerOnce() = scanner().use { app ->
        app.scan("tel:5550001111")
        app.waitForText("Llamar")
        val apps = shadowOf(RuntimeEnvironment.getApplication())
        while (apps.nextStartedActivity != null) { /* earlier ones */ }
        val views = app.views().filter { it.isShown && (it as? android.widget.TextView)?.text?.toString() == "Llamar" }
        views.first().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val dial = apps.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:5550001111", dial?.dataString)
        assertEquals(null, apps.nextStartedActivity)
    }

    /** Plain text goes to the server: a TEXT answer shows its description, a URL answer offers the link, an unknown code says so. */
    @Test
    fun aTextCodeIsResolvedOnTheServer() = scanner().use { app ->
        app.scan("AULA-101")
        app.waitUntil { app.webViewShown() }
        val page = app.views().filterIsInstance<WebView>().first { it.isShown }
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Aula 101: Cálculo"))
        app.click("Cancelar")
        app.scan("BIBLIOTECA")
        app.waitForText("https://biblioteca.example.org/")
        app.click("Cancelar")
        val toasts = ShadowToast.shownToastCount()
        app.scan("NADA-999")
        app.waitUntil { ShadowToast.shownToastCount() > toasts }
        assertTrue(app.backend.calls().count { it == "qrscan/search" } >= 3)
    }

    /** Without the camera permission the scanner asks for it instead of scanning. */
    @Test
    fun withoutTheCameraItAsksForThePermission() = scanner(camera = false).use { app ->
        app.waitForText("Permitir cámara", 3000)
    }

    /** Turning the phone while the camera is being asked for asks once again, in a single dialog. */
    @Test
    fun turningThePhoneWhileAskingForTheCameraAsksOnce() = scanner(camera = false).use { app ->
        app.waitForText("Permitir cámara", 3000)
        app.activity.recreate(); app.idle(1000)
        app.waitForText("Permitir cámara", 3000)
        assertEquals(1, app.texts().count { it == "Permitir cámara" })
    }
}
