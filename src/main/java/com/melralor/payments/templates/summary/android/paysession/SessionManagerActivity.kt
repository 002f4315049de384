/*
 * Launches a stored intent once and, when this activity resumes again, returns a result to its
 * caller and finishes. The sessionStarted flag tells the first onResume (launch) from the later
 * one (return), and it is written to saved state so a recreated activity does not launch twice.
 * The result carries the data URI of whichever intent is current at completion, often one
 * delivered through onNewIntent.
 */
package com.melralor.payments.templates.summary.android.paysession

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralor.core.implementations.MooLog

/**
 * Manages the opening and returning from applications
 *
 */
class SessionManagerActivity : AppCompatActivity() {

    /**
     * False until the first onResume launches; once true, any later onResume ends the session.
     */
    private var sessionStarted: Boolean = false
    private var authIntent: Intent? = null

    companion object {
        const val TAG = "SessionManagerActivity"
        const val KEY_SESSION_STARTED = "sessionStarted"
        const val KEY_SESSION_INTENT = "sessionIntent"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            sessionStarted =
                savedInstanceState.getBoolean(
                    KEY_SESSION_STARTED,
                    false
                )
            authIntent = savedInstanceState.getParcelable(KEY_SESSION_INTENT)
            MooLog.d(TAG, "SAVED authStarted: $sessionStarted; sessionIntent: $authIntent")
        } else {
            val extras = intent.extras
            if (extras != null) {
                // On a fresh start, the intent to open comes from the launch extras; without
                // extras authIntent stays null.
                authIntent = extras.getParcelable(KEY_SESSION_INTENT)
                MooLog.d(
                    TAG,
                    "NOT SAVED authStarted: $sessionStarted"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If authIntent is null nothing is launched, but the flag is still set, so the next resume
        // completes the session.
        if (!sessionStarted) {
            sessionStarted = true
            MooLog.d(TAG, "Opening url; intent: $authIntent")
            authIntent?.let { startActivity(it) }
        } else {
            MooLog.d(TAG, "Session complete")
            sessionComplete()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the activity's intent lets sessionComplete read the data of the newly
        // delivered intent instead of the launch intent's data.
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated activity would start with sessionStarted false and launch
        // authIntent again.
        outState.putBoolean(KEY_SESSION_STARTED, sessionStarted)
    }

    /**
     * Ends session processing
     *
     * [resultCode][Activity.RESULT_OK] on success, otherwise [Activity.RESULT_CANCELED]
     */
    private fun sessionComplete() {
        MooLog.d(TAG, "Completed Session intent=${this.intent} data=${this.intent.data}")
        // Example: a returned intent with a data URI yields RESULT_OK plus that URI, and an intent
        // without data yields RESULT_CANCELED.
        if (this.intent?.data != null) {
            val intent = Intent()
            intent.data = this.intent.data
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
    }
}
