/*
 * Shows a student's account status. It lists user details plus past-due and about-to-expire charge
 * totals, taken from the FinanceViewModel shared by the activity. Labels come from string keys and
 * looks from optional theme style keys, and both are applied once the activity is created. Each
 * live-data emission remaps the screen and rebuilds the pay button's summary data. Both buttons
 * reach the controller by casting templateController to PaymentAccountStatusTemplateContract. The
 * details button loads general details; the pay button opens the summary, or shows a one-button
 * dialog when there is nothing to pay.
 */
package com.melralor.payments.templates.accountStatus.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.payments.databinding.FragmentAccountstatusBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.accountStatus.PaymentAccountStatusTemplateContract

class AccountStatusFragment : MooFragment(), CreateOrDiscardDialogCommunication {

    /**
     * Holds the view binding; it is null until onCreateView inflates the layout.
     */
    private var _binding: FragmentAccountstatusBinding? = null
    /**
     * Throws if read while _binding is null, so only use it after onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Keeps the dialog on screen, so opening a new one can first dismiss the old one.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null


    /**
     * Scoped to the activity, so its live data is shared with other fragments of that activity. It
     * is lazy and asserted non-null, so the first read must happen while the fragment is attached.
     */
    private val viewModel: FinanceViewModel by lazy {
        activity?.let {
            ViewModelProviders.of(it).get(FinanceViewModel::class.java)
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentAccountstatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is set. LiveData only delivers to a started owner, so
     * data arrives after these labels and styles are applied.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModelObserver()
        applyTheme()
        setString()
        setImages()
        setUpClickListeners()
    }


    private fun setUpClickListeners() {
        // The cast assumes the controller implements the contract; otherwise ClassCastException is
        // thrown on tap.
        binding.chargesDetailBtn.setOnClickListener {
            (templateController as PaymentAccountStatusTemplateContract).showPaymentAccountStatus()
        }
    }

    private fun setImages() {
        // Icon comes from the template's "generaldetail" image key.
        binding.chargesDetailIcon.setImage(getImage("generaldetail"))
    }


    /**
     * Every style key is optional. A missing key, or a missing backgroundColor for the colour-only
     * ones, leaves the layout's default look.
     */
    private fun applyTheme() {
        val userNameStyle = theme.getStyle("userName")
        userNameStyle?.let { binding.mtUserName.setStyle(it) }

        val userDataKeyStyle = theme.getStyle("userDataKey")
        userDataKeyStyle?.let {
            binding.mtAccountNumber.setStyle(it)
            binding.mtCampus.setStyle(it)
            binding.mtSchoolName.setStyle(it)
            binding.mtProgramName.setStyle(it)
        }

        val userDataValueStyle = theme.getStyle("userDataValue")
        userDataValueStyle?.let {
            binding.mtAccountNumberValue.setStyle(it)
            binding.mtCampusValue.setStyle(it)
            binding.mtSchoolNameValue.setStyle(it)
            binding.mtProgramNameValue.setStyle(it)
        }

        val chargesDetailBtnStyle = theme.getStyle("chargesDetailBtn")
        // Only the style's background colour is used here; card views take it through
        // setCardBackgroundColor.
        chargesDetailBtnStyle?.backgroundColor?.let {
            binding.chargesDetailBtn.setCardBackgroundColor(it)
        }

        val chargesDetailsTextStyle = theme.getStyle("chargesDetailsText")
        chargesDetailsTextStyle?.let {
            binding.detailChargesTxt.setStyle(it)
        }

        val dueChargesTitleStyle = theme.getStyle("dueChargesTitle")
        // One style covers both section titles, so the past-due and about-to-expire blocks match.
        dueChargesTitleStyle?.let {
            binding.mtDueCharges.setStyle(it)
            binding.mtAboutToExpireCharges.setStyle(it)
        }
        val dueChargesSeparatorStyle = theme.getStyle("dueChargesSeparator")
        dueChargesSeparatorStyle?.backgroundColor?.let {
            // Both section separators share one colour.
            binding.msDueSeparator.setBackgroundColor(it)
            binding.msAboutToExpireSeparator.setBackgroundColor(it)
        }

        val dueChargesKeyStyle = theme.getStyle("dueChargesKey")
        // Row labels in both sections share one style; the values use dueChargesValue below.
        dueChargesKeyStyle?.let {
            binding.mtOtherTotals.setStyle(it)
            binding.mtTutionTotal.setStyle(it)
            binding.mtInterestTotal.setStyle(it)

            binding.mtAboutToExpireOtherTotals.setStyle(it)
            binding.mtAboutToExpireTutionTotal.setStyle(it)
            binding.mtAboutToExpireInterestTotal.setStyle(it)

        }

        val dueChargesValueStyle = theme.getStyle("dueChargesValue")
        dueChargesValueStyle?.let {
            binding.mtOtherTotalsValue.setStyle(it)
            binding.mtTutionTotalValue.setStyle(it)
            binding.mtInterestTotalValue.setStyle(it)

            binding.mtAboutToExpireOtherTotalsValue.setStyle(it)
            binding.mtAboutToExpireTutionTotalValue.setStyle(it)
            binding.mtAboutToExpireInterestTotalValue.setStyle(it)
        }


        val dueChargesInfoBgStyle = theme.getStyle("dueChargesInfoBg")
        dueChargesInfoBgStyle?.backgroundColor?.let {
            // Colours the past-due totals card; the about-to-expire card uses its own key next.
            binding.mvDueBalanceInfo.setCardBackgroundColor(it)
        }

        val dueChargesInfoTotalBgStyle = theme.getStyle("dueChargesInfoTotalBg")
        dueChargesInfoTotalBgStyle?.backgroundColor?.let {
            binding.mvAboutToExpireTotalLayout.setCardBackgroundColor(it)
        }


        val dueChargesInfoKeyStyle = theme.getStyle("dueChargesInfoKey")
        dueChargesInfoKeyStyle?.let {
            binding.pastDueBalanceTxt.setStyle(it)
            binding.mtAboutToExpireBalanceTxt.setStyle(it)
        }

        val dueChargesInfoValueStyle = theme.getStyle("dueChargesInfoValue")
        dueChargesInfoValueStyle?.let {
            binding.pastDueBalance.setStyle(it)
            binding.mtAboutToExpireBalance.setStyle(it)
        }

        val dueChargesButtonBgStyle = theme.getStyle("dueChargesButtonBg")
        // Only the button card's colour is set here; its label is styled by dueChargesButtonText.
        dueChargesButtonBgStyle?.backgroundColor?.let {
            binding.payPastDueBalanceBtn.setCardBackgroundColor(it)
        }

        val dueChargesButtonTextStyle = theme.getStyle("dueChargesButtonText")
        dueChargesButtonTextStyle?.let {
            binding.payPastDueBalanceTxt.setStyle(it)
        }

        val detailLayoutbgStyle = theme.getStyle("detailLayoutbg")
        detailLayoutbgStyle?.backgroundColor?.let {
            binding.userDetailLayout.setBackgroundColor(it)
        }

        val chargesExpiredBGViewStyle = theme.getStyle("chargesExpiredBGView")
        chargesExpiredBGViewStyle?.backgroundColor?.let {
            binding.mtAboutExpiredDetailLayout.setBackgroundColor(it)
        }

    }

    private fun setString() {

        // Static labels come from template string keys; user-specific values arrive later from
        // setDataToUI.
        binding.mtAccountNumber.text = getString("userId")
        binding.mtCampus.text = getString("campus")
        binding.mtSchoolName.text = getString("school")
        binding.mtProgramName.text = getString("program")
        binding.detailChargesTxt.text = getString("detailChargesTxt")
        binding.mtDueCharges.text = getString("dueChargesTitle")

        binding.mtTutionTotal.text = getString("tutionTotal")
        binding.mtInterestTotal.text = getString("interestTotal")
        binding.mtOtherTotals.text = getString("otherTotal")

        binding.pastDueBalanceTxt.text = getString("totalDueBalance")
        binding.pastDueBalanceTxt.text = getString("totalDueBalance")
        binding.payPastDueBalanceTxt.text = getString("payDueBalance")


        // The about-to-expire rows reuse the past-due row keys (tutionTotal, interestTotal,
        // otherTotal); only the section title and balance label have their own keys.
        binding.mtAboutToExpireCharges.text = getString("aboutDueChargesTitle")
        binding.mtAboutToExpireBalanceTxt.text = getString("totalAboutDueBalance")

        binding.mtAboutToExpireTutionTotal.text = getString("tutionTotal")
        binding.mtAboutToExpireInterestTotal.text = getString("interestTotal")
        binding.mtAboutToExpireOtherTotals.text = getString("otherTotal")

    }

    /**
     * Register the viewModel observer
     * Livedata Observers
     */
    private fun registerViewModelObserver() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. Every
        // emission runs a full remap.
        viewModel.observePendingListData().observe(viewLifecycleOwner) { t ->
            /** Mapping to UI*/
            setDataToUI(t)
        }
    }


