package com.melralor.loginoauthmodule

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.Router
import com.melralor.core.publicinterfaces.MooModuleDelegation
import com.melralor.core.session.DefaultSessionManager
import com.melralor.core.ui.components.browser.InternalCustomTab
import com.melralor.test.AppHarness
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

const val DEVICE = "this-device"
const val STUDENT = """{"id": "u-1", "name": "Ana Student", "token": "t-ana", "authorizationCode": "code-ana",
  "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-ana", "configuration": "student", "configurations": []}]}"""
const val LUIS = """{"id": "u-2", "name": "Luis Docente", "token": "t-luis", "authorizationCode": "code-luis", "roles": [
  {"id": "r-2s", "keyRoleName": "student", "mooToken": "t-luis-s", "configuration": "student", "configurations": []},
  {"id": "r-2p", "keyRoleName": "professor", "configurations": [
    {"id": "c-p", "name": "Profesor", "mooToken": "t-luis-p", "configuration": "professor"},
    {"id": "c-s", "name": "Coordinación", "mooToken": "t-luis-st", "configuration": "staff"}]}]}"""
const val ACCOUNTS = """"loginAccounts": [{"username": "ana", "password": "pw-ana", "userId": "u-1"},
  {"username": "luis", "password": "pw-luis", "userId": "u-2"}]"""

/** From the first screen: welcome, the public dashboard's access, the login screen. */
fun AppHarness.toLogin(deepLink: String? = null): AppHarness {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
    boot(deepLink).waitForText("Omitir")
    click("Omitir")
    if (deepLink == null) waitForText("Acceder").also { click("Acceder") }
    waitForText("Iniciar sesión")
    return this
}

/** Signs in with the login screen's button, the sign-in page and its redirect. */
fun AppHarness.signIn(username: String, password: String) = redirect(openSignInPage().let { page ->
    val post = (URL(page).openConnection() as HttpURLConnection).apply {
        instanceFollowRedirects = false; requestMethod = "POST"; doOutput = true
        outputStream.use { it.write("username=${URLEncoder.encode(username, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray()) }
    }
    post.getHeaderField("Location") ?: throw AssertionError("The sign-in page answered ${post.responseCode}")
})

fun AppHarness.openSignInPage(): String {
    click("Iniciar sesión")
    waitUntil { activity is InternalCustomTab }
    return activity.intent.data.toString()
}

fun AppHarness.home() = (activity as? MooActivity)?.moduleId

fun role() = MooApplication.sessionManager.currentRole

/** What the app does at its next start: the login module takes over a new session manager, which loads the stored session. */
fun roleAtNextStart() = (Router.getOrCreateInstance("login") as MooModuleDelegation)
    .startDelegateFrom(DefaultSessionManager()).apply { initialize() }.currentRole

/**
 * The browser's part, then Android's: the app's in-app tab (there is no Custom Tabs browser under
 * Robolectric) goes to the redirect; the redirect intent goes to the activity whose filter takes
 * it, that one's intent to the single-task activity still waiting, and its result to the activity
 * that asked for it (the harness follows explicit intents only).
 */
fun AppHarness.redirect(location: String) {
    val web = activity.findViewById<WebView>(com.melralor.core.R.id.webview)
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, location)
    val app = RuntimeEnvironment.getApplication()
    val view = shadowOf(app).nextStartedActivity
    val receiver = app.packageManager.resolveActivity(view, 0)?.activityInfo?.name ?: throw AssertionError("No activity takes $view")
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildActivity(Class.forName(receiver) as Class<Activity>, Intent(view).setClassName(app, receiver)).create().destroy()
    val forward = shadowOf(app).nextStartedActivity
    idle()
    val waiting = controllers().last { it.get().javaClass.name == forward.component?.className && !it.get().isDestroyed }
    waiting.newIntent(forward).start().resume()
    val result = shadowOf(waiting.get())
    val caller = controllers().last { !it.get().isFinishing && !it.get().isDestroyed && it !== waiting }
    caller.start()
    shadowOf(caller.get()).receiveResult(Intent(app, waiting.get().javaClass), result.resultCode, result.resultIntent)
    caller.resume()
    idle()
}

@Suppress("UNCHECKED_CAST")
private fun AppHarness.controllers() = AppHarness::class.java.getDeclaredField("controllers")
    .apply { isAccessible = true }.get(this) as List<ActivityController<out Activity>>
