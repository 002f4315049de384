package com.melralor.core.implementations

import android.util.Log
import com.melralor.core.analytics.exceptions.MooExceptionReport

class MooLog {
    companion object {

        /**
         * Equivalent to Log.v, printed only in debug builds
         */
        fun v(tag: String, message: String) {
            // Verbose output goes to Logcat only in debug builds.
            if (BuildConfig.DEBUG == true) Log.v(tag, message)
            log(Log.VERBOSE, message)
        }

        /**
         * Equivalent to Log.d, printed only in debug builds
         */
        fun d(tag: String, message: String?) {
            // The placeholder keeps Log.d from getting a null message.
            if (BuildConfig.DEBUG == true) Log.d(tag, message ?: "Not defined message (message==null)")
            log(Log.DEBUG, message)
        }

        /**
         * Equivalent to Log.e
         */
        fun e(tag: String, message: String, error: Throwable?, context: Map<String, Any>? = null) {
            // Errors are printed in every build, unlike v, d, i and w.
            Log.e(tag, message, error)
            log(Log.ERROR, message, error)
        }

        /**
         * Equivalent to Log.e without an error
         */
        fun e(tag: String, message: String) {
            e(tag, message, null, null)
        }

        /**
         * Records the error in the exception report and logs it with Log.wtf
         */
        fun wtf(tag: String, message: String, error: Throwable? = null, context: Map<String, Any>? = null) {
            // Without a throwable, the message is wrapped in a MooException, so a report is always
            // recorded before printing.
            MooExceptionReport.recordException(error ?: MooException(message))
            Log.wtf(tag, message, error)
        }

        /**
         * Equivalent to Log.i, printed only in debug builds
         */
        fun i(tag: String, message: String) {
            if (BuildConfig.DEBUG == true) Log.i(tag, message)
            log(Log.INFO, message)
        }

        /**
         * Equivalent to Log.w, printed only in debug builds
         */
        fun w(tag: String, message: String) {
            if (BuildConfig.DEBUG == true) Log.w(tag, message)
            log(Log.WARN, message)
        }

        private fun log(level: Int, message: String?, error: Throwable? = null) {
        }
    }
}
