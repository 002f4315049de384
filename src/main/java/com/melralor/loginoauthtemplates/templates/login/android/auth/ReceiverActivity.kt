package com.melralor.loginoauthtemplates.templates.login.android.auth

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Callback activity for OAuth 2.0 login flow.
 */
class ReceiverActivity : AppCompatActivity() {

    /**
     * Whenever the "redirect" activity is started, we switch to AuthManagerActivity,
     * using the same object as intent data - essentially a pass-through to the manager activity.
     */
    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)

        val intent = Intent(this, AuthManagerActivity::class.java)
        // Carries the redirect Uri on to AuthManagerActivity, which returns it as its result;
        // finish() keeps this pass-through off the back stack.
        intent.data = this.intent.data
        startActivity(intent)
        finish()
    }
}
