/*
 * Shows a payment summary screen and runs a payment in two requests: a pay request, then a status
 * request whose reply opens the status screen. The arguments supply the summary data and whether
 * positive balance was used. List data observed from the shared FinanceViewModel fills
 * financeData, which the amounts, the list adapter and the list title all need. A "complete" pay
 * reply asks for the status at once, while "waitBankApproval" opens the bank's page in a dialog
 * and the status request follows in onActivityResult; the last pay reply is kept in payment for
 * that.
 */
package com.melralor.payments.templates.summary.android

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.utils.showAsToast
import com.melralor.payments.databinding.FragmentConfirmationScreenBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.Payment
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.SummaryPaymentAdapterClick
import com.melralor.payments.templates.summary.PaymentSummaryTemplateContract

class PaymentSummaryFragment : MooFragment(), SummaryPaymentAdapterClick {

    private var _binding: FragmentConfirmationScreenBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment shares one FinanceViewModel with the activity's
     * other fragments; created on first use, and activity!! throws if the fragment is detached at
     * that moment.
     */
    private val viewModel: FinanceViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            FinanceViewModel::class.java
        )
    }

    private var blockerScreen: MooProgressDialog? = null
    private var summaryPaymentData: SummaryPaymentData? = null
    private var financeData: FinanceData? = null
    private var payment: Payment? = null
    /**
     * setUpViewModelObserver runs on every complete reply and every return from the bank page, so
     * this flag makes it add the paid observers only once.
     */
    private var paidObserversRegistered = false

    var isBalancedUtilized: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmationScreenBinding.inflate(inflater, container, false)

        // A missing key keeps the default (null here, false below); a value of another type makes
        // the cast throw.
        arguments?.let {
            if (it.containsKey("summaryPaymentData")) {
                summaryPaymentData =
                    it["summaryPaymentData"] as SummaryPaymentData
            }
        }

        arguments?.let {
            if (it.containsKey("isBalancedUtilized")) {
                isBalancedUtilized =
                    it["isBalancedUtilized"] as Boolean
            }
        }

        // Shown while pay and status requests run and dismissed by their result and error
        // observers.
        blockerScreen = MooProgressDialog(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBalancedUtilized) {
            binding.balanceHolder.visibility = View.VISIBLE
        } else {
            binding.balanceHolder.visibility = View.GONE
        }
    }

    /**
     * Does nothing without summary data; without financeData the amounts are left unchanged and
     * the adapter is null, which empties the list.
     */
    private fun updatePaymentData(summaryPaymentData: SummaryPaymentData?) {
        summaryPaymentData?.let { data ->
            financeData?.let {
                binding.tvTotalAmount.text =
                    viewModel.getFormattedCurrency(data.totalAmount, it.currency).toString()
                binding.mtCreditBalance.text =
                    viewModel.getFormattedCurrency(data.positiveBalanceUsed, it.currency).toString()
                binding.mtAmountToPay.text =
                    viewModel.getFormattedCurrency(data.finaAmount, it.currency).toString()
            }

            val adapter = financeData?.let {
                PaymentSummaryListAdapter(
                    this,
                    data.mPaymentItem,
                    this,
                    data,
                    it
                )
            }
            binding.paymentItemList.adapter = adapter
        }
    }

    /**
     * Any dialog already under the same tag is removed first, so only one bank page is open; the
     * back stack entry lets Back close it. fragmentManager!! throws if the fragment is detached.
     */
    private fun doPay(url: String) {
        val ft = fragmentManager!!.beginTransaction()
        val prev = fragmentManager!!.findFragmentByTag("ExternalPaymentDialog")
        if (prev != null) ft.remove(prev)
        ft.addToBackStack(null)
        ExternalPaymentDialog.newInstance(this@PaymentSummaryFragment, url)
            .show(ft, "ExternalPaymentDialog")
    }

    private fun setUpViewModelObserver(payment: Payment) {
        // The status request is sent only when both summary and finance data are present;
        // brankBridgeId!! throws if the payment has none, and the boolean passed is true only for
        // status "complete".
        summaryPaymentData?.let { spd ->
            financeData?.let { fd ->
                viewModel.callPaidApi(
                    "status",
                    payment.brankBridgeId!!,
                    spd.positiveBalanceUsed,
                    fd.paymentSummaryData,
                    spd.totalAmount,
                    spd.finaAmount,
                    payment.status == "complete",
                    forceUpdate = true
                )
            }
        }

        if (paidObserversRegistered) return
        paidObserversRegistered = true

        viewModel.observePaidData()
            .observe(this) { response ->
                blockerScreen?.dismissDialog()
                // A reply that arrives while summaryPaymentData is null only dismisses the
                // blocker.
                summaryPaymentData
                    ?.let { spd ->
                        gotoPaymentStatusScreen(response, spd)
                    }
            }

        viewModel.observePaidError().observe(this) { errorHandler ->
            blockerScreen?.dismissDialog()
            errorHandler.message?.let { it.showAsToast() }
        }
    }

    /**
     * Runs after onCreateView, so binding and the argument values already exist for the observers,
     * listeners and theme.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModelObserver()
        setUpClickListeners()
        applyTheme()
    }

    private fun setUpClickListeners() {
        // Without summary data a tap does nothing; financeData!! throws if the tap comes before
        // any list data has arrived.
        binding.tvPay.setOnClickListener {
            summaryPaymentData?.let { spd ->
                blockerScreen?.show("")
                viewModel.doPay(
                    "summary",
                    spd.paymentType,
                    spd.positiveBalanceUsed,
                    financeData!!.paymentSummaryData,
                    getPaymentItems(spd.mPaymentItem), spd.totalAmount, spd.finaAmount,
                    forceUpdate = true
                )
            }
        }
    }

    /**
     * The list stream observed depends on whether the payment type is "installments"; either way
     * each new value replaces financeData and redraws the amounts, list and labels.
     */
    private fun registerViewModelObserver() {
        if (summaryPaymentData?.paymentType == "installments") {
            viewModel.observePendingListData()
                .observe(this, { response ->
                    financeData = response
                    updatePaymentData(summaryPaymentData)
                    setStrings()
                })
        } else {
            viewModel.observeOthersListData()
                .observe(this, { response ->
                    financeData = response
                    updatePaymentData(summaryPaymentData)
                    setStrings()
                })
        }

        viewModel.observePayData()
            .observe(this, { response ->
                blockerScreen?.dismissDialog()
                // Kept for every status so onActivityResult can ask for the status again; statuses
                // other than the two below only dismiss the blocker.
                payment = response.payment
                if (response.payment.status == "complete") {
                    setUpViewModelObserver(response.payment)
                } else if (response.payment.status == "waitBankApproval") {
                    // With no url, nothing further happens after the blocker is dismissed.
                    response.payment.url?.let {
                        doPay(it)
                    }
                }
            })

        viewModel.observePayError().observe(this) { errorHandler ->
            blockerScreen?.dismissDialog()
            errorHandler.message?.let { it.showAsToast() }
        }
    }

    /**
     * On return from the external payment, the status is asked for again using the payment stored
     * from the last pay response. No request is made if no pay response has arrived yet, or when the
     * bank's page was left without returning (cancelled).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MooLog.d("MooFragment", "Fragment-request: $requestCode, result: $resultCode, data: $data")
        if (resultCode != android.app.Activity.RESULT_OK) return
        blockerScreen?.show("")
        payment?.let {
            setUpViewModelObserver(it)
        }
    }

    /**
     * The cast throws ClassCastException if templateController does not implement
     * PaymentSummaryTemplateContract.
     */
    private fun gotoPaymentStatusScreen(
        response: PaidApiData,
        summaryPaymentData: SummaryPaymentData
    ) {
        (templateController as PaymentSummaryTemplateContract).loadPaymentStatusScreen(
            response,
            summaryPaymentData
        )
    }

    /**
     * Installment items are copied as they are. For other types, items A with quantity 2 and B
     * with quantity 1 give [A, A, B]; a quantity of 0 or less adds nothing because 1..0 is empty.
     */
    private fun getPaymentItems(mPaymentItem: List<PaymentItems>): MutableList<PaymentItems> {
        val itemsList = mutableListOf<PaymentItems>()
        if (summaryPaymentData?.paymentType == "installments") {
            for (data in mPaymentItem) { itemsList.add(data) }
            return itemsList
        }
        // Other payment types repeat each item once per unit of quantity
        for (data in mPaymentItem) {
            for (quantity in 1..data.itemQuantity) { itemsList.add(data) }
        }
        return itemsList
    }

    /**
     * Labels are looked up by key; the list title depends on financeData and stays unchanged while
     * it is null.
     */
    private fun setStrings() {
        binding.tvFinanceTitle.text = getString("summaryTitle")
        binding.tvTotalPay.text = getString("summaryTotalPayKey")
        binding.tvPay.text = getString("summaryPay")
        binding.mtCreditBalanceTitle.text = getString("creditBalanceUsedTitle")
        binding.mtAmountToPayTitle.text = getString("amountToPayTitle")

        financeData?.let {
            // The other-services title is used only when conceptsPayments exists and its
            // typeOfPayment equals the summary's payment type.
            if (it.conceptsPayments != null &&
                it.conceptsPayments?.typeOfPayment == summaryPaymentData?.paymentType
            ) {
                binding.tvSummary.text = getString("otherServicesSummaryListTitle")
            } else {
                binding.tvSummary.text = getString("summaryListTitle")
            }
        }
    }

    /**
     * Each style is optional; a missing style or backgroundColor leaves the layout's own look for
     * that view.
     */
    private fun applyTheme() {
        theme.getStyle("summaryTotalPayBg")?.let {
            it.backgroundColor?.let { it1 ->
                binding.cvTotalPay.setCardBackgroundColor(it1.toInt())
            }
        }

        theme.getStyle("summaryTitleSeparator")?.let {
            it.backgroundColor?.let { it1 ->
                binding.selector.setBackgroundColor(it1.toInt())
            }
        }

        theme.getStyle("summaryTotalPayKey")?.let {
            binding.tvTotalPay.setStyle(it)
        }

        theme.getStyle("summaryTitle")?.let {
            binding.tvFinanceTitle.setStyle(it)
        }

        theme.getStyle("summaryListTitle")?.let {
            binding.tvSummary.setStyle(it)
        }

        theme.getStyle("summaryTotalPayValue")?.let {
            binding.tvTotalAmount.setStyle(it)
        }

        theme.getStyle("summaryPayButton")?.let {
            binding.tvPay.setStyle(it)
        }

        theme.getStyle("summaryFinalPaymentBg")?.let {
            it.backgroundColor?.let { it1 ->
                binding.cvFinalPayment.setCardBackgroundColor(it1.toInt())
            }
        }

        theme.getStyle("summaryFinalPaymentSeparator")?.let {
            it.backgroundColor?.let { it1 ->
                binding.cvFinalPaymentSelector.setBackgroundColor(it1.toInt())
            }
        }

        // One style is applied to both balance titles and both balance values.
        theme.getStyle("summaryFinalPay")?.let {
            binding.mtCreditBalanceTitle.setStyle(it)
            binding.mtAmountToPayTitle.setStyle(it)
            binding.mtCreditBalance.setStyle(it)
            binding.mtAmountToPay.setStyle(it)
        }
    }

    /**
     * Returns an empty string until list data has set financeData.
     */
    override fun getFormattedCurrency(amtValue: Double): String {
        return financeData?.let {
            viewModel.getFormattedCurrency(amtValue, it.currency)
        } ?: ""
    }

    companion object {
        const val REQUEST_CODE = 1003
    }
}
