/*
 * A BillingState case with no fields; as a data object, its toString gives "Initial".
 */
package com.telladex.aigenerator.presentation.screen_subs

data object Initial : BillingState
