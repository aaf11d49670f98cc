/*
 * Exercises the outside SDKs the way the app reaches them: the subscription repository resolved
 * from Koin, the ad manager the activity hands out, and the mediation classes directly. Ad results
 * are collected as strings in one list, so a single assertion checks both which callbacks fired
 * and their order. The last test builds a minimal interstitial controller, manager and failing
 * agent, reaching internal SDK classes through reflection. It then runs the main looper so the
 * retry can happen.
 */
package com.telladex.aigenerator

import android.app.Activity
import android.os.Looper
import com.applovin.sdk.AppLovinSdk
import com.caltalia.sdk.Caltalia
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.telladex.aigenerator.ads.ads_cas.AdManagerCas
import com.telladex.aigenerator.ads.ads_for_sub.AdManagerForSub
import com.telladex.aigenerator.domain.repositories.ErrorPurchase
import com.telladex.aigenerator.domain.repositories.ExpiredSubscription
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_subs.other.PaywallUtils
import com.telladex.aigenerator.presentation.screen_subs.other.PaywallUtils.priceMicros
import com.telladex.aigenerator.utils.RewardedLoadCallback
import com.velvovik.adapters.applovin.AppLovinBannerAgent
import com.velvovik.internal.AdData
import com.velvovik.internal.impl.AdManagerImpl
import com.velvovik.internal.mediation.AdController
import com.velvovik.mediation.MediationAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The outside SDKs as the app uses them: Caltalia through SubscriptionImpl, CAS through the activity's AdManager
class SdkTest : AppTest() {

    @Test
    fun subscriptionIsUnpaidWithThePlacementsPaywall() = runBlocking {
        // runBlocking runs the suspending repository calls one after another on the test thread.
        val subs = GlobalContext.get().get<SubscriptionRepository>()
        val paywall = subs.getPaywall()!!
        val products = paywall.products!!
        // The paywall id and both product ids go in one list, weekly before yearly.
        assertEquals(listOf("subs", "weekly10", "yearly80"), listOf(paywall.identifier) + products.map { it.productId })
        assertEquals(listOf(PaywallUtils.SubPeriod.Week, PaywallUtils.SubPeriod.Year), products.map(PaywallUtils::period))
        // Prices are in micros, a million per currency unit: 9.49 gives 9_490_000 and 99.99 gives
        // 99_990_000.
        assertEquals(listOf(9_490_000L, 99_990_000L), products.map { it.priceMicros() })
        assertFalse(subs.hasSub())
        // A created but not set-up activity is enough to pass to buy. Neither call yields a
        // subscription: buy ends in ErrorPurchase and restore in ExpiredSubscription.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals(ErrorPurchase, subs.buy(activity, products[0]).value)
        assertEquals(ExpiredSubscription, subs.restoreUserPurchases().value)
    }

    @Test
    fun adManagersAnswerEveryCallback() {
        // Every callback appends a tag here, so the final list shows which ones fired and in what
        // order.
        val events = mutableListOf<String>()
        val rewarded = object : RewardedLoadCallback() {
            override fun onLoaded() { events += "loaded" }
            override fun onFailedToLoad(error: String?) { events += "failed" }
        }
        val activity = startActivity()
        val cas = activity.getAdManager()
        assertTrue(cas is AdManagerCas)
        // The first load and show succeed, adding "loaded" and then a reward of true.
        cas.loadAndWaitForReward(rewarded)
        idle()
        cas.showReward { events += "reward $it" }
        idle()
        // Marking rewarded ads as no-fill makes the next load report failure and the show that
        // follows answer false, so the callbacks are still called.
        CAS.noFill += AdType.Rewarded
        cas.loadAndWaitForReward(rewarded)
        idle()
        cas.showReward { events += "reward $it" }
        idle()
        CAS.noFill += AdType.Interstitial
        cas.showInter { events += "inter" } // at once: nothing to show
        assertEquals(listOf("loaded", "reward true", "failed", "reward false", "inter"), events)

        // A subscriber gets the manager without ads, which answers at once
        events.clear()
        // getAdManager is asked again after the flag changes and returns AdManagerForSub. Each of
        // its calls answers before returning, so no idle is needed between them.
        Caltalia.setActiveSubscriptionForTest(true)
        val forSub = activity.getAdManager()
        assertTrue(forSub is AdManagerForSub)
        forSub.showInter { events += "inter" }
        forSub.loadAndWaitForReward(rewarded)
        forSub.showReward { events += "reward $it" }
        forSub.waitForSplashAd { events += "splash" }
        assertEquals(listOf("inter", "loaded", "reward true", "splash"), events)
    }

    // The mediation internals as the SDK's host calls them
    @Test
    fun appLovinBannerResumesBeforeItHasAnAd() {
        // An empty ad unit id is used. The agent is only paused and resumed, never loaded, and
        // still has no view afterwards.
        val agent = AppLovinBannerAgent("", AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()))
        agent.pause()
        agent.resume()
        assertNull(agent.view)
    }

    @Test
    fun fullScreenAdThatFailsToShowIsTriedOnceMoreThenReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Uses empty AdData and no floors. copyWithFloors returns the same controller and
        // refreshQueue does nothing, so no other agents are queued during the test.
        val interstitials = object : AdController(AdType.Interstitial, AdData(), FloatArray(0), null) {
            override fun copyWithFloors(data: AdData, floors: FloatArray) = this
            override fun refreshQueue() {}
            override fun getTypeName() = "Interstitial"
        }
        // NoOpMediationManager and FullScreenAdContent are internal to the SDK: reached by name
        val noOp = Class.forName("com.velvovik.internal.impl.NoOpMediationManager")
            .getConstructor(String::class.java).newInstance("test") as MediationManager
        // Members not overridden are forwarded to the no-op manager through interface delegation.
        // id and controller point at this test's controller, and releasing an agent is ignored.
        interstitials.bindManager(object : AdManagerImpl(), MediationManager by noOp {
            override val id = "test"
            override val controller = interstitials
            override fun onAgentReleased(agent: MediationAgent) {}
        })
        var shows = 0
        // An agent that counts each show call and at once reports that it is not ready, which is
        // the failure the content reacts to.
        interstitials.agent = object : MediationAgent("broken") {
            override fun showAd(activity: Activity) {
                shows++
                onAdNotReadyToShow()
            }
        }
        val failures = mutableListOf<String>()
        val content = Class.forName("com.velvovik.internal.content.FullScreenAdContent")
            .getConstructor(AdController::class.java, AdCallback::class.java)
            .newInstance(interstitials, object : AdCallback {
                override fun onShowFailed(message: String) { failures += message }
            })
        content.javaClass.getMethod("show", Activity::class.java).invoke(content, activity)
        // Runs main-looper tasks one at a time, a hundred times, so posted work such as the second
        // show attempt gets to run.
        repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // Two show attempts and a single failure: the content tries once more, then reports once
        // to onShowFailed.
        assertEquals(2, shows)
        assertEquals(1, failures.size)
    }
}
