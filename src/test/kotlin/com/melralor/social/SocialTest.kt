/*
 * Tests of the social accounts screen, opened from settings as Ana. The data lists four accounts:
 * one Instagram account with an app scheme and three Facebook accounts, one of them tagged lang
 * en. The test expects a single Facebook header and the en account hidden. tap finds a TextView by
 * exact text, clicks it and returns the next activity intent Robolectric recorded, so a test can
 * check which URI an account opens.
 */
package com.melralor.social

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.settings.ANA
import com.melralor.settings.openSettings
import com.melralor.settings.signedIn
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private val data = """{$ANA, "social": [
  {"accountName": "@campus.ig", "socialNetwork": "Instagram", "accountUrl": "https://ig.example.org/campus", "accountScheme": "igapp://user/campus"},
  {"accountName": "Campus FB", "socialNetwork": "Facebook", "accountUrl": "https://fb.example.org/campus"},
  {"accountName": "Deportes FB", "socialNetwork": "Facebook", "accountUrl": "https://fb.example.org/sports"},
  {"accountName": "Solo inglés", "socialNetwork": "Facebook", "accountUrl": "https://fb.example.org/en", "lang": "en"}]}"""

/**
 * Walks every view under the root and collects the TextViews whose text equals text exactly.
 * first() throws if none matches, which fails the test.
 */
private fun tap(app: AppHarness, text: String): Intent? {
    app.texts() // the view is on screen
    val view = (app.activity.window.decorView.rootView).let { root ->
        val found = mutableListOf<TextView>()
        fun walk(v: android.view.View) {
            if (v is TextView && v.text.toString() == text) found += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root); found.first()
    }
    view.performClick() // without idling, so the started intent is still there to read
    // Robolectric returns and removes the oldest recorded started intent, or null when there is
    // none, hence the nullable return.
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

@RunWith(AppTestRunner::class)
class ListsAccountsGroupedByNetworkAndOpensThemTest {
    @Test
    fun listsAccountsGroupedByNetworkAndOpensThem() {
        AppHarness(data).use { app ->
            app.signedIn().openSettings().click("Redes sociales")
            app.waitForText("Deportes FB")
            assertTrue(app.texts().containsAll(listOf("Instagram", "@campus.ig", "Facebook", "Campus FB")))
            assertEquals(1, app.texts().count { it == "Facebook" })
            assertTrue(!app.shows("Solo inglés"))

            // no app for the scheme: the account opens in the browser
            assertEquals(Uri.parse("https://ig.example.org/campus"), tap(app, "@campus.ig")?.data)
            // with an app for the scheme installed, that app opens
            val scheme = Intent(Intent.ACTION_VIEW, Uri.parse("igapp://user/campus"))
            // Registering a ResolveInfo for exactly this ACTION_VIEW and URI lets the package
            // manager resolve it, so the same tap now yields the scheme URI.
            shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(scheme,
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.ig"; name = "Main" } })
            assertEquals(Uri.parse("igapp://user/campus"), tap(app, "@campus.ig")?.data)
        }
    }
}

@RunWith(AppTestRunner::class)
class RefreshShowsNewAccountsTest {
    @Test
    fun refreshShowsNewAccounts() {
        AppHarness(data).use { app ->
            app.signedIn().openSettings().click("Redes sociales")
            app.waitForText("Campus FB")
            // Adds a fifth account straight into the served data while holding the map's lock. The
            // cast relies on social being a mutable list in that map.
            @Suppress("UNCHECKED_CAST")
            synchronized(app.backend.data()) {
                (app.backend.data()["social"] as MutableList<Any?>).add(mapOf("accountName" to "Nuevo X",
                    "socialNetwork" to "X", "accountUrl" to "https://x.example.org/campus"))
            }
            // The refresh listener is held in the private mListener field; it is read by
            // reflection and called the way a pull would call it.
            val refresh = app.find<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() // a pull down
            app.waitForText("Nuevo X")
            // Two social/list calls are expected: the first load and the refresh.
            assertEquals(2, app.backend.calls().count { it == "social/list" })
        }
    }
}
