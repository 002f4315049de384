/*
 * Makes sure GPS is enabled before a caller goes on. The constructor builds one high-accuracy
 * location settings request, which every turnGPSOn call reuses. If the GPS provider is already on,
 * the listener hears true at once. Otherwise the settings client checks the request, and success
 * reports true. A resolvable failure opens the system dialog, whose answer goes to the Activity,
 * so the context must be an Activity.
 */
package com.melralor.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener
import com.melralor.core.Constants
import com.melralor.core.implementations.MooLog

class GpsUtils(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationRequest : LocationRequest
    private val mLocationSettingsRequest : LocationSettingsRequest

    init { 
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Both intervals are in milliseconds: updates every 10 s, but never faster than every 2 s.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 2000
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Marks location as required for this request, which shapes how the resolution dialog is
        // shown.
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    private inner class TurnGPSOnSuccessListener(private val onGpsListener: onGpsListener?) : OnSuccessListener<LocationSettingsResponse>{
        @SuppressLint("MissingPermission")
        override fun onSuccess(response: LocationSettingsResponse?) {
            onGpsListener?.gpsStatus(true)
        }
    }

    fun turnGPSOn(listener: onGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.gpsStatus(true)
        } else {
            // Both listeners are bound to the Activity, so they are removed when it stops; on
            // failure the listener passed in is never called.
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener((context as Activity), TurnGPSOnSuccessListener(listener))
                .addOnFailureListener(context) { e ->
                    when ((e as ApiException).statusCode) {
                        // Status codes other than these two fall through with no action.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                            try {
                                val rae = e as ResolvableApiException
                                // The result arrives in the Activity's onActivityResult under this
                                // request code, not through onGpsListener.
                                rae.startResolutionForResult(context, Constants.resolutionRequestCode)
                            } catch (sie: IntentSender.SendIntentException) {
                                MooLog.i(TAG, "PendingIntent unable to execute request.")
                            }

                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings."
                            MooLog.e(TAG, errorMessage)

                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                }
        }
    }

    /**
     * Only true is ever sent by this class, when GPS is already on or the settings check succeeds.
     */
    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
