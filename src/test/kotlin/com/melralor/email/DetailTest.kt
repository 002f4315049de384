package com.melralor.email

import backend.Json
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

private val WITH_FILE = mail("m1", "inbox", "Calendario escolar", 1, extra = """, "ccRecipients": [{"name": "Luis Docente", "address": "luis.docente@example.org"}],
  "attachments": [{"id": "a1", "name": "calendario.pdf", "contentType": "application/pdf", "contentBytes": "JVBERi0xLjQK"}]""")

@RunWith(AppTestRunner::class)
class DetailTest {
    /** A tap on a row opens the message (marked read on the server) with its file; the recipients open their dialog. */
    @Test
    fun openingAMessageShowsItItsFileAndItsRecipients() = emailApp(WITH_FILE).use { app ->
        app.openMailbox()
        app.waitForText("Calendario escolar")
        app.click("Calendario escolar")
        app.waitForText("calendario.pdf")
        assertTrue(app.shows("Coordinación Académica"))
        assertEquals(true, Json.maps(Json.maps(Json.map(app.backend.data()["email"])!!["accounts"])[0]["messages"])[0]["isRead"])
        app.clickView(app.find(com.melralor.email.R.id.emailRecipient)!!)
        app.waitUntil { app.dialogs().isNotEmpty() || app.shows("Para") }
        assertTrue(app.shows("luis.docente@example.org") || app.shows("Luis Docente"))
    }

    /** A lone recipient known only by address shows that address in the recipients dialog, as several recipients do. */
    @Test
    fun aLoneRecipientWithoutANameShowsItsAddress() = emailApp(mail("m1", "inbox", "Calendario escolar", 1)
        .replace(""""toRecipients": [{"name": "Ana Student",""", """"toRecipients": [{"name": null,""")).use { app ->
        app.openMailbox()
        app.waitForText("Calendario escolar")
        app.click("Calendario escolar")
        app.waitForText("Coordinación Académica")
        app.clickView(app.find(com.melralor.email.R.id.emailRecipient)!!)
        app.waitUntil { app.dialogs().isNotEmpty() }
        assertEquals("ana.student@example.org", app.find<android.widget.TextView>(com.melralor.email.R.id.recipientsName)!!.text.toString())
    }

    /** The file's button saves it to Downloads and says so. */
    @Test
    fun downloadingAnAttachmentSavesIt() = emailApp(WITH_FILE).use { app ->
        app.openMailbox()
        app.waitForText("Calendario escolar")
        app.click("Calendario escolar")
        app.waitForText("calendario.pdf")
        app.click("attachmentButton")
        app.waitUntil { ShadowToast.getTextOfLatestToast() == "Archivo descargado" }
    }
}
