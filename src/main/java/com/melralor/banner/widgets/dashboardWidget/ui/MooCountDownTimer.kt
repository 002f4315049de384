/*
 * Counts down once per second, ignores each tick and, when the time runs out, calls stopedRunTimer
 * on the given communication object.
 */
package com.melralor.banner.widgets.dashboardWidget.ui

import android.os.CountDownTimer

class MooCountDownTimer(
    private val timerCommunication: MooBannerTimerCommunication,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, COUNT_DOWN_INTERVAL) {
    companion object {
        const val COUNT_DOWN_INTERVAL = 1000L
        const val MILLIS = 1000
    }

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        timerCommunication.stopedRunTimer()
    }
}
