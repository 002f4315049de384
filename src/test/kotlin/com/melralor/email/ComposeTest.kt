/*
 * Checks composing in the mailbox. A confirmed new message lands in Ana's sent items and in Luis's
 * inbox, and sending needs recipients and then text. A reply goes to the sender with "RE:", a
 * draft is edited and sent, and back with text asks to discard. Each test starts from emailApp,
 * reaches the mailbox with openMailbox and fills fields with type. It checks the outcome through
 * folder(), which reads the subjects stored in the backend's accounts by folder and token.
 */
package com.melralor.email

import com.melralor.email.R
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ComposeTest {
    /** A new message, confirmed, goes out: the mailbox opens on sent items with it, and Luis gets it. */
    @Test
    fun aNewMessageIsSentAndShowsInSentItems() = emailApp(mail("m1", "inbox", "Beca aprobada", 1)).use { app ->
        app.openMailbox()
        // The seeded inbox message shows the list has loaded before compose is tapped.
        app.waitForText("Beca aprobada")
        app.click("compose")
        // The recipients field appearing marks the compose screen as open.
        app.waitUntil { app.find<android.view.View>(R.id.recipientsTitleEdittext) != null }
        app.type(R.id.recipientsTitleEdittext, "luis.docente@example.org")
        app.type(R.id.subjectEdittext, "Pregunta de la tarea")
        app.type(R.id.messageEdittext, "¿Es individual?")
        app.click("send")
        // Send first asks for confirmation; nothing goes out until Enviar is tapped.
        app.waitForText("¿Deseas enviar este mensaje?")
        app.click("Enviar")
        // Waits on the stored sent folder, which fills only once the send has gone through.
        app.waitUntil { app.folder("sentitems").isNotEmpty() }
        // onScreen is used because the pager keeps neighbour folders laid out, so a plain text
        // search could match the subject off screen.
        app.waitUntil { app.find<android.view.View>(R.id.recipientsTitleEdittext) == null && app.onScreen().contains("Pregunta de la tarea") }
        assertEquals(listOf("Pregunta de la tarea"), app.folder("sentitems"))
        // The recipient address is Luis's account, so the message also lands in his inbox.
        assertEquals(listOf("Pregunta de la tarea"), app.folder("inbox", "outlook-luis-token"))
    }

    /** Recipients are required (then the text of a new message); nothing is sent without them. */
    @Test
    fun sendingNeedsRecipientsAndText() = emailApp(mail("m1", "inbox", "Beca aprobada", 1)).use { app ->
        app.openMailbox()
        app.waitForText("Beca aprobada")
        app.click("compose")
        app.waitUntil { app.find<android.view.View>(R.id.recipientsTitleEdittext) != null }
        // Sending with every field empty shows the recipients error first.
        app.click("send")
        assertTrue(app.find<android.view.View>(R.id.recipientsValidation)!!.isShown)
        app.type(R.id.recipientsTitleEdittext, "luis.docente@example.org")
        // With recipients but no body, the message error shows next.
        app.click("send")
        assertTrue(app.find<android.view.View>(R.id.messageValidation)!!.isShown)
        // Neither attempt reached the confirmation dialog.
        assertFalse(app.shows("¿Deseas enviar este mensaje?"))
        // Nothing was stored as sent.
        assertTrue(app.folder("sentitems").isEmpty())
    }

    /** Reply is addressed to the sender with "RE:" and reaches the sender's inbox. */
    @Test
    fun aReplyGoesToTheSender() = emailApp(mail("m1", "inbox", "Entrega", 1, from = "Luis Docente",
        extra = """, "attachments": [{"id": "a1", "name": "rubrica.pdf", "contentType": "application/pdf", "contentBytes": "JVBERi0xLjQK"}]""")).use { app ->
        app.openMailbox()
        app.waitForText("Entrega")
        app.click("Entrega")
        // The attachment name showing means the message's detail has loaded.
        app.waitForText("rubrica.pdf")
        app.click("reply")
        // The reply's subject is the original's with "RE: " in front.
        app.waitUntil { app.find<android.widget.EditText>(R.id.subjectEdittext)?.text.toString() == "RE: Entrega" }
        // The reply is addressed to the original sender.
        assertEquals("luis.docente@example.org", app.find<android.widget.EditText>(R.id.recipientsTitleEdittext)!!.text.toString())
        app.type(R.id.messageEdittext, "Gracias")
        app.click("send")
        app.waitForText("¿Deseas enviar este mensaje?")
        app.click("Enviar")
        // The reply is stored in Luis's inbox under his token.
        app.waitUntil { app.folder("inbox", "outlook-luis-token").contains("RE: Entrega") }
    }

    /** A draft opens in compose; sending it moves it from drafts to sent items. */
    @Test
    fun aDraftIsEditedAndSent() = emailApp(mail("m1", "inbox", "Beca aprobada", 1), mail("d1", "drafts", "Constancia", 1, extra =
        """, "from": {"name": "Ana Student", "address": "ana.student@example.org"}, "toRecipients": [{"name": "Luis Docente", "address": "luis.docente@example.org"}]""")).use { app ->
        app.openMailbox()
        // Borradores is the drafts folder; mail() sets isDraft for folder "drafts".
        app.click("Borradores")
        // onScreen again, since the drafts page sits beside other folders in the pager.
        app.waitUntil { app.onScreen().contains("Constancia") }
        app.click("Constancia")
        // Tapping a draft opens it in compose with its subject filled in.
        app.waitUntil { app.find<android.widget.EditText>(R.id.subjectEdittext)?.text.toString() == "Constancia" }
        // Its recipient comes from the draft's toRecipients.
        assertEquals("luis.docente@example.org", app.find<android.widget.EditText>(R.id.recipientsTitleEdittext)!!.text.toString())
        app.click("send")
        app.waitForText("¿Deseas enviar este mensaje?")
        app.click("Enviar")
        app.waitUntil { app.folder("sentitems").contains("Constancia") }
        // Sending moves the draft out of drafts rather than copying it.
        assertTrue(app.folder("drafts").isEmpty())
    }

    /** Back with something written asks first; discarding leaves the screen without sending. */
    @Test
    fun backWithTextAsksToDiscard() = emailApp(mail("m1", "inbox", "Beca aprobada", 1)).use { app ->
        app.openMailbox()
        app.waitForText("Beca aprobada")
        app.click("compose")
        app.waitUntil { app.find<android.view.View>(R.id.recipientsTitleEdittext) != null }
        app.type(R.id.subjectEdittext, "Borrador rápido")
        // Back with only a subject typed still counts as something written.
        app.pressBack()
        app.waitForText("¿Deseas descartar este mensaje?")
        app.click("Descartar")
        // Discarding closes compose.
        app.waitUntil { app.find<android.view.View>(R.id.recipientsTitleEdittext) == null }
        // Discarding sends nothing.
        assertTrue(app.folder("sentitems").isEmpty())
    }
}
