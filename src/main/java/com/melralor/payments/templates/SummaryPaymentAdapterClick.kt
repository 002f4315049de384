package com.melralor.payments.templates

// Communication between Template and Fragment
interface SummaryPaymentAdapterClick {

    /**
     * The result is nullable, so callers need their own fallback text.
     */
    fun getFormattedCurrency(amtValue: Double): String?
}
