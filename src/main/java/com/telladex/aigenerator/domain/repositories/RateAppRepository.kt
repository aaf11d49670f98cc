/*
 * Declares one call that needs the current Activity to show the rating flow.
 */
package com.telladex.aigenerator.domain.repositories

import android.app.Activity

interface RateAppRepository {

    fun showGooglePlayFlow(activity: Activity)

}
