/*
 * Checks the welcome pages shown at first start: both skipping them and finishing them lead to the
 * public dashboard, which loads its content from the backend. The backend data holds a single
 * image item for that dashboard.
 */
package com.melralor.welcome

import androidx.recyclerview.widget.RecyclerView
import com.melralor.publicdashboard.module.android.PublicDashActivity
import com.melralor.test.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class WelcomeTest {
    private val data = """{"publicDashboard": [{"type": "IMAGE", "image": {"imageUrl": "http://localhost:1/a.png"}}]}"""

    @Test
    fun skipGoesToThePublicDashboard() {
        AppHarness(data).use { app ->
            app.boot()
            app.waitForText("Bienvenido")
            app.click("Omitir")
            app.waitForText("Acceder")
            assertTrue(app.activity is PublicDashActivity)
            // The backend's call log shows that the dashboard requested its public content.
            assertTrue("public/dashboard" in app.backend.calls())
        }
    }

    @Test
    fun theLastPageOffersNextWhichAlsoLeadsToTheDashboard() {
        AppHarness(data).use { app ->
            app.boot()
            app.waitForText("Omitir")
            // Position 2 is the last page, where the skip button is gone and a start button leads
            // to the same dashboard.
            app.find<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(2) // swiped to the last page
            app.waitForText("Siempre informado")
            assertFalse(app.shows("Omitir"))
            app.click("Comenzar")
            app.waitForText("Acceder")
        }
    }
}
