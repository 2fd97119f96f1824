/*
 * Carries an in-app campaigns network request: the base request's fields plus known campaigns,
 * current screen name, active contexts and device type.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.meta.InAppCampaign

internal class CampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<InAppCampaign> = listOf(),
    val screenName: String,
    val contexts: Set<String> = setOf(),
    val deviceType: DeviceType
) : BaseRequest(baseRequest)
