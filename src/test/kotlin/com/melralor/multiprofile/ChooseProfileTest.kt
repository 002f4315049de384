package com.melralor.multiprofile

import com.melralor.core.implementations.Router
import com.melralor.loginoauthmodule.ACCOUNTS
import com.melralor.loginoauthmodule.LUIS
import com.melralor.loginoauthmodule.home
import com.melralor.loginoauthmodule.role
import com.melralor.loginoauthmodule.roleAtNextStart
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.subjects.allViews
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

@RunWith(AppTestRunner::class)
class ChooseProfileTest {
    @Test
    fun aUserWithSeveralRolesChoosesOneAndSwitchesLater() {
        AppHarness("""{"users": [$LUIS], $ACCOUNTS}""").use { app ->
            app.toLogin().signIn("luis", "pw-luis")
            app.waitForText("Selecciona un perfil")
            assertTrue(app.shows("Alumno") && app.shows("Puedes cambiar de perfil más tarde desde el menú."))
            assertEquals("public", role().id)

            app.click("Profesor")
            app.waitUntil { app.home() == "dashboard" }
            assertEquals(listOf("r-2p", "professor", "t-luis-p"), role().run { listOf(id, configuration, mooToken) })

            app.fromMenu("Cambiar perfil")
            app.waitForText("Perfil actual: Profesor")
            assertFalse(app.texts().contains("Profesor"))
            app.click("Alumno")
            app.waitUntil { role().id == "r-2s" && app.home() == "dashboard" }
            assertEquals("student", roleAtNextStart().configuration)
        }
    }
}

/** Opens the drawer menu and taps [entry], as AppHarness.openMenuEntry does (the popups open on the same screen). */
fun AppHarness.fromMenu(entry: String) {
    waitUntil(30000) { runCatching { click("Menú") }.isSuccess }
    val decor = activity.window.decorView
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
    val menu = find<android.view.View>(com.melralor.core.R.id.drawer_container)!!
    repeat(20) { idle(50); decor.draw(canvas) } // the drawer's opening slide runs as it is drawn
    fun item() = allViews(menu).lastOrNull { it is android.widget.TextView && it.text.toString() == entry }
    repeat(15) { if (item() == null) {
        allViews(menu).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, decor.height / 2) }
        repeat(4) { idle(50); decor.draw(canvas) } } }
    clickView(item() ?: throw AssertionError("No \"$entry\" in the menu: ${allViews(menu).mapNotNull { (it as? android.widget.TextView)?.text }}"))
}
