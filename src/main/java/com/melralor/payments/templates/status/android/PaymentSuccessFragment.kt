/*
 * Shows the payment success screen. onCreateView inflates the view binding and reads the paid
 * result and the payment summary from the fragment arguments. onViewCreated then sets fixed
 * labels, theme styles and images, and subscribes to one of two finance list streams on the
 * activity-scoped view model. Each emission stores the finance data and reruns updateData, which
 * wires the download and finalize buttons, writes the payment detail values and builds a
 * StatusConceptListAdapter that reads this fragment's theme. The arguments must be read before
 * onViewCreated, because the stream choice and every detail value depend on them.
 */
package com.melralor.payments.templates.status.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.payments.databinding.FragmentSuccessScreenBinding
import com.melralor.payments.module.data.Detail
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.PaymentStatusTemplateContract
import com.melralor.payments.templates.SuccessAdapterClick

class PaymentSuccessFragment : MooFragment(), SuccessAdapterClick {

    /**
     * Backing field for the view binding; it stays null until onCreateView assigns it.
     */
    private var _binding: FragmentSuccessScreenBinding? = null

    /**
     * Non-null accessor that throws if it is read before onCreateView has assigned the backing
     * field.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use from the hosting activity, so this view model and its streams are
     * shared across that activity; the fragment must be attached when this is first read.
     */
    private val viewModel by lazy { ViewModelProviders.of(activity!!).get(FinanceViewModel::class.java) }

    /**
     * Holds the latest value from the observed list stream; it stays null until the first
     * emission, which keeps the amount block unfilled and currency formatting empty.
     */
    private var financeData: FinanceData? = null
    private var paidApiData: PaidApiData? = null
    private var summaryPaymentData: SummaryPaymentData? = null

