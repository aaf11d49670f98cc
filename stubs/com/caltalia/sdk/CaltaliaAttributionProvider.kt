// Stand-in for the Caltalia SDK's attribution provider enum (the entry SubscriptionImpl passes).
package com.caltalia.sdk

enum class CaltaliaAttributionProvider {
    firebase,
}
