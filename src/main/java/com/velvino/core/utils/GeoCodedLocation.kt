package com.velvino.core.utils

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holds a geocoded place: mutable coordinates plus country name and code, state, city and pin
 * code.
 */
@StabilityInferred(parameters = 0)
data class GeoCodedLocation(
    var latitude: Double,
    var longitude: Double,
    var countryName: String,
    var countryCode: String,
    var stateName: String,
    var city: String,
    var pinCode: String,
)
