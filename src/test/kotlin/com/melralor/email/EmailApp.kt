package com.melralor.email

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Json
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness

/** A message of Ana's mailbox (the Graph stand-in's store), [n] days old. */
fun mail(id: String, folder: String, subject: String, n: Int = 1, from: String = "Coordinación Académica",
         extra: String = "") =
    """{"id": "$id", "folder": "$folder", "from": {"name": "$from", "address": "${from.lowercase().replace(' ', '.')}@example.org"},
  "toRecipients": [{"name": "Ana Student", "address": "ana.student@example.org"}], "ccRecipients": [], "bccRecipients": [],
  "subject": "$subject", "body": {"contentType": "html", "content": "<p>Texto de $subject</p>"}, "isRead": false,
  "isDraft": ${folder == "drafts"}, "receivedDateTime": "2026-11-${(28 - n).toString().padStart(2, '0')}T10:00:00Z",
  "sentDateTime": "2026-11-${(28 - n).toString().padStart(2, '0')}T10:00:00Z"$extra}"""

/** Ana's mailbox (her Microsoft account is the sign-in stand-in's one local account) and Luis's. */
fun mailbox(vararg messages: String) = """"email": {"accounts": [
  {"token": "outlook-local-token", "address": "ana.student@example.org", "name": "Ana Student", "messages": [${messages.joinToString(",")}]},
  {"token": "outlook-luis-token", "address": "luis.docente@example.org", "name": "Luis Docente", "messages": []}]}"""

/** Ana signs in to the app, then to Microsoft from the e-mail card of her home. */
fun AppHarness.signInOutlook(): AppHarness {
    signInHome()
    waitForText("Inicia sesión en Outlook")
    click("Inicia sesión en Outlook para ver tu correo")
    idle(1000)
    return this
}

/** The texts of every card of the home's e-mail widget, swiping through them. */
fun AppHarness.widgetTexts(): List<String> {
    fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    val widget = all(activity.window.decorView).filterIsInstance<RecyclerView>()
        .first { it.isShown && it.adapter?.javaClass?.simpleName == "EmailWidgetAdapter" }
    return (0 until widget.adapter!!.itemCount).flatMap { widget.scrollToPosition(it); idle(); texts() }.distinct()
}

/** Signed in to the app and to Microsoft, then on the mailbox from the home card's "Ver todos". */
fun AppHarness.openMailbox(): AppHarness {
    signInOutlook()
    // the card's messages come after the signed-in state: swipe to its last card once they are in
    waitUntil { !shows("Inicia sesión en Outlook") && !shows("Cargando") && "Ver todos" in widgetTexts() }
    waitForText("Ver todos")
    click("Ver todos")
    waitUntil { activity.javaClass.simpleName == "EmailActivity" }
    idle(1500)
    return this
}

/** The texts of the views really on screen (the mailbox's pager keeps its neighbour folders laid out beside it). */
fun AppHarness.onScreen(): List<String> = visible().filterIsInstance<android.widget.TextView>().map { it.text.toString() }

/** The user's swipe to the left across [view] (a mailbox row reveals its delete button). */
fun AppHarness.swipeLeft(view: View) {
    val t = android.os.SystemClock.uptimeMillis()
    val y = view.height / 2f
    fun ev(action: Int, x: Float) = android.view.MotionEvent.obtain(t, t, action, x, y, 0).also { view.dispatchTouchEvent(it) }
    ev(android.view.MotionEvent.ACTION_DOWN, view.width * 0.9f)
    for (x in listOf(0.7f, 0.5f, 0.3f, 0.1f)) ev(android.view.MotionEvent.ACTION_MOVE, view.width * x)
    ev(android.view.MotionEvent.ACTION_UP, view.width * 0.1f)
    idle()
}

/** The device's back key (the screens that ask before leaving hear it, as on a phone). */
fun AppHarness.pressBack() {
    for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
        activity.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
    idle()
}

/** Types [text] into the field with [id]. */
fun AppHarness.type(id: Int, text: String) {
    find<android.widget.EditText>(id)!!.setText(text)
    idle()
}

private fun AppHarness.visible(): List<View> {
    fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    return all(activity.window.decorView).filter { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
}

/** The folder list on screen, its search field and its pull-to-refresh layout. */
fun AppHarness.visibleList(): RecyclerView = visible().filterIsInstance<RecyclerView>().first { it.id == com.melralor.email.R.id.recyclerView }
fun AppHarness.visibleEdit(): android.widget.EditText = visible().filterIsInstance<android.widget.EditText>().first()
fun AppHarness.visibleRefresh(): androidx.swiperefreshlayout.widget.SwipeRefreshLayout =
    visible().filterIsInstance<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>().first()

fun emailApp(vararg messages: String) = AppHarness(homeData(mailbox(*messages)))

/** The subjects of the messages in [folder] of the account with [token], as the stand-in keeps them. */
fun AppHarness.folder(folder: String, token: String = "outlook-local-token"): List<String?> =
    Json.maps(Json.map(backend.data()["email"])!!["accounts"]).first { it["token"] == token }["messages"]
        .let { Json.maps(it) }.filter { it["folder"] == folder }.map { it["subject"] as String? }
