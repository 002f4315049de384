/*
 * Activity the module controller returns from getActivity; onCreate only defers to MooActivity.
 */
package com.melralor.multiconfiguration.module.ui

import android.os.Bundle

import com.melralor.core.implementations.MooActivity

class MultiConfigurationActivity: MooActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
