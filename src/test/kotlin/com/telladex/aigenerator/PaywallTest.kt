/*
 * Tests the paywall shown after the splash for a user who has already passed onboarding. It runs
 * against the unpaid subscription repository from the app module and, in one test, against a
 * subscribed replacement loaded into Koin. Each test starts the activity with both preference
 * flags set, waits for BillingFragment, then reads and clicks its views through a fresh view
 * binding.
 */
package com.telladex.aigenerator

import android.view.View
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.data.repository.subs_caltalia.SubscriptionTestImpl
import com.telladex.aigenerator.databinding.FragmentBillingBinding
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.presentation.screen_subs.BillingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Issue 7: the paywall (BillingFragment) over SubscriptionImpl and the unpaid Caltalia stand-in
class PaywallTest : AppTest() {
    private val koin get() = GlobalContext.get()

    /**
     * Both flags must be set before the activity starts; without them the splash shows the policy
     * or the onboarding instead of the paywall.
     */
    private fun launchAfterOnboarding(): MainActivity {
        koin.get<SharedPrefsHelper>().apply {
            setPolicyAccepted()
            setStartScreensPassed()
        }
        return startActivity()
    }

    /**
     * A getter rather than a stored value: it binds the current fragment's view on each access, so
     * it matches whatever screen is shown at that moment.
     */
    private val MainActivity.billing get() = FragmentBillingBinding.bind(currentFragment!!.requireView())

    @Test
    fun paywallAfterSplashShowsBothProductSetsAndClosesToMain() {
        val activity = launchAfterOnboarding()
        waitUntil { activity.currentFragment is BillingFragment }
        with(activity.billing) {
            // The discount switch starts checked, showing the yearly offer. The asserted figures
            // agree with each other: 99.99 / 52 ≈ 1.92 a week, and 1.92 / 9.49 ≈ 0.20, which is
            // the 80% saving.
            assertTrue(switchDiscountBilling4.isChecked)
            assertEquals("Save 80%", switchDiscountBilling4.text.toString())
            assertEquals("Yearly \$ 99.99/year", productInfo4.buttonBillingTitle.text.toString())
            assertEquals("\$ 1.92/week", productInfo4.buttonBillingPrice.text.toString())
            assertEquals("-80%", productInfo4.buttonBillingDiscount.text.toString())
            assertEquals("\$ 9.49 /week", productInfo4.buttonBillingAlternativePrice.text.toString())
            assertEquals(5, rvBenefits.adapter!!.itemCount)

            // Unchecking the switch makes weekly the main product and hides the discount badge.
            switchDiscountBilling4.performClick()
            assertEquals("Weekly \$ 9.49/week", productInfo4.buttonBillingTitle.text.toString())
            assertEquals(View.GONE, productInfo4.buttonBillingDiscount.visibility)

            previousScreenBilling4.performClick()
        }
        waitUntil { activity.currentFragment is MainFragment }
    }

    @Test
    fun subscribeAndRestoreEndWithoutSubscription() {
        val activity = launchAfterOnboarding()
        waitUntil { activity.currentFragment is BillingFragment }
        activity.billing.btnBilling4.performClick()
        idle()
        assertEquals(activity.getString(R.string.message_no_active_subscription), ShadowToast.getTextOfLatestToast())
        assertFalse(koin.get<SubscriptionRepository>().hasSub())
        assertTrue(activity.currentFragment is BillingFragment)

        // Cleared so the next assertion can only pass on a toast from restore, not on the one the
        // purchase left behind.
        ShadowToast.reset()
        activity.billing.layoutPrivacy4.tvRestoreBilling.performClick()
        idle()
        assertEquals(activity.getString(R.string.message_no_active_subscription), ShadowToast.getTextOfLatestToast())

        // Privacy and terms open activities whose data are the link_policy and link_terms strings.
        activity.billing.layoutPrivacy4.tvPrivacyBilling.performClick()
        assertEquals(activity.getString(R.string.link_policy), shadowOf(activity).nextStartedActivity.dataString)
        activity.billing.layoutPrivacy4.tvTermsBilling.performClick()
        assertEquals(activity.getString(R.string.link_terms), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun subscriberPurchaseClosesThePaywall() {
        // Replaces the subscription binding with SubscriptionTestImpl before the activity starts,
        // so the splash goes straight to the main screen without a paywall.
        loadKoinModules(module { single<SubscriptionRepository> { SubscriptionTestImpl(androidContext()) } })
        val activity = launchAfterOnboarding()
        waitUntil { activity.currentFragment is MainFragment }
        // Opens the paywall from the main screen under the style_result key.
        activity.showPaywall("style_result")
        idle()
        assertTrue(activity.currentFragment is BillingFragment)
        activity.billing.btnBilling4.performClick()
        idle()
        // The purchase raises a confirmation dialog; tapping its yes button completes the
        // purchase, and the paywall closes back to the main screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        idle()
        assertTrue(activity.currentFragment is MainFragment)
    }
}
