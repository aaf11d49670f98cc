/*
 * Pairs a product with its title, text and price strings, plus optional alternative price,
 * discount and pre-discount price text.
 */
package com.telladex.aigenerator.presentation.screen_subs.other

import com.caltalia.sdk.domain.CaltaliaProduct

data class Billing4ButtonUi(
    val product: CaltaliaProduct,
    val title: String,
    val text: String,
    val price: String,
    val alternativePrice: String?,
    val discount: Int?,
    val priceBeforeDiscount: String? = null
)
