/*
 * Finds the device's coarse location and stores its country code in preferences, which
 * LocaleHelper's checks read. checkLocationSettings is the entry point: after a permission check
 * and a last-location read, it offers the GPS settings dialog at most once while the
 * application-level flag stays false, then calls requestLocationUpdates. That method registers a
 * callback on the main looper that takes the first non-null fix, hands it to getCityName and
 * unregisters itself. getCityName reverse-geocodes on an IO thread and writes the country code
 * back on the main thread.
 */
package com.velvino.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.velvino.core.NdtvApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

class LocationHelper(private val context: Context) {
    private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Reassigned on every requestLocationUpdates call; the callback removes itself after its first
     * fix, so each request yields at most one geocode.
     */
    private lateinit var locationCallback: LocationCallback

    interface LocationResultListener {
        fun onLocationResult(location: GeoCodedLocation)
        fun onLocationFailure(error: String)
    }
    fun requestLocationUpdates(listener: LocationResultListener) {
        // Check for location permissions
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Only coarse permission is checked, matching the coarse granularity requested below.
            listener.onLocationFailure("Location permissions not granted")
            return
        }

        // Balanced-power request with a 1000 ms interval; coarse granularity and no wait for an
        // accurate fix let the first result arrive as soon as any approximate location exists.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1000)
            .apply {
                setGranularity(Granularity.GRANULARITY_COARSE)
                setWaitForAccurateLocation(false)
            }
            .build()

        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                // Updates stay registered after this, so the listener can receive a failure and
                // still get a later fix.
                if (!locationAvailability.isLocationAvailable) {
                    listener.onLocationFailure("Location not available")
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                val location = locationResult.lastLocation
                if (location != null) {
                    getCityName(context, location.latitude, location.longitude, listener)
                    // Stops updates after one usable fix; results with a null lastLocation keep
                    // the request running.
                    fusedLocationClient.removeLocationUpdates(this)
                }
            }
        }

        // Main looper delivery means the callbacks run on the UI thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    // Once the last location is read, asks a single time to turn on GPS and then requests location updates
    fun checkLocationSettings(listener: LocationResultListener, activity: Activity) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            listener.onLocationFailure("Location permissions not granted")
            return
        }

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        // The last-location value itself is not read; its success only gates the GPS check, and
        // its failure is reported to the listener.
        val lastLocation = fusedLocationProviderClient.lastLocation
        lastLocation
            .addOnSuccessListener {
                // The flag lives on the application object, so the settings dialog is offered at
                // most once per application instance; later calls go straight to
                // requestLocationUpdates.
                if(!NdtvApplication.getApplication().isEnableGPSPopupShown) {
                    val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        val client: SettingsClient =
                            LocationServices.getSettingsClient(context)
                        val locationRequest = LocationRequest.Builder(
                            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                            1000
                        )
                            .apply {
                                setGranularity(Granularity.GRANULARITY_COARSE)
                                setWaitForAccurateLocation(false)
                            }
                            .build()

                        val builder: LocationSettingsRequest.Builder =
                            LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest)
                        val task: Task<LocationSettingsResponse> =
                            client.checkLocationSettings(builder.build())
                        task.addOnSuccessListener {
                            // GPS is on, request location updates
                            requestLocationUpdates(listener)
                        }
                        // When the dialog is shown, its outcome arrives in the activity's result
                        // under REQUEST_CHECK_SETTINGS; this listener does not request updates
                        // itself, and a non-resolvable failure ends the flow without notifying the
                        // listener.
                        task.addOnFailureListener { exception ->
                            if (exception is ResolvableApiException) {
                                try {
                                    // Show the GPS enable dialog
                                    exception.startResolutionForResult(
                                        activity,
                                        PreferencesManager.REQUEST_CHECK_SETTINGS
                                    )
                                } catch (sendEx: IntentSender.SendIntentException) {
                                    // The GPS enable dialog could not be shown
                                }
                            }
                        }
                    } else {
                        requestLocationUpdates(listener)
                    }
                    // Set after either branch, including when GPS was already on, so the check is
                    // not repeated.
                    NdtvApplication.getApplication().setEnableGPSPopupShown(true);
                }else{
                    requestLocationUpdates(listener)
                }
            }
            .addOnFailureListener { e ->
                // Failed to get location
                listener.onLocationFailure(e.message ?: "Failed to get location")
            }
    }
    fun getCityName(context: Context, latitude: Double, longitude: Double, listener: LocationResultListener) {
        // Address names follow the default locale that LocaleManager sets; the stored country code
        // does not depend on it.
        val geocoder = Geocoder(context, Locale.getDefault())
        CoroutineScope(Dispatchers.Main).launch {
            val geocodedLocation = withContext(Dispatchers.IO) {
                try {
                    // Blocking lookup for at most one address, so it runs on Dispatchers.IO.
                    val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                    if (!addresses.isNullOrEmpty()) {
                        val address = addresses[0]
                        // Missing address fields become empty strings, so every field of the
                        // result is non-null.
                        GeoCodedLocation(
                            latitude = latitude,
                            longitude = longitude,
                            countryName = address.countryName.orEmpty(),
                            countryCode = address.countryCode.orEmpty(),
                            stateName = address.adminArea.orEmpty(),
                            city = address.locality.orEmpty(),
                            pinCode = address.postalCode.orEmpty()
                        )
                    } else {
                        return@withContext null
                    }
                } catch (e: IOException) {
                    // IOException covers an unavailable geocoding service,
                    // IllegalArgumentException a latitude outside -90..90 or longitude outside
                    // -180..180; both give null.
                    return@withContext null
                } catch (e: IllegalArgumentException) {
                    return@withContext null
                }
            }
            // On null the stored country keeps its previous value; on success it may become empty
            // if the address had no country code.
            geocodedLocation?.let {
                PreferencesManager.getInstance(context).currentCountry = it.countryCode
            }
        }
    }

}
