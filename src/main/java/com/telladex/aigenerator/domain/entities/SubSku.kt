/*
 * Lists subscription SKUs, each with fixed test price text, a price number and trial text; lookups
 * match on the sku string.
 */
package com.telladex.aigenerator.domain.entities

enum class SubSku(
    val sku: String,
    val testPrice: String,
    val testPriceMicros: Long,
    val testFreeTrial: String
) {

    WEEKLY("weekly", "UAH 119.99", 11999, "7 days"),
    YEARLY("yearly", "UAH 1999.99", 199999, "0 days");

    /**
     * Returns the first entry with a different sku, so WEEKLY gives YEARLY and YEARLY gives
     * WEEKLY.
     */
    fun firstOpposite() = entries.first { it.sku != sku }
    companion object {
        fun skus() = SubSku.entries.map { it.sku }
        fun fromSkuOrNull(sku: String) = SubSku.entries.firstOrNull { it.sku == sku }
    }
}
