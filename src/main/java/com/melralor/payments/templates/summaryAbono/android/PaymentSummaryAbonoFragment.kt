/*
 * Shows a payment summary and drives the payment in two stages. The first stage is a pay call that
 * either completes at once or opens an external bank page. The second is a paid-status call whose
 * result opens the status screen. Results arrive through LiveData on the activity-scoped
 * FinanceViewModel and are kept in fields (financeData, payment) that later steps read. The pay
 * click dereferences financeData with !!, so it expects the pending-list data to have arrived
 * first. A progress dialog blocks the screen from each request until its result or error comes
 * back.
 */
package com.melralor.payments.templates.summaryAbono.android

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
import com.melralor.payments.databinding.FragmentPaymentSummaryAbonoBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.Payment
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.summaryAbono.PaymentSummaryAbonoTemplateContract

class PaymentSummaryAbonoFragment : MooFragment() {
    private var _binding: FragmentPaymentSummaryAbonoBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private var summaryPaymentData: SummaryPaymentData? = null
    private var financeData: FinanceData? = null
    private var blockerScreen: MooProgressDialog? = null
    /**
     * Scoped to the host activity, so it shares its LiveData with other fragments of that
     * activity; the lazy lookup fails on activity!! if first used while detached.
     */
    private val viewModel: FinanceViewModel by lazy {
        ViewModelProviders
            .of(activity!!)
            .get(FinanceViewModel::class.java)
    }
    private var payment: Payment? = null
    /**
     * setUpViewModelObserver can run several times: once for a "complete" pay result and once for
     * each OK activity result. This flag keeps the paid observers from being added twice, which
     * would open the status screen twice.
     */
    private var paidObserversRegistered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPaymentSummaryAbonoBinding.inflate(inflater, container, false)

        arguments?.run {
            if (this.containsKey("summaryPaymentData")) {
                // Without the key the field stays null, and the pay click and the paid call
                // silently do nothing.
                summaryPaymentData = this["summaryPaymentData"] as SummaryPaymentData
            }
        }
        blockerScreen = MooProgressDialog(requireContext())

