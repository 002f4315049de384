/*
 * Checks that my profile lists the sections of the stored profile, that pulling to refresh shows a
 * value changed in the backend, and that a missing profile gives the error state.
 */
package com.melralor.profile

import com.melralor.dashboard.homeData
import backend.Json
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MyProfileTest {
    @Test
    fun myProfileShowsTheSectionsAndARefreshShowsWhatChanged() = AppHarness(homeData(profile())).use { app ->
        app.openMyProfile()
        listOf("Ana Student", "Información personal", "Nombre", "Ana", "Estado civil", "Soltera", "Domicilios", "Domicilio",
            "Calle y número", "Av. Universidad 100").forEach { assertTrue("$it in ${app.texts()}", app.shows(it)) }
        // Entry 1 of the address record's list is its street field, as built in ADDRESS; the lock
        // is held because the backend data is shared.
        synchronized(app.backend.data()) { app.stored("addressInformation")[0].let { Json.maps(it["list"])[1]["value"] = "Calle Nueva 5" } }
        app.pullToRefresh()
        app.waitForText("Calle Nueva 5")
    }
}

@RunWith(AppTestRunner::class)
class MyProfileErrorTest {
    @Test
    fun aProfileTheServerCannotFindShowsTheErrorState() = AppHarness(homeData(profile())).use { app ->
        app.openIdCard()
        // Emptying the stored profiles after the ID card is open makes the next profile load find
        // nothing.
        synchronized(app.backend.data()) { app.backend.data()["profiles"] = mutableListOf<Any>() }
        app.click("Mi perfil")
        app.waitForText("No se pudo cargar la información.")
    }
}
