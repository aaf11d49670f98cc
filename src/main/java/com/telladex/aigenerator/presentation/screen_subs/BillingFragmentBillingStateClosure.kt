/*
 * Maps each BillingState passed to it onto fragment actions: showing the paywall, toasts,
 * analytics events, navigation or closing. It writes the loaded paywall back onto the fragment and
 * reads its selected product and arguments, so it needs an attached fragment.
 */
package com.telladex.aigenerator.presentation.screen_subs

import com.caltalia.sdk.Caltalia
import com.telladex.aigenerator.R
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.utils.ext.showToast

internal class BillingFragmentBillingStateClosure(private val fragment: BillingFragment) : suspend (BillingState) -> Unit {

    override suspend fun invoke(state: BillingState) {
        when (state) {
            is Initial -> {}
            is Loaded -> {
                val products = state.paywall.products
                // A loaded paywall without products cannot be shown, so the screen closes and
                // nothing is reported.
                if (products == null) {
                    fragment.close()
                    return
                }
                // The paywall is stored on the fragment before it is reported and rendered.
                fragment.paywall = state.paywall
                Caltalia.paywallShown(state.paywall)
                fragment.showPaywall(products)
            }
            is FailedToLoad -> fragment.close()
            is NoActiveSubscription ->
                showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.message_no_active_subscription)
                )
            is RestoreError ->
                showToast(fragment.requireContext(), fragment.getString(R.string.message_error))
            is Restored -> {
                showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.message_subscription_has_been_restored)
                )
                fragment.close()
            }

            SuccessfulSubscription -> {

                // No subscription event is logged when no product was selected.
                fragment.selectedProduct?.let { product ->
                    FirebaseLog.subscription(product)
                }
                // If the arguments are missing or cannot be parsed, the source is recorded as
                // "unknown" so the events below still fire.
                val previousScreen = try {
                    fragment.requireArguments().let {
                        BillingFragmentArgs.fromBundle(it).previousScreen
                    }
                } catch (e:Exception) {
                    "unknown"
                }
                FirebaseLog.itemEvents("sub_success")
                // Embeds the source screen; for example, previousScreen "pro_image" logs
                // "sub_pro_image_success".
                FirebaseLog.itemEvents("sub_${previousScreen}_success")
                FirebaseLog.itemEvents("success_newpaywall_1")
                // Only purchases started from "pro_image" go to the main screen; any other source,
                // including "unknown", just closes the screen.
                if (previousScreen == "pro_image") fragment.communicator.navTo(R.id.MainFragment)
                else
                    fragment.close()

            }
        }
    }
}
