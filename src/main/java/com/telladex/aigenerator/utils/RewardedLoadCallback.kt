/*
 * Callback pair for loading a rewarded ad: success, or failure with a nullable error text.
 */
package com.telladex.aigenerator.utils

abstract class RewardedLoadCallback {
    abstract fun onLoaded()
    abstract fun onFailedToLoad(error: String?)
}
