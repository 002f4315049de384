/*
 * Shows one RecyclerView row per PaymentItems, setting column titles, values and styles each time
 * a row is bound. Each row uses one of two layouts. When the finance data's concepts payment type
 * equals the summary's payment type, it shows quantity and basic amount times quantity; otherwise
 * it shows expiration date and basic amount. Titles come from the fragment's getString, styles
 * from the fragment's theme, and amounts are formatted through the SummaryPaymentAdapterClick
 * passed in. The last row hides its bottom separator.
 */
package com.melralor.payments.templates.summary.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.payments.databinding.SummaryRowlayoutBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.templates.SummaryPaymentAdapterClick

/**
 * In this class the fragment supplies both strings and theme styles, while summaryListAdapter is
 * used only to format amounts.
 */
class PaymentSummaryListAdapter(
    private val paymentSummaryFragment: PaymentSummaryFragment,
    private var mlist: List<PaymentItems>,
    private val summaryListAdapter: SummaryPaymentAdapterClick,
    private val summaryPaymentData: SummaryPaymentData,
    private val financeData: FinanceData
) :
    RecyclerView.Adapter<PaymentSummaryListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to RecyclerView, which adds the view itself.
        val itemBinding =
            SummaryRowlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }


    /**
     * Keeps the generated binding so binding code reaches each row view directly.
     */
    inner class ViewHolder(val itemBinding: SummaryRowlayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    // sets the text to the textview from our itemHolder class
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        /**
         * Position ranges over 0 to mlist.size - 1 because getItemCount returns mlist.size.
         */
        val ItemsViewModel = mlist[position]

        // sets the text to the textview from our itemHolder class
        holder.itemBinding.tvConcept.text = ItemsViewModel.conceptName
        /**
         * Styles and titles are reapplied on every bind, so a recycled holder always shows the
         * current theme and the title set that matches its value layout.
         */
        applyTheme(holder)
        setStrings(holder)

        /**
         * A null conceptsPayments always takes the date layout; with matching types, basicAmount
         * 25 and itemQuantity 3 show the formatted value of 75.
         */
        if (financeData.conceptsPayments != null && financeData.conceptsPayments?.typeOfPayment == summaryPaymentData.paymentType) {
            holder.itemBinding.tvDateOfMov.text = ItemsViewModel.itemQuantity.toString()
            holder.itemBinding.tvAmount.text =
                summaryListAdapter.getFormattedCurrency(ItemsViewModel.basicAmount * ItemsViewModel.itemQuantity)
        } else {
            // The date layout ignores itemQuantity and shows basicAmount alone.
            holder.itemBinding.tvDateOfMov.text = ItemsViewModel.expirationDate
            holder.itemBinding.tvAmount.text =
                summaryListAdapter.getFormattedCurrency(ItemsViewModel.basicAmount)
        }

        /**
         * Both branches set visibility, because a recycled holder may still have GONE from an
         * earlier last row; with 4 items only position 3 hides it.
         */
        if (position == itemCount - 1) {
            holder.itemBinding.seperatorBottom.visibility = View.GONE
        } else {
            holder.itemBinding.seperatorBottom.visibility = View.VISIBLE
        }
    }
    /**
     * Uses the same type comparison as onBindViewHolder, so the titles always match the values;
     * change both together.
     */
    private fun setStrings(holder: PaymentSummaryListAdapter.ViewHolder) {
        holder.itemBinding.tvAmountTitle.text = paymentSummaryFragment.getString("summaryAmount")
        if (financeData.conceptsPayments != null && summaryPaymentData.paymentType == financeData.conceptsPayments?.typeOfPayment) {
            holder.itemBinding.tvDateOfMovTitle.text = paymentSummaryFragment.getString("quantity")
            holder.itemBinding.tvConceptTitle.text = paymentSummaryFragment.getString("service")
        } else {
            holder.itemBinding.tvDateOfMovTitle.text = paymentSummaryFragment.getString("summaryDate")
            holder.itemBinding.tvConceptTitle.text = paymentSummaryFragment.getString("summaryPaymentName")
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        // The last-row check in onBindViewHolder relies on this count.
        return mlist.size
    }

    /**
     * The three title views take the "paymentItemKey" style and the three value views take
     * "paymentItemValue"; a missing style leaves that view as inflated.
     */
    private fun applyTheme(holder: ViewHolder) {
        val paymentItemCProbyStyle =  paymentSummaryFragment.theme.getStyle("paymentItemKey")
        paymentItemCProbyStyle?.let {
            holder.itemBinding.tvConceptTitle.setStyle(it)
        }
        val paymentItemDateProbyStyle =  paymentSummaryFragment.theme.getStyle("paymentItemKey")
        paymentItemDateProbyStyle?.let {
            holder.itemBinding.tvDateOfMovTitle.setStyle(it)
        }
        val paymentItemAmountProbyStyle = paymentSummaryFragment.theme.getStyle("paymentItemKey")
        paymentItemAmountProbyStyle?.let {
            holder.itemBinding.tvAmountTitle.setStyle(it)
        }
        val paymentItemTypeTxtVlStyle =  paymentSummaryFragment.theme.getStyle("paymentItemValue")
        paymentItemTypeTxtVlStyle?.let {
            holder.itemBinding.tvConcept.setStyle(it)
        }
        val paymentItemTxtVlStyle =  paymentSummaryFragment.theme.getStyle("paymentItemValue")
        paymentItemTxtVlStyle?.let {
            holder.itemBinding.tvDateOfMov.setStyle(it)
        }
        val paymentItemAmtVlStyle =  paymentSummaryFragment.theme.getStyle("paymentItemValue")
        paymentItemAmtVlStyle?.let {
            holder.itemBinding.tvAmount.setStyle(it)
        }
        val seperatorStyle = paymentSummaryFragment.theme.getStyle("paymentItemSeparatorBg")
        seperatorStyle?.let {
            // Only the separator's background colour is applied, and a null style or null colour
            // skips it.
            it.backgroundColor?.toInt()
                ?.let { holder.itemBinding.seperatorBottom.setBackgroundColor(it) }
        }

    }
}
