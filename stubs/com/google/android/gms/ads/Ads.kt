// Stands in for Google Mobile Ads values (com.google.android.gms.ads), whose API classes are not served.
package com.google.android.gms.ads

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

class LoadAdError(val code: Int, val message: String)
