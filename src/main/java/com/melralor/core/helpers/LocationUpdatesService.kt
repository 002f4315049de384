package com.melralor.core.helpers

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.melralor.core.Constants
import com.melralor.core.implementations.MooLog

/**
 * Bound or started service that requests fused location updates and rebroadcasts each fix
 * in-process under Constants.LOCATION_FILTER with extra "locationData".
 */
class LocationUpdatesService : Service() {

    /**
     * Callback for changes in location.
     */
    var mLocationCallback: LocationCallback? = null

    /**
     * Contains parameters used by [com.google.android.gms.location.FusedLocationProviderApi].
     */
    private var mLocationRequest: LocationRequest? = null

    /**
     * Provides access to the Fused Location Provider API.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Backed by a HandlerThread named TAG; its pending callbacks are cleared in onDestroy.
     */
    private var mServiceHandler: Handler? = null

    /**
     * The current location.
     */
    private var mLocation: Location? = null

    private val mBinder: IBinder = LocalBinder()

    override fun onCreate() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                locationResult.lastLocation?.let { onNewLocation(it) }
            }
        }

        // Must run before requestLocationUpdates, which passes mLocationRequest; onCreate always
        // precedes onStartCommand.
        createLocationRequest()
        // Asynchronous; the cached fix may arrive after live updates start.
        getLastLocation()
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        // Reading looper after start() waits until the thread's looper exists.
        mServiceHandler = Handler(handlerThread.looper)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        MooLog.i(TAG, "Service started")
        requestLocationUpdates()
        isLocationServiceRunning = true

        // If the process is killed, the system does not recreate the service, so updates stay off
        // until started again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        MooLog.i(TAG, "in onBind()")
        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        MooLog.i(TAG, "in onRebind()")
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        MooLog.i(TAG, "Last client unbound from service")
        return true // Ensures onRebind() is called when a client re-binds.
    }

    override fun onDestroy() {
        // Removing updates also calls stopSelf, which has no further effect here.
        removeLocationUpdates()
        mServiceHandler!!.removeCallbacksAndMessages(null)
        mServiceHandler!!.looper.quit()
        isLocationServiceRunning = false
    }

    /**
     * Makes a request for location updates. Note that in this sample we merely log the
     * [SecurityException].
     */
    fun requestLocationUpdates() {
        MooLog.i(TAG, "Requesting location updates")
        // Persisted before the request so the catch below can revert it.
        setRequestingLocationUpdates(this, true)
        try {
            // Callbacks are delivered on the calling thread's looper, which is the main thread
            // when called from onStartCommand.
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest!!, mLocationCallback!!, Looper.myLooper()
            )
        } catch (unlikely: SecurityException) {
            setRequestingLocationUpdates(this, false)
            MooLog.e(TAG, "Lost location permission. Could not request updates. $unlikely")
        }
    }

    /**
     * Removes location updates. Note that in this sample we merely log the
     * [SecurityException].
     */
    fun removeLocationUpdates() {
        MooLog.i(TAG, "Removing location updates")
        try {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
            setRequestingLocationUpdates(this, false)
            // Not reached if removal throws, so the service keeps running.
            stopSelf()
        } catch (unlikely: SecurityException) {
            // Removal failed, so updates may still be active and the flag stays true.
            setRequestingLocationUpdates(this, true)
            MooLog.e(TAG, "Lost location permission. Could not remove updates. $unlikely")
        }
    }

    /**
     * Gets the current location.
     */
    private fun getLastLocation() {
        // The result can be null when no fix is cached, and null is then stored.
        mFusedLocationClient!!.lastLocation
            .addOnSuccessListener { location -> mLocation = location }
    }

    /**
     * Updates the activity with the new location
     * Broadcasts a BROADCAST action.
     */
    fun onNewLocation(location: Location) {
        MooLog.i(TAG, "New location: $location")
        mLocation = location

        LocalBroadcastManager.getInstance(baseContext)
            .sendBroadcast(Intent(Constants.LOCATION_FILTER).putExtra("locationData", location))
    }

    /**
     * Sets the location request parameters.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        // UPDATE_INTERVAL is 1000 * 10 = 10000 ms, FASTEST_INTERVAL 1000 * 3 = 3000 ms.
        mLocationRequest!!.interval = UPDATE_INTERVAL
        mLocationRequest!!.fastestInterval = FASTEST_INTERVAL
        mLocationRequest!!.priority =
            LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Class used for the client Binder.  Since this service runs in the same process as its
     * clients, we don't need to deal with IPC.
     */
    inner class LocalBinder : Binder() {
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }

    /**
     * Returns true if requesting location updates, otherwise returns false.
     *
     * @param context The [Context].
     */
    fun requestingLocationUpdates(context: Context?): Boolean {
        // Returns false when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false)
    }

    /**
     * Changing this string loses previously stored values.
     */
    val KEY_REQUESTING_LOCATION_UPDATES = "requesting_locaction_updates"

    /**
     * Stores the location updates state in SharedPreferences.
     *
     * @param requestingLocationUpdates The location updates state.
     */
    fun setRequestingLocationUpdates(
        context: Context?,
        requestingLocationUpdates: Boolean
    ) {
        // apply() writes to disk asynchronously; later reads in-process see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
            .apply()
    }

    companion object {
        private const val PACKAGE_NAME = "com.google.android.gms.location.sample.locationupdatesforegroundservice"
        private const val TAG = "LocationUpdatesService"

        /**
         * The derived intervals are computed once at class init, so later changes to these seconds
         * values do not affect them.
         */
        var UPDATE_INTERVAL_IN_SECONDS = 10
        var MILLISECONDS_PER_SECOND = 1000

        /**
         * The desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        var UPDATE_INTERVAL: Long = (MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS).toLong()

        /**
         * The fastest rate for active location updates. Updates will never be more frequent
         * than this value.
         */
        var FASTEST_INTERVAL_IN_SECONDS = 3
        /**
         * Int multiplication happens before toLong, so very large seconds values overflow.
         */
        var FASTEST_INTERVAL = (MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS).toLong()

        /**
         * Checks whether THIS service has already been running
         */
        var isLocationServiceRunning = false
    }
}
