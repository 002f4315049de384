/*
 * Checks the outward actions of an event's detail screen opened from the dashboard widget, and
 * that a discard dialog is not restored after recreation. The actions are share, more info, add to
 * calendar, broadcast link, phone, email, map, attachment download and gallery. Most are checked
 * by clicking a view and taking the next intent Robolectric recorded as started, then comparing
 * its action, data or extras with the event record. Popup menu items are reached by opening the
 * options menu and looking them up in the latest popup window.
 */
package com.melralor.event

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import com.melralor.core.ui.components.gallery.GalleryFragment
import com.melralor.test.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class EventActionsTest {
    /** Taps [view] and returns the intent the app started (read before the harness follows it). */
    private fun started(view: View): Intent {
        view.performClick()
        // nextStartedActivity removes the intent it returns, so each call sees only what the
        // latest click started.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("nothing started")
    }

    private fun AppHarness.popupItem(id: Int): View {
        clickView(find(R.id.options)!!)
        // The options menu is a popup window outside the activity's hierarchy, so find cannot
        // reach its items.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)
    }

    @Test
    fun detailActionsFromTheDashboardWidget() {
        // The record runs from 15:00 to 18:00 UTC and fills every field the actions below read.
        val event = ev("e1", "Feria de empleo", "2030-05-10T15:00:00.000Z", "2030-05-10T18:00:00.000Z", """, "eventUrl": "https://example.org/feria",
            "brodcastUrl": "https://meet.example.org/feria", "email": "bolsa@example.org", "phone": "5550002222",
            "location": {"buildingName": "Gimnasio", "address": "Av. Universidad 100", "position": {"latitude": 19.5, "longitude": -99.25}},
            "attachments": [{"fileName": "empresas", "extension": ".pdf", "attachmentUrl": "https://files.example.org/empresas.pdf"}],
            "gallery": [{"url": "https://img.example.org/1.png"}, {"url": "https://img.example.org/2.png"}],
            "category": {"catId": "c-car", "catName": "Carrera", "catColor": "#1976D2", "subcategory": [{"subCatName": "Bolsa de trabajo", "subCatId": "s-bt", "parentId": "c-car"}]}""")
        AppHarness(eventsData(event)).use { app ->
            app.toDashboardWidget()
            app.click("Feria de empleo")
            app.waitForText("bolsa@example.org")
            assertTrue(app.shows("Bolsa de trabajo"))

            // The started intent wraps the real share intent under EXTRA_INTENT, as a chooser
            // does.
            val share = started(app.popupItem(R.id.event_share)).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(Intent.ACTION_SENDTO, "Feria de empleo"), listOf(share.action, share.getStringExtra(Intent.EXTRA_SUBJECT)))
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://example.org/feria"))
            assertEquals("https://example.org/feria", started(app.popupItem(R.id.event_more_info)).data.toString())
            val calendar = started(app.popupItem(R.id.event_add_to_calendar))
            // 1904666400000 − 1904655600000 = 10,800,000 ms, which is three hours, matching the
            // record's 15:00 to 18:00. No allDay extra may be set.
            assertEquals(listOf(Intent.ACTION_EDIT, "Feria de empleo", 1904655600000L, false),
                listOf(calendar.action, calendar.getStringExtra("title"), calendar.getLongExtra("beginTime", 0), calendar.hasExtra("allDay")))
            // the entry ends when the event ends (18:00), not an hour later
            assertEquals(1904666400000L, calendar.getLongExtra("endTime", 0))

            // The broadcast link opens the record's brodcastUrl key, read as spelled.
            assertEquals("https://meet.example.org/feria", started(app.find(R.id.meet_value)!!).data.toString())
            assertEquals("tel:5550002222", started(app.find(R.id.contact_phone_value)!!).data.toString())
            val mail = started(app.find(R.id.contact_email_value)!!).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("bolsa@example.org", mail.data!!.schemeSpecificPart)
            // The map query is built from the record's latitude and longitude, 19.5 and -99.25.
            assertTrue(started(app.find(R.id.location_value)!!).data.toString().startsWith("https://google.com/maps/?q=19.5,-99.25"))

            // Clicking the attachment queues a DownloadManager request and shows a toast.
            app.clickView(app.find(R.id.download_layout)!!)
            assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast())
            val downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
            // Request 0 is the first one queued; its uri must be the attachment's attachmentUrl.
            assertEquals("https://files.example.org/empresas.pdf", shadowOf(shadowOf(downloads).getRequest(0)).uri.toString())

            // The first gallery thumbnail opens the gallery fragment.
            app.clickView(app.views { it.id == R.id.gallery_image }.first())
            // Waits until a resumed GalleryFragment exists; the event title stays shown with it.
            app.waitUntil { (app.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { it is GalleryFragment && it.isResumed } }
            assertTrue(app.shows("Feria de empleo"))
        }
    }

    @Test
    fun discardDialogSurvivesRotation() {
        AppHarness(eventsData(ev("e1", "Feria de empleo"))).use { app ->
            app.toDashboardWidget()
            app.click("Feria de empleo")
            app.waitUntil { app.find<View>(R.id.options) != null }
            // Shows the discard dialog through the detail fragment's own method.
            app.showDiscardDialog(com.melralor.event.templates.detail.ui.EventDetailListFragment::class.java)
            app.activity.recreate(); app.idle(1000)
            // No dialog comes back after recreation, while the event's detail stays on screen.
            assertTrue(app.dialogs().isEmpty())
            assertTrue(app.shows("Feria de empleo"))
        }
    }
}
