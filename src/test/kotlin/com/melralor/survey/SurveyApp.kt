package com.melralor.survey

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.MooApplication
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness

/** The one-question part of a survey record: a mandatory yes/no (values 1/0). */
const val FEVER = """{"id": "q1", "qtype": "singlechoice", "questionStatement": "¿Tienes fiebre?", "mandatory": true,
  "answerSettings": {"options": [{"id": "si", "option": "Sí", "value": 1}, {"id": "no", "option": "No", "value": 0}]}}"""

/** A survey record of stubs/backend; [extra] adds fields, each with a leading comma. */
fun survey(id: String, name: String, category: String = "salud", questions: String = FEVER, extra: String = "") =
    """{"id": "$id", "name": "$name", "publishedOn": "2024-01-01T10:00:00.000Z", "mandatory": true,
    "category": {"id": "$category", "name": "${if (category == "salud") "Salud" else "Académica"}"},
    "description": "Sobre $name", "questions": [$questions]$extra}"""

/** Ana, a student who signs in with ana / pw-ana, with [surveys] and her saved [answers] (surveyAnswers records). */
fun surveyData(vararg surveys: String, answers: String = "") = """{"users": [{"id": "u-1", "name": "Ana Student",
  "token": "t-ana", "authorizationCode": "code-ana", "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-ana",
  "configuration": "student", "configurations": []}]}], "loginAccounts": [{"username": "ana", "password": "pw-ana", "userId": "u-1"}],
  "surveys": [${surveys.joinToString()}], "surveyAnswers": [$answers]}"""

/** Starts the app, signs Ana in from the login screen and waits for her dashboard. */
fun AppHarness.signInHome(): AppHarness {
    toLogin()
    signIn("ana", "pw-ana")
    waitUntil(30000) { MooApplication.sessionManager.currentRole.configuration == "student" && activity.javaClass.simpleName == "DashboardActivity" }
    idle(1000)
    return this
}

fun answered(surveyId: String, extra: String = "") = """{"surveyId": "$surveyId", "userId": "u-1", "status": "answered", "answers": []$extra}"""

/** Signs Ana in and opens the list from the survey widget's last card. */
fun AppHarness.openSurveyList(): AppHarness {
    signInHome()
    val widget = find<RecyclerView>(R.id.survey_widget_recycler_view)!!
    widget.scrollToPosition(widget.adapter!!.itemCount - 1)
    idle()
    click("Ver todas")
    waitForText("Disponibles")
    idle(500)
    return this
}

/** Page [i] of the list's tabs: 0 available, 1 completed. */
fun AppHarness.page(i: Int): View {
    val pager = find<ViewPager>(R.id.category_viewpager)!!
    return (pager.adapter!!.instantiateItem(pager, i) as Fragment).requireView()
}

fun textsIn(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

fun <T : View> descendant(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { descendant(g.getChildAt(it), type) } }

/** Types [text] into the search box of page [i]. */
fun AppHarness.search(text: String, i: Int = 0) {
    descendant(page(i).findViewById(R.id.survey_search), EditText::class.java)!!.setText(text)
    idle()
}

/** What the list's SwipeRefreshLayout does when the user's pull ends. */
fun AppHarness.pull(layout: SwipeRefreshLayout = page(0).findViewById(R.id.survey_refresh)) {
    refresh(layout)
    idle(1500)
}

/** From the list or the dashboard: the survey's detail, then its question list. */
fun AppHarness.openQuestions(name: String) {
    click(name)
    waitForText("Continuar")
    click("Continuar")
    waitForText("Enviar")
}

/** The survey records of the backend, to change them while the app runs. */
fun AppHarness.record(id: String): MutableMap<String, Any?> =
    @Suppress("UNCHECKED_CAST") (backend.data()["surveys"] as List<MutableMap<String, Any?>>).first { it["id"] == id }

fun AppHarness.submitEnabled() = find<View>(R.id.submit_button)!!.isEnabled
