package com.melralor.email

import com.melralor.test.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EmailWidgetTest {
    /** Signed out of Microsoft the card asks to sign in; after signing in it shows the newest inbox messages. */
    @Test
    fun signingInToMicrosoftShowsTheLatestMessages() =
        emailApp(mail("m1", "inbox", "Inicio del cuatrimestre", 1), mail("m2", "inbox", "Beca aprobada", 2),
            mail("s1", "sentitems", "Mensaje enviado", 0)).use { app ->
            app.signInOutlook()
            app.waitForText("Inicio del cuatrimestre")
            val texts = app.widgetTexts()
            assertTrue(texts.containsAll(listOf("Inicio del cuatrimestre", "Beca aprobada", "Ver todos")))
            assertFalse("only the inbox", texts.contains("Mensaje enviado"))
            assertFalse(texts.any { it.startsWith("Inicia sesión en Outlook") })
        }
}