    companion object {
        const val TAG = "PaymentSuccessFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuccessScreenBinding.inflate(inflater, container, false)

        // Each key is optional, and a missing key leaves its field null; a key holding a value of
        // another type makes the cast throw.
        arguments?.let { argsBundle ->
            if (argsBundle.containsKey("paidApiData")) {
                paidApiData = argsBundle["paidApiData"] as PaidApiData
            }
            if (argsBundle.containsKey("summaryPaymentData")) {
                summaryPaymentData = argsBundle["summaryPaymentData"] as SummaryPaymentData
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStrings()
        applyTheme()
        setImages()
        // Installment payments observe the pending list, everything else the "others" list
        if (summaryPaymentData?.paymentType.equals("installments", ignoreCase = false)) {
            // The fragment is the lifecycle owner here, so updates stop with it; each emission
            // replaces financeData and redraws from the same paidApiData.
            viewModel.observePendingListData().observe(this) {
                financeData = it
                updateData(paidApiData?.detail, paidApiData?.status)
            }
        } else {
            // This branch is also taken when summaryPaymentData is null, since a null receiver
            // never equals "installments", and for any casing other than exact lowercase, such as
            // "Installments".
            viewModel.observeOthersListData().observe(this) {
                financeData = it
                updateData(paidApiData?.detail, paidApiData?.status)
            }
        }
    }

    /**
     * Runs on every emission, so the listeners and the adapter are rebuilt each time; with a null
     * detail only the two click listeners are set, and the detail views keep whatever text they
     * had.
     */
    private fun updateData(detailPayData: Detail?, status: String?) {

        binding.fbDownload.setOnClickListener {
            // The voucher link opens only when a detail exists and its URL is non-empty; otherwise
            // the tap does nothing.
            if (detailPayData != null && detailPayData.voucherUrl.isNotEmpty()) {
                (templateController as PaymentStatusTemplateContract).openExternalBrowser(detailPayData.voucherUrl)
            }
        }
        // Finalize goes through the template controller, the same call that onBackPressed makes.
        binding.tvPay.setOnClickListener {
            (templateController as PaymentStatusTemplateContract).onFinalizarClick()
        }
        detailPayData?.let { detailData ->
            with(binding) {
                tvDateValue.text = detailData.date
                tvHourValue.text = detailData.hour
                tvAccountNoValue.text = detailData.accountNumber
                tvCampusValue.text = detailData.campusName
                tvSchoolValue.text = detailData.schoolName
                tvCareerValue.text = detailData.programName
                // Folio numbers and made-by names are each joined into one newline-separated
                // string, so folios A1 and B2 give "A1\nB2"; an empty list leaves both views
                // blank, and a null value in any entry makes the !! assertion throw.
                var folioList = ""
                var recefecList = ""

                detailData.folioList.forEach {
                    folioList = if (folioList.isEmpty()) it.recfolio!!
                    else folioList + "\n" + it.recfolio!!
                    recefecList = if (recefecList.isEmpty()) it.recefectuadopor!!
                    else recefecList + "\n" + it.recefectuadopor!!
                }

                tvTransactionIdValue.text = folioList
                tvMadeByNameValue.text = recefecList
                tvNoticeTitle.text = detailData.voucherText
                tvNoteTitle.text = detailData.emailText

                // The amount block is filled only once finance data is held, but every value shown
                // comes from the detail, not from financeData.
                financeData?.let {
                    ttvAmountValue.text = detailData.total
                    tvSubtotal.text = detailData.subtotal
                    tvIva.text = detailData.iva
                    tvTotal.text = detailData.total
                    tvPosBalance.text = detailData.positiveBalanceUsed
                    tvPayOnline.text = detailData.finalAmount
                }
                // The fragment is passed twice: as the source of the row theme and as the click
                // callback.
                val conceptAdapter = StatusConceptListAdapter(
                    this@PaymentSuccessFragment,
                    detailData.conceptList,
                    this@PaymentSuccessFragment
                )
                rvConceptList.adapter = conceptAdapter
            }
        }
    }

    /**
     * Labels come from the base fragment's keyed string lookup, and most get a trailing colon; the
     * title, the way-to-pay heading and the finalize button do not.
     */
    private fun setStrings() {
        with(binding) {
            tvSuccessTitle.text = getString("paymentSuccessTitle")
            tvDate.text = "${getString("date")}:"
            tvHour.text = "${getString("hour")}:"
            tvTransactionId.text = "${getString("folio")}:"
            tvAccountNo.text = "${getString("accountNumber")}:"
            tvCampus.text = "${getString("campusName")}:"
            tvSchool.text = "${getString("schoolName")}:"
            tvCareer.text = "${getString("programName")}:"
            tvMadeByName.text = "${getString("effectedBy")}:"
            tvAmount.text = "${getString("totalDisplay")}:"
            tvConceptTitle.text = "${getString("conceptList")}:"
            tvSubtotalTitle.text = "${getString("subtotal")}:"
            tvIvaTitle.text = "${getString("iva")}:"
            tvTotalTitle.text = "${getString("total")}:"
            tvWayToPayTitle.text = getString("wayToPay")
            tvPosBalanceTitle.text = "${getString("positiveBalanceUsed")}:"
            tvPayOnlineTitle.text = "${getString("conceptFinalTotal")}:"
            tvPay.text = getString("finalize")
        }
    }

    /**
     * Every style key is optional, and a missing style leaves those views with their layout
     * defaults.
     */
    private fun applyTheme() {
        theme.getStyle("successTitle")?.also {
            binding.tvSuccessTitle.setStyle(it)
        }

        theme.getStyle("detailKey")?.also {
            with(binding) {
                tvDate.setStyle(it)
                tvHour.setStyle(it)
                tvTransactionId.setStyle(it)
                tvAccountNo.setStyle(it)
                tvCampus.setStyle(it)
                tvSchool.setStyle(it)
                tvCareer.setStyle(it)
                tvMadeByName.setStyle(it)
                tvAmount.setStyle(it)
                tvConceptTitle.setStyle(it)
            }
        }

        theme.getStyle("detailValue")?.also {
            with(binding) {
                tvDateValue.setStyle(it)
                tvHourValue.setStyle(it)
                tvTransactionIdValue.setStyle(it)
                tvAccountNoValue.setStyle(it)
                tvCampusValue.setStyle(it)
                tvSchoolValue.setStyle(it)
                tvCareerValue.setStyle(it)
                tvMadeByNameValue.setStyle(it)
                ttvAmountValue.setStyle(it)
            }
        }

        // Only the background color is taken from these styles, and it is applied to the card
        // instead of through setStyle.
        theme.getStyle("paymentInfoBlockBg")?.also {
            it.backgroundColor?.also { color ->
                binding.cvTotalPay.setCardBackgroundColor(color)
            }
        }
        theme.getStyle("payments_status_paymentDetailsBlockBg")?.also {
            it.backgroundColor?.also { color ->
                binding.detailsBox.setCardBackgroundColor(color)
            }
        }

        theme.getStyle("seperator")?.also {
            with(binding) {
                seperator1.setStyle(it)
                seperator2.setStyle(it)
                seperator3.setStyle(it)
                seperator4.setStyle(it)
                seperator5.setStyle(it)
                seperator6.setStyle(it)
                seperator7.setStyle(it)
            }
        }
        theme.getStyle("paymentInfoBlockKey")?.also {
            with(binding) {
                tvSubtotalTitle.setStyle(it)
                tvIvaTitle.setStyle(it)
                tvTotalTitle.setStyle(it)
                tvWayToPayTitle.setStyle(it)
                tvPosBalanceTitle.setStyle(it)
                tvPayOnlineTitle.setStyle(it)
            }
        }
        theme.getStyle("paymentInfoBlockTotal")?.also {
            with(binding) {
                tvSubtotal.setStyle(it)
            }
        }
        theme.getStyle("paymentInfoBlockValue")?.also {
            with(binding) {
                tvIva.setStyle(it)
                tvTotal.setStyle(it)
                tvPosBalance.setStyle(it)
                tvPayOnline.setStyle(it)
            }
        }
        theme.getStyle("noticeText")?.also {
            binding.tvNoticeTitle.setStyle(it)
        }
        theme.getStyle("note")?.also {
            binding.tvNoteTitle.setStyle(it)
        }
        theme.getStyle("finalizeButton")?.also {
            binding.tvPay.setStyle(it)
        }
        // The bottom divider takes only the style's background color.
        theme.getStyle("paymentInfoBlockDivider")?.also { style ->
            with(binding) {
                style.backgroundColor?.also { color ->
                    seperatorBottom.setBackgroundColor(color)
                }
            }
        }
    }

    private fun setImages() {
        // set image as MooImageView
        binding.ivSuccess.setImage(getImage("paymentsuccess"))
        binding.fbDownload.setImage(getImage("download"))
    }

    /**
     * Formats the amount with the currency of the held finance data, and returns an empty string
     * until finance data has been observed.
     */
    override fun getFormattedCurrency(amtValue: Double): String {
        financeData?.let {
            return viewModel.getFormattedCurrency(amtValue, it.currency)
        }
        return ""
    }

    /**
     * Back acts like the finalize button and always returns true.
     */
    override fun onBackPressed(): Boolean {
        (templateController as PaymentStatusTemplateContract).onFinalizarClick()
        return true
    }
}
