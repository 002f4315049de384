/*
 * Shows a user's details and a list of payable service items taken from the activity-scoped
 * FinanceViewModel, and keeps a running total of the selected items. The user can apply part of a
 * positive credit balance against that total before paying. Each data emission replaces
 * financeData, rebuilds the selection list and adapter, and recomputes amounts through
 * updateTotalAmount. Plus and minus callbacks from the adapter change the selection, recompute the
 * total and clear the credit field. The credit field's watcher caps input at the smaller of the
 * balance and the total, and the pay button hands a SummaryPaymentData to the template controller.
 */
package com.melralor.payments.templates.list.android

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.payments.databinding.FragmentOtherServicesBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.OtherServiceListAdapterClick
import com.melralor.payments.templates.list.PaymentsOtherServiceListTemplateContract

/**
 * Receives item quantity clicks from OtherServiceListAdapter and button callbacks from
 * CreateOrDiscardDialogFragment.
 */
class OtherServiceListFragment : MooFragment(), OtherServiceListAdapterClick,
    CreateOrDiscardDialogCommunication {
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance;
     * activity!! throws if this is first read while the fragment is detached.
     */
    private val viewModel: FinanceViewModel by lazy {
        ViewModelProviders.of(activity!!).get(FinanceViewModel::class.java)
    }
    private var _binding: FragmentOtherServicesBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var adapter: OtherServiceListAdapter? = null
    /**
     * Selected items that count toward the total, with one entry per item as compared by equals;
     * the adapter gets a separate list holding the same item objects.
     */
    private var mPaymentItem = mutableListOf<PaymentItems>()
    /**
     * Sum of basicAmount times itemQuantity over mPaymentItem.
     */
    private var totalAmount: Double = 0.0
    /**
     * Credit amount currently typed in etCredit, or 0.0 when the field holds no amount.
     */
    private var positiveBalanceUsed: Double = 0.0
    /**
     * totalAmount minus positiveBalanceUsed.
     */
    private var finaAmount: Double = 0.0
    private var financeData: FinanceData? = null
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentOtherServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModelObserver()
        applyTheme()
        setString()
        binding.etCredit.addTextChangedListener(object : TextWatcher {
            // Text before each edit, kept so an over-limit entry can be rolled back.
            var beforeAmount = ""
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeAmount = s.toString()
            }

            // Reverts the credit input when it exceeds the usable positive balance or the total
            override fun afterTextChanged(s: Editable?) {

                // Blank, "." and ".0" count as no amount and only refresh totals.
                if (binding.etCredit.text.toString().isNotBlank() && binding.etCredit.text.toString() != "." && binding.etCredit.text.toString() != ".0") {
                    val amount = binding.etCredit.text.toString().toDouble()
                    // Recomputes totals first, so the cap below compares against the current
                    // selection.
                    updateTotalAmount()
                    val errorMsg: String
                    val totalPaybleAmount: Double
                    if (financeData != null) {
                        // The cap is the smaller of balance and total. With balance 50 and total
                        // 80 the cap is 50 and the balance message is used; with balance 100 and
                        // total 80 the cap is 80. Without data the cap is 0.0, so any positive
                        // entry is rolled back.
                        if (totalAmount > financeData!!.paymentSummaryData.positiveBalance) {
                            totalPaybleAmount =
                                financeData!!.paymentSummaryData.positiveBalance
                            errorMsg = getString("exceedPositiveBalance")
                        } else {
                            totalPaybleAmount = totalAmount
                            errorMsg = getString("exceedTotalAmount")
                        }
                    } else {
                        totalPaybleAmount = 0.0
                        errorMsg = ""
                    }
                    binding.balanceValidationError.text = errorMsg
                    // With a cap of 50 and 60 typed, the error shows and the previous text is
                    // restored. That setText runs this watcher again, so the totals are rederived
                    // from the restored value.
                    if (amount > totalPaybleAmount) {
                        binding.balanceValidationError.visibility = View.VISIBLE
                        binding.etCredit.setText(beforeAmount)
                        binding.etCredit.setSelection(binding.etCredit.text.toString().length)
                    } else {
                        // A valid entry hides the error unless the text before the edit was itself
                        // above the cap.
                        if (beforeAmount.isNotEmpty()) {
                            if ((beforeAmount.toDoubleOrNull() ?: 0.0) <= totalPaybleAmount) {
                                binding.balanceValidationError.visibility = View.GONE
                            } else {
                                binding.balanceValidationError.visibility = View.VISIBLE
                            }
                        } else {
                            binding.balanceValidationError.visibility = View.GONE
                        }
                    }
                } else {
                    updateTotalAmount()
                }
            }
        })
        binding.tvPay.setOnClickListener {
            // Paying is only possible once at least one selected item gives a positive total; a
            // missing payment type is sent as an empty string.
            if (totalAmount > 0.0) {
                (templateController as PaymentsOtherServiceListTemplateContract).gotoSummary(
                    SummaryPaymentData(
                        positiveBalanceUsed, totalAmount, finaAmount,
                        financeData?.conceptsPayments?.typeOfPayment ?: "",
                        mPaymentItem
                    ), true
                )
            }
        }

    }

    private fun registerViewModelObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emission
        // fully rebuilds the screen.
        viewModel.observeOthersListData().observe(
            viewLifecycleOwner
        ) {
            financeData = it
            updateUI(it)
        }
    }

    private fun updateUI(it: FinanceData) {
        binding.mtUserName.text = it.userDetails.name
        binding.mtAccountNumberValue.text = it.userDetails.userId
        binding.mtCampusValue.text = it.userDetails.campusName
        binding.mtSchoolNameValue.text = it.userDetails.schoolName
        binding.mtProgramNameValue.text = it.userDetails.programName
        // Credit can only be typed when the positive balance is above zero.
        if (it.paymentSummaryData.positiveBalance > 0) {
            binding.etCredit.isEnabled = true
        } else {
            binding.etCredit.isEnabled = false

        }
        binding.tvCurrentBalance.text = viewModel.getFormattedCurrency(
            it.paymentSummaryData.positiveBalance, it.currency
        ).toString()
        // Clears the list in place before setDataToList refills it.
        mPaymentItem.removeAll(mPaymentItem)
        setDataToList(it)
        // These resets are overwritten by updateTotalAmount, which rederives all three values from
        // the new list and the current credit text.
        positiveBalanceUsed = 0.0
        totalAmount = 0.0
        finaAmount = 0.0
        updateTotalAmount()
        it.conceptsPayments?.let { concepts -> setTitleHeaderMenu(concepts.title) }
        removeSubtitleHeaderMenu()
    }

    /**
     * Presets each item's quantity to minAmount truncated toward zero. An item with minAmount 2.7
     * starts selected with quantity 2, while one with 0.5 gets quantity 0 and is not selected. The
     * adapter still lists every item.
     */
    private fun setDataToList(it: FinanceData) {
        it.conceptsPayments?.paymentItems?.forEach { item ->
            item.itemQuantity = item.minAmount.toInt()
            if (item.itemQuantity > 0) {
                mPaymentItem.add(item)
            }
        }
        // The adapter is null when conceptsPayments is null, which leaves the list empty.
        adapter = it.conceptsPayments?.let { concepts ->
            OtherServiceListAdapter(
                this@OtherServiceListFragment, concepts.paymentItems.toMutableList(), this@OtherServiceListFragment
            )
        }
        binding.rvAccount.adapter = adapter
        // Throws if the data carries no currency.
        binding.textLabel.text = it.currency!!.symbol
    }

    /**
     * Applies each style only when the theme defines its key, so undefined keys keep the layout
     * defaults.
     */
    private fun applyTheme() {
        (theme.getStyle("userName"))?.let {
            binding.mtUserName.setStyle(it)
        }
        (theme.getStyle("userDataKey"))?.let {
            binding.mtAccountNumber.setStyle(it)
            binding.mtCampus.setStyle(it)
            binding.mtSchoolName.setStyle(it)
            binding.mtProgramName.setStyle(it)
        }
        (theme.getStyle("userDataValue"))?.let {
            binding.mtAccountNumberValue.setStyle(it)
            binding.mtCampusValue.setStyle(it)
            binding.mtSchoolNameValue.setStyle(it)
            binding.mtProgramNameValue.setStyle(it)
        }
        (theme.getStyle("creditBalanceTitle"))?.let {
            binding.title.setStyle(it)
        }
        (theme.getStyle("creditCurrentBalanceText"))?.let {
            binding.tvCurrentCredit.setStyle(it)
        }

        (theme.getStyle("creditCurrentBalance"))?.let {
            binding.tvCurrentBalance.setStyle(it)
        }
        (theme.getStyle("creditDollar"))?.let {
            binding.textLabel.setStyle(it)
        }
        (theme.getStyle("balanceRemainingText"))?.let {
            binding.tvBalance.setStyle(it)
        }
        (theme.getStyle("balanceRemaining"))?.let {
            binding.tvTotalDeduction.setStyle(it)
        }
        (theme.getStyle("remainingBalanceCardBg"))?.let {
            // Card and layout backgrounds use the style's backgroundColor converted with toInt.
            it.backgroundColor?.let { color ->
                binding.remainingBalanceCard.setCardBackgroundColor(color.toInt())
            }
        }
        (theme.getStyle("amountToPayCardBg"))?.let {
            it.backgroundColor?.let { color ->
                binding.amountToPayCard.setCardBackgroundColor(color.toInt())
            }
        }
        (theme.getStyle("amountToPayText"))?.let {
            binding.tvTotalPay.setStyle(it)
        }

        (theme.getStyle("amountToPay"))?.let {
            binding.tvTotalAmount.setStyle(it)
        }

        (theme.getStyle("paymentInfoText"))?.let {
            binding.paymentInfoText.setStyle(it)
        }
        (theme.getStyle("payButtonDisable"))?.let {
            // The pay button starts in its disabled style; updateTotalAmount switches it when the
            // total changes.
            binding.tvPay.setStyle(it)
        }
        (theme.getStyle("errorLabel"))?.let {
            binding.balanceValidationError.setStyle(it)
        }
        (theme.getStyle("detailLayoutbg"))?.let {
            it.backgroundColor?.let { color ->
                binding.userDetailLayout.setBackgroundColor(color.toInt())
            }
        }
    }

    private fun setString() {
        // Labels come from the base class's key-based string lookup.
        binding.mtAccountNumber.text = getString("userId")
        binding.mtCampus.text = getString("campus")
        binding.mtSchoolName.text = getString("school")
        binding.mtProgramName.text = getString("program")
        binding.title.text = getString("creditBalanceTitle")
        binding.tvCurrentCredit.text = getString("creditCurrentBalanceText")
        binding.tvBalance.text = getString("balanceRemainingText")
        binding.tvTotalPay.text = getString("amountToPayText")
        binding.paymentInfoText.text = getString("paymentInfoText")
        binding.tvPay.text = getString("amountPayText")
    }

    override fun onPlusIconClick(paymentItem: PaymentItems, position: Int) {
        // Removing and then re-adding moves the item to the end while keeping a single entry.
        if (!mPaymentItem.contains(paymentItem)) {
            mPaymentItem.add(paymentItem)
        } else {
            mPaymentItem.remove(paymentItem)
            mPaymentItem.add(paymentItem)
        }
        updateTotalAmount()
        // Clearing the credit runs the watcher's blank branch, so any applied credit is dropped
        // after every quantity change.
        binding.etCredit.setText("")
    }

    override fun onMinusIconClick(paymentItem: PaymentItems, position: Int) {
        // An item whose quantity fell below 1 leaves the selection; otherwise it is ensured
        // present and moved to the end.
        if (paymentItem.itemQuantity < 1) {
            mPaymentItem.remove(paymentItem)
        } else if (!mPaymentItem.contains(paymentItem)) {
            mPaymentItem.add(paymentItem)
        } else {
            mPaymentItem.remove(paymentItem)
            mPaymentItem.add(paymentItem)
        }
        updateTotalAmount()
        binding.etCredit.setText("")

    }

    override fun displayMaxQuantityDialog(paymentItem: PaymentItems) {
        // With maxAmount 5.0 the message reads prefix, "5", separator and concept name, joined by
        // spaces.
        val errorMsg =
            getString("maxQuantityText") + " " + paymentItem.maxAmount.toInt() + " " + getString("maxQuantitySeparatorText") + " " + paymentItem.conceptName
        // Any open dialog is dismissed first, so only one is shown at a time.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, errorMsg, getString("ok"), "", "decisionPopupDefaultBtn", false, this, true
        )
        createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    fun displaypPositiveBalanceErrorDialog(errorMsg: String) {
        // Same single-dialog handling as displayMaxQuantityDialog, but with a message supplied by
        // the caller.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, errorMsg, getString("ok"), "", "decisionPopupDefaultBtn", false, this, true
        )
        createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    private fun updateTotalAmount() {
        // With items priced 10.0 at quantity 3 and 5.5 at quantity 2, the total is 41.0. A credit
        // of 20 then gives a final amount of 21.0.
        totalAmount = 0.0
        if (mPaymentItem.isNotEmpty()) {
            mPaymentItem.forEach { paymentitem ->
                totalAmount += paymentitem.basicAmount * paymentitem.itemQuantity
            }
        }
        // Labels are only updated once financeData exists, since formatting needs its currency.
        financeData?.let {
            binding.tvTotalAmount.text = viewModel.getFormattedCurrency(
                totalAmount, it.currency
            )
        }

        val positiveBalanceAmount =
            if (binding.etCredit.text.toString().isNotEmpty() && binding.etCredit.text.toString() != "." && binding.etCredit.text.toString() != ".0") {
                binding.etCredit.text.toString().toDouble()
            } else
                0.0
        positiveBalanceUsed = positiveBalanceAmount
        finaAmount = totalAmount - positiveBalanceAmount
        financeData?.let {
            binding.tvTotalDeduction.text = viewModel.getFormattedCurrency(
                finaAmount, it.currency
            )
        }
        // Enabling follows the total alone and ignores how much credit is applied.
        if (totalAmount > 0.0) {
            theme.getStyle("payButtonEnable")?.let {
                binding.tvPay.setStyle(it)
            }
            binding.tvPay.isEnabled = true
        } else {
            theme.getStyle("payButtonDisable")?.let {
                binding.tvPay.setStyle(it)
            }
            binding.tvPay.isEnabled = false
        }
    }

    /**
     * Returns an empty string until data with a currency has arrived.
     */
    override fun getFormattedCurrency(amtValue: Double): String {
        return financeData?.let {
            viewModel.getFormattedCurrency(
                amtValue, it.currency
            )
        } ?: ""
    }

    /**
     * Both dialog buttons only log; the dialog itself handles closing.
     */
    override fun onClickContinue() {
        MooLog.d("Dialog", "ok Button Clicked")
    }

    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }
}
