/*
 * Wraps a fragment as a suspend function value that a coroutine can invoke to have the fragment's
 * ad manager show a reward.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.util.Log
import kotlinx.coroutines.CoroutineScope

// Shows the rewarded ad once it has finished loading
internal class RequestLoadingFragmentShowRewardClosure(
    private val fragment: RequestLoadingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.i("tag_reward", "Fragment. Show")
        // The closure passed to showReward wraps the same fragment, so whatever it runs acts on
        // this screen.
        fragment.adManager.showReward(RequestLoadingFragmentRewardClosedClosure(fragment))
    }
}
