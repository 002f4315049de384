/*
 * Drives the mailbox screen against the fake backend seeded with mail records, covering folder
 * tabs, paging, search, swipe-to-delete, pull to refresh and recreation. Each test builds its own
 * app inside use, so the harness is closed when the test ends. Each test opens the mailbox and
 * waits for a known subject before reading the screen, because folders load asynchronously. Checks
 * read the visible texts through onScreen, the list adapter's item count, or the backend's folder
 * contents, so they cover both what is shown and what the server now holds.
 */
package com.melralor.email

import androidx.recyclerview.widget.RecyclerView
import com.melralor.email.templates.list.ui.SwipeRevealLayoutCustom
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MailboxTest {
    /** The mailbox opens on the inbox, newest first; each tab shows its own folder. */
    @Test
    fun theMailboxListsTheInboxThenTheFolderOfEachTab() =
        emailApp(mail("m1", "inbox", "Beca aprobada", 2), mail("m2", "inbox", "Inicio del cuatrimestre", 1),
            mail("s1", "sentitems", "Duda sobre la tarea", 3), mail("t1", "deleteditems", "Promoción vieja", 4)).use { app ->
            app.openMailbox()
            // Inicio del cuatrimestre carries 1 and Beca aprobada carries 2 as mail's last
            // argument, and the order check below expects the row with 1 above the row with 2.
            app.waitForText("Inicio del cuatrimestre")
            val inbox = app.onScreen()
            assertTrue(inbox.indexOf("Inicio del cuatrimestre") < inbox.indexOf("Beca aprobada"))
            assertFalse(inbox.contains("Duda sobre la tarea"))
            // The Enviados tab shows the sentitems records, and it loads them again, so the check
            // polls rather than reading once.
            app.click("Enviados")
            app.waitUntil { app.onScreen().contains("Duda sobre la tarea") }
            // Confirms that the inbox rows are replaced when the tab changes, not kept alongside
            // the sent ones.
            assertFalse(app.onScreen().contains("Beca aprobada"))
            // Eliminados shows the deleteditems records.
            app.click("Eliminados")
            app.waitUntil { app.onScreen().contains("Promoción vieja") }
        }

    /** Ten messages a page: scrolling to the end loads the rest (on a screen shorter than ten rows). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp")
    fun scrollingToTheEndLoadsTheNextPage() =
        emailApp(*(1..13).map { mail("m$it", "inbox", "Aviso $it", it) }.toTypedArray()).use { app ->
            app.openMailbox()
            // Thirteen inbox records, Aviso 1 to Aviso 13, so a page of ten leaves three for the
            // second page.
            app.waitForText("Aviso 1")
            val list = app.visibleList()
            // Only the first page of ten is in the adapter before any scroll.
            assertEquals(10, list.adapter!!.itemCount)
            // A distance far past the content reaches the list's end. The h470dp qualifier makes
            // ten rows taller than the screen, so the list can actually scroll.
            list.scrollBy(0, 100000)
            app.idle(1500)
            // 10 + 3 = 13: the second page must be appended to the first, not replace it.
            app.waitUntil { list.adapter!!.itemCount == 13 }
            // Position 12 is the last of the 13 items; it is brought into view so onScreen can see
            // it.
            list.scrollToPosition(12)
            app.idle()
            assertTrue(app.onScreen().contains("Aviso 13"))
        }

    /** Search needs three letters and the button; it narrows the folder until the text is cut back. */
    @Test
    fun searchShowsTheMatchingMessagesUntilTheTextIsCutBack() =
        emailApp(mail("m1", "inbox", "Beca aprobada", 1), mail("m2", "inbox", "Inicio del cuatrimestre", 2)).use { app ->
            app.openMailbox()
            app.waitForText("Beca aprobada")
            val field = app.visibleEdit()
            // bec is the three-letter minimum and matches only Beca aprobada.
            field.setText("bec")
            app.idle()
            // Typing alone does not filter; the Buscar button starts the search, so the wait comes
            // after the click.
            app.click("Buscar")
            app.waitUntil { !app.onScreen().contains("Inicio del cuatrimestre") }
            assertTrue(app.onScreen().contains("Beca aprobada"))
            // At two letters, below the minimum, the full folder returns without pressing Buscar,
            // after a single idle.
            field.setText("be")
            app.idle()
            assertTrue(app.onScreen().containsAll(listOf("Beca aprobada", "Inicio del cuatrimestre")))
        }

    /** Swipe, delete, confirm: the message leaves the inbox and shows in deleted items. */
    @Test
    fun deletingAMessageMovesItToDeletedItems() =
        emailApp(mail("m1", "inbox", "Beca aprobada", 1), mail("m2", "inbox", "Inicio del cuatrimestre", 2)).use { app ->
            app.openMailbox()
            app.waitForText("Beca aprobada")
            // Row 0 holds Beca aprobada, whose mail argument 1 is lower than the other's 2, which
            // is why that subject must leave.
            val row = app.visibleList().getChildAt(0) as SwipeRevealLayoutCustom
            app.swipeLeft(row)
            assertTrue(row.isOpened)
            // The background view revealed by the swipe is the delete action; it asks for
            // confirmation rather than deleting at once.
            app.clickView(row.findViewById(com.melralor.email.R.id.background))
            app.waitForText("¿Deseas eliminar este mensaje?")
            app.click("Eliminar")
            app.waitUntil { !app.onScreen().contains("Beca aprobada") }
            // Reads the server's deleteditems folder directly, then checks that the Eliminados tab
            // shows the same message.
            assertEquals(listOf("Beca aprobada"), app.folder("deleteditems"))
            app.click("Eliminados")
            app.waitUntil { app.onScreen().contains("Beca aprobada") }
        }

    /** Deleting a row of the search results deletes the message shown in that row, not the inbox's row at its place. */
    @Test
    fun deletingASearchResultDeletesThatMessage() =
        emailApp(mail("m1", "inbox", "Beca aprobada", 1), mail("m2", "inbox", "Inicio del cuatrimestre", 2)).use { app ->
            app.openMailbox()
            app.waitForText("Beca aprobada")
            // inicio matches only Inicio del cuatrimestre, which is row 1 of the inbox and becomes
            // row 0 of the results.
            app.visibleEdit().setText("inicio")
            app.idle()
            app.click("Buscar")
            app.waitUntil { !app.onScreen().contains("Beca aprobada") }
            // Had the delete used the inbox's row at this position, it would remove Beca aprobada,
            // which the final assertion rules out.
            val row = app.visibleList().getChildAt(0) as SwipeRevealLayoutCustom
            app.swipeLeft(row)
            app.clickView(row.findViewById(com.melralor.email.R.id.background))
            app.waitForText("¿Deseas eliminar este mensaje?")
            app.click("Eliminar")
            app.waitUntil { app.folder("deleteditems").isNotEmpty() }
            assertEquals(listOf("Inicio del cuatrimestre"), app.folder("deleteditems"))
            assertEquals(listOf("Beca aprobada"), app.folder("inbox"))
        }

    /** Pull to refresh asks the server again: mail that arrived meanwhile shows. */
    @Test
    fun pullToRefreshShowsMailThatArrived() =
        emailApp(mail("m1", "inbox", "Beca aprobada", 2)).use { app ->
            app.openMailbox()
            app.waitForText("Beca aprobada")
            // Takes the lock on the backend's shared data map while writing to it, as the other
            // tests do around every read and write.
            synchronized(app.backend.data()) {
                @Suppress("UNCHECKED_CAST")
                val ana = (backend.Json.maps(backend.Json.map(app.backend.data()["email"])!!["accounts"])[0]["messages"] as MutableList<Any?>)
                ana.add(backend.Json.parse(mail("m9", "inbox", "Nuevo aviso", 0)))
            }
            val layout = app.visibleRefresh()
            // The refresh listener is a private field; reading it by reflection and calling
            // onRefresh runs the refresh without simulating a drag.
            val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                .apply { isAccessible = true }.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
            listener.onRefresh()
            app.waitUntil { app.onScreen().contains("Nuevo aviso") }
        }

    /** Re-created by the system, the mailbox comes back with its folder pages. */
    @Test
    fun theMailboxComesBackWhenTheScreenIsRecreated() =
        emailApp(mail("m1", "inbox", "Beca aprobada", 1)).use { app ->
            app.openMailbox()
            app.waitForText("Beca aprobada")
            // recreate destroys and rebuilds the activity, and idle(1000) lets the restored screen
            // attach before polling.
            app.activity.recreate(); app.idle(1000)
            app.waitUntil { app.onScreen().contains("Beca aprobada") }
        }
}
