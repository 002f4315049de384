package com.melralor.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.melralor.core.implementations.AndroidApplication
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Network state of the device, read from the ConnectivityManager's active network.
 */
object ConnectivityHelper {

    /**
     * Filled by a receiver of the connectivity broadcasts, registered on first use.
     */
    private val connectedSubject: BehaviorSubject<Boolean> by lazy {
        BehaviorSubject.createDefault(isConnected()).also { subject ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    subject.onNext(isConnected())
                }
            }
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            val context = AndroidApplication.applicationContext()
            // The broadcast comes from the system, which reaches receivers that are not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = AndroidApplication.applicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Emits the current state, then each change.
     */
    fun isConnectedObservable(): Observable<Boolean> = connectedSubject.distinctUntilChanged()
}
