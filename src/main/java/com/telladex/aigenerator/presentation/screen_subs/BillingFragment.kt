/*
 * Shows a subscription paywall: it builds the screen, asks the shared SubsViewModel to load the
 * paywall, and renders products from the view model's state stream. The state collector works on
 * this fragment directly and can set the paywall and selectedProduct fields. showPaywall turns the
 * products into a discounted and a full-price option tied to a switch. showProduct puts the chosen
 * option on screen and stores it as selectedProduct for the buy button. Closing chooses a
 * destination from the previousScreen navigation argument.
 */
package com.telladex.aigenerator.presentation.screen_subs

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentBillingBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_subs.benefit_adapter.BenefitAdapter
import com.telladex.aigenerator.presentation.screen_subs.other.Billing4ButtonUi
import com.telladex.aigenerator.presentation.screen_subs.other.PaywallUtils
import com.telladex.aigenerator.utils.launchWhenResumed
import com.telladex.aigenerator.utils.openLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BillingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its state.
     */
    private val viewModel by activityViewModel<SubsViewModel>()

    private var _binding: FragmentBillingBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Internal rather than private, so other code in the module can read and set the shown paywall
     * and chosen product.
     */
    internal var paywall: CaltaliaPaywall? = null
    internal var selectedProduct: CaltaliaProduct? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            viewModel.initPaywall()
        }
        initOnClickListeners()
        initAdapterBenefits()
        observeVM()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports the paywall as closed only if one was recorded; nothing is reported when loading
        // never set it.
        paywall?.let { Caltalia.paywallClosed(it) }
    }

    private fun initOnClickListeners() {
        binding.previousScreenBilling4.setOnClickListener {
            close()
        }
        binding.layoutPrivacy4.tvTermsBilling.setOnClickListener {
            openLink(requireContext(), getString(R.string.link_terms))
        }
        binding.layoutPrivacy4.tvPrivacyBilling.setOnClickListener {
            openLink(requireContext(), getString(R.string.link_policy))
        }
        binding.layoutPrivacy4.tvRestoreBilling.setOnClickListener {
            viewModel.restorePurchases()
        }
        binding.btnBilling4.setOnClickListener {
            // Taps do nothing until showProduct has chosen a product.
            if (selectedProduct != null) {
                viewModel.buy(requireActivity(), selectedProduct!!)
            }
        }
        binding.btnBilling4.setText(R.string.subscribe)
    }

    private fun initAdapterBenefits() {
        val adapterBenefits = BenefitAdapter()
        val benefitList = PaywallUtils.getBenefitItems()

        binding.rvBenefits.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBenefits.adapter = adapterBenefits
        adapterBenefits.set(benefitList)
    }

    private fun observeVM() {
        lifecycleScope.launch {
            // collectLatest cancels the work for an older state as soon as a newer one arrives, so
            // only the latest state finishes rendering.
            viewModel.state.collectLatest(BillingFragmentBillingStateClosure(this@BillingFragment))
        }
    }

    internal fun showPaywall(products: List<CaltaliaProduct>) {
        val billingButtons = PaywallUtils.productsToButtonsForPaywall5(products, requireContext())
        // The product list must yield at least one button with a discount and one without, because
        // first throws when nothing matches.
        val billingWithDiscount = billingButtons.first { it.discount != null }
        val billingWithoutDiscount = billingButtons.first { it.discount == null }

        // The switch is checked before the new listener is attached, so the listener does not run
        // here. The discounted product is shown explicitly at the end of this method instead.
        binding.switchDiscountBilling4.isChecked = true
        binding.switchDiscountBilling4.text = getString(
            R.string.ph_label_billing_switch_label,
            billingWithDiscount.discount
        )

        // Checked shows the discounted option and unchecked shows the full-price one.
        binding.switchDiscountBilling4.setOnCheckedChangeListener { _, isChecked ->
            val billingButtonUi = if (isChecked) billingWithDiscount else billingWithoutDiscount
            showProduct(billingButtonUi)
            // Each toggle builds a fresh BenefitAdapter and reloads the same benefit list.
            initAdapterBenefits()

        }

        showProduct(billingWithDiscount)
    }

    private fun showProduct(billingButtonUi: Billing4ButtonUi) {
        selectedProduct = billingButtonUi.product
        // For example, title "Weekly", price "4.99" and text "week" give "Weekly 4.99/week".
        binding.productInfo4.buttonBillingTitle.text =
        "${billingButtonUi.title} ${billingButtonUi.price}/${billingButtonUi.text}"
        binding.productInfo4.buttonBillingPrice.text = billingButtonUi.alternativePrice
        if (billingButtonUi.discount != null) {
            binding.productInfo4.buttonBillingDiscount.visibility = View.VISIBLE
            binding.productInfo4.buttonBillingAlternativePrice.visibility = View.VISIBLE
            // The discount value is formatted into the placeholder of the percent-discount string.
            binding.productInfo4.buttonBillingDiscount.text = String.format(
                binding.root.context.getString(R.string.ph_percent_discount_2),
                billingButtonUi.discount
            )
            setPriceBeforeDiscount(binding, billingButtonUi)
        } else {
            binding.productInfo4.buttonBillingDiscount.visibility = View.GONE
            binding.productInfo4.buttonBillingAlternativePrice.visibility = View.GONE
        }
    }

    private fun setPriceBeforeDiscount(binding: FragmentBillingBinding, billingButtonUi: Billing4ButtonUi) {
        if (billingButtonUi.priceBeforeDiscount != null) {
            // The strikethrough span covers the whole old price, from 0 to its length. If
            // priceBeforeDiscount is null, the view keeps its previous text.
            binding.productInfo4.buttonBillingAlternativePrice.text = SpannableString(billingButtonUi.priceBeforeDiscount).apply {
                    this.setSpan(StrikethroughSpan(), 0, this.length, 0)
                }
        }
    }

    override fun onBackPressed() {
        close()
    }

    fun close() {
        Log.d("tag_new_nav", "Going back...")
        lifecycleScope.launch(Dispatchers.Main) {
            // If reading the arguments throws, for example because none were passed, from becomes
            // "unknown" and the back-stack branch runs.
            val from = try {
                BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
            } catch (e: Exception) {
                "unknown"
            }
            Log.d("tag_new_nav", "previousScreen $from")
            // "after_splash" goes on to the main screen and "applying_settings" to the results
            // screen. Any other value pops this fragment off the back stack.
            if (from == "after_splash") {
                launchWhenResumed {

                    communicator.navTo(R.id.MainFragment)
                }
            } else if (from == "applying_settings") {
                launchWhenResumed {
                    communicator.navTo(R.id.EnjoyResultsFragment)
                }
            } else {
                launchWhenResumed {
                    findNavController().popBackStack()
                }
            }
        }
    }
}
