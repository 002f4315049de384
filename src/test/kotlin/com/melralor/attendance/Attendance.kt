package com.melralor.attendance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Json
import com.melralor.loginoauthmodule.role
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness

/**
 * Ana (student, ana / pw) and Ruiz (professor, ruiz / pw) of "Cálculo" (QR check-in, a session
 * running now) and "Arte" (location check-in at [LAT], [LON], another program). Bruno has no account.
 */
fun attendanceData(calculo: String = "\"isAllowedQR\": true,", extra: String = "") = """{"users": [
  {"id": "u-1", "name": "Ana Student", "token": "t-a", "authorizationCode": "c-a", "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-a", "configuration": "student", "configurations": []}]},
  {"id": "u-2", "name": "Profa Ruiz", "token": "t-p", "authorizationCode": "c-p", "roles": [{"id": "r-2", "keyRoleName": "professor", "mooToken": "t-p", "configuration": "professor", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw", "userId": "u-1"}, {"username": "ruiz", "password": "pw", "userId": "u-2"}],
  "attendance": [
    {"subjectContext": {"mooSubjectToken": "s-cal", "name": "Cálculo", "displayCode": "MAT101", "style": "s", "modality": "Presencial",
      "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}},
     "professors": ["u-2"], $calculo "footerText": "Mínimo 80% de asistencia",
     "statuses": [{"attendanceId": "A", "attendanceType": "Asistencia", "color": "#43A047"}, {"attendanceId": "R", "attendanceType": "Retardo", "color": "#FB8C00"},
       {"attendanceId": "F", "attendanceType": "Falta", "color": "#E53935", "present": false}],
     "sessions": [{"sessionId": "c1", "title": "Límites", "group": "Unidad 1", "startDate": "2026-02-02T13:00:00.000Z", "endDate": "2026-02-02T14:30:00.000Z"},
       {"sessionId": "c2", "title": "Derivadas", "subtitle": "En curso", "group": "Unidad 2", "startDate": "now-30", "endDate": "now+60"}],
     "students": [{"userId": "u-1", "studentToken": "st-ana", "name": "Ana Student", "email": "ana@example.org", "attendance": {"c1": "A"}},
       {"studentToken": "st-bru", "name": "Bruno Díaz", "email": "bruno@example.org", "attendance": {"c1": "F"}}]},
    {"subjectContext": {"mooSubjectToken": "s-art", "name": "Arte", "displayCode": "ART1", "style": "s", "modality": "En línea",
      "programContext": {"mooProgramToken": "p-dis", "name": "Diseño", "term": "2026-2"}},
     "professors": [], "isAllowedLocation": true, "location": {"latitude": $LAT, "longitude": $LON, "radiusMeters": 100},
     "alert": {"message": "Revisa tu asistencia", "infoUrl": "https://reglamento.example.org/"},
     "statuses": [{"attendanceId": "A", "attendanceType": "Asistencia", "color": "#43A047"}],
     "sessions": [{"sessionId": "a1", "title": "Acuarela", "startDate": "now-10", "endDate": "now+50"}],
     "students": [{"userId": "u-1", "studentToken": "st-ana", "name": "Ana Student", "attendance": {}}]}]$extra}"""

const val LAT = 19.4326
const val LON = -99.1332

/** Starts the app and signs in; the home is the dashboard. */
fun AppHarness.signInAs(user: String): AppHarness {
    toLogin()
    signIn(user, "pw")
    waitUntil(30000) { role().configuration != "public" && activity.javaClass.simpleName == "DashboardActivity" }
    idle(1000)
    return this
}

/** Opens Asistencia from the drawer menu and waits for [text]. */
fun AppHarness.openAttendance(text: String = "Cálculo") = openMenuEntry("Asistencia", text)

/** Signs Ruiz in and opens Cálculo's session summary through the current session's button. */
fun AppHarness.sessionSummary(): AppHarness {
    signInAs("ruiz").openAttendance()
    click("Cálculo")
    waitForText("Pasar lista", 20000)
    click("Pasar lista")
    waitForText("Bruno Díaz", 20000)
    return this
}

/** The subject's record in the backend's store. */
fun AppHarness.subject(token: String): MutableMap<String, Any> = synchronized(backend.data()) {
    Json.maps(backend.data()["attendance"]).first { Json.map(it["subjectContext"])!!["mooSubjectToken"] == token }
}

/** The attendance mark a student has in a session, as the backend stores it. */
fun AppHarness.mark(subject: String, student: String, session: String): Any? = synchronized(backend.data()) {
    Json.map(Json.maps(subject(subject)["students"]).first { it["studentToken"] == student }["attendance"])!![session]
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
