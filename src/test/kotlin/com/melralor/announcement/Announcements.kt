package com.melralor.announcement

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.loginoauthmodule.role
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Ana (student, ana / pw) and Ruiz (professor, ruiz / pw), with the test's [records] as "announcements". */
fun data(records: String) = """{"users": [
  {"id": "u-1", "name": "Ana Student", "token": "t-a", "authorizationCode": "c-a", "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-a", "configuration": "student", "configurations": []}]},
  {"id": "u-2", "name": "Profa Ruiz", "token": "t-p", "authorizationCode": "c-p", "roles": [{"id": "r-2", "keyRoleName": "professor", "mooToken": "t-p", "configuration": "professor", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw", "userId": "u-1"}, {"username": "ruiz", "password": "pw", "userId": "u-2"}],
  "announcements": [$records]}"""

/** A record; [daysAgo] sets its publication date, [extra] adds keys (e.g. "subject"). */
fun ann(id: String, title: String, daysAgo: Long = 1, extra: String = "") = """{"id": "$id", "title": "$title", "description": "Texto de $title",
  "descriptionWithHtml": false, "publishedDate": "${Instant.now().minus(daysAgo, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS)}"$extra}"""

/** Starts the app and signs in from its login screen; the home is the dashboard. */
fun AppHarness.signInAs(user: String): AppHarness {
    toLogin()
    signIn(user, "pw")
    try { waitUntil(30000) { role().configuration != "public" && activity.javaClass.simpleName == "DashboardActivity" } }
    catch (e: AssertionError) { throw AssertionError("${activity} ${role().configuration} ${backend.calls()}", e) }
    idle(1000)
    return this
}

/** Taps the widget's last page ("go to list"): the page after its announcements. */
fun AppHarness.goToList(widget: View) {
    val pages = widget.findViewById<RecyclerView>(R.id.recycler_view)
    pages.scrollToPosition(pages.adapter!!.itemCount - 1)
    idle()
    clickView(pages.layoutManager!!.findViewByPosition(pages.adapter!!.itemCount - 1)!!)
    idle(1000)
}

/** The dashboard's announcements widget. */
fun AppHarness.dashboardWidget(): View = find<View>(R.id.recycler_view)!!.parent as View

/**
 * The subject's announcements widget, shown on the dashboard: asked from the app's Router with the subject
 * in its context, as the subject screen that hosts it does (ChangeSubjectTest goes through that screen).
 */
fun AppHarness.subjectWidget(token: String = "subj-1"): View {
    val context = MooContext().apply { set("subject", SubjectContext(token, "Cálculo", "MAT101", "s", "Presencial")) }
    val widget = Router.getWidget(MooEvent("announcements", "subjectsWidget"), context)!!
    val view = widget.getWidgetView(activity)
    find<ViewGroup>(com.melralor.dashboard.R.id.widget_container)!!.addView(view, 0)
    idle(1000)
    return view
}

/** Runs a pull-to-refresh on the shown list. */
fun AppHarness.pull() {
    val layout = find<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
    refresh(layout)
    idle(1000)
}

/** Taps [view] and returns the intent it starts for another app (the harness follows only the app's own). */
fun tapFor(view: View): Intent? {
    var target: View? = view
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    target!!.performClick()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** The address of the system download manager's latest request. */
fun downloaded(): String {
    val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
    return shadowOf(manager.getRequest(manager.requestCount - 1L)).uri.toString()
}
