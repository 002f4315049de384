package com.melralor.grades

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.loginoauthmodule.role
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness

/** Ana (student, ana / pw) and Ruiz (professor, ruiz / pw) of "Cálculo" (MAT101) and "Arte" (ART1, another program). */
fun gradesData(extra: String = "") = """{"users": [
  {"id": "u-1", "name": "Ana Student", "token": "t-a", "authorizationCode": "c-a", "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-a", "configuration": "student", "configurations": []}]},
  {"id": "u-2", "name": "Profa Ruiz", "token": "t-p", "authorizationCode": "c-p", "roles": [{"id": "r-2", "keyRoleName": "professor", "mooToken": "t-p", "configuration": "professor", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw", "userId": "u-1"}, {"username": "ruiz", "password": "pw", "userId": "u-2"}],
  "grades": [
    {"subjectContext": {"mooSubjectToken": "s-cal", "name": "Cálculo", "displayCode": "MAT101", "style": "s", "modality": "Presencial",
      "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}},
     "formula": "50% Parcial + 50% Proyecto", "professors": ["u-2"],
     "components": [{"id": "c-par", "gradeTitle": "Parcial", "optionalTextLabel1": "Peso", "optionalTextValue1": "50%",
        "moreInformation": [{"key": "Fecha", "value": "15 de marzo"}]},
       {"id": "c-pro", "gradeTitle": "Proyecto", "optionalTextLabel1": "Peso", "optionalTextValue1": "50%"}],
     "students": [{"userId": "u-1", "userToken": "st-ana", "name": "Ana Student", "email": "ana@example.org", "final": "8.5",
        "grades": {"c-par": "9.0", "c-pro": "8.0"}},
       {"userToken": "st-bru", "name": "Bruno Díaz", "email": "bruno@example.org", "final": "5.0", "grades": {"c-par": "5.0"}}]},
    {"subjectContext": {"mooSubjectToken": "s-art", "name": "Arte", "displayCode": "ART1", "style": "s", "modality": "En línea",
      "programContext": {"mooProgramToken": "p-dis", "name": "Diseño", "term": "2026-2"}},
     "professors": [], "components": [{"id": "a-1", "gradeTitle": "Acuarela"}],
     "students": [{"userId": "u-1", "userToken": "st-ana", "name": "Ana Student", "final": "9.5", "grades": {"a-1": "9.5"}}]}]$extra}"""

/** Starts the app and signs in; the home is the dashboard. */
fun AppHarness.signInAs(user: String): AppHarness {
    toLogin()
    signIn(user, "pw")
    waitUntil(30000) { role().configuration != "public" && activity.javaClass.simpleName == "DashboardActivity" }
    idle(1000)
    return this
}

/** Opens Calificaciones from the drawer menu and waits for [text]. */
fun AppHarness.openGrades(text: String = "Cálculo") = openMenuEntry("Calificaciones", text)

/** Signs Ruiz in and opens Cálculo's detail (by-activity tab first). */
fun AppHarness.professorDetail(): AppHarness {
    signInAs("ruiz").openGrades()
    click("Cálculo")
    waitForText("Por actividad")
    return this
}

/** The shown view of [id] inside the list row that shows [text]. */
fun AppHarness.inRow(text: String, id: Int): View {
    val rows = views(activity.window.decorView).filter { it.parent is RecyclerView && it.isShown }
    val row = rows.first { r -> views(r).any { it is android.widget.TextView && it.text.toString() == text } }
    return views(row).first { it.id == id }
}

/** Runs the pull-to-refresh of the shown SwipeRefreshLayout. */
fun AppHarness.pull() {
    val layout = views(activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
    refresh(layout)
    idle(1500)
}
