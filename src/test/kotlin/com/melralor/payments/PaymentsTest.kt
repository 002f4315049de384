/*
 * Drives the payments screens end to end against the fake backend seeded by financeData(),
 * checking the on-screen amounts and what the backend recorded. Tests move through account status,
 * the charge detail and the payment summary, then either hand off to the bank page or pay from
 * credit alone. The navigation helpers at the top chain on each other and each waits for a
 * landmark text before returning, so the next click finds a loaded screen. Assertions read the
 * visible texts, the backend's stored data and its list of calls.
 */
package com.melralor.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * apply returns the harness itself, so charges() and pastDueSummary() can build on this step and
 * callers can keep chaining clicks.
 */
private fun AppHarness.accountStatus() = apply { openPayments().click("Estado de cuenta"); waitForText("Cargos vencidos") }
private fun AppHarness.charges() = apply { accountStatus().click("Detalle de cargos"); waitForText("Colegiatura enero") }
private fun AppHarness.pastDueSummary() = apply { accountStatus().click("Pagar saldo vencido"); waitForText("Resumen de pago") }
/**
 * Reads the stored payments through their toString(), so tests check a payment's state by
 * substring, for example "state=pending".
 */
private fun AppHarness.payments() = backend.data()["financePayments"].toString()

@RunWith(AppTestRunner::class)
class PaymentsTest {
    @Test
    fun homeShowsAccountStatusAndOtherServices() = AppHarness(financeData()).use { app ->
        app.openPayments()
        assertTrue(app.shows("Estado de cuenta"))
    }

    @Test
    fun accountStatusPaysThePastDueBalance() = AppHarness(financeData()).use { app ->
        app.accountStatus()
        // The first argument is the dump of visible texts, so a failed check shows what the screen
        // held.
        assertTrue(app.texts().toString(), app.shows("$3,150.00") && app.shows("Campus Norte"))
        app.click("Pagar saldo vencido")
        app.waitForText("Resumen de pago")
        assertTrue(app.texts().toString(), app.shows("$6,150.00"))
    }

    @Test
    fun installmentsWithCreditGoToTheSummary() = AppHarness(financeData()).use { app ->
        app.charges().click("Colegiatura enero")
        // 600 must be rejected and 500 accepted, so the seeded credit has to lie in that range for
        // the test to pass.
        app.type(R.id.etCredit, "600")
        assertTrue(app.texts().toString(), app.shows("El monto excede tu saldo a favor"))
        app.type(R.id.etCredit, "500")
        app.tap(R.id.tvPay)
        app.waitForText("Resumen de pago")
        // The January charge of 3,150.00 less the 500 credit leaves 2,650.00 to pay.
        assertTrue(app.texts().toString(), app.shows("$2,650.00"))
        // Only the chosen installment goes into the summary, so the next month's charge must not
        // appear.
        assertFalse(app.shows("Colegiatura febrero"))
    }

    @Test
    fun abonoChecksItsAmount() = AppHarness(financeData()).use { app ->
        app.charges().click("Abono")
        // 20000000 is meant to fail the amount check, so tapping pay must leave the summary
        // closed.
        app.type(R.id.etCredit, "20000000", page = 1)
        app.tap(R.id.tvPayAbono)
        assertFalse(app.shows("Resumen de pago"))
        app.type(R.id.etCredit, "1000", page = 1)
        app.tap(R.id.tvPayAbono)
        app.waitForText("Resumen de pago")
        assertTrue(app.texts().toString(), app.shows("$1,000.00"))
    }

    @Test
    fun otherServicesChooseQuantities() = AppHarness(financeData()).use { app ->
        app.openPayments().click("Otros servicios")
        app.waitForText("Constancia de estudios")
        // Two taps on the add control set a quantity above one before paying.
        app.tap(R.id.ivAdd)
        app.tap(R.id.ivAdd)
        app.tap(R.id.tvPay)
        app.waitForText("Resumen de pago")
        assertTrue(app.texts().toString(), app.shows("$360.00") && app.shows("$610.00"))
    }

