/*
 * Root type for the states the paywall screen collects and handles.
 */
package com.telladex.aigenerator.presentation.screen_subs

sealed interface BillingState
