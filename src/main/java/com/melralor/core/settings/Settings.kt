/*
 * Asks the server for the app's status, sending the stored configuration version, and turns the
 * reply into a Status for the caller. checkStatus fetches the response and applySettings branches
 * on its state. Update and maintenance replies show a non-cancelable dialog on the current
 * activity and suspend until a button resumes the coroutine. A new configuration is checked
 * against its MD5 hash before ConfigurationManager saves it.
 */
package com.melralor.core.settings

import android.content.DialogInterface
import android.net.Uri
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.network.NetworkManager
import com.melralor.core.network.error.NetworkException
import com.melralor.core.settings.contracts.status.AppStatusResponse
import com.melralor.core.settings.contracts.status.NewConfig
import com.melralor.core.settings.contracts.status.State
import com.melralor.core.settings.contracts.status.StatusResource
import com.melralor.core.utils.CheckSum
import com.melralor.core.utils.StoreUtils
import com.melralor.core.utils.fromHtml
import com.melralor.core.utils.toUri
import com.melralor.core.utils.verifyHash
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object Settings {

    const val TAG = "Settings"

    /**
     * Only NetworkException is caught and mapped to Status.Normal, so an unreachable server never
     * blocks the app; any other exception reaches the caller.
     */
    suspend fun checkStatus(): Status {
        val settings: AppStatusResponse

        try {
            val configurationVersion = ConfigurationManager.configurationVersion()
            settings = NetworkManager.getAsyncData(StatusResource(), StatusResource.setStatusParams(configurationVersion))
            return applySettings(settings)
        } catch (e: NetworkException) {
            return Status.Normal
        }
    }

    private suspend fun applySettings(settings: AppStatusResponse): Status {
        // A NEWCONFIG state without a newConfig payload is treated as Normal rather than as an
        // error.
        return when(settings.state) {
            State.APPUPDATE -> appUpdate(settings.marketUrl?.toUri(), settings.message, forced = false)
            State.FORCEAPPUPDATE -> appUpdate(settings.marketUrl?.toUri(), settings.message, forced = true)
            State.MAINTENANCE -> disableApp(settings.message)
            State.NEWCONFIG -> {
                settings.newConfig?.let {
                    newConfig(it)
                } ?: Status.Normal
            }
            State.NORMAL -> Status.Normal
        }
    }

    /**
     * A null URI (no marketUrl, or toUri gave null) skips the prompt and returns Normal, even for
     * a forced update.
     */
    private suspend fun appUpdate(marketUri: Uri?, message: String?, forced: Boolean): Status {
        if (marketUri == null) {
            MooLog.d(TAG, "Invalid market's url")
            return Status.Normal
        }

        return openMarket(marketUri, message, forced)
    }

    /**
     * Resumes exactly once: at once with Error if the activity is finishing, otherwise when Close
     * is pressed, which also ends the task. Because the dialog is not cancelable, that button is
     * the only way out.
     */
    private suspend fun disableApp(message: String?) = suspendCoroutine<Status> { continuation ->
        val activity = Navigator.currentActivity

        if (activity.isFinishing) continuation.resume(Status.Error)
        else {
            val spanned = getSpanned(message, MooResources.getMooString("maintenanceMessage"))
            AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(MooResources.getMooString("maintenanceTitle"))
                .setMessage(spanned)
                .setPositiveButton(MooResources.getMooString("close"), object: DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        activity.finishAndRemoveTask()
                        continuation.resume(Status.Error)
                    }
                })
                .show()
        }
    }

    /**
     * The payload is turned back into a string and that text is hashed, so the server's hash must
     * match this serialization. A hash mismatch or a save returning false keeps Status.Normal; any
     * exception yields Error.
     */
    private fun newConfig(config: NewConfig): Status {
        try {
            val data = config.data.toString()
            val hash = config.hash

            if (!data.verifyHash(hash, CheckSum.Algorithm.MD5)) {
                MooLog.d(TAG, "Configuration verification failed")
                return Status.Normal
            }

            // runBlocking lets this non-suspending function wait for the suspending save before
            // choosing the Status.
            return runBlocking {
                if (ConfigurationManager.saveConfiguration(data, config.configVersion)) {
                    Status.NewConfig
                } else {
                    Status.Normal
                }
            }
        } catch (e: Exception) {
            when (e) {
                is JSONException ->
                    MooLog.e(TAG, "")
                is IllegalArgumentException ->
                    MooLog.e(TAG, "")
            }

            return Status.Error
        }
    }

    /**
     * Suspends until the positive button is pressed. When forced, Close ends the task and resumes
     * with Error; otherwise Continue resumes with Normal. The neutral button never resumes the
     * coroutine, so after visiting the store the user must still choose.
     */
    private suspend fun openMarket(uri: Uri, message: String?, forced: Boolean = false) = suspendCoroutine<Status> { continuation ->
        val activity = Navigator.currentActivity

        // A finishing activity cannot host the dialog, so the prompt is skipped and Error
        // returned.
        if (activity.isFinishing) continuation.resume(Status.Error)
        else {
            val spanned = getSpanned(message, MooResources.getMooString(if (forced) "forceUpdateMessage" else "updateMessage"))

            val dialogBuilder = AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(MooResources.getMooString(if (forced) "forceUpdateTitle" else "updateTitle"))
                .setMessage(spanned)
                .setNeutralButton(MooResources.getMooString("goToMarket"), object: DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) { }
                })

            if (forced) {
                dialogBuilder
                    .setPositiveButton(MooResources.getMooString("close"), object: DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface?, p1: Int) {
                            activity.finishAndRemoveTask()
                            continuation.resume(Status.Error)
                        }

                    })
            } else {
                dialogBuilder
                    .setPositiveButton(MooResources.getMooString("continueButton"), object: DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface?, p1: Int) {
                            continuation.resume(Status.Normal)
                        }

                    })
            }

            // getButton only returns the button after show() has built the dialog, so the neutral
            // listener is swapped here rather than on the builder.
            val dialog = dialogBuilder.show()
            // Replaces the neutral button's listener so the dialog stays open after going to the market
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    StoreUtils.openUri(uri)
                }

            })
        }
    }

    /**
     * Uses the server message when it is non-null and fromHtml returns a result; otherwise the
     * localized default is wrapped as plain, unstyled text.
     */
    private fun getSpanned(htmlString: String?, defaultString: String): Spanned {
        htmlString?.let {
            it.fromHtml()?.let {
                return it
            }
        }

        return SpannedString(defaultString)
    }
}
