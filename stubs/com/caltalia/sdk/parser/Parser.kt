// Stand-in for the Caltalia SDK's parser: reads the local placements file and Play Billing ProductDetails JSON.
package com.caltalia.sdk.parser

import com.android.billingclient.api.ProductDetails
import com.caltalia.sdk.client.dto.CaltaliaPaywallDto
import com.caltalia.sdk.client.dto.CaltaliaPlacementDto
import com.caltalia.sdk.client.dto.CaltaliaProductDto
import org.json.JSONArray
import org.json.JSONObject

class Parser {

    fun placements(json: String): List<CaltaliaPlacementDto> =
        JSONObject(json).getJSONArray("placements").objects().map {
            CaltaliaPlacementDto(
                id = it.getString("id"),
                identifier = it.getString("identifier"),
                paywalls = it.getJSONArray("paywalls").objects().map { pw -> paywall(pw) },
            )
        }

    // billing 7.1.1's ProductDetails(String) constructor is package-private, so it is called by reflection
    fun productDetails(json: String): ProductDetails {
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json)
    }

    private fun paywall(json: JSONObject) = CaltaliaPaywallDto(
        id = json.getString("id"),
        identifier = json.getString("identifier"),
        name = json.getString("name"),
        isDefault = json.optBoolean("default"),
        experimentName = json.optString("experiment_name").ifEmpty { null },
        products = json.getJSONArray("products").objects().map { product(it) },
    )

    private fun product(json: JSONObject) = CaltaliaProductDto(
        id = json.getString("id"),
        productId = json.getString("product_id"),
        name = json.optString("name").ifEmpty { null },
        store = json.getString("store"),
        basePlanId = json.optString("base_plan_id").ifEmpty { null },
        productDetails = json.optJSONObject("product_details")?.toString(),
    )

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
}
