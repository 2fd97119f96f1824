/*
 * Wraps a single nullable property of type PS.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PartyWiseData(
    val PS: PS?
)
