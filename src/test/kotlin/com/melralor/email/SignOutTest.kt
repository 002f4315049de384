package com.melralor.email

import com.melralor.core.implementations.Router
import com.melralor.dashboard.signInHome
import com.melralor.test.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SignOutTest {
    /** Logging out of the app signs out of Microsoft: the next user of the home is asked to sign in again. */
    @Test
    fun loggingOutOfTheAppSignsOutOfMicrosoft() = emailApp(mail("m1", "inbox", "Beca aprobada", 1)).use { app ->
        app.signInOutlook()
        app.waitForText("Beca aprobada")
        Router.triggerDeeplink("unitec://login/logout")
        app.waitForText("Omitir")
        app.signInHome()
        app.waitForText("Inicia sesión en Outlook")
    }
}
