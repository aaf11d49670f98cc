/*
 * Pairs a product with title and description text, an optional alternative price and discount, and
 * a numeric pre-discount price.
 */
package com.telladex.aigenerator.presentation.screen_subs.other

import com.caltalia.sdk.domain.CaltaliaProduct

data class BillingButtonUi(
    val product: CaltaliaProduct,
    val title: String,
    val desc: String,
    val alternativePrice: String?,
    val discount: Int?,
    val priceBeforeDiscount: Double? = null
)
