package com.telladex.aigenerator.utils.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// Remote config settings: fetch at most once an hour
internal object FireConfigMinimumFetchIntervalClosure : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    /**
     * Within 3600 seconds of a successful fetch, Remote Config serves cached values instead of
     * fetching again.
     */
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }
}
