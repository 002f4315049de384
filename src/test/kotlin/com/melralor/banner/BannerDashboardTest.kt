/*
 * Signs a user in through the welcome and login screens onto the signed-in dashboard, then checks
 * the banner carousel against the backend and against what is in front of it. The harness data
 * gives one user with a student role, a matching login account, two banners of two seconds each
 * and one news item. A pull to refresh must lead to a new banner list request. The carousel must
 * hold still while the news list covers it and move again after going back.
 */
package com.melralor.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.loginoauthmodule.signIn
import com.melralor.news.news
import com.melralor.news.openNewsList
import com.melralor.news.pullToRefresh
import com.melralor.news.recycler
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

/** The signed-in dashboard (its configuration lists the banner and news widgets). */

@RunWith(AppTestRunner::class)
class BannerDashboardTest {
    @Test
    fun theCarouselRefreshesPausesAndResumesWithTheDashboard() = AppHarness("""{"users": [{"id": "u", "name": "Ana", "token": "t",
        "authorizationCode": "c", "roles": [{"id": "r", "keyRoleName": "student", "mooToken": "t", "configuration": "student", "configurations": []}]}],
        "loginAccounts": [{"username": "ana", "password": "pw", "userId": "u"}],
        "banners": [${banner("a", 2)}, ${banner("b", 2)}], "news": [${news("n", "Aviso de becas")}]}""").use { app ->
        app.boot().idle(2000)
        app.click("Omitir")
        app.waitForText("Acceder")
        app.click("Acceder")
        app.waitForText("Iniciar sesión")
        app.signIn("ana", "pw")
        app.waitUntil { app.views().any { it is RecyclerView && it.adapter?.javaClass?.simpleName == "BannerWidgetAdapter" && it.childCount > 0 } }
        // Counts only banner/list entries in the backend's call log, so the refresh is proven by
        // the count rising above its value from before the pull.
        val calls = { app.backend.calls().count { it == "banner/list" } }
        val before = calls()
        app.pullToRefresh()
        app.waitUntil { calls() > before }

        val carousel = app.recycler("BannerWidgetAdapter")
        val shown = { (carousel.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() }
        app.openNewsList("Aviso de becas")
        val paused = shown()
        // Six seconds is three times each banner's two-second exposure, so a carousel that kept
        // running would have changed its visible position.
        app.idle(6000)
        assertEquals(paused, shown())
        app.back()
        // With two-second exposures, four seconds leaves room for at least one step once the
        // dashboard is back in front.
        app.waitUntil(4000) { shown() != paused }
    }
}
