package com.melralor.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.test.AppHarness
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A news record; [daysAgo] sets its published date, [extra] adds fields (a leading comma each). */
fun news(id: String, title: String, daysAgo: Long = 0, extra: String = "") =
    """{"id": "$id", "title": "$title", "description": "Texto de $title", "descriptionWithHtml": false,
    "publishedDate": "${Instant.now().minus(daysAgo, ChronoUnit.DAYS).minusSeconds(60).truncatedTo(ChronoUnit.MILLIS)}"$extra}"""

/**
 * The app with [news] records and [banners], both widgets on the public dashboard: boots, skips the
 * welcome and waits for the news widget.
 */
fun openDashboard(vararg news: String, banners: String = "[]"): AppHarness {
    val app = AppHarness("""{"publicDashboard": [
        {"type": "WIDGET", "widget": {"moduleId": "banner", "eventId": "dashboardWidget"}},
        {"type": "WIDGET", "widget": {"moduleId": "news", "eventId": "dashboardWidget"}}],
        "banners": $banners, "news": [${news.joinToString()}]}""")
    try {
        app.boot()
        app.idle(2000)
        app.click("Omitir")
        app.waitForText("Noticias")
    } catch (e: Throwable) {
        app.close()
        throw e
    }
    return app
}

/** The shown RecyclerView whose adapter's class is named [adapter]. */
fun AppHarness.recycler(adapter: String): RecyclerView = views().filterIsInstance<RecyclerView>()
    .first { it.isShown && it.adapter?.javaClass?.simpleName == adapter }

/** Swipes the news widget to its last card ("Ver todas") and taps it. */
fun AppHarness.openNewsList(firstTitle: String) {
    val widget = recycler("NewsWidgetAdapter")
    widget.scrollToPosition(widget.adapter!!.itemCount - 1)
    idle()
    click("Ver todas")
    waitForText(firstTitle)
}

/** Pulls the shown list down to refresh it. */
fun AppHarness.pullToRefresh() {
    val layout = views().filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
    refresh(layout)
    idle(1000)
}

/** Taps the shown view whose text is [text] (or its clickable parent) and returns the intent it starts, if any. */
fun AppHarness.intentOnTap(text: String): android.content.Intent? {
    var view: View? = views().first { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** A news record with every detail block: location, category, contacts, attachments and [images] gallery images. */
fun fullNews(id: String, title: String, images: Int = 2) = news(id, title, 1, """, "publishedBy": "Comunicación",
    "newsUrl": "https://www.example.org/n/$id", "email": "prensa@example.org", "phone": "5550001111",
    "category": {"catName": "Eventos", "catColor": "#1976D2", "catId": "c1", "subcategory": [{"parentId": "c1", "subCatName": "Ciencia", "subCatId": "s1"}]},
    "location": {"address": "Av. Universidad 100", "buildingName": "Auditorio", "position": {"latitude": 19.5, "longitude": -99.25}},
    "attachments": [{"fileName": "programa", "extension": ".pdf", "fileSize": "1 KB", "attachmentUrl": "https://files.example.org/programa.pdf"}],
    "gallery": [${(1..images).joinToString { """{"url": "http://localhost/$it.png"}""" }}]""")
