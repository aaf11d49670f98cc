// Stands in for the CAS SDK's integration-check ad (com.velvovik.internal.integration): it has no fill.
package com.velvovik.internal.integration

import android.app.Activity
import com.velvovik.internal.impl.AdManagerImpl
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.mediation.AdRequestInfo
import com.velvovik.mediation.MediationAgent

class IntegrationConfig(val activity: Activity, val manager: AdManagerImpl)

class IntegrationLoader(val config: IntegrationConfig, state: AdController.LoadingState, info: AdRequestInfo) :
    MediationAgent(info.name)