    /**
     * Map the response data to the UI
     *
     */

    private fun setDataToUI(financeData: FinanceData) {

        // User details are filled on every emission, even when installmentsPayments is null.
        binding.mtUserName.text = financeData.userDetails.name
        binding.mtAccountNumberValue.text = financeData.userDetails.userId
        binding.mtCampusValue.text = financeData.userDetails.campusName
        binding.mtSchoolNameValue.text = financeData.userDetails.schoolName
        binding.mtProgramNameValue.text = financeData.userDetails.programName

        // set to 0
        var pastBalance = 0.0
        // Never changed below, so the summary always gets positiveBalanceUsed = 0.0 from this
        // screen.
        var aboutDueBalance = 0.0
        var paymentSummaryData: SummaryPaymentData

        // May be null. In that case no amounts, pay listener or title are set, and only the
        // subtitle removal still runs.
        val installmentsPayments = financeData.installmentsPayments

        installmentsPayments?.let {

            // Each amount is formatted by the view model using the currency carried in
            // financeData.
            binding.mtOtherTotalsValue.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsExpired.otherExpired,
                financeData.currency
            )
            binding.mtTutionTotalValue.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsExpired.scholarShipExpired,
                financeData.currency
            )
            binding.mtInterestTotalValue.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsExpired.interestExpired,
                financeData.currency
            )

            // Shows the expired section total as sent in the data, not a sum of the three rows
            // above.
            binding.pastDueBalance.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsExpired.totalAmountExpired,
                financeData.currency
            )

            //About to expired
            binding.mtAboutToExpireOtherTotalsValue.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsAboutToExpire.otherAboutToExpired,
                financeData.currency
            )
            binding.mtAboutToExpireTutionTotalValue.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsAboutToExpire.scholarShipAboutToExpired,
                financeData.currency
            )
            binding.mtAboutToExpireInterestTotalValue.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsAboutToExpire.interestAboutToExpire,
                financeData.currency
            )

            // Shows the about-to-expire total as delivered, like the past-due total.
            binding.mtAboutToExpireBalance.text = viewModel.getFormattedCurrency(
                installmentsPayments.itemsAboutToExpire.totalAboutToExpire,
                financeData.currency
            )

            // Pending List data
            val typeOfPayment = installmentsPayments.typeOfPayment
            // Sums basicAmount over all items: 100.0 and 250.5 give 350.5, and an empty list gives
            // 0.0.
            pastBalance = pastBalance.plus(installmentsPayments.paymentItems.sumOf { it.basicAmount })
            // The same sum fills both totalAmount and finaAmount. The item list is copied into a
            // new mutable list so the summary can edit it.
            paymentSummaryData = SummaryPaymentData(
                positiveBalanceUsed = aboutDueBalance, totalAmount = pastBalance, finaAmount = pastBalance,
                paymentType = typeOfPayment, mPaymentItem = installmentsPayments.paymentItems.toMutableList(),
            )

            // Replaced on each emission, so a tap always uses the summary built from the latest
            // data.
            binding.payPastDueBalanceBtn.setOnClickListener {

                // Navigates only when there are items to pay, passing false because no positive
                // balance is applied here. An empty list shows the "noPending" dialog instead.
                if (installmentsPayments.paymentItems.isNotEmpty()) {
                    /** Navigate to Summary page**/
                    (templateController as PaymentAccountStatusTemplateContract).gotoSummary(
                        paymentSummaryData, false
                    )
                } else {
                    displaypPositiveBalanceErrorDialog(getString("noPending"))
                }

            }

            // Header title follows the installment data and is only set when that data is present.
            setTitleHeaderMenu(title = installmentsPayments.title)
        }

        // Runs for every emission, with or without installment data.
        removeSubtitleHeaderMenu()
    }

    /**
     * On press discard btn value , not necessary to implement
     *
     */
    override fun onClickDiscard() {
        // Only logs; dismissal itself is left to the dialog.
        MooLog.d("Dialog", "Discard Button Clicked")

    }

    /**
     * On press ok btn value , not necessary to implement
     *
     */
    override fun onClickContinue() {
        // Only logs; the OK tap does not trigger any navigation.
        MooLog.d("Dialog", "ok Button Clicked")
    }

    /**
     * Display No Payment pending dialog
     * @param errorMsg message shown in the dialog
     */

    fun displaypPositiveBalanceErrorDialog(errorMsg: String) {
        // Dismisses any earlier dialog before replacing the reference, so only one is tracked at a
        // time.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        // Discard is disabled and this fragment receives the button callbacks. The continue label
        // comes from the "ok" string key.
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            dialogTheme = theme,
            dialogTitle = errorMsg, continueBtnTitle = getString("ok"), cancelBtnTitle = "",
            continueBtnThemeKey = "decisionPopupDefaultBtn",
            isDiscardBtnEnabled = false,
            createOrDiscardDialogCommunication = this,
            hideCancelBtn = false
        ).apply {
            // Uses childFragmentManager so the dialog is managed with this fragment.
            show(
                this@AccountStatusFragment.childFragmentManager,
                "CreateOrDiscardDialog"
            )
        }

    }


}
