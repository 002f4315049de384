/*
 * Shows the failed-payment screen. onCreateView inflates the view binding and reads PaidApiData
 * from the arguments when that key is present. onViewCreated then applies theme styles and fills
 * the text and image from resources looked up by key. The button tap and the back press both call
 * onFinalizarClick on templateController, so that controller must implement
 * PaymentStatusTemplateContract.
 */
package com.melralor.payments.templates.status.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.payments.databinding.FragmentFailureScreenBinding
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.ui.FinanceViewModel
import com.melralor.payments.templates.PaymentStatusTemplateContract

class PaymentFailureFragment : MooFragment() {

    private var _binding: FragmentFailureScreenBinding? = null
    private var paidApiData : PaidApiData? = null

    companion object {
        const val TAG = "PaymentSuccessFragment"
    }

    /**
     * Non-null accessor over _binding; it throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: FinanceViewModel by lazy {
        ViewModelProviders.of(activity!!).get(FinanceViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFailureScreenBinding.inflate(inflater, container, false)

        // This key matches the one written by PaymentStatusTemplateController.showPaymentStatus;
        // without it, paidApiData stays null.
        arguments?.also {
            if(it.containsKey("paidApiData")){
                // The cast throws if the stored value is not a PaidApiData.
                paidApiData = it.get("paidApiData") as PaidApiData
            }
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTheme()

        setStrings()
        setImages()

        binding.tvPay.setOnClickListener {
            (templateController as PaymentStatusTemplateContract).onFinalizarClick()
        }
    }

    private fun applyTheme() {
        // A missing style key leaves that view with its layout styling instead of failing.
        theme.getStyle("errorTitle")?.let { binding.tvFailureTitle.setStyle(it) }
        theme.getStyle("errorDescription")?.let { binding.tvFailureMessage.setStyle(it) }
        theme.getStyle("errorButton")?.let { binding.tvPay.setStyle(it) }
    }

    private fun setStrings() {
        // The same keys as the styles are used for the strings, so each theme entry pairs with its
        // text.
        binding.tvFailureTitle.text = getString("errorTitle")
        binding.tvFailureMessage.text = getString("errorDescription")
        binding.tvPay.text =  getString("errorButton")

    }

    private fun setImages() {
        binding.ivFailure.setImage(getImage("paymenterror"))
    }

    /**
     * Returning true consumes the back press, so the user is sent to the payment selection list
     * instead of the previous screen.
     */
    override fun onBackPressed(): Boolean {
        (templateController as PaymentStatusTemplateContract).onFinalizarClick()
        return true
    }
}
