package com.melralor.settings

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.melralor.core.implementations.MooApplication
import com.melralor.loginoauthmodule.signIn
import com.melralor.test.AppHarness
import org.robolectric.RuntimeEnvironment

/** A student with a login account, for the data of the settings, about us, FAQ, terms, social and support staff tests. */
const val ANA = """"users": [{"id": "u-1", "name": "Ana Student", "email": "ana@example.org",
  "lastLoginDate": "2024-03-01T10:30:00.000Z", "token": "t-ana", "authorizationCode": "code-ana",
  "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-ana", "configuration": "student", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw-ana", "userId": "u-1"}]"""

/** Starts the app, skips the welcome pages, goes to the sign-in screen and signs Ana in. */
fun AppHarness.signedIn(): AppHarness {
    RuntimeEnvironment.setQualifiers("+h2000dp") // a tall screen, so the settings list lays out all its entries
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    boot(timeoutMs = 60000).click("Omitir")
    waitForText("Acceder", 30000)
    click("Acceder")
    waitForText("Iniciar sesión")
    signIn("ana", "pw-ana")
    waitUntil { MooApplication.sessionManager.currentRole.configuration == "student" }
    return this
}

/** From the dashboard: the header's menu button, then the drawer's settings row. */
fun AppHarness.openSettings(): AppHarness {
    waitUntil(20000) { runCatching { click("Menú") }.isSuccess }
    val drawer = generateSequence(listOf(activity.window.decorView)) { level ->
        level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<DrawerLayout>().first()
    val panel = (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { it.findViewById<View>(com.melralor.menu.R.id.setting_layout) != null }
    if (!drawer.isDrawerOpen(panel)) drawer.openDrawer(panel, false) // as a swipe from the edge does
    idle()
    click("Ajustes")
    waitForText("CERRAR SESIÓN")
    return this
}
