/*
 * Shows a payment selection screen with an account status card and an other services card, whose
 * labels, images and styles come from the template's strings, images and theme. Tapping a card
 * shows a blocking progress dialog and asks the activity-scoped FinanceViewModel for data.
 * Observers registered in onActivityCreated then dismiss the dialog and either ask the template
 * controller to navigate or show an error dialog. The binding exists only between onCreateView and
 * onDestroyView, so all binding access must happen inside that window. The template controller
 * must implement PaymentsSelectionListTemplateContract, or the navigation casts throw.
 */
package com.melralor.payments.templates.selectionList.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.payments.databinding.FragmentFinanceBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.selectionList.PaymentsSelectionListTemplateContract
import java.sql.Timestamp

class PaymentSelectionListFragment : MooFragment()
    , CreateOrDiscardDialogCommunication {

    private var blockerScreen: MooProgressDialog? = null
    private var _binding: FragmentFinanceBinding? = null
    /**
     * Holds the latest response from either data observer; each new emission overwrites it.
     */
    private var mfinanceData: FinanceData? = null
    private var lastUpdateTimestamp: Timestamp? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * Scoping to the activity shares one FinanceViewModel with other fragments of that activity.
     * Creation is deferred to first use, and the activity!! throws if the fragment is detached at
     * that point.
     */
    private val viewModel: FinanceViewModel by lazy {
        ViewModelProviders.of(activity!!).get(FinanceViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinanceBinding.inflate(inflater, container, false)
        // A new progress dialog is created for each view, bound to the current context.
        blockerScreen = MooProgressDialog(requireContext())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later binding access
        // throws.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so the binding and viewLifecycleOwner are both available
        // here.
        registerViewModelObserver()
        setUpClickListeners()
        attachImages()
        setStrings()
        applyTheme()
    }

    private fun attachImages() {
        binding.miAccountStatus.setImage(getImage("accountstatus"))
        binding.miOtherService.setImage(getImage("otherservices"))
    }

    private fun setStrings() {
        binding.tvFinanceTitle.text = getString("paymentSelectionTitle")
        binding.tvAccountTitle.text = getString("accountStatus")
        binding.tvOtherServiceTitle.text =
            getString("otherServices")
    }

    private fun applyTheme() {
        (theme.getStyle("paymentSelectionTitle"))?.let { binding.tvFinanceTitle.setStyle(it) }
        (theme.getStyle("accountStatusTitle"))?.let { binding.tvAccountTitle.setStyle(it) }
        (theme.getStyle("otherServiceTitle"))?.let { binding.tvOtherServiceTitle.setStyle(it) }
        (theme.getStyle("dividerBg"))?.let {
            binding.msAccountStatus.setStyle(it)
            binding.msOtherService.setStyle(it)
        }
        // The card colour changes only when the style defines a backgroundColor; otherwise the
        // layout's colour stays.
        theme.getStyle("accountStatusBg")?.also {
            it.backgroundColor?.let {
                binding.cvAccountStatus.setCardBackgroundColor(it)
            }
        }
        theme.getStyle("otherServiceBg")?.also {
            it.backgroundColor?.let {
                binding.cvOtherServices.setCardBackgroundColor(it)
            }
        }
    }

    private fun setUpClickListeners() {
        binding.cvAccountStatus.setOnClickListener {
            // The blocker stays up until one of the observers below dismisses it.
            blockerScreen?.show("")
            viewModel.getPendingPaymentData("selectionList", true)
        }

        binding.cvOtherServices.setOnClickListener {
            blockerScreen?.show("")
            viewModel.getOthersPaymentData(
                "selectionList", true
            )
        }
    }

    fun displaypPositiveBalanceErrorDialog(errorMsg: String) {
        // Any earlier dialog is dismissed first, so at most one is shown at a time.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null

        // This fragment is passed as the callback object, so the dialog's buttons call
        // onClickContinue and onClickDiscard below.
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, errorMsg
            , getString("ok")
            , ""
            , "decisionPopupDefaultBtn"
            , false, this, false
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Both callbacks only log. A button press changes no state and triggers no navigation.
     */
    override fun onClickContinue() {
        MooLog.d("Dialog", "ok Button Clicked")
    }

    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }

    private fun registerViewModelObserver() {
        viewModel.observePendingSingleEventListData()
            .observe(viewLifecycleOwner) { data ->
                this.mfinanceData = data
                blockerScreen?.dismissDialog()
                // Navigation happens only when installmentsPayments is non-null. Null data, or
                // data without installments, just removes the blocker and shows nothing.
                mfinanceData?.let {
                    if (it.installmentsPayments != null) {
                        (templateController as PaymentsSelectionListTemplateContract).loadAccountStatusScreen()
                    }
                }
            }

        viewModel.observePendingListError()
            .observe(viewLifecycleOwner) {
                blockerScreen?.dismissDialog()
                // An error without a message removes the blocker but shows no dialog.
                it.message?.let { message ->
                    displaypPositiveBalanceErrorDialog(message)
                }
            }

        viewModel.observeOthersSingleEventListData()
            .observe(viewLifecycleOwner) { data ->
                this.mfinanceData = data
                blockerScreen?.dismissDialog()
                mfinanceData?.let {
                    if (it.conceptsPayments != null) {
                        // Navigation needs a list with at least one item. An empty or null
                        // paymentItems gives null or true here, never false, so the noPending
                        // dialog shows. A null conceptsPayments skips both branches.
                        if (it.conceptsPayments?.paymentItems?.isNullOrEmpty() == false) {
                            (templateController as PaymentsSelectionListTemplateContract).loadOtherServicesScreen()
                        } else {
                            displaypPositiveBalanceErrorDialog(getString("noPending"))
                        }
                    }
                }
            }

        viewModel.observeOthersListError()
            .observe(viewLifecycleOwner) {
                blockerScreen?.dismissDialog()
                it.message?.let { message ->
                    displaypPositiveBalanceErrorDialog(message)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The header title is reset on every resume, including on return from the screens opened
        // here.
        setTitleHeaderMenu(moduleName)
    }

}
