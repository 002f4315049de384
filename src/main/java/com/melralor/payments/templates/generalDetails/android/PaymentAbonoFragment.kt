/*
 * Lets the user type a free amount, shows it in the currency of the finance data, and passes it on
 * to the summary step. Labels, styles and the template controller come from the parent
 * PaymentGeneralDetailsFragment. Currency and payment type come from the activity-scoped
 * FinanceViewModel once its data arrives. A text watcher keeps totalAmount and the pay button's
 * state in step with the input, and the click handler turns totalAmount into a SummaryPaymentData
 * for gotoSummaryAbono.
 */
package com.melralor.payments.templates.generalDetails.android

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.payments.databinding.FragmentAbonoBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.generalDetails.PaymentsGeneralDetailsTemplateContract

class PaymentAbonoFragment : Fragment() {

    private var _binding: FragmentAbonoBinding? = null
    /**
     * Valid only from onCreateView onward; reading binding while _binding is null throws.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the view model first emits; until then the text watcher updates nothing on
     * screen.
     */
    private var financeData: FinanceData? = null
    /**
     * Holds the last parsed input even when it is above the 10,000,000 cap, so the click handler
     * checks the range again.
     */
    private var totalAmount: Double = 0.0
    private var finaAmount: Double = 0.0
    private var positiveBalanceUsed: Double = 0.0
    /**
     * Fetched from the hosting activity, so other fragments of that activity share this instance;
     * using it with no activity attached throws.
     */
    private val viewModel: FinanceViewModel by lazy {
        activity?.let { ViewModelProviders.of(it).get(FinanceViewModel::class.java) }!!
    }

    /**
     * The parent whose child fragment manager holds this page, also when the system re-creates
     * it. Labels, styles and the template controller are read from it.
     */
    val paymentGeneralDetailsFragment
        get() = parentFragment as? PaymentGeneralDetailsFragment

    companion object {
        fun newInstance(
                title: String,
                resources: MooViewResources,
                paymentGeneralDetailsFragment: PaymentGeneralDetailsFragment
        ): PaymentAbonoFragment {
            return PaymentAbonoFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putSerializable("viewResources", resources)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAbonoBinding.inflate(inflater, container, false)

        // Both read the parent fragment; with no parent the labels stay empty and no style is
        // applied.
        setStrings()
        applyTheme()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observes with viewLifecycleOwner, so updates stop when this page's view is destroyed.
        registerViewModelObserver()
    }

    private fun setStrings() {
        binding.abonolabel1.text = paymentGeneralDetailsFragment?.getString("abonoTitle")
        binding.abonolabel2.text = paymentGeneralDetailsFragment?.getString("abonoInfoTitle")
        binding.tvTotalTitle.text = paymentGeneralDetailsFragment?.getString("abonoTotalPaymentTitle")
        binding.termsLabel.text = paymentGeneralDetailsFragment?.getString("abonoPaymentInfo")
        binding.tvPayAbono.text = paymentGeneralDetailsFragment?.getString("abonoPay")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme: MooTheme? = paymentGeneralDetailsFragment?.theme

        binding.etCredit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //No implemented
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //No implemented
            }

            override fun afterTextChanged(p0: Editable?) {
                val amountText = binding.etCredit.text.toString()
                // A blank field, a lone "." or ".0" counts as no amount; other input such as
                // "12.5" parses to 12.5 and is shown as that amount in the data's currency.
                if (amountText.isNotBlank() && (amountText != ".") && (amountText != ".0")) {
                    totalAmount = amountText.toDouble()

                    // Above 10,000,000, or before finance data arrives, the total and the button
                    // keep their previous state.
                    if (!(totalAmount > 1e7) && financeData != null) {
                        binding.tvTotal.text = viewModel.getFormattedCurrency(totalAmount, financeData!!.currency)
                        binding.tvPayAbono.isEnabled = true
                        theme?.getStyle("payButtonEnable")?.let {
                            binding.tvPayAbono.setStyle(it)
                        }
                    }
                } else {
                    // Shows a formatted zero and disables the button; totalAmount itself is left
                    // as it was.
                    financeData?.let { binding.tvTotal.text = viewModel.getFormattedCurrency(0.0, it.currency) }
                    binding.tvPayAbono.isEnabled = false
                    theme?.getStyle("payButtonDisable")?.let {
                        binding.tvPayAbono.setStyle(it)
                    }
                }
            }

        })
        binding.tvPayAbono.setOnClickListener {
            // A zero amount such as "0", or one above 10,000,000, sends nothing.
            if (totalAmount > 0 && totalAmount <= 1e7) {
                finaAmount = totalAmount
                // Built with 0.0 first, totalAmount in the next two positions and an empty list;
                // the payment type comes from the installment payments, or an empty string when
                // absent.
                val finialPayment = SummaryPaymentData(0.0,
                        totalAmount,
                        finaAmount,
                        financeData?.installmentsPayments?.typeOfPayment ?: "",
                        mutableListOf())
                (paymentGeneralDetailsFragment?.templateController as PaymentsGeneralDetailsTemplateContract).gotoSummaryAbono(finialPayment)
            }
        }
    }

    private fun registerViewModelObserver() {
        viewModel.observePendingListData().observe(viewLifecycleOwner) { financeResponse ->
            financeData = financeResponse

            // Every emission sets the currency symbol and resets the total line to zero, whatever
            // amount is typed.
            binding.textLabel.text =  financeData!!.currency!!.symbol
            binding.tvTotal.text = viewModel.getFormattedCurrency(0.0, financeData!!.currency)
        }
    }

    private fun applyTheme() {
        val theme: MooTheme? = paymentGeneralDetailsFragment?.theme
        theme?.getStyle("abonoCardBg")?.backgroundColor?.let { color -> binding.paymentEntryHolder.setCardBackgroundColor(color) }
        theme?.getStyle("abonoTotalPaymentBg")?.backgroundColor?.let { color -> binding.totalPaymentHolder.setCardBackgroundColor(color) }
        theme?.getStyle("abonoTitle")?.let { binding.abonolabel1.setStyle(it) }
        theme?.getStyle("abonoInfoTitle")?.let { binding.abonolabel2.setStyle(it) }
        theme?.getStyle("abonoTotalPaymentTitle")?.let { binding.tvTotalTitle.setStyle(it) }
        theme?.getStyle("abonoTotalPaymentAmount")?.let { binding.tvTotal.setStyle(it) }
        theme?.getStyle("abonoPaymentInfo")?.let { binding.termsLabel.setStyle(it) }
        // The button starts with the disabled style until the text watcher sees a valid amount.
        theme?.getStyle("payButtonDisable")?.let { binding.tvPayAbono.setStyle(it) }
        theme?.getStyle("creditDollar")?.let { binding.textLabel.setStyle(it) }
    }
}
