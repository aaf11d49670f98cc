/*
 * Shows a start-screen subscription offer. When the view is created it asks SubsViewModel to load
 * the paywall, and in parallel collects the view model's state flow and reacts to each state. A
 * Loaded state stores the paywall, reports it to the SDK as shown and displays a discounted
 * product, which the subscribe button then buys. Load failure, restore results and a successful
 * purchase show toasts, log events or leave through close(). The stored paywall is reported closed
 * when the view is destroyed.
 */
package com.telladex.aigenerator.presentation.screen_subs

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentBillingStartBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_subs.other.BillingButtonUi
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.presentation.screen_subs.other.PaywallUtils
import com.telladex.aigenerator.utils.launchWhenResumed
import com.telladex.aigenerator.utils.openLink
import com.telladex.aigenerator.utils.ext.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillingStartFragment: BaseFragment() {

    private val viewModel by viewModel<SubsViewModel>()
    private var _binding: FragmentBillingStartBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding
        get() = _binding!!

    /**
     * Set only by showProduct, so subscribe taps before a Loaded state arrives do nothing.
     */
    private var selectedProduct: CaltaliaProduct? = null
    /**
     * Kept so onDestroyView reports the same paywall closed; it stays null if no paywall ever
     * loaded.
     */
    var paywall: CaltaliaPaywall? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBillingStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs in its own coroutine, so it does not block the listener setup and state
        // collection below.
        lifecycleScope.launch {
            viewModel.initPaywall()
        }
        initListeners()
        observeVM()
    }

    private fun initListeners() {
        binding.btnNoStartBilling.setOnClickListener {
            // Declining goes to the same destination as close(), without logging or a toast.
            communicator.navTo(R.id.TypesOfFhotosFragment)
        }
        // The title string resource holds HTML markup; flag 0 is the legacy parse mode.
        binding.titleStartPaywall.text = Html.fromHtml(requireContext().getString(R.string.start_paywall_title), 0)
        binding.includePrivacyStartPaywall.tvTermsBilling.setOnClickListener { openLink(requireContext(), getString(R.string.link_terms)) }
        binding.includePrivacyStartPaywall.tvPrivacyBilling.setOnClickListener { openLink(requireContext(), getString(R.string.link_policy)) }
        binding.includePrivacyStartPaywall.tvRestoreBilling.setOnClickListener { viewModel.restorePurchases() }
        binding.btnSubscribeStartBilling.setOnClickListener {
            selectedProduct?.let { viewModel.buy(requireActivity(), it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paywall?.let { Caltalia.paywallClosed(it) }
    }

    private fun observeVM() {
        lifecycleScope.launch {
            // collectLatest cancels handling of a state when a newer one arrives.
            viewModel.state.collectLatest { state ->
                when (state) {
                    is Initial -> {}
                    is Loaded -> {
                        paywall = state.paywall
                        Caltalia.paywallShown(state.paywall)
                        showPaywall(state.paywall)
                    }
                    FailedToLoad -> close()
                    is NoActiveSubscription -> {
                        showToast(requireContext(), getString(R.string.message_no_active_subscription))
                    }
                    RestoreError -> {
                        showToast(requireContext(), getString(R.string.message_error))
                    }
                    Restored -> {
                        showToast(requireContext(), getString(R.string.message_subscription_has_been_restored))
                        close()
                    }
                    SuccessfulSubscription -> {
                        // The chosen product is logged before the generic success events.
                        selectedProduct?.let { FirebaseLog.subscription(it) }
                        FirebaseLog.itemEvents("sub_success")
                        FirebaseLog.itemEvents("success_BillingStartFragment")
                        close()
                    }
                }
            }
        }
    }

    private fun showProduct(ui: BillingButtonUi) {
        selectedProduct = ui.product
        // ui.desc fills the format argument of the string resource before the HTML is parsed.
        val priceText: Spanned = Html.fromHtml(getString(R.string.continue_with_unlimited_access_for_only, ui.desc), 0)
        binding.tvPriceStartPaywall.setText(priceText, TextView.BufferType.SPANNABLE)
    }

    // Shows the first product that has a discount
    private fun showPaywall(paywall: CaltaliaPaywall) {
        val productsList = paywall.products!!
        // Each BillingButtonUi carries the product and the desc text that showProduct uses.
        val buttons = PaywallUtils.productsToButtons(productsList)
        buttons.first { it.discount != null }.apply { showProduct(this) }
    }

    /**
     * Shared exit for load failure, restore and successful purchase.
     */
    private fun close() = launchWhenResumed {
        communicator.navTo(R.id.TypesOfFhotosFragment)
    }

    /**
     * The empty body means this fragment does no handling of back presses.
     */
    override fun onBackPressed() {}
}
