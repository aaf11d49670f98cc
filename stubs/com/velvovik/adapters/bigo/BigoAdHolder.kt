// Stands in for the CAS Bigo adapter's ad holder (com.velvovik.adapters.bigo.BigoAdHolder).
package com.velvovik.adapters.bigo

import sg.bigo.ads.api.Ad

interface BigoAdHolder {
    val ad: Ad?
}
