// Stands in for the CAS SDK's last-page ads (com.velvovik.internal.lastpagead): they have no fill.
package com.velvovik.internal.lastpagead

import android.content.Context
import com.cleversolutions.ads.LastPageAdContent
import com.velvovik.internal.AdData
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.mediation.AdRequestInfo
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent

class LastPageAdContentImpl(context: Context, val content: LastPageAdContent, data: AdData, info: AdRequestInfo) :
    MediationBannerAgent(info.name)

class LastPageAdLoader(val content: LastPageAdContent, state: AdController.LoadingState, info: AdRequestInfo) :
    MediationAgent(info.name)
