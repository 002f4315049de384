package com.melralor.event

import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ZzShotsTest {
    @Test
    fun shots() {
        AppHarness(File("/work/main/stubs/backend/sample-data.json").readText().replace("\"serviceAgreement\"", "\"serviceAgreementX\"")).use { app ->
            app.toLogin(); app.signIn("ana.student@example.org", "ana-1001")
            app.waitUntil(20000) { app.activity.javaClass.simpleName == "DashboardActivity" }
            app.waitUntil { app.views { it is androidx.recyclerview.widget.RecyclerView && it.adapter?.javaClass?.simpleName == "EventWidgetAdapter" }.isNotEmpty() }
            app.idle(2000)
            val w = app.views { it is androidx.recyclerview.widget.RecyclerView && it.adapter?.javaClass?.simpleName == "EventWidgetAdapter" }.single()
            (w.parent.parent as? android.view.View)?.let { var p: android.view.View? = it; while (p != null && p !is androidx.core.widget.NestedScrollView && p !is android.widget.ScrollView) p = p.parent as? android.view.View
                val loc = IntArray(2); w.getLocationInWindow(loc); p?.scrollTo(0, loc[1] - 200) }
            app.idle(); app.screenshot(File("/tmp/eventgen/s1-dashboard.png"))
            println("DASH: " + app.texts())
            app.swipeEventsWidget(); app.click("Ir a la lista de eventos"); app.waitForText("Torneo de ajedrez")
            app.idle(); app.screenshot(File("/tmp/eventgen/s2-list.png")); println("LIST: " + app.texts())
            app.click("Feria de empleo 2030"); app.waitForText("Registrarme"); app.idle()
            app.screenshot(File("/tmp/eventgen/s3-detail.png")); println("DETAIL: " + app.texts())
            app.click("Registrarme"); app.waitForText("Te registraste al evento"); app.screenshot(File("/tmp/eventgen/s4-reg.png"))
        }
    }
}
