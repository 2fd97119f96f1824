/*
 * Reverse-geocodes one coordinate pair to a single address. On API 33 and newer, the lookup is
 * handed to a GeocodeResultListener and the method returns at once. On older versions, it runs the
 * blocking lookup, builds a GeoCodedLocation from the first address, saves it through
 * PreferencesManager and then calls checkIfPopupNeedsToBeShown. Any exception ends the call with
 * nothing further done.
 */
package com.velvino.core.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build

import java.util.Objects

import unnamed.GeocodeResultListener

class ReverseGeocoder(
    private val geocoder: Geocoder,
    private val latitude: Double,
    private val longitude: Double,
    private val context: Context

) {

    suspend fun geocode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(latitude, longitude, 1, GeocodeResultListener(
                    context,
                    latitude, longitude
                ))
                return
            } else {
                val addresses: List<Address?>? = geocoder.getFromLocation(
                    latitude,
                    longitude, 1
                )

                // A null or empty result saves nothing and skips the popup check.
                if (addresses != null && !addresses.isEmpty()) {
                    // requireNonNull throws when the first address is null or any of its five
                    // fields is missing, and the catch then returns with nothing saved.
                    val location: GeoCodedLocation = GeoCodedLocation(
                        latitude, longitude,
                        Objects.requireNonNull<String?>(addresses.get(0)?.countryName),
                        Objects.requireNonNull<String?>(addresses.get(0)?.countryCode),
                        Objects.requireNonNull<String?>(addresses.get(0)?.adminArea),
                        Objects.requireNonNull<String?>(addresses.get(0)?.subAdminArea),
                        Objects.requireNonNull<String?>(addresses.get(0)?.postalCode)
                    )
                    PreferencesManager.getInstance(context).saveGeoCodedLocation(location)
                    checkIfPopupNeedsToBeShown(context)
                }
            }

        } catch (e: Exception) {
            return
        }
    }
}
