/*
 * Drives the terms-and-conditions gate: load either checks stored acceptance against the server or
 * opens the detail screen for settings, and agree, disAgree and doLogout act on the user's choice.
 * Acceptance lives in a LocalData record under the "localData" key. Its syncData flag marks a
 * choice still to be posted, and its timestamp is compared with the server's updatedDate to pick
 * the newer answer. Screens open through createActivity, which may first start the module's
 * activity, and moving on fires the configured "next" event with the context saved by load. The
 * isTransition flag stops the server callback from navigating a second time once validateLocalData
 * has already decided.
 */
package com.melralor.termsconditions.module

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.termsconditions.module.data.AgreementData
import com.melralor.termsconditions.module.data.Data
import com.melralor.termsconditions.module.data.LocalData
import com.melralor.termsconditions.module.data.Repository
import com.melralor.termsconditions.module.interfaces.GetTermsAndCondition
import com.melralor.termsconditions.module.interfaces.PostTermsAndCondition
import com.melralor.termsconditions.module.interfaces.TermsConditionsModule
import com.melralor.termsconditions.module.interfaces.TermsConditionsTemplate
import com.melralor.termsconditions.module.ui.TermsConditionsActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class TermsConditionsModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration),
    TermsConditionsModule {

    companion object {
        private const val TAG = "TermsConditionModuleController"
    }

    // region # Properties
    private var mooContext: MooContext? = null
    /**
     * True once validateLocalData has navigated from stored data, so the later callbacks in
     * initialCheckTerms must not open a second screen.
     */
    private var isTransition = false
    /**
     * Created on first use so moduleId from the base controller is available; every read and write
     * of "localData" and every request goes through it.
     */
    val repository: Repository by lazy { Repository(moduleId) }
    /**
     * The cast only widens the generic type for the base class, so it cannot fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> =
        TermsConditionsActivity::class.java as Class<MooActivity>
    // endregion

    // region # Load and Validate

    override fun load(event: String, context: MooContext?) {
        // Kept for goToDashboard, which passes it to Router.triggerEvent long after load returns.
        mooContext = context
        // Any other event string is ignored, and the stored context is still replaced.
        when (event) {
            "show" -> validateLocalData("login")
            "detailFromSettings", "settingsTermsCondition" -> showDetail("settings")
        }
    }

    private fun validateLocalData(from: String) {

        // Null means nothing was ever stored, which is treated as a first launch.
        val localData = repository.getLocalData("localData")

        // Reset on every validation so a previous run's navigation does not suppress this one.
        isTransition = false
        if (localData == null) {
            // The check starts once the activity exists: an answer arriving earlier would navigate
            // from the previous screen and leave this activity on "Cargando…".
            showProgress { initialCheckTerms(from,true) }
            // The progress path does its own server check, so the stored-data branches below are
            // skipped.
            return
        }

        localData.apply {

            // syncData true means agree saved a choice whose post has not been confirmed yet, so
            // it is re-sent rather than re-checked.
            if (this.syncData) {
                //official data is same as local data for both or one of LDS is null
                if (this.acceptedLocal != null) {
                    // sync again
                    takeActionWrtLDS(this)
                }
            }
            //official data is latest than local data
            else {

                //accepted Local data == same ( if both are true )
                if (this.acceptedLocal == true) {
                    //continue flow
                    goToDashboard()
                    isTransition = true
                }
                //accepted Local data == same ( if both are False)
                else if (this.acceptedLocal == false) {
                    //show-detail
                    showDetail(from)
                    isTransition = true

                }

                // Even after navigating from the stored answer, the server is still asked with a
                // forced update so a newer server decision can overwrite the local record;
                // isTransition keeps that answer from navigating again.
                initialCheckTerms(from,true)
            }
        }
    }

    //Get the Terms and Condition
    private fun initialCheckTerms(from: String,forceUpdate: Boolean = false) {

        // This snapshot is read before the request, and the callback mutates and saves this same
        // object.
        val data: LocalData = repository.getLocalData("localData")
            ?: LocalData()

        repository.getTermsConditions(
            "detail",forceUpdate,
            object : GetTermsAndCondition {
                // First reconciles storage with the server answer, then navigates on
                // response.accepted unless a screen was already chosen.
                override fun onResponse(response: Data) {

                    //on updated date
                    if (response.updatedDate != null) {

                        // Both timestamps become epoch milliseconds in UTC, so they compare as
                        // plain numbers.
                        response.updatedDate?.toTimeLong("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.apply {
                            with(data) {
                                // The server wins only when the local acceptance is not newer:
                                // local 1000 against server 2000 copies the server's accepted flag
                                // and date, while local 3000 keeps the local values.
                                if (acceptedDateLocal.isBlank().not() && acceptedDateLocal.toTimeLong("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let { it <= this@apply } == true) {
                                    this.acceptedLocal = response.accepted
                                    this.acceptedDateLocal = response.updatedDate ?: ""
                                    repository.setLocalData("localData", this)
                                }
                            }
                        }

                    } else if (response.accepted == null) {
                        // A response with neither a date nor an acceptance clears the stored
                        // record back to defaults.
                        repository.setLocalData("localData", LocalData())
                    }

                    // on First launch of App
                    if (data == LocalData()) {
                        with(data) {
                            acceptedLocal = response.accepted
                            acceptedDateLocal = response.updatedDate ?: ""
                            syncData = false
                            repository.setLocalData("localData", this)
                        }
                    }

                    //accepted data of backend and app is either null or false
                    if (response.accepted == null || response.accepted == false) {
                        // Null and false both require the user to answer, but only if
                        // validateLocalData has not already opened a screen.
                        if (isTransition.not())
                            //show detail screen
                            showDetail(from)
                    }
                    // accepted data of backend and app is true
                    else {
                        MooLog.d(TAG, "Get T&C flow")

                        //enable tracking
                        enableUserTracking(true)

                        if (isTransition.not())
                        //go to Dashboard/next flow
                            goToDashboard()
                    }

                }

                // Without a server answer the user is shown the agreement unless a screen was
                // already chosen from stored data.
                override fun onFailure(error: CachedDatasource.Error) {
                    if (isTransition.not()) {
                        //show details screen with agreement
                        showDetail(from)
                    }
                }
            })
    }

    //Action according to last valid time stamp for LDS
    private fun takeActionWrtLDS(data: LocalData) {

        // The caller checks acceptedLocal for null first, so both branches can unwrap it.
        if (data.acceptedLocal!!) {
            repository.saveAgreementValue(
                key = "post",
                forceUpdate = true,
                accepted = data.acceptedLocal!!,
                postTermsAndCondition = object : PostTermsAndCondition {
                    // syncData is cleared only on a non-null response, so a failed post is retried
                    // on the next start.
                    override fun onResponse(response: AgreementData?) {
                        // null: not sent, so it stays to sync at the next start
                        if (response != null) repository.setLocalData("localData", data.apply { syncData = false })
                    }
                },
                updatedDate = data.acceptedDateLocal
            )

            // The accepting user is let through at once, without waiting for the post to finish.
            MooLog.d(TAG, "Sync flow")
            enableUserTracking(true)
            goToDashboard()
        } else {
            repository.saveAgreementValue(
                key = "post",
                forceUpdate = true,
                accepted = data.acceptedLocal!!,
                postTermsAndCondition = object : PostTermsAndCondition {
                    override fun onResponse(response: AgreementData?) {
                        // Logout waits for the post to return, whatever the response, so the
                        // refusal is sent first.
                        doLogout()
                    }
                },
                updatedDate = data.acceptedDateLocal
            )
        }

    }
    // endregion

    // region # Views

    private fun showProgress(then: () -> Unit) {
        // Reuses the cached "detail" template controller if one exists, otherwise asks the base
        // class for a new one.
        val templateController = templates["detail"] ?: getInstanceTemplateController("detail")
        createActivity(onStartActivity = {
            (templateController as TermsConditionsTemplate).showProgress()
            then()
        })
    }

    private fun showDetail(from: String) {
        val templateController = templates["detail"] ?: getInstanceTemplateController("detail")
        createActivity(onStartActivity = {
            (templateController as TermsConditionsTemplate).show(from)
        })
    }

    private fun createActivity(onStartActivity: () -> Unit) {
        // When the module's own activity must be started first, the action runs in onCreated so
        // the template has a screen to draw on; otherwise it runs immediately.
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    onStartActivity()
                }
            })
        } else {
            onStartActivity()
        }
    }

    // endregion

    // region # Actions

    private fun goToDashboard() {
        // If the configuration defines no "next" event, nothing happens and the user stays on the
        // current screen.
        configuration.events["next"]?.let {
            Router.triggerEvent(it, mooContext)
        }
    }

    /**
     * Saves the acceptance locally with syncData true before any network call, so a lost post is
     * re-sent by validateLocalData at the next start.
     */
    override fun agree(from: String) {

        //Get LDS values
        var data: LocalData? = repository.getLocalData("localData")

        //get current Date
        val date = date()

        if (data == null) {
            data = LocalData()
        }

        //Save Agreed changes to LDS,SyncData
        with(data) {
            syncData = true
            acceptedLocal = true
            acceptedDateLocal = date
        }

        MooLog.d(TAG, "Agree flow")
        enableUserTracking(true)

        //set values in LDS
        repository.setLocalData("localData", data)
        // From settings the choice is only saved locally and there is no navigation; only the
        // login flow posts it and moves on.
        if (from == "login") {

            //post agreement to server
            repository.saveAgreementValue(
                key = "post",
                accepted = data.acceptedLocal!!,
                updatedDate = date,
                forceUpdate = true,
                postTermsAndCondition = object : PostTermsAndCondition {
                    override fun onResponse(response: AgreementData?) {
                        // null: not sent, so syncData stays true and the next start posts it
                        if (response != null) data.apply {
                            syncData = false
                            repository.setLocalData("localData", this)
                        }
                    }
                }
            )

            // Go to Dashboard
            goToDashboard()
        }

    }

    /**
     * The refusal is stored, then posted, and the user is logged out once the post returns.
     */
    override fun disAgree(from: String) {

        //Get LDS values
        var data: LocalData? = repository.getLocalData("localData")

        //get current Date
        val date = date()

        if (data == null) {
            data = LocalData()
        }

        //Save disagreed changes to LDS,SyncData
        data.apply {
            // syncData is cleared right away, so validateLocalData later treats this record as
            // already sent.
            syncData = false
            acceptedLocal = false
            acceptedDateLocal = date
            repository.setLocalData("localData", this)
        }

        //post data
        repository.saveAgreementValue(
            key = "post",
            accepted = false,
            updatedDate = date,
            forceUpdate = true,
            postTermsAndCondition = object : PostTermsAndCondition {
                override fun onResponse(response: AgreementData?) {
                    MooLog.d(TAG, "Disagree flow")
                    // Tracking is switched off only after the post returns, just before logout.
                    enableUserTracking(false)
                    doLogout()
                }
            }
        )
    }

    //do Logout
    override fun doLogout() {
        Router.triggerLogout()
    }
    // endregion

    // region # Extensions

    private fun date(): String {
        // Produces the current time in UTC in the same pattern toTimeLong parses, so stored and
        // server dates stay comparable.
        val timeZone = TimeZone.getTimeZone("UTC")
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                this.timeZone = timeZone
            }
        return dateFormatter.format(Date().time)
    }

    /**
     * A blank string gives null; non-blank text that does not match the pattern makes
     * SimpleDateFormat.parse throw ParseException instead of returning null.
     */
    private fun String.toTimeLong(dateFormat: String): Long? {
        return if (isBlank()) {
            null
        } else {
            val dateFormatter =
                SimpleDateFormat(dateFormat, Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            dateFormatter.parse(this)?.time
        }
    }

    private fun enableUserTracking(enable: Boolean) {
        // Sets the shared session's userTracking flag, used by the accept paths and the disagree
        // path.
        session.userTracking = enable
    }

    // endregion

}
