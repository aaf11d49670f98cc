// Stand-in for the Caltalia SDK's listener interface (the members CustomCaltaLiaListener overrides).
package com.caltalia.sdk

import com.android.billingclient.api.ProductDetails
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaUser

interface CaltaliaListener {
    fun placementsDidFullyLoad(placements: List<CaltaliaPlacement>)

    fun paywallsDidFullyLoad(paywalls: List<CaltaliaPaywall>)

    fun caltaliaDidChangeUserID(userId: String)

    fun caltaliaFetchProductDetails(details: List<ProductDetails>)

    fun userDidLoad(user: CaltaliaUser)
}
