/*
 * Runs when the rewarded ad closes: if the reward was earned, it hides the ad layout and starts
 * observing the view model; otherwise it reports an error to the fragment.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.util.Log
import android.view.View

internal class RequestLoadingFragmentRewardClosedClosure(
    private val fragment: RequestLoadingFragment,
) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        Log.i("tag_reward", "Closed. (rewarded=$rewarded)")
        if (rewarded) {
            fragment.binding.layoutRewardedAd.visibility = View.GONE
            // The ad layout is hidden before observation starts.
            fragment.observeVM()
        } else {
            fragment.doIfError("You closed the video too early.", false)
        }
    }
}
