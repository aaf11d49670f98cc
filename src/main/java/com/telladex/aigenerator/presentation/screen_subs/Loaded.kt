/*
 * Success state that carries the paywall loaded for display.
 */
package com.telladex.aigenerator.presentation.screen_subs

import com.caltalia.sdk.domain.CaltaliaPaywall

data class Loaded(val paywall: CaltaliaPaywall): BillingState
