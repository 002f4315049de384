/*
 * Shows a payment summary screen: a header with the user name, user id and two currency totals,
 * above a two-page ViewPager holding the payment item list and the abono page. onActivityCreated
 * runs after onCreateView has inflated the binding, and sets things up in this order: the pager
 * and its page listener, then the view-model observer, theme styles, labels and tab clicks. Data
 * comes from the activity-scoped FinanceViewModel as FinanceData, and updateDataToUI writes it
 * into the header. Tab taps move the pager, and page changes and onResume switch which of the two
 * highlighter views is visible.
 */
package com.melralor.payments.templates.generalDetails.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.MooFragment
import com.melralor.payments.databinding.FragmentPaymentfeesBinding
import com.melralor.payments.module.data.FinanceData
import com.melralor.payments.module.ui.FinanceViewModel

class PaymentGeneralDetailsFragment: MooFragment() {

    /**
     * Holds the inflated layout and is assigned only in onCreateView.
     */
    private var _binding: FragmentPaymentfeesBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has run.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var paymentPagerAdapter: PaymentPagerAdapter

    /**
     * Scoped to the host activity, so other fragments of that activity get the same
     * FinanceViewModel instance. It is created lazily on first use and throws if the fragment is
     * not attached.
     */
    private val viewModel: FinanceViewModel by lazy {
        ViewModelProviders.of(checkNotNull(activity)).get(FinanceViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPaymentfeesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pages are created through childFragmentManager, so this fragment owns them rather than
        // the activity.
        paymentPagerAdapter = PaymentPagerAdapter(childFragmentManager, viewResources,this)

        binding.paymentViewpager.adapter = paymentPagerAdapter

        binding.paymentViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab highlighter in step when the user swipes, not only when a tab is
            // tapped.
            override fun onPageSelected(position: Int) {
                tabPageSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.paymentViewpager.offscreenPageLimit = 0

        // The observer uses viewLifecycleOwner, so it must be registered after the view exists,
        // and updates stop once the view is destroyed.
        registerViewModelObserver()
        applyTheme()
        setString()
        setUpClickListeners()


    }


    /**
     * Only pages 0 and 1 are handled, and any other value leaves both highlighters unchanged.
     * INVISIBLE rather than GONE keeps the hidden highlighter's space in the layout.
     */
    fun tabPageSelection(page: Int) {
        when (page) {
            0 -> {

                binding.paymentConceptsHighlighter.setVisibility(View.VISIBLE)
                binding.abonoHighlighter.setVisibility(View.INVISIBLE)


            }

            1 -> {
                binding.paymentConceptsHighlighter.setVisibility(View.INVISIBLE)
                binding.abonoHighlighter.setVisibility(View.VISIBLE)
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // Re-applies the highlighter for the page showing when the fragment resumes, since the
        // page listener reports only page changes.
        tabPageSelection(binding.paymentViewpager.currentItem)
    }

    /**
     * Setting currentItem to a different page fires onPageSelected, which then updates the
     * highlighters.
     */
    private fun setUpClickListeners() {
        binding.paymentConceptsTab.setOnClickListener {
            binding.paymentViewpager.currentItem = 0
        }
        binding.abonoTab.setOnClickListener {
            binding.paymentViewpager.currentItem = 1
        }

    }

    /**
     * Labels come from the MooFragment string lookup by key, and the header's account label uses
     * the key userId.
     */
    private fun setString() {

        binding.numAccountsTxt.text = getString("userId")
        binding.totalExpiredBalanceTxt.text = getString("totalDueBalance")
        binding.totalduebalanceTxt.text = getString("totalAboutDueBalance")
        binding.paymentConceptsTab.text = getString("paymentConceptsTab")
        binding.abonoTab.text = getString("abonoTab")

    }

    /**
     * Each style is optional, and a missing key leaves that view as inflated. For appBarBg,
     * creditTotalSeparatorView and detailLayoutbg only the style's background color is applied,
     * and only when it is set.
     */
    private fun applyTheme() {
        theme.getStyle("tabSelected")?.let {
            binding.paymentConceptsHighlighter.setStyle(it)
            binding.abonoHighlighter.setStyle(it)
        }


        theme.getStyle("appBarBg")?.let { style ->
            style.backgroundColor?.let {
                binding.appBar.setBackgroundColor(it)
            }
        }

        theme.getStyle("userName")?.let {
            binding.usernameTxt.setStyle(it)
        }

        theme.getStyle("userDataKey")?.let {
            binding.numAccountsTxt.setStyle(it)
        }

        theme.getStyle("userDataValue")?.let {
            binding.numAccountsValueTxt.setStyle(it)
        }
        theme.getStyle("chargesKey")?.let {
            binding.totalExpiredBalanceTxt.setStyle(it)
            binding.totalduebalanceTxt.setStyle(it)
        }
        theme.getStyle("chargesValue")?.let {
            binding.totalExpiredBalanceValue.setStyle(it)
            binding.totalduebalanceValue.setStyle(it)
        }

        theme.getStyle("tabText")?.let {
            binding.paymentConceptsTab.setStyle(it)
            binding.abonoTab.setStyle(it)
        }
        theme.getStyle("tabSelectorBg")?.let {
            binding.tabSeparator.setStyle(it)
        }
        theme.getStyle("creditTotalSeparatorView")?.let {
            it.backgroundColor?.let { bg ->
                binding.verticalSeparator.setBackgroundColor(bg)
            }
        }

        theme.getStyle("detailLayoutbg")?.let {
            it.backgroundColor?.let { bg ->
                binding.userDetailLayout.setBackgroundColor(bg)
            }
        }
    }

    private fun registerViewModelObserver() {
        viewModel.observePendingListData().observe(viewLifecycleOwner) { paymentData ->

            updateDataToUI(paymentData)
        }
    }

    /**
     * If installmentsPayments is null, the two totals keep their previous text, while the name and
     * user id are always overwritten. The view model formats the amounts using the currency
     * carried in the same FinanceData.
     */
    private fun updateDataToUI(paymentData: FinanceData) {
        paymentData.installmentsPayments?.let {
            binding.totalExpiredBalanceValue.text = viewModel.getFormattedCurrency(
                it.itemsExpired.totalAmountExpired,
                paymentData.currency
            )
            binding.totalduebalanceValue.text = viewModel.getFormattedCurrency(
                it.itemsAboutToExpire.totalAboutToExpire,
                paymentData.currency
            )
        }

        binding.usernameTxt.text = paymentData.userDetails.name
        binding.numAccountsValueTxt.text = paymentData.userDetails.userId

    }
}
