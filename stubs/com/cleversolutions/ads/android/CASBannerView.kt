// Stands in for the CAS SDK banner view (com.cleversolutions.ads.android.CASBannerView): the SDK's own AbstractBannerView,
// which measures to its AdSize; it loads only through the SDK's AdManagerImpl, so with the demo manager it stays blank.
package com.cleversolutions.ads.android

import android.content.Context
import com.cleversolutions.ads.MediationManager
import com.velvovik.internal.impl.AbstractBannerView

class CASBannerView(context: Context, manager: MediationManager?) : AbstractBannerView(context, manager)
