/*
 * Implements SubscriptionRepository with canned results instead of a store: the subscription
 * checks always report true, and the paywall is built in memory from three fixed products. init
 * clears a "sub" flag in the "subs_test" preferences and emits the current status into hasSubFlow.
 * buy shows a confirm dialog, and its callback sets that flag, emits true and reports success.
 * Restores finish at once with Error.
 */
package com.telladex.aigenerator.data.repository.subs_caltalia

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaProduct
import com.telladex.aigenerator.domain.repositories.Error
import com.telladex.aigenerator.domain.repositories.PurchaseStarted
import com.telladex.aigenerator.domain.repositories.PurchaseStatus
import com.telladex.aigenerator.domain.repositories.RestoreStarted
import com.telladex.aigenerator.domain.repositories.RestoreStatus
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.domain.repositories.SuccessPurchase
import com.telladex.aigenerator.presentation._common.ConfirmDialog
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SubscriptionTestImpl(private val context: Context): SubscriptionRepository {
    val prefs: SharedPreferences = context.getSharedPreferences("subs_test", Context.MODE_PRIVATE)

    override fun arePaywallsFullyLoaded(): Boolean {
        return true
    }

    /**
     * Starts at true, so collectors see an active subscription even before init runs.
     */
    override val hasSubFlow: MutableStateFlow<Boolean>
            = MutableStateFlow(true)


    override fun init()
    {
        // Runs on every init, so a purchase recorded by buy lasts in preferences only until the
        // next init.
        prefs.edit().putBoolean("sub", false).apply()

        timeStartInit = System.currentTimeMillis()
        Log.d("tag_sub", "init, try emit ${hasSub()}")
        // hasSub always returns true here, so this emits true; tryEmit on a MutableStateFlow
        // always succeeds.
        hasSubFlow.tryEmit(hasSub())

        // The coroutine runs on a new scope that nothing keeps or cancels and only logs a
        // countdown: i=0 logs "2000 ms left" after one second, and i=2 logs "0 ms left" after
        // three seconds.
        CoroutineScope(Dispatchers.Default).launch {
            for (i in 0 until 3) {
                delay(1000)
                Log.i("tag_init_paywalls", "${(3 - i - 1) * 1000} ms left...")
            }
        }
    }

    override fun hasSub(): Boolean{
        return true
    }

    override suspend fun getPaywall(): CaltaliaPaywall {
        return generateTestPaywalls().first()
    }

    override fun buy(activity: Activity, caltaliaProduct: CaltaliaProduct): MutableStateFlow<PurchaseStatus> {
        val statusFlow = MutableStateFlow<PurchaseStatus>(PurchaseStarted)

        // The dialog is shown from a Main-dispatched coroutine, so the caller gets the flow back
        // at once while it still holds PurchaseStarted.
        CoroutineScope(Dispatchers.Main).launch {
            ConfirmDialog.show(
                activity,
                "Sub?",
                null,
                null,
                true,
                {
                    // This callback stores the flag, emits true and moves the status to
                    // SuccessPurchase; the trailing lambda is empty, so on that path the status
                    // stays PurchaseStarted.
                    prefs.edit().putBoolean("sub", true).apply()

                    Log.d("tag_sub", "buy, try emit true")
                    hasSubFlow.tryEmit(true)

                    statusFlow.value = SuccessPurchase
                })
            {  }
        }

        return statusFlow
    }

    override fun updateInfo() {
    }

    override fun restoreUserPurchases(): MutableStateFlow<RestoreStatus> {
        val statusFlow = MutableStateFlow<RestoreStatus>(RestoreStarted)


        // Set before the flow is returned, so collectors only ever observe Error.
        statusFlow.value = Error
        return statusFlow
    }

    /**
     * Set by init to the wall-clock time in milliseconds.
     */
    private var timeStartInit = 0L


    private fun generateTestPaywalls(): List<CaltaliaPaywall> {
        val allPr = listOf(
            generateTestProduct("weekly10","weekly10",  "9.49", 439990000L, "P1W", ""),
            generateTestProduct("monthly40","monthly40",  "29.99", 879990000L, "P1M", ""),
            generateTestProduct("yearly80", "yearly80",  "99.99", 1749990000L, "P1Y", "P7D")
        )

        // Builds one paywall; take(3) of the three products keeps all of them, so only their order
        // varies between calls.
        return listOf(
            CaltaliaPaywall(
            "paywall_1",
            "Paywall 1",
            "1",
            true,
            null,
            allPr.shuffled().take(3),
            "Exp 1",
            null,
            null,
            null,
            null
        )
        )
    }

    // Вспомогательная функция для создания продукта
    private fun generateTestProduct(
        name: String,
        productId: String,
        priceDollars: String,
        priceMicros: Long,
        subPeriod: String,
        freeTrialPeriod: String
    ): CaltaliaProduct {
        // The first argument is the first ten characters of a random UUID, so it differs on each
        // call, even for the same productId.
        return CaltaliaProduct(
            UUID.randomUUID().toString().take(10),
            productId,
            name,
            "play_store",
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }

}
