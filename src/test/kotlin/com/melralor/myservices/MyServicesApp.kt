package com.melralor.myservices

import android.view.View
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness

/** A service record of category [cat] ("Trámites" or "Bienestar"); [extra] adds fields (a leading comma each). */
fun service(id: String, title: String, mode: String, url: String, position: Int, cat: String = "Trámites", extra: String = "") =
    """{"id": "$id", "categoryId": "c-$cat", "categoryName": "$cat", "urlMode": "$mode", "serviceTitle": "$title",
    "serviceName": "$id", "description": "Detalle de $title", "serviceUrl": "$url", "position": $position,
    "createdDate": "2024-01-10T10:00:00.000Z", "startDate": "2024-01-10T10:00:00.000Z", "endDate": "2099-12-31T00:00:00.000Z"$extra}"""

val SERVICES = listOf(
    service("s1", "Constancia de estudios", "INTERNAL_BROWSER", "https://tramites.example.org/constancia", 3),
    service("s2", "Pago de servicios", "EXTERNAL_BROWSER", "https://pagos.example.org/", 1),
    service("s3", "Preguntas frecuentes", "NAVIGATION", "unitec://faq/show", 2, "Bienestar"),
    service("s4", "Reglamento", "BACKGROUND", "https://files.example.org/reglamento.pdf", 5, "Bienestar"),
    service("s5", "Becas", "EXTERNAL_BROWSER", "https://becas.example.org/", 4, "Bienestar"))

/** Ana signed in on her home, with [services] in the backend (and [extra] records). */
fun signedIn(services: List<String> = SERVICES, vararg extra: String): AppHarness =
    AppHarness(homeData(""""myservices": [${services.joinToString()}]""", *extra)).also {
        try { it.signInHome() } catch (e: Throwable) { it.close(); throw e }
    }

/** Opens the side menu and taps its entry [label]. */
fun AppHarness.fromMenu(label: String) = openMenuEntry(label)

/** Taps the view showing [text] inside the view [rootId]. */
fun AppHarness.clickIn(rootId: Int, text: String) {
    val views = ArrayList<View>()
    find<View>(rootId)!!.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    clickView(views.firstOrNull { it.isShown } ?: views.first())
}
