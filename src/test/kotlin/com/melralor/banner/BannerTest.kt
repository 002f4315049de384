/*
 * Builds banner JSON for the harness and drives the banner carousel on the public dashboard.
 * openCarousel opens the dashboard with the given banners and one news item, then waits until the
 * carousel has a child. The tests then read the fully visible position through shownBanner, or tap
 * the visible banner. They check exposure timing, the wrap back to the first banner, and what each
 * urlMode opens.
 */
package com.melralor.banner

import android.content.Intent
import android.os.SystemClock
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralor.news.news
import com.melralor.news.openDashboard
import com.melralor.news.recycler
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Returns one banner as a JSON object. exposureTime is in seconds, the image is served from
 * localhost by id, and the link defaults to an external-browser URL built from the id.
 */
fun banner(id: String, seconds: Int, mode: String = "EXTERNAL_BROWSER", url: String = "https://www.example.org/$id") =
    """{"id": "$id", "imageUrl": "http://localhost/$id.png", "url": "$url", "urlMode": "$mode", "exposureTime": $seconds}"""

/** The public dashboard with [banners] in the carousel (and one news item), waiting for the carousel. */
fun openCarousel(vararg banners: String): AppHarness = openDashboard(news("n", "Aviso de becas"), banners = "[${banners.joinToString()}]")
    .also { app -> app.waitUntil { app.recycler("BannerWidgetAdapter").childCount > 0 } }

/**
 * findFirstCompletelyVisibleItemPosition gives -1 while no banner is fully in view, as during a
 * scroll, so a wait for an index ends only once the carousel has settled on it.
 */
fun AppHarness.shownBanner() = (recycler("BannerWidgetAdapter").layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

/** Taps the banner in view. */
fun AppHarness.tapBanner() = clickView(recycler("BannerWidgetAdapter").getChildAt(0))

@RunWith(AppTestRunner::class)
class BannerTest {
    @Test
    fun eachBannerStaysForItsExposureTimeThenTheCarouselWraps() = openCarousel(banner("a", 2), banner("b", 4)).use { app ->
        fun secondsUntil(banner: Int): Double {
            val start = SystemClock.uptimeMillis()
            app.waitUntil { app.shownBanner() == banner }
            return (SystemClock.uptimeMillis() - start) / 1000.0
        }
        // The first wait lines timing up with the moment banner b (index 1) appears. From there,
        // b's 4 seconds pass before the wrap to a (index 0), then a's 2 seconds before b again,
        // each within 0.6 seconds.
        secondsUntil(1)
        assertEquals(4.0, secondsUntil(0), 0.6)
        assertEquals(2.0, secondsUntil(1), 0.6)
    }

    @Test
    fun anExternalBannerOpensTheBrowser() = openCarousel(banner("a", 5)).use { app ->
        app.recycler("BannerWidgetAdapter").getChildAt(0).performClick()
        // Robolectric records activities started from the application, so the click's browser
        // intent is read back here with its action and data URL.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.example.org/a", intent.action to intent.dataString)
    }

    @Test
    fun anInternalBannerOpensTheInAppWebView() = openCarousel(banner("a", 5, "INTERNAL_BROWSER")).use { app ->
        app.tapBanner()
        // The wait needs both BannerActivity in front and a WebView in its views before the loaded
        // URL is read.
        app.waitUntil { app.activity is com.melralor.banner.module.ui.BannerActivity && app.views().any { it is WebView } }
        assertEquals("https://www.example.org/a", shadowOf(app.views().filterIsInstance<WebView>().first()).lastLoadedUrl)
    }

    @Test
    fun aNavigationBannerFollowsTheAppsDeepLink() = openCarousel(banner("a", 5, "NAVIGATION", "unitec://news/show")).use { app ->
        app.tapBanner()
        app.waitForText("Texto de Aviso de becas")
    }
}
