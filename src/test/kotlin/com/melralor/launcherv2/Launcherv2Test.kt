/*
 * Tests the second launcher's tutor cards and how remote shortcuts chain into one another. Cards
 * come from CARDS, grouped by user, and only the signed-in user's cards may show. The divider
 * helper finds each card's divider so its visibility can be checked. The shortcut test rewrites
 * the launcher fixture so a tile leads through two shortcuts, then checks where the chain ends.
 */
package com.melralor.launcherv2

import android.view.View
import com.melralor.dashboard.LAUNCHER
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.dashboard.tapForIntent
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

/**
 * Two tutor entries for different users. The test checks that the other user's card stays hidden
 * while both of the signed-in user's cards show: one with four labels and a navigation link, one
 * with two labels and no link.
 */
const val CARDS = """"tutorWidgets": [
  {"widgetId": "tutor", "userId": "u-2", "configuration": [{"label1": "Tutor", "label2": "Otra Persona", "urlMode": "NONE"}]},
  {"widgetId": "tutor", "userId": "u-1", "configuration": [
    {"label1": "Tutor", "label2": "Marta Student", "label3": "Alumna", "label4": "Ana Student", "url": "unitec://launcher/library", "urlMode": "NAVIGATION"},
    {"label1": "Beca", "label2": "Excelencia 50 %", "urlMode": "NONE"}]}]"""

/** The divider of the card showing [label]. */
private fun AppHarness.divider(label: String): View {
    val found = ArrayList<View>()
    activity.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
    var card = found.single()
    // Climbs from the label's view to the card's container. If no container encloses the label,
    // the cast fails once it reaches a parent that is not a View.
    while (card.id != R.id.container) card = card.parent as View
    return card.findViewById(R.id.divider)
}

@RunWith(AppTestRunner::class)
class Launcherv2CardTest {
    @Test
    fun theCallersCardsShowTheirLabelsAndOpenTheirLink() {
        AppHarness(homeData(LAUNCHER, CARDS)).use { app ->
            app.signInHome().waitForText("Excelencia 50 %")
            assertFalse(app.shows("Otra Persona"))
            // the divider separates the top labels from the bottom ones, when both are there
            assertEquals(View.VISIBLE, app.divider("Marta Student").visibility)
            // A card with only top labels hides its divider.
            assertEquals(View.GONE, app.divider("Excelencia 50 %").visibility)
            assertEquals("https://biblioteca.example.edu/", app.tapForIntent("Marta Student")?.dataString)
        }
    }
}

@RunWith(AppTestRunner::class)
class Launcherv2ShortcutTest {
    @Test
    fun remoteShortcutsFetchTheirSingleLinkAndFollowIt() {
        // a tile leads to launcherv2's "tutor" shortcut, whose one card leads to the launcher's "campusBanner" one
        val launcher = LAUNCHER.replace("https://tramites.example.org/\", \"urlMode\": \"EXTERNAL_BROWSER",
            "unitec://launcherv2/tutor\", \"urlMode\": \"NAVIGATION").replace("\"urlMode\": \"INTERNAL_BROWSER\"}]},", "\"urlMode\": \"EXTERNAL_BROWSER\"}]},")
        val tutor = """"tutorWidgets": [{"widgetId": "tutor", "configuration": [{"label1": "Tutor", "url": "unitec://launcher/campusBanner", "urlMode": "NAVIGATION"}]}]"""
        AppHarness(homeData(launcher, tutor)).use { app ->
            app.signInHome()
            // Tapping the tile must follow both shortcuts and end at the campus banner's link.
            assertEquals("https://becas.example.org/", app.tapForIntent("Constancias")?.dataString)
        }
    }
}
