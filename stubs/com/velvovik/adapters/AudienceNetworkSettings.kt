// Stands in for the CAS adapter settings of Meta Audience Network (com.velvovik.adapters.AudienceNetworkSettings);
// no Audience Network SDK is linked, so the options go nowhere.
package com.velvovik.adapters

object AudienceNetworkSettings {
    fun setDataProcessingOptions(options: Array<String>) {}
}
