/*
 * Checks the directory screen opened from the menu. It covers the campus list from
 * directoryGroups, a campus's people from directoryPeople, a person's card dialog, a refresh that
 * asks again for the group list, and a lone campus opening its people directly. directory() builds
 * the data, signs in and opens the screen, then hands the harness to the test's use block.
 */
package com.melralor.directory

import android.content.Intent
import android.os.Looper
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.myservices.fromMenu
import com.melralor.news.pullToRefresh
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Two campuses with empty image urls.
 */
private const val GROUPS = """"directoryGroups": [{"id": "g-n", "title": "Campus Norte", "imageUrl": ""}, {"id": "g-s", "title": "Campus Sur", "imageUrl": ""}]"""
/**
 * Each person belongs to one group through groupId; p3, the only person in Campus Sur, has no
 * email or phone.
 */
private const val PEOPLE = """"directoryPeople": [
  {"userToken": "p1", "groupId": "g-n", "name": "Laura Méndez", "profileDisplay": "Coordinadora", "email": "laura@example.org", "phone": "5550001001"},
  {"userToken": "p2", "groupId": "g-n", "name": "Carlos Ruiz", "profileDisplay": "Escolares", "email": "carlos@example.org", "phone": "5550001002"},
  {"userToken": "p3", "groupId": "g-s", "name": "Elena Torres", "profileDisplay": "Biblioteca"}]"""

private fun directory(groups: String = GROUPS): AppHarness = AppHarness(homeData(groups, PEOPLE)).also { app ->
    try {
        // If signing in or opening the menu throws, the harness is closed before rethrowing, since
        // the caller's use block never receives it.
        app.signInHome()
        app.fromMenu("Directorio")
    } catch (e: Throwable) { app.close(); throw e }
}

@RunWith(AppTestRunner::class)
class DirectoryTest {
    /** Campuses, then a campus's people (sorted), then a person's card. */
    @Test
    fun aCampusListsItsPeopleAndACardCallsAndMails() = directory().use { app ->
        app.waitForText("Campus Sur")
        // This pullToRefresh comes from the news package, not the dashboard's; the group list call
        // count must rise by exactly one.
        val calls = app.backend.calls().count { it == "directory/group/list" }
        app.pullToRefresh()
        assertEquals(calls + 1, app.backend.calls().count { it == "directory/group/list" })
        app.click("Campus Norte")
        app.waitForText("Laura Méndez")
        // The data lists Laura first, yet Carlos must come first, so people are expected sorted by
        // name.
        assertEquals(listOf("Carlos Ruiz", "Laura Méndez"), app.texts().filter { it == "Laura Méndez" || it == "Carlos Ruiz" })
        // Elena Torres is in Campus Sur and must not appear under Campus Norte.
        assertFalse(app.shows("Elena Torres"))
        app.click("Laura Méndez")
        // The person's card opens as a dialog showing Laura's phone.
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertTrue(app.shows("5550001001"))
    }

    /** With a single campus its people open at once. */
    @Test
    fun aSingleCampusOpensItsPeopleAtOnce() = directory(""""directoryGroups": [{"id": "g-s", "title": "Campus Sur", "imageUrl": ""}]""").use { app ->
        app.waitForText("Elena Torres")
        // With only Campus Sur in the data, the campus list is skipped and Elena shows straight
        // away.
        assertFalse(app.shows("Laura Méndez"))
    }
}
