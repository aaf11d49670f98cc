/*
 * Drives the onboarding through real clicks on MainActivity. After each step it checks which
 * fragment is current and what the shared preferences record. The helpers click or choose inside
 * the current fragment's view and then idle the main looper, so every assertion sees the
 * navigation the click started. launchToOnboarding blocks until the first onboarding page shows,
 * which needs the policy to be accepted first. Koin and the preferences are read through getters,
 * so each access re-resolves them from GlobalContext.
 */
package com.telladex.aigenerator

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_main.MainFragment
import com.telladex.aigenerator.presentation.screen_starts.ApplyingSettingsFragment
import com.telladex.aigenerator.presentation.screen_starts.CreateAvatarFragment
import com.telladex.aigenerator.presentation.screen_starts.EnjoyResultsFragment
import com.telladex.aigenerator.presentation.screen_starts.ManyStylesFragment
import com.telladex.aigenerator.presentation.screen_starts.PromptWriteFragment
import com.telladex.aigenerator.presentation.screen_starts.StylesLikeFragment
import com.telladex.aigenerator.presentation.screen_starts.TurnYourselfFragment
import com.telladex.aigenerator.presentation.screen_starts.TypesOfFhotosFragment
import com.telladex.aigenerator.presentation.screen_starts.WordsArtFragment
import com.telladex.aigenerator.presentation.screen_subs.BillingFragment
import com.telladex.aigenerator.presentation.screen_subs.BillingStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Issue 6: the onboarding pages, from the splash screen to the main screen, and the start paywall
class OnboardingTest : AppTest() {
    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<SharedPrefsHelper>()

    /**
     * Looks the view up in the current fragment at call time, so it throws if no fragment is shown
     * or the id is not in its layout. The idle afterwards lets the navigation the click triggered
     * finish before the caller asserts.
     */
    private fun MainActivity.click(id: Int) {
        currentFragment!!.requireView().findViewById<android.view.View>(id).performClick()
        idle()
    }

    /**
     * Only rows the RecyclerView has already bound have a view holder, so a position that is not
     * laid out makes the !! throw.
     */
    private fun MainActivity.choose(listId: Int, position: Int) {
        val list = currentFragment!!.requireView().findViewById<RecyclerView>(listId)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun MainActivity.launchToOnboarding(): MainActivity = apply {
        waitUntil { currentFragment is ManyStylesFragment }
    }

    @Test
    fun walkingTheOnboardingReachesTheResultsAndMarksItPassed() {
        // Without the accepted policy the splash waits for a tap on its accept button and the
        // onboarding never appears.
        prefs.setPolicyAccepted()
        val activity = startActivity().launchToOnboarding()
        activity.click(R.id.manyStylesNext)
        assertTrue(activity.currentFragment is CreateAvatarFragment)
        activity.click(R.id.aiPowerNext)
        assertTrue(activity.currentFragment is WordsArtFragment)
        activity.click(R.id.wordsArtNext)
        assertTrue(activity.currentFragment is TurnYourselfFragment)
        activity.click(R.id.turnYourselfNext)
        assertTrue(activity.currentFragment is BillingStartFragment)
        // Declining the start paywall carries on to the photo-type choice without any purchase.
        activity.click(R.id.btnNoStartBilling)
        assertTrue(activity.currentFragment is TypesOfFhotosFragment)

        activity.choose(R.id.rv_types_of_photos, 2) // celebrities
        activity.click(R.id.button_types_of_photos)
        assertTrue(activity.currentFragment is StylesLikeFragment)
        activity.choose(R.id.rv_styles_like, 1) // anime
        activity.click(R.id.button_styles_like)
        assertTrue(activity.currentFragment is PromptWriteFragment)
        val prompt = activity.currentFragment!!.requireView().findViewById<TextView>(R.id.prompt_write_view).text
        // The prompt page is filled from the two choices made above: the third photo type and the
        // second style give start_prompt_10.
        assertEquals(activity.getString(R.string.start_prompt_10), prompt.toString())

        activity.click(R.id.promptWriteNext)
        assertTrue(activity.currentFragment is ApplyingSettingsFragment)
        // The passed flag is still false while the settings progress runs; it is true only once
        // the paywall that follows has appeared.
        assertFalse(prefs.isStartScreensPassed())
        // the samples' CDN can't be reached: the progress still ends, and the paywall placed after it shows
        waitUntil { activity.currentFragment is BillingFragment }
        assertTrue(prefs.isStartScreensPassed())
        // Closing that paywall leads to one more onboarding page before the main screen, not
        // straight to it.
        activity.click(R.id.previousScreenBilling4)
        waitUntil { activity.currentFragment is EnjoyResultsFragment }
        activity.click(R.id.enjoyResultsNext)
        waitUntil { activity.currentFragment is MainFragment }
    }

    @Test
    fun startPaywallShowsOnlyWithoutSubscriptionAndItsSubscribeEndsUnpaid() {
        prefs.setPolicyAccepted()
        val activity = startActivity().launchToOnboarding()
        // With an active subscription, leaving TurnYourself skips the start paywall and lands on
        // the photo types.
        Caltalia.setActiveSubscriptionForTest(true)
        // navTo jumps back to TurnYourself directly, so the same step can be tried again with the
        // other subscription state.
        activity.navTo(R.id.TurnYourselfFragment)
        idle()
        activity.click(R.id.turnYourselfNext)
        assertTrue(activity.currentFragment is TypesOfFhotosFragment)

        Caltalia.setActiveSubscriptionForTest(false)
        activity.navTo(R.id.TurnYourselfFragment)
        idle()
        activity.click(R.id.turnYourselfNext)
        assertTrue(activity.currentFragment is BillingStartFragment)
        val price = activity.currentFragment!!.requireView().findViewById<TextView>(R.id.tvPriceStartPaywall).text
        assertEquals("Continue with unlimited access for only \$99.99/year", price.toString())

        // Subscribing here only shows the no-subscription toast: the repository still reports no
        // subscription and the start paywall stays current.
        activity.click(R.id.btnSubscribeStartBilling)
        assertEquals(activity.getString(R.string.message_no_active_subscription), ShadowToast.getTextOfLatestToast())
        assertFalse(koin.get<SubscriptionRepository>().hasSub())
        assertTrue(activity.currentFragment is BillingStartFragment)

        activity.click(R.id.tvTermsBilling)
        // The terms link opens an outside activity whose data is the link_terms string, read from
        // Robolectric's record of started activities.
        assertEquals(activity.getString(R.string.link_terms), shadowOf(activity).nextStartedActivity.dataString)
        activity.click(R.id.btnNoStartBilling)
        assertTrue(activity.currentFragment is TypesOfFhotosFragment)
    }
}
