// Stand-in for the MoEngage SDK's in-app models (com.moengage.inapp.model), not served on Maven Central.
package com.moengage.inapp.model

import com.moengage.inapp.model.actions.Action

data class InAppData(val campaignId: String, val campaignName: String)

data class ClickData(val campaignId: String, val action: Action)
