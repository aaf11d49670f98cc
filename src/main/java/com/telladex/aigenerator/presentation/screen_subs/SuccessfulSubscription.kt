/*
 * The billing state reached once a purchase succeeds.
 */
package com.telladex.aigenerator.presentation.screen_subs

data object SuccessfulSubscription : BillingState
