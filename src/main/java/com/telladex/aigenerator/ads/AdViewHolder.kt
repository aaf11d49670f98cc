/*
 * A holder that can show or hide all its ads.
 */
package com.telladex.aigenerator.ads

interface AdViewHolder {
    fun showAllAds()
    fun hideAllAds()
}
