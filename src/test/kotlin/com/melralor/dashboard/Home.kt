package com.melralor.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooApplication
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ana, a student who signs in with ana / pw-ana; [extra] adds the test's own records. */
fun homeData(vararg extra: String) = """{"users": [{"id": "u-1", "name": "Ana Student", "token": "t-ana",
  "authorizationCode": "code-ana", "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-ana",
  "configuration": "student", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw-ana", "userId": "u-1"}]${extra.joinToString("") { ", $it" }}}"""

/** The launcher's remote widgets: the banner and the services tabs. */
const val LAUNCHER = """"launcherWidgets": [
  {"widgetId": "campusBanner", "configuration": [{"label": "Feria de becas", "url": "https://becas.example.org/", "urlMode": "INTERNAL_BROWSER"}]},
  {"widgetId": "services", "types": [{"typeId": "a", "sortId": 1, "name": "Trámites"}, {"typeId": "b", "sortId": 2, "name": "Bienestar"}],
   "configuration": [
     {"typeId": "a", "sortId": 1, "label": "Constancias", "url": "https://tramites.example.org/", "urlMode": "EXTERNAL_BROWSER"},
     {"typeId": "a", "sortId": 2, "label": "Biblioteca digital", "url": "unitec://launcher/library", "urlMode": "NAVIGATION"},
     {"typeId": "b", "sortId": 1, "label": "Apoyo psicológico", "url": "https://bienestar.example.org/", "urlMode": "INTERNAL_BROWSER"}]}]"""

/** launcherv2's family card: Ana's record, and another user's that she must not see. */
const val TUTOR = """"tutorWidgets": [
  {"widgetId": "tutor", "userId": "u-2", "configuration": [{"label1": "Tutor", "label2": "Otra Persona", "urlMode": "NONE"}]},
  {"widgetId": "tutor", "userId": "u-1", "configuration": [{"label1": "Tutor", "label2": "Marta Student", "label3": "Alumna",
   "label4": "Ana Student", "url": "unitec://launcher/library", "urlMode": "NAVIGATION"}]}]"""

/** Starts the app, signs in from the login screen and waits for the signed-in home. */
fun AppHarness.signInHome(): AppHarness {
    toLogin()
    signIn("ana", "pw-ana")
    waitUntil { MooApplication.sessionManager.currentRole.configuration == "student" && activity.javaClass.simpleName == "DashboardActivity" }
    idle(1000)
    return this
}

/** Taps the view showing [text] (in [root]) and returns the implicit intent it then starts, e.g. the system browser's. */
fun AppHarness.tapForIntent(text: String, root: View = activity.window.decorView): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (app.nextStartedActivity != null) { /* earlier ones */ }
    val views = ArrayList<View>()
    root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    var target: View? = views.firstOrNull { it.isShown } ?: throw AssertionError("No \"$text\": ${texts()}")
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    target!!.performClick()
    val end = System.currentTimeMillis() + 5000
    while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(5)
    }
    return app.peekNextStartedActivity()
}

/**
 * Pull to refresh: what the dashboard's SwipeRefreshLayout does once the user's pull ends (its
 * spinner's animation, which starts the refresh, does not run under Robolectric).
 */
fun AppHarness.pullToRefresh() {
    val layout = find<SwipeRefreshLayout>(R.id.swipeRefresh)!!
    layout.isRefreshing = true
    refresh(layout)
    idle(1500)
}
