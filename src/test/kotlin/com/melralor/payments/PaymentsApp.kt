package com.melralor.payments

import android.widget.EditText
import com.melralor.core.ui.components.browser.InternalCustomTab
import com.melralor.loginoauthmodule.ACCOUNTS
import com.melralor.loginoauthmodule.STUDENT
import com.melralor.loginoauthmodule.redirect
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import java.net.HttpURLConnection
import java.net.URL

fun item(seq: Int, id: String, name: String, amount: Double, max: Int = 1) =
    """{"sequence": $seq, "conceptId": "$id", "conceptName": "$name", "minAmount": 1, "maxAmount": $max,
    "cycle": "2024-1", "expirationDate": "10/0$seq/2024", "basicAmount": $amount}"""

/** Ana's account: two installments (3,150 past due, 3,000 about to expire), two services, [credit] in favour. */
fun financeData(credit: Double = 500.0, online: String = "true", installments: String =
    item(1, "COL", "Colegiatura enero", 3150.0) + "," + item(2, "COL", "Colegiatura febrero", 3000.0)) = """{
  "users": [$STUDENT], $ACCOUNTS, "finances": [{"userId": "u-1",
  "currency": {"code": "MXN", "symbol": "$", "locale": "es_MX", "symbolLeft": true, "separators": {"decimal": ".", "thousands": ","}},
  "userDetails": {"name": "Ana Student", "userId": "A0001", "campusName": "Campus Norte", "schoolName": "Ingeniería", "programName": "Sistemas"},
  "paymentSummaryData": {"transactionId": "T1", "bankReference": "R1", "positiveBalance": $credit, "onlinePaymentAllowed": "$online"},
  "installmentsPayments": {"title": "Colegiaturas", "typeOfPayment": "installments",
    "itemsExpired": {"scholarShipExpired": 3000.0, "otherExpired": 0.0, "interestExpired": 150.0, "totalAmountExpired": 3150.0},
    "itemsAboutToExpire": {"scholarShipAboutToExpired": 3000.0, "otherAboutToExpired": 0.0, "interestAboutToExpire": 0.0, "totalAboutToExpire": 3000.0},
    "paymentItems": [$installments]},
  "conceptsPayments": {"title": "Otros servicios", "typeOfPayment": "concepts", "paymentItems": [
    ${item(1, "CONST", "Constancia de estudios", 120.0, 3)}, ${item(2, "CRED", "Reposición de credencial", 250.0)}]}}]}"""

/** Signs Ana in and opens Pagos from the drawer menu. */
fun AppHarness.openPayments(): AppHarness {
    toLogin().signIn("ana", "pw-ana")
    waitUntil(30000) { runCatching { click("Menú") }.isSuccess }
    val decor = activity.window.decorView // the drawer slides in as the screen draws
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
    repeat(20) { idle(50); decor.draw(canvas) }
    click("Pagos")
    waitForText("Otros servicios", 20000)
    return this
}

fun AppHarness.type(id: Int, text: String, page: Int = 0) {
    views(activity.window.decorView).filter { it.id == id && it.isShown }.filterIsInstance<EditText>()[page].setText(text)
    idle()
}

fun AppHarness.tap(id: Int) = clickView(views(activity.window.decorView).first { it.id == id && it.isShown })

/** Pays on the summary screen and continues to the bank's page; returns its address. */
fun AppHarness.toBank(): String {
    tap(R.id.tvPay)
    waitForText("Pago en línea")
    click("Continuar")
    waitUntil { activity is InternalCustomTab }
    return activity.intent.data.toString()
}

/** The bank page's "return to the shop" button: the page answers with a redirect to the app. */
fun AppHarness.returnFromBank(page: String) = redirect((URL(page).openConnection() as HttpURLConnection).run {
    instanceFollowRedirects = false; requestMethod = "POST"; doOutput = true
    outputStream.use { it.write(ByteArray(0)) }
    getHeaderField("Location") ?: throw AssertionError("The bank page answered $responseCode")
})

/** What only the bank could do: marks the recorded payment paid (the stand-in never does). */
fun AppHarness.bankConfirms() = synchronized(backend.data()) {
    @Suppress("UNCHECKED_CAST")
    (backend.data()["financePayments"] as List<MutableMap<String, Any?>>).forEach { it["state"] = "paid" }
}
