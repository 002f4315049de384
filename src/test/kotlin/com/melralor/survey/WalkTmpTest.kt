package com.melralor.survey

import com.melralor.core.implementations.MooApplication
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkTmpTest {
    @Test
    fun walk() = AppHarness(File("/work/main/stubs/backend/sample-data.json").readText()).use { app ->
        app.toLogin()
        app.signIn("ana.student@example.org", "ana-1001")
        app.waitForText("Acepto", 30000); app.clickView(app.find<android.widget.Switch>(com.melralor.termsconditions.R.id.check_switch)!!); app.click("Acepto")
        app.waitUntil(30000) { MooApplication.sessionManager.currentRole.configuration == "student" && app.activity.javaClass.simpleName == "DashboardActivity" }
        app.idle(2000)
        var n = 0
        fun shot(tag: String) { app.idle(800); app.screenshot(File("/tmp/survey/shots/${n++}-$tag.png")); println("FRONT[$tag]: ${app.texts()}") }
        shot("home")
        val widget = app.find<androidx.recyclerview.widget.RecyclerView>(R.id.survey_widget_recycler_view)!!
        widget.scrollToPosition(widget.adapter!!.itemCount - 1); app.idle()
        app.click("Ver todas"); shot("list")
        app.click("Completadas"); shot("completed")
        app.click("Disponibles")
        app.click("Evaluación docente"); shot("detail")
        app.click("Continuar"); shot("questions")
        app.click("¿Cómo calificas la clase?"); shot("rating")
        app.click("Buena"); app.click("Siguiente"); shot("stars")
        app.clickView(app.find(R.id.option_image)!!); app.click("Siguiente"); shot("custom")
        app.click("Bien"); app.click("Siguiente"); shot("matrix")
        app.click("Bueno"); app.click("Ir a la lista"); shot("list-answered")
        app.click("Enviar"); shot("sent")
        app.back(); app.back(); shot("back-list")
        app.click("Filtro de salud para entrar al campus"); app.click("Continuar"); shot("q-salud")
        app.click("¿Tienes fiebre?"); app.click("No"); app.click("Siguiente"); shot("multi")
        app.click("Tos"); app.click("Ir a la lista"); app.click("Enviar"); app.idle(2000); shot("result")
    }
}