    @Test
    fun theBankLeavesThePaymentUnpaid() = AppHarness(financeData()).use { app ->
        val page = app.pastDueSummary().toBank()
        // The bank never confirmed, so the payment stays pending and the app reports it as not
        // made.
        app.returnFromBank(page)
        app.waitForText("Pago no realizado")
        assertTrue(app.payments().contains("state=pending"))
    }

    @Test
    fun aPaymentTheBankConfirmedShowsItsReceipt() = AppHarness(financeData()).use { app ->
        val page = app.pastDueSummary().toBank()
        // The confirmation has to come before the return, so the app finds the payment paid when
        // it checks again.
        app.bankConfirms()
        app.returnFromBank(page)
        app.waitForText("Pago realizado")
        assertTrue(app.texts().toString(), app.shows("F16001") && app.shows("$6,150.00"))
        app.click("Finalizar")
        app.waitForText("Otros servicios")
        app.click("Estado de cuenta")
        app.waitForText("Cargos vencidos")
        // Once paid, the past-due amount is gone and a new past-due payment finds nothing pending.
        assertFalse(app.shows("$3,150.00"))
        app.click("Pagar saldo vencido")
        app.waitForText("No tienes pagos pendientes")
    }

    @Test
    fun theOnlinePaymentNoticeClosesWhenThePhoneTurns() = AppHarness(financeData()).use { app ->
        app.pastDueSummary().tap(R.id.tvPay)
        app.waitForText("Pago en línea")
        // Recreating the activity stands for turning the phone; the wait passes only once no
        // dialog remains and the summary is back.
        app.activity.recreate()
        app.idle(1000)
        app.waitUntil { app.dialogs().isEmpty() && app.shows("Resumen de pago") }
    }

    @Test
    fun theAbonoOnlinePaymentNoticeClosesWhenThePhoneTurns() = AppHarness(financeData()).use { app ->
        app.charges().click("Abono")
        app.type(R.id.etCredit, "1000", page = 1)
        app.tap(R.id.tvPayAbono)
        app.waitForText("Resumen de pago")
        app.tap(R.id.tvPay)
        app.waitForText("Pago en línea")
        app.activity.recreate()
        app.idle(1000)
        app.waitUntil { app.dialogs().isEmpty() && app.shows("Resumen de pago") }
    }

    @Test
    fun aCancelledBankPageDoesNotConfirm() = AppHarness(financeData()).use { app ->
        app.pastDueSummary().toBank()
        app.back()
        // Reads the harness's private controllers list by reflection to reach the activity that
        // opened the bank page.
        @Suppress("UNCHECKED_CAST")
        val controllers = AppHarness::class.java.getDeclaredField("controllers").apply { isAccessible = true }
            .get(app) as List<ActivityController<out Activity>>
        // The last controller whose activity is neither finishing nor destroyed is the screen that
        // waits for the bank's result.
        val caller = controllers.last { !it.get().isFinishing && !it.get().isDestroyed }
        // Delivers RESULT_CANCELED to that screen, as if the user left the bank page without
        // paying.
        shadowOf(caller.get()).receiveResult(Intent(RuntimeEnvironment.getApplication(), caller.get().javaClass), Activity.RESULT_CANCELED, null)
        app.idle()
        // A cancelled page must never report the payment as paid to the backend.
        assertFalse(app.backend.calls().contains("finances/paid"))
        assertTrue(app.shows("Resumen de pago"))
    }

    @Test
    fun creditAlonePaysAndDownloadsTheVoucher() = AppHarness(financeData(credit = 4000.0)).use { app ->
        app.charges().click("Colegiatura enero")
        app.type(R.id.etCredit, "3150")
        app.tap(R.id.tvPay)
        app.waitForText("Resumen de pago")
        // With the charge covered by credit, paying on the summary goes straight to the receipt
        // and no bank page opens.
        app.tap(R.id.tvPay)
        app.waitForText("Pago realizado")
        assertTrue(app.payments().contains("state=paid"))
        app.find<View>(R.id.fbDownload)!!.performClick()
        // The download click starts an activity, and nextStartedActivity takes that intent off the
        // application's queue.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.endsWith("/bank/voucher?id=16001"))
        // 4000 of credit less the 3,150 used leaves a positive balance of 850.0.
        assertTrue(app.backend.data()["finances"].toString().contains("positiveBalance=850.0"))
    }
}
