/*
 * Formats an amount as currency with the caller's grouping separator, decimal mark and symbol,
 * then places the symbol on the requested side.
 */
package com.melralor.core.utils

import com.melralor.core.implementations.AndroidApplication
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun formatCurrency(
    current: Double,
    separator: String,
    decimal: String,
    symbol: String,
    local: String,
    symbolLeft: Boolean
): String {
    // A tag such as "en-US" splits into language and country. Any other shape falls back to the
    // device locale.
    val languageEntry = local.split("-")
    val nf = if (languageEntry.size == 2) {
        NumberFormat.getCurrencyInstance(
            Locale(
                languageEntry[0],
                languageEntry[1]
            )
        )
    } else {
        NumberFormat.getCurrencyInstance(AndroidApplication.applicationContext().getLocale())
    }
    val formatSymbols = DecimalFormatSymbols()
    // Only the first character of separator and decimal is used, so both must be non-empty.
    formatSymbols.groupingSeparator = separator[0]
    formatSymbols.currencySymbol = symbol
    formatSymbols.monetaryDecimalSeparator = decimal[0]
    val decimalFormat = nf as DecimalFormat
    decimalFormat.decimalFormatSymbols = formatSymbols

    // The symbol is removed and then re-added on the chosen side. For example, 1234.5 in en-US
    // with ",", "." and "$" formats as "$1,234.50", which becomes "1,234.50$" when symbolLeft is
    // false.
    val value = decimalFormat.format(current).replace(symbol, "")
    return if (symbolLeft) "$symbol$value" else "$value$symbol"
}
