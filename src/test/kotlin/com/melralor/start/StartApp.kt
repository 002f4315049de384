package com.melralor.start

import com.melralor.test.AppHarness
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (./start.sh): boots the app from its launcher activity against
 * stubs/backend with a data file, prints the texts on the screen it reaches and writes a PNG of it.
 * Not part of the test run (surefire leaves out com/melralor/start).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val data = File(System.getProperty("start.data", "stubs/backend/sample-data.json")).readText()
        AppHarness(data).use { app ->
            app.boot(System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() })
            app.idle(3000)
            val png = File(System.getProperty("start.png", "target/screen.png"))
            app.screenshot(png)
            println("== ${app.activity.javaClass.name}")
            app.texts().forEach { println("   $it") }
            println("== screen written to ${png.absolutePath}")
        }
    }
}
