package unnamed

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.velvino.core.utils.GeoCodedLocation
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.checkIfPopupNeedsToBeShown
import java.util.Objects

/**
 * ReverseGeocoder's answer from API 33 on: the first address is saved as the user's location, then
 * the location popup is checked, as on the older synchronous path. An address with a missing field
 * is not saved.
 */
class GeocodeResultListener(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        try {
            val address = addresses.firstOrNull() ?: return
            val location = GeoCodedLocation(
                latitude, longitude,
                Objects.requireNonNull<String?>(address.countryName),
                Objects.requireNonNull<String?>(address.countryCode),
                Objects.requireNonNull<String?>(address.adminArea),
                Objects.requireNonNull<String?>(address.subAdminArea),
                Objects.requireNonNull<String?>(address.postalCode)
            )
            PreferencesManager.getInstance(context).saveGeoCodedLocation(location)
            checkIfPopupNeedsToBeShown(context)
        } catch (e: Exception) {
            return
        }
    }
}