        return binding.root
    }

    /**
     * Both amounts use the currency from financeData. This is only called from the pending-list
     * observer right after financeData is set, so the !! holds there.
     */
    private fun updatePaymentData(summaryPaymentData: SummaryPaymentData?) {
        if (summaryPaymentData != null) {
            binding.tvAmountPayVal.text =
                viewModel.getFormattedCurrency(summaryPaymentData.finaAmount, financeData!!.currency)
            binding.tvTotalAmount.text =
                viewModel.getFormattedCurrency(summaryPaymentData.totalAmount, financeData!!.currency)
        }
    }

    private fun doPay(url: String) {
        // Any earlier dialog with the same tag is removed in the same transaction, so only one
        // bank page dialog is shown; the back stack entry lets Back dismiss it.
        val ft = fragmentManager!!.beginTransaction()
        val prev = fragmentManager!!.findFragmentByTag("ExternalPaymentDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val externalPaymentDialog = AbonoExternalPaymentDialog.newInstance(this, url)
        externalPaymentDialog.show(ft, "ExternalPaymentDialog")
    }

    private fun setUpViewModelObserver(payment: Payment) {
        // Sends a fresh status request (forceUpdate) only when both summaryPaymentData and
        // financeData are set; brankBridgeId must be non-null. paymentFlowComplete is true only
        // for status "complete", so a return from the bank page sends false unless the stored
        // status was already "complete".
        summaryPaymentData?.let { summaryPaymentData ->
            financeData?.let {
                viewModel.callPaidApi(
                    key = "status",
                    brankBridgeId = payment.brankBridgeId!!,
                    positiveBalanceUsed = summaryPaymentData.positiveBalanceUsed,
                    paymentSummaryData = it.paymentSummaryData,
                    totalAmount = summaryPaymentData.totalAmount,
                    finaAmount = summaryPaymentData.finaAmount,
                    paymentFlowComplete = payment.status == "complete",
                    forceUpdate = true
                )
            }
        }

        if (paidObserversRegistered) return
        paidObserversRegistered = true
        // Each paid result dismisses the blocker and opens the status screen, but only if
        // summaryPaymentData exists.
        viewModel.observePaidData().observe(this) {
            blockerScreen?.dismissDialog()
            summaryPaymentData?.let { summaryPaymentData1 ->
                gotoPaymentStatusScreen(data = it, summaryPaymentData = summaryPaymentData1)
            }
        }
        viewModel.observePaidError().observe(this) { errorHandler ->
            blockerScreen?.dismissDialog()
            errorHandler.message?.let { it.showAsToast() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModelObserver()
        setUpClickListeners()
        applyTheme()
    }

    private fun setUpClickListeners() {
        // Shows the blocker before calling pay; the call throws if financeData has not loaded yet.
        binding.tvPay.setOnClickListener {
            summaryPaymentData?.let {
                blockerScreen?.show("")
                viewModel.doPay(
                    key = "summaryAbono",
                    paymentType = it.paymentType,
                    positiveBalanceUsed = it.positiveBalanceUsed,
                    paymentSummaryData = financeData!!.paymentSummaryData,
                    paymentItems = it.mPaymentItem,
                    totalAmount = it.totalAmount,
                    finaAmount = it.finaAmount,
                    forceUpdate = true
                )
            }
        }
    }

    private fun registerViewModelObserver() {
        viewModel.observePendingListData().observe(this) {
            financeData = it
            updatePaymentData(summaryPaymentData)
            setStrings()
        }

        // For status "complete" the paid check runs at once. For "waitBankApproval" with a url the
        // bank page opens. Any other status only stores the payment, which a later OK activity
        // result can still use.
        viewModel.observePayData().observe(this) {
            blockerScreen?.dismissDialog()
            payment = it.payment
            if (it.payment.status == "complete") {
                setUpViewModelObserver(payment = it.payment)
            } else if (it.payment.status == "waitBankApproval") {
                if (it.payment.url != null) {
                    doPay(it.payment.url!!)
                }
            }
        }

        viewModel.observePayError().observe(this) {
            blockerScreen?.dismissDialog()
            it.message?.let { message ->
                message.showAsToast()
            }
        }
    }

    /**
     * A cancelled bank page (no return to the app) asks nothing; a return triggers the paid API
     * when a payment was stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MooLog.d("MooFragment", "Fragment-requestAbono: $requestCode, result: $resultCode, data: $data")
        // Only RESULT_OK goes on; canceled or other codes leave the screen as it is.
        if (resultCode != android.app.Activity.RESULT_OK) return
        blockerScreen?.show("")
        payment?.run {
            setUpViewModelObserver(payment = this)
        }
    }

    private fun gotoPaymentStatusScreen(data: PaidApiData, summaryPaymentData: SummaryPaymentData) {
        (templateController as PaymentSummaryAbonoTemplateContract).loadPaymentStatusScreen(
            paidApiData = data,
            summaryPaymentData = summaryPaymentData
        )
    }

    override fun onResume() {
        super.onResume()
        MooLog.d("Payment Log:", "On Resume")
    }

    /**
     * Called from the pending-list observer, so labels are set each time finance data arrives, not
     * at creation.
     */
    private fun setStrings() {
        binding.tvFinanceTitle.setText(getString("summaryTitle"))
        binding.tvAmountPay.setText(getString("summaryAmountToPay"))
        binding.tvTotalPay.setText(getString("summaryTotalPayKey"))
        binding.tvPay.setText(getString("summaryPay"))
        binding.tvStateMent.setText(getString("summaryInfo"))
    }

    private fun applyTheme() {
        // Each style key is optional. A missing style or a null backgroundColor leaves the
        // layout's own look for that view.
        theme.getStyle("summaryTotalPayBg")?.run {
            backgroundColor?.let {
                binding.cvTotalPay.setCardBackgroundColor(it)
            }
        }

        theme.getStyle("summaryTitleSeparator")?.run {
            backgroundColor?.let {
                binding.selector.setBackgroundColor(it)
            }
        }

        theme.getStyle("amountToPayTitle")?.run {
            binding.tvAmountPay.setStyle(this)
        }

        theme.getStyle("amountToPay")?.run {
            binding.tvAmountPayVal.setStyle(this)
        }

        theme.getStyle("summaryInfo")?.run {
            binding.tvStateMent.setStyle(this)
        }

        theme.getStyle("summaryTotalPayKey")?.run {
            binding.tvTotalPay.setStyle(this)
        }

        theme.getStyle("summaryTitle")?.run {
            binding.tvFinanceTitle.setStyle(this)
        }

        theme.getStyle("summaryTotalPayValue")?.run {
            binding.tvTotalAmount.setStyle(this)
        }

        theme.getStyle("summaryPayButton")?.run {
            binding.tvPay.setStyle(this)
        }

        theme.getStyle("creditTotalSeparatorView")?.run {
            backgroundColor?.let {
                binding.seperatorCenter.setBackgroundColor(it)
            }
        }
    }
}
