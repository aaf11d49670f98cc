/*
 * Shows the Google Play in-app review in two asynchronous steps: a ReviewManager built once from
 * the context requests review info, and only a successful request leads to launching the flow on
 * the given activity.
 */
package com.telladex.aigenerator.data.repository

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.telladex.aigenerator.domain.repositories.RateAppRepository

class RateAppRepositoryImpl(
    private val context: Context
) : RateAppRepository {

    private val manager: ReviewManager = ReviewManagerFactory.create(context)

    override fun showGooglePlayFlow(activity: Activity) {
        Log.d("tag_rate", "Show gp flow")
        val request = manager.requestReviewFlow()
        // A failed request is dropped silently, so no review appears and the caller is not told.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // Nothing to do once the review flow has finished.
                }
            }
        }
    }
}
