/*
 * Implements the app's SubscriptionRepository on top of the Caltalia SDK. init starts the SDK,
 * links Firebase identifiers and seeds hasSubFlow, and updateInfo later refreshes that flow.
 * Paywall lookups check the list cached by CustomCaltaLiaListener first and then fall back to the
 * SDK's own list. Purchase and restore each return a new flow that the SDK callback updates later,
 * so callers must collect it to learn the outcome.
 */
package com.telladex.aigenerator.data.repository.subs_caltalia

import android.app.Activity
import android.content.Context
import android.util.Log
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaAttributionProvider
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct
import com.google.firebase.analytics.FirebaseAnalytics
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.repositories.Error
import com.telladex.aigenerator.domain.repositories.ErrorPurchase
import com.telladex.aigenerator.domain.repositories.ExpiredSubscription
import com.telladex.aigenerator.domain.repositories.PurchaseStarted
import com.telladex.aigenerator.domain.repositories.PurchaseStatus
import com.telladex.aigenerator.domain.repositories.RestoreStarted
import com.telladex.aigenerator.domain.repositories.RestoreStatus
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.domain.repositories.Success
import com.telladex.aigenerator.domain.repositories.SuccessPurchase
import kotlinx.coroutines.flow.MutableStateFlow

class SubscriptionImpl(
    private val context: Context,
) : SubscriptionRepository {

    companion object {
        private const val PAYWALL_NAME = "subs"
    }

    /**
     * Constructing the listener registers it with Caltalia at once, before init starts the SDK,
     * and init registers the same instance again afterwards.
     */
    private var caltaliaListener = CustomCaltaLiaListener()

    private var timeStartInit = 0L
    /**
     * Starts as false and holds the last known subscription state.
     */
    override val hasSubFlow = MutableStateFlow(false)

    override fun init() {
        timeStartInit = System.currentTimeMillis()
        Caltalia.enableDebugLogs()
        Caltalia.start(context = context, apiKey = context.getString(R.string.caltalia_api_key))
        Caltalia.collectDeviceIdentifiers()
        Caltalia.setListener(caltaliaListener)
        FirebaseAnalytics.getInstance(context).setUserId(Caltalia.userId())

        val appInstanceId = FirebaseAnalytics.getInstance(context).appInstanceId
        // The app instance ID arrives asynchronously, so attribution is sent only once that task
        // succeeds, and nothing is sent if it fails.
        appInstanceId.addOnSuccessListener { instanceId ->
            Caltalia.addAttribution(
                provider = CaltaliaAttributionProvider.firebase,
                data = null,
                identifier = instanceId
            )
        }
        hasSubFlow.tryEmit(hasSub())
    }

    /**
     * Re-reads the SDK status and emits only on a change, for example false to true after a
     * purchase.
     */
    override fun updateInfo() {
        val hasSub = hasSub()
        if (hasSubFlow.value != hasSub) {
            hasSubFlow.tryEmit(hasSub)
        }
    }

    /**
     * Tries the cached paywall named "subs" first. If there is no match, including while the cache
     * is empty, it matches the SDK's list by identifier, and returns null if neither list matches.
     */
    override suspend fun getPaywall(): CaltaliaPaywall? {
        val paywall = findPaywallWithWord(PAYWALL_NAME)

        if (paywall != null) {
            return paywall
        }
        return Caltalia.paywalls().find { it.identifier == PAYWALL_NAME }
    }


    private fun findPaywallWithWord(word: String): CaltaliaPaywall? {
        val paywalls = caltaliaListener.paywalls
        val selectedPw = paywalls.find { it.name == word }
        Log.d("paywall", "all paywalls $paywalls")
        Log.d("paywall", "paywall name $word")
        Log.d("paywall", "selected paywall $selectedPw")

        return selectedPw ?: paywalls.find { it.name == word }
    }

    override fun arePaywallsFullyLoaded(): Boolean {
        // A report of zero paywalls also leaves this false.
        return caltaliaListener.paywalls.isNotEmpty()
    }

    override fun hasSub(): Boolean {
        val hasSub = Caltalia.hasActiveSubscription()
        Log.i("tag_user_sub", "User have sub = $hasSub, currentTime=${System.currentTimeMillis()}")
        Log.i("tag_user_sub", "Sub = ${Caltalia.subscription()}")
        return hasSub
    }

    override fun buy(activity: Activity, caltaliaProduct: CaltaliaProduct): MutableStateFlow<PurchaseStatus> {
        val purchaseStatusFlow = MutableStateFlow<PurchaseStatus>(PurchaseStarted)
        // Takes the first subscription offer's token, and passes null when the product has no
        // details or no offers.
        val offerToken = caltaliaProduct.productDetails?.subscriptionOfferDetails?.firstOrNull()?.offerToken

        Caltalia.purchase(activity, caltaliaProduct, offerToken) { result ->
            val subscription = result.subscription
            // An active subscription counts as success even if an error is present. An inactive
            // result with no error becomes ErrorPurchase only for an unacknowledged purchase;
            // otherwise the flow stays at PurchaseStarted.
            if (subscription != null && subscription.isActive) {
                purchaseStatusFlow.value = SuccessPurchase
            } else if (result.error != null) {
                purchaseStatusFlow.value = ErrorPurchase
            } else {
                val purchase = result.purchase
                if (purchase != null && !purchase.isAcknowledged) {
                    purchaseStatusFlow.value = ErrorPurchase
                }
            }
        }
        return purchaseStatusFlow
    }

    override fun restoreUserPurchases(): MutableStateFlow<RestoreStatus> {
        val purchaseStatusFlow = MutableStateFlow<RestoreStatus>(RestoreStarted)

        Caltalia.restorePurchases { subscriptions, _, error ->
            subscriptions?.forEach { subscription ->
                if (subscription.isActive) {
                    purchaseStatusFlow.value = Success
                }
            }
            if (error != null) {
                purchaseStatusFlow.value = Error
            }

            // This overwrites any Success or Error set above, so the final value is Success or
            // ExpiredSubscription, depending only on the SDK's status after the restore.
            if (Caltalia.hasActiveSubscription()) {
                purchaseStatusFlow.value = Success
            } else {
                purchaseStatusFlow.value = ExpiredSubscription
            }
        }
        return purchaseStatusFlow
    }
}
