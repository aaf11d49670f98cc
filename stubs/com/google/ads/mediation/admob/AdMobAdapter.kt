// Stands in for the AdMob mediation adapter class (com.google.ads.mediation.admob.AdMobAdapter), not served.
package com.google.ads.mediation.admob

class AdMobAdapter
