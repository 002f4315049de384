package com.melralor.loginoauthtemplates.templates.login.android.auth

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.melralor.core.implementations.MooLog

/**
 * Activity without a UI of its own: it starts the authorization intent it was given
 * and, once the flow comes back to it, returns the redirect Uri to the caller as its result.
 */
class AuthManagerActivity : AppCompatActivity() {

    /**
     * Saved in onSaveInstanceState so that a recreated activity completes the flow instead of
     * launching the authorization intent a second time.
     */
    private var sessionStarted: Boolean = false
    private var authIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            sessionStarted = savedInstanceState.getBoolean(KEY_AUTHENTICATION_STARTED, false)
            authIntent = savedInstanceState.getParcelable(KEY_AUTHENTICATION_INTENT)
            MooLog.d(TAG, "SAVED authStarted: $sessionStarted; authIntent: $authIntent")
        } else {
            intent.extras?.apply {
                authIntent = getParcelable(KEY_AUTHENTICATION_INTENT)

                MooLog.d(TAG, "NOT SAVED authStarted: $sessionStarted")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume launches the auth intent. Any later resume means control came back,
        // whether or not a redirect arrived, so the result is set and the activity finishes.
        if (!sessionStarted) {
            sessionStarted = true

            MooLog.d(TAG, "Opening url; intent: $authIntent")

            authIntent?.let {
                startActivity(it)
            }
        } else {
            //capture the response passed back by the auth flow
            //and return its uri to the caller wrapped in a new Intent
            MooLog.d(TAG, "Session complete")

            sessionComplete()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that sessionComplete reads the redirect Uri; otherwise
        // intent.data would still be the launch intent's.
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTHENTICATION_STARTED, sessionStarted)
    }

    private fun sessionComplete() {
        MooLog.d(TAG, "intent=$intent data=${intent?.data}")

        // No data means no redirect reached this activity, so the caller gets RESULT_CANCELED.
        if (intent?.data != null) {
            val returnIntent = Intent()
            returnIntent.data = intent.data
            setResult(RESULT_OK, returnIntent)
        } else {
            setResult(RESULT_CANCELED)
        }
    }

    companion object {
        const val TAG = "AuthManagerActivity"
        const val KEY_AUTHENTICATION_STARTED = "authStarted"
        const val KEY_AUTHENTICATION_INTENT = "authIntent"
    }
}
