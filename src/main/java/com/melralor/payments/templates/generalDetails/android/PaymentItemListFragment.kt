/*
 * Lets the user pick pending payment items, optionally apply part of a positive credit balance,
 * and continue to a payment summary. Data arrives from the activity-scoped FinanceViewModel, and
 * each emission replaces the adapter's items and resets the selection, totals and credit field.
 * The adapter reports checkbox changes through onItemChecked, which rebuilds the selected list.
 * That callback and every edit of the credit field lead into updateTotalAmount, which keeps
 * totalAmount, positiveBalanceUsed and finaAmount in step with their labels. The pay button passes
 * those figures and the selection to the parent's template controller, and strings, styles and the
 * adapter's host all come from the parent PaymentGeneralDetailsFragment.
 */
package com.melralor.payments.templates.generalDetails.android

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.payments.databinding.FragmentPaymentconceptsBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.PendingPaymentListAdapterClick
import com.melralor.payments.templates.generalDetails.PaymentsGeneralDetailsTemplateContract

/**
 * Implements the adapter's click callback and the dialog callback so both can report back to this
 * page.
 */
class PaymentItemListFragment : Fragment(), PendingPaymentListAdapterClick,
    CreateOrDiscardDialogCommunication {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its
     * pending-list data; the fragment must be attached when the lazy value is first read.
     */
    val viewModel: FinanceViewModel by lazy {
        ViewModelProviders.of(activity!!)[FinanceViewModel::class.java]
    }
    private var _binding: FragmentPaymentconceptsBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * Holds only the items the adapter reports as selected; it is cleared in place on each
     * selection change or new emission.
     */
    private var mPaymentItem = mutableListOf<PaymentItems>()

    /**
     * Sum of basicAmount over the selected items, rebuilt from zero by updateTotalAmount.
     */
    private var totalAmount: Double = 0.0
    /**
     * Total minus the credit entered, e.g. selected items of 50 and 30 with a credit of 70 give 80
     * - 70 = 10.
     */
    private var finaAmount: Double = 0.0
    private var positiveBalanceUsed: Double = 0.0
    /**
     * Latest emission from the view model; while it is null, the credit watcher treats the credit
     * cap as 0.
     */
    private var financeData: FinanceData? = null
    private var adapter: PaymentItemListAdapter? = null
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    // The pager adds this page to the parent's child fragment manager, so a page the system
    // re-creates finds its new parent there, and no destroyed parent is kept.
    val paymentGeneralDetailsFragment
        get() = parentFragment as? PaymentGeneralDetailsFragment


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentconceptsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is built only when the parent is reachable; otherwise it stays null and
        // later loadItems calls are skipped.
        adapter = paymentGeneralDetailsFragment?.let { PaymentItemListAdapter(it, arrayListOf(), this) }
        binding.conceptsReceiptRecyclerview.setAdapter(adapter)
        applyTheme()
        setString()
        registerViewModelObserver()

        // Reverts the credit input when it exceeds the usable positive balance
        binding.etCredit.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Records the text before each edit so that a rejected amount can be put back.
                beforeAmount = s.toString()
            }

            var beforeAmount = ""

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val amt = binding.etCredit.text.toString()
                // Blank, a lone point or ".0" counts as no credit: only the totals are refreshed
                // and the error's visibility is left unchanged.
                if (amt.isBlank() || amt  == "."|| amt  == ".0") {
                    updateTotalAmount()
                } else {
                    val valAmt = amt.toDouble()
                    // Totals are refreshed before the cap is read, because the cap depends on
                    // totalAmount.
                    updateTotalAmount()
                    var earlyBalance = 0.0
                    var errorMsg = ""
                    // The cap is the smaller of total and positive balance. With a total of 80 and
                    // a balance of 100, the cap is 80 and exceedTotalAmount is shown. With a total
                    // of 120, the cap is 100 and exceedPositiveBalance is shown.
                    financeData?.let {
                        if (totalAmount > it.paymentSummaryData.positiveBalance) {
                            earlyBalance = it.paymentSummaryData.positiveBalance
                            errorMsg = paymentGeneralDetailsFragment!!.getString("exceedPositiveBalance")
                        } else {
                            earlyBalance = totalAmount
                            errorMsg = paymentGeneralDetailsFragment!!.getString("exceedTotalAmount")
                        }
                    }
                    binding.balanceValidationError.setText(errorMsg)
                    if (valAmt > earlyBalance) {
                        binding.balanceValidationError.visibility = View.VISIBLE
                        // Restoring the old text re-enters this watcher. beforeTextChanged then
                        // records the rejected text, say "90", so the nested pass sees a valid
                        // amount with an over-cap previous value and keeps the error visible. Its
                        // updateTotalAmount also resets positiveBalanceUsed to the restored
                        // amount.
                        binding.etCredit.setText(beforeAmount)
                        // setText moves the cursor, so it is put back at the end.
                        binding.etCredit.setSelection(binding.etCredit.text.toString().length)
                    } else {
                        // A valid amount hides the error unless the previous text was over the
                        // cap, which is the case in the nested pass started by the revert above.
                        if (beforeAmount.length > 0) {
                            if ((beforeAmount.toDoubleOrNull() ?: 0.0) <= earlyBalance) {
                                binding.balanceValidationError.visibility = View.GONE
                            } else {
                                binding.balanceValidationError.visibility = View.VISIBLE
                            }
                        } else {
                            binding.balanceValidationError.visibility = View.GONE
                        }
                    }
                }

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The summary is opened only while the selected items total more than zero, mirroring the
        // enabled state set in updateTotalAmount.
        binding.tvPay.setOnClickListener {
            if(totalAmount>0) {
                val gotoSummary = SummaryPaymentData(positiveBalanceUsed, totalAmount,finaAmount,financeData?.installmentsPayments?.typeOfPayment?:"",mPaymentItem)
                (paymentGeneralDetailsFragment?.templateController as PaymentsGeneralDetailsTemplateContract).gotoSummary(gotoSummary, true)
            }
        }
    }

    /**
     * Labels come from the parent's string lookup by key rather than from Android resources.
     */
    private fun setString() {
        binding.conceptsListLabel.setText(paymentGeneralDetailsFragment?.getString("selectPaymentItem"))
        binding.title.setText(paymentGeneralDetailsFragment?.getString("creditBalanceTitle") )    //Credit Balance usage
        binding.tvCurrentCredit.setText(paymentGeneralDetailsFragment?.getString("creditCurrentBalanceText"))
        binding.tvBalance.setText(paymentGeneralDetailsFragment?.getString("balanceRemainingText"))
        binding.tvTotalPay.setText(paymentGeneralDetailsFragment?.getString("amountToPayText"))
        binding.paymentInfoText.setText(paymentGeneralDetailsFragment?.getString("paymentInfoText"))
        binding.tvPay.setText(paymentGeneralDetailsFragment?.getString("amountPayText"))
    }

    /**
     * Each style is applied only if the theme has its key. The pay button starts with the disabled
     * style, and updateTotalAmount swaps it once a total exists.
     */
    private fun applyTheme() {
        paymentGeneralDetailsFragment?.theme?.getStyle("selectPaymentItemTitle")?.let {
            binding.conceptsListLabel.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("creditAmountEditText")?.let {
            binding.etCredit.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("creditBalanceTitle")?.let {
            binding.title.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("creditCurrentBalanceText")?.let {
            binding.tvCurrentCredit.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("creditCurrentBalance")?.let {
            binding.tvCurrentBalance.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("creditDollar")?.let {
            binding.textLabel.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("balanceRemainingText")?.let {
            binding.tvBalance.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("balanceRemaining")?.let {
            binding.tvTotalDeduction.setStyle(it)
        }
        // Card backgrounds take only the style's backgroundColor, converted to an Int colour.
        paymentGeneralDetailsFragment?.theme?.getStyle("remainingBalanceCardBg")?.let {
            it.backgroundColor?.toInt()?.let { it1 ->
                binding.remainingBalanceCard.setCardBackgroundColor(
                    it1
                )
            }
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("amountToPayCardBg")?.let {
            it.backgroundColor?.toInt()?.let { it1 ->
                binding.amountToPayCard.setCardBackgroundColor(
                    it1
                )
            }
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("amountToPayText")?.let {
            binding.tvTotalPay.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("amountToPay")?.let {
            binding.tvTotalAmount.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("paymentInfoText")?.let {
            binding.paymentInfoText.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("payButtonDisable")?.let {
            binding.tvPay.setStyle(it)
        }
        paymentGeneralDetailsFragment?.theme?.getStyle("errorLabel")?.let {
            binding.balanceValidationError.setStyle(it)
        }

    }

    private fun registerViewModelObserver() {
        // Tied to viewLifecycleOwner, so emissions stop reaching updateUI once the view is
        // destroyed.
        viewModel.observePendingListData().observe(viewLifecycleOwner, Observer {
            financeData = it
            updateUI(it)
        }
        )
    }

    private fun updateUI(financeData: FinanceData) {
        val formattedPositiveBalance =
            viewModel.getFormattedCurrency(financeData.paymentSummaryData.positiveBalance, financeData.currency)
        binding.tvCurrentBalance.setText("$formattedPositiveBalance")
        // Credit can be entered only when the positive balance is above zero.
        binding.etCredit.isEnabled = financeData.paymentSummaryData.positiveBalance > 0
        if (financeData.installmentsPayments?.paymentItems.isNullOrEmpty()) {
            binding.conceptsListLabel.visibility = View.GONE
        } else {
            binding.conceptsListLabel.visibility = View.VISIBLE
        }

        // Without installmentsPayments, the adapter keeps whatever items it already had.
        financeData.installmentsPayments?.let {
            adapter?.loadItems(it.paymentItems)
        }

        // The selection and all figures are reset because the adapter now shows a fresh list with
        // nothing chosen by this page.
        mPaymentItem.removeAll(mPaymentItem)
        positiveBalanceUsed = 0.0
        totalAmount = 0.0
        finaAmount = 0.0

        binding.textLabel.setText(financeData.currency.symbol)
        // Clearing the field runs the watcher's blank branch, whose updateTotalAmount redraws the
        // totals and disables pay for the emptied selection.
        binding.etCredit.setText("")
    }


    /**
     * Rebuilds every figure from the selection and the current credit text. It does not enforce
     * the credit cap; the watcher does that.
     */
    private fun updateTotalAmount() {
        totalAmount = 0.0

        if (mPaymentItem.isNotEmpty()) {
            for (items: PaymentItems in mPaymentItem) {
                totalAmount += items.basicAmount
            }
        }

        financeData?.let {
            binding.tvTotalAmount
                .setText(
                    viewModel.getFormattedCurrency(
                        totalAmount,
                        it.currency
                    )
                )
        }

        val amt = binding.etCredit.text.toString()

        // Uses the same blank checks as the watcher, so those inputs count as zero credit.
        if(amt.isNotEmpty() && amt !="." && amt !=".0"){
            positiveBalanceUsed = amt.toDouble()
        }else{
            positiveBalanceUsed = 0.0
        }

        finaAmount = (totalAmount - positiveBalanceUsed)

        financeData?.let {
            binding.tvTotalDeduction
                .setText(
                    viewModel.getFormattedCurrency(
                        finaAmount,
                        it.currency
                    )
                )
        }

        // Pay is enabled and styled as enabled exactly when the selected total is positive.
        if (totalAmount > 0) {
            paymentGeneralDetailsFragment?.theme?.getStyle("payButtonEnable")?.let {
                binding.tvPay.setStyle(it)
            }
            binding.tvPay.isEnabled = true
        } else {
            paymentGeneralDetailsFragment?.theme?.getStyle("payButtonDisable")?.let {
                binding.tvPay.setStyle(it)
            }
            binding.tvPay.isEnabled = false
        }
    }

    override fun onItemChecked(paymentItem: List<PaymentItems>, position: Int) {
        // Rebuilds the selection from the list the adapter passes, keeping the items flagged
        // isItemSelected.
        mPaymentItem.removeAll(mPaymentItem)
        paymentItem.forEach {
            if (it.isItemSelected) {
                mPaymentItem.add(it)
            }
        }
        // Totals are first computed with the old credit. Clearing the field then recomputes them
        // with no credit, so finaAmount ends equal to totalAmount and a credit that may exceed the
        // new cap is dropped.
        updateTotalAmount()
        binding.etCredit.setText("")
    }

    /**
     * Lets the adapter format amounts in the current data's currency; returns an empty string
     * until the first emission arrives.
     */
    override fun getFormattedCurrency(amtValue: Double): String {
        financeData?.let {
            return viewModel.getFormattedCurrency(
                amtValue,
                it.currency
            )
        }
        return ""
    }

    /**
     * Any dialog already open is dismissed first, so at most one is held. This fragment is passed
     * as the listener for the dialog's buttons.
     */
    fun displaypPositiveBalanceErrorDialog(errorMsg: String) {
        createOrDiscardDialog?.dismiss();
        createOrDiscardDialog = null;
        val createDiscardDialogFragment =
            CreateOrDiscardDialogFragment(
                paymentGeneralDetailsFragment!!.theme,
                errorMsg,
                paymentGeneralDetailsFragment!!.getString("ok"), "",
                "decisionPopupDefaultBtn",
                false,
                this,
                false
            )
        createOrDiscardDialog = createDiscardDialogFragment;
        createDiscardDialogFragment.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    companion object {
        /**
         * The title and view resources go into the arguments bundle, so they are restored when the
         * system re-creates the fragment.
         */
        fun newInstance(
            title: String,
            resources: MooViewResources,
            paymentGeneralDetailsFragment : PaymentGeneralDetailsFragment,
        ) = PaymentItemListFragment().apply {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("viewResources", resources)
            arguments = bundle
        }
    }


    /**
     * Both dialog callbacks only write a debug log entry and change no state.
     */
    override fun onClickContinue() {
      MooLog.d("Dialog", "ok Button Clicked");
    }

    override fun onClickDiscard() {
      MooLog.d("Dialog", "Discard Button Clicked");
    }
}
