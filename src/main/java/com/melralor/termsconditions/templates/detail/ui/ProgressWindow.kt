/*
 * Fragment that shows a loading dialog when created, disables the side menu each time it resumes,
 * and hides the dialog when paused.
 */
package com.melralor.termsconditions.templates.detail.ui

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.MooProgressDialog

class ProgressWindow: MooFragment() {

    private lateinit var progressDialog: MooProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = MooProgressDialog(requireContext())
        progressDialog.show(getString("loading"))
    }

    override fun onResume() {
        super.onResume()
        disableSideMenu()
    }

    override fun onPause() {
        super.onPause()
        // The dialog is shown only in onCreate, so after a pause it stays hidden when the fragment
        // resumes.
        progressDialog.hide()
    }
}
