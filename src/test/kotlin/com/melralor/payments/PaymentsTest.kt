package com.melralor.payments

import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PaymentsTest {
    @Test
    fun homeShowsAccountStatusAndOtherServices() = AppHarness(financeData()).use { app ->
        app.openPayments()
        assertTrue(app.shows("Estado de cuenta"))
    }

    @Test
    fun accountStatusPaysThePastDueBalance() = AppHarness(financeData()).use { app ->
        app.openPayments().click("Estado de cuenta")
        app.waitForText("Cargos vencidos")
        assertTrue(app.texts().toString(), app.shows("$3,150.00") && app.shows("Campus Norte"))
        app.click("Pagar saldo vencido")
        app.waitForText("Resumen de pago")
        assertTrue(app.texts().toString(), app.shows("$6,150.00"))
    }
}
