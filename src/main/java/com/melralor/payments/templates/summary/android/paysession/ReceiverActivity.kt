/*
 * Passes the data URI of the incoming intent to SessionManagerActivity, then finishes immediately.
 */
package com.melralor.payments.templates.summary.android.paysession

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Forwards the received data to the session activity (see [SessionManagerActivity]).
 */
class ReceiverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceBundle: Bundle?) {

        super.onCreate(savedInstanceBundle)

        // Only the data URI is copied; the new intent carries no extras from the incoming one.
        val intent = Intent(this, SessionManagerActivity::class.java)
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }
}
