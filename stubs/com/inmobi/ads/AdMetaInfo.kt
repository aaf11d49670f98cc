// Stands in for InMobi's ad meta info (com.inmobi.ads.AdMetaInfo), which the served inmobi-ads 7.2.7 jar lacks.
package com.inmobi.ads

import org.json.JSONObject

class AdMetaInfo(val bidInfo: JSONObject, val bid: Double)
