/*
 * Shows the current attendance session, asks the view model for a new QR code tied to the device
 * location, and lets the user share the QR image or its URL. A button click goes through an
 * optional location permission check and then updateGPSSettings. That either starts
 * LocationUpdatesService, whose local broadcast feeds the receiver registered in
 * onActivityCreated, or calls generateNewQR straight away. generateNewQR sends the stored latitude
 * and longitude to AttendanceViewModel, and LiveData observers then show the QR, an error, or the
 * last update time. Permission dialogs report back through CreateOrDiscardDialogCommunication and
 * PermissionService.Callback, and both routes end in updateGPSSettings.
 */
package com.melralor.attendance.templates.generateQR.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melralor.attendance.R
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.core.Constants
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.helpers.PermissionService
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.GpsUtils
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.showAsToast

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.sql.Timestamp

/**
 * Acts as the MoreDetailCommunication for the subject-change layout and as the
 * CreateOrDiscardDialogCommunication for the permission dialogs it opens.
 */
internal class AttendanceGenerateQRFragment : MooFragment(), MoreDetailCommunication, CreateOrDiscardDialogCommunication  {

    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var currentSessionTitle: MooText
    private lateinit var currentSessionDate: MooText
    private lateinit var currentSessionTime: MooText
    private lateinit var attendanceButton: MooText
    private lateinit var attendanceViewModel: AttendanceViewModel
    /**
     * Passed unchanged to moreDataLayout.setChangeSubject and used nowhere else.
     */
    private var getSubjectEvent: MooEvent? = null
    /**
     * Supplies the token for generateNewQR and enables the subject-change control. It stays null
     * when the argument is absent.
     */
    private var subjectContext: SubjectContext? = null
    /**
     * Supplies the session id for generateNewQR and the title and date texts.
     */
    private var sessionInfo: SessionItem? = null
    private lateinit var qrImage: MooImage
    private lateinit var emptyMessage: MooText
    /**
     * Read only to decide whether the empty placeholder shows on start. The image is never loaded
     * from this value.
     */
    private var qrUrl: String? = null
    private lateinit var shareQRLayout: LinearLayout
    private lateinit var shareQRButton: MooText
    private lateinit var shareUrlButton: MooText
    private lateinit var separator: MooShape
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * When false, the generate button skips the permission check and goes straight to
     * updateGPSSettings.
     */
    private var isAllowedLocation = false
    private var progressDialog: MooProgressDialog? = null
    /**
     * Set only by the generate-QR observer. Until then the share-URL button does nothing.
     */
    private var newQRUrl: String? = null
    /**
     * Kept so that onResume can redraw the last update time after the fragment comes back.
     */
    private var timeStamp: Timestamp? = null
    private var mLocation: Location? = null
    /**
     * Both stay 0.0 until a location broadcast arrives. generateNewQR sends whatever values they
     * hold at that moment.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set after the first broadcast-triggered generation and never cleared in this class. Later
     * location broadcasts only update the coordinates.
     */
    private var isGenerateNewQRApiCalled = false
    /**
     * Records which permission the settings dialog is about, so onActivityResult can re-check it
     * on return.
     */
    private var mPermissionType = ""
    /**
     * Held so that onDestroyView can unregister the same receiver instance.
     */
    private var locationReceiver: BroadcastReceiver? = null

    companion object {
        private const val TAG = "AttendanceGenerateQRFragment"
    }

    // MARK: - Lifecycle

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_attendance_generate_qr, container, false)
        // Each key is optional, and a missing key keeps the field's default. A present key with
        // the wrong type makes the cast throw.
        arguments?.let {
            if (it.containsKey("subjectContext")) {
                subjectContext = it["subjectContext"] as SubjectContext
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.getSerializable("getSubject") as MooEvent
            }
            if (it.containsKey("sessionInfo")) {
                sessionInfo = it["sessionInfo"] as SessionItem
            }
            if (it.containsKey("qrUrl")) {
                qrUrl = it["qrUrl"] as String?
            }
            if (it.containsKey("isAllowedLocation")) {
                isAllowedLocation = it["isAllowedLocation"] as Boolean
            }
        }
        // Stays null when the fragment has no activity yet. Every later use is null-safe.
        progressDialog = this.activity?.let { MooProgressDialog(activity = it) }

        // Scoped to the host activity, so any fragment of the same activity that asks for it gets
        // the same instance and its LiveData.
        attendanceViewModel =
            ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)

        // Must run before the next two calls, because they write to lateinit views that are
        // assigned here.
        initViews(view)
        displayCurrentSessionData()
        applyTheme()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        attendanceButton.text = getString("generateNewQR")

        shareQRButton.text = getString("shareQR")
        shareUrlButton.text = getString("shareUrl")

        attendanceButton.visibility = View.VISIBLE
        // Only the empty case is handled here. A non-empty qrUrl leaves the image as laid out
        // until a new QR arrives.
        if (qrUrl.isNullOrEmpty()) {
            qrImage.setImage(getImage("norecordsimage"))
            emptyMessage.visibility = View.VISIBLE
            emptyMessage.text = getString("emptyList")
        }

        // With location allowed and fine location not yet granted, a dialog opens and the GPS step
        // waits for the user. In every other case the GPS step starts at once.
        attendanceButton.setOnClickListener{
            if(isAllowedLocation){
                val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                if(permission!= PackageManager.PERMISSION_GRANTED) {
                    showLocationDialog()
                } else {
                    updateGPSSettings()
                }
            }else{
                updateGPSSettings()
            }
        }

        shareQRButton.setOnClickListener{
            shareQRImage()
        }

        shareUrlButton.setOnClickListener{
            newQRUrl?.let {
                shareUrl(it)
            }
        }

        // The subject-change control is wired only when a subject context was passed in.
        subjectContext?.let {
            moreDataLayout.setChangeSubject(
                it,
                this,
                getSubjectEvent,
                this@AttendanceGenerateQRFragment.templateId,
                this@AttendanceGenerateQRFragment.templateController.moduleController.moduleId,
                this@AttendanceGenerateQRFragment
            )
        }

        moreDataLayout.hideMoreInfoLayout()

        // An empty qrUrl in the result only closes the progress dialog, leaving the image and the
        // share options as they were.
        attendanceViewModel.observeAttendanceGenerateQR().observe(viewLifecycleOwner) {
            progressDialog?.dismissDialog()
            MooLog.d(TAG, "QR: ${it.qrUrl}")
            if (it.qrUrl.isNotEmpty()) {
                newQRUrl = it.qrUrl
                newQRUrl?.let {url ->
                    qrImage.fromUrl(url, getImage("squareplaceholder"))
                }
                emptyMessage.visibility = View.GONE
                // The share options appear only after the first QR is successfully shown.
                shareQRLayout.visibility = View.VISIBLE
            }
        }

        attendanceViewModel.observeGenerateQRError().observe(viewLifecycleOwner) {
            progressDialog?.dismissDialog()
            showErrorOnAlert(it)
            MooLog.d(TAG, "QRERROR: ${it.message}")
        }

        // Stores the value as well as showing it, so it survives a pause.
        attendanceViewModel.observeLastUpdateGenerateQR().observe(viewLifecycleOwner) {
            timeStamp = it
            setLastUpdate(date = it)
        }
    }

    /**
     * Each branch shows a toast and also queues a status message whose key joins the module id
     * with the template controller's id.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        // A non-null exception that is not a DatasourceException shows the same generic error
        // as a null exception.
        exception?.let {
            if (it is DatasourceException) {
                when (it.type) {
                    // A maintenance error shows the server message as a toast, if it has one, plus
                    // the maintenance status.
                    ErrorType.MAINTENANCE -> {
                        it.message?.let { it1 -> it1.showAsToast() }
                        val maintenanceStatus = theme.getStyle("maintenanceStatus")
                        StatusManager.enqueueMessage(
                            getString("maintenanceList"),
                            this.templateController.moduleController.moduleId + this.templateController.id,
                            maintenanceStatus
                        )
                    }
                    else -> {
                        getString("errorResponse").showAsToast()
                        val errorStatus = theme.getStyle("navigation_alert")
                        StatusManager.enqueueMessage(
                            getString("statusErrorMessage"),
                            this.templateController.moduleController.moduleId + this.templateController.id,
                            errorStatus
                        )
                    }
                }
            } else {
                // Calls itself with no argument, which falls through to the null branch below.
                showErrorOnAlert()
            }
        } ?: run{
            getString("errorResponse").showAsToast()
            val errorStatus = theme.getStyle("navigation_alert")
            StatusManager.enqueueMessage(
                getString("statusErrorMessage"),
                this.templateController.moduleController.moduleId + this.templateController.id,
                errorStatus
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered on the local broadcast manager, so only broadcasts sent inside this app with
        // the location filter action reach it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A broadcast without the extra sets mLocation to null and leaves the stored
                    // coordinates unchanged.
                    mLocation = intent.getParcelableExtra("locationData")

                    mLocation?.let {
                        latitude = it.latitude
                        longitude = it.longitude
                        // Only the first location after the fragment is created triggers a
                        // request. Without the flag, every update from the service would send
                        // another request.
                        if(!isGenerateNewQRApiCalled) {
                            generateNewQR()
                            isGenerateNewQRApiCalled = true
                        }
                    }

                    MooLog.d(TAG, "SessionLocation: ${mLocation.toString()}")
                    MooLog.d(TAG, "LAT&LONG: $latitude $longitude")
                }
            }.also { locationReceiver = it }, IntentFilter(Constants.LOCATION_FILTER)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 re-checks the permission recorded in mPermissionType. If it is now granted, the
        // dialog closes and the GPS step continues. If it is still denied, nothing changes.
        when (requestCode) {
            100 -> {
                val permission = ContextCompat.checkSelfPermission(requireContext(), mPermissionType)
                if(permission==PackageManager.PERMISSION_GRANTED) {
                    createOrDiscardDialog?.dismiss()
                    MooLog.d(TAG, "PERMISSION: ACCEPTED")
                    updateGPSSettings()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLastUpdate(date = timeStamp)
    }

    override fun onPause() {
        super.onPause()
        // Closes the dialog so it does not outlive the visible fragment. The response observers
        // close it too.
        progressDialog?.dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration made in onActivityCreated. Without it the receiver would keep
        // writing to a fragment whose views are gone.
        locationReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        locationReceiver = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location service that updateGPSSettings may have started. Stopping a service
        // that is not running does nothing.
        val serviceIntent = Intent(context, LocationUpdatesService::class.java)
        context?.stopService(serviceIntent)
    }

    // MARK: - Private

    private fun initViews(view: View) {
        moreDataLayout = view.findViewById(R.id.more)
        currentSessionTitle = view.findViewById(R.id.current_session_title)
        currentSessionDate = view.findViewById(R.id.current_session_date)
        currentSessionTime = view.findViewById(R.id.current_session_time)
        attendanceButton = view.findViewById(R.id.attendance_button)
        qrImage = view.findViewById(R.id.qr_image)
        emptyMessage = view.findViewById(R.id.empty_message)
        shareQRLayout = view.findViewById(R.id.share_qr_layout)
        shareQRButton = view.findViewById(R.id.share_qr_button)
        shareUrlButton = view.findViewById(R.id.share_url_button)
        separator = view.findViewById(R.id.separator)
    }

    private fun displayCurrentSessionData() {
        currentSessionTitle.text = "${getString("currentSession")}:"
        currentSessionTime.text = sessionInfo?.subtitle
        // The date stays empty when there is no session or no start date.
        currentSessionDate.text = sessionInfo?.startDate?.let { getFormattedDate(it, "dd/MM/yyyy") }
    }

    /**
     * Each style is optional, and a missing one leaves that view with its layout styling.
     */
    private fun applyTheme() {
        theme.let {
            it.getStyle("sessionActionButton")?.let { actionButton ->
                attendanceButton.setStyle(actionButton)
            }

            it.getStyle("sessionTitle")?.let { sessionTitle ->
                currentSessionTitle.setStyle(sessionTitle)
            }

            it.getStyle("sessionDate")?.let { sessionDate ->
                currentSessionDate.setStyle(sessionDate)
            }

            it.getStyle("sessionSubtitle")?.let { sessionSubTitle ->
                currentSessionTime.setStyle(sessionSubTitle)
            }

            it.getStyle("shareTitle")?.let { shareTitle ->
                shareQRButton.setStyle(shareTitle)
                shareUrlButton.setStyle(shareTitle)
            }

            it.getStyle("separator")?.let { separator ->
                this.separator.setStyle(separator)
            }

            it.getStyle("request_state_message")?.let { message ->
                emptyMessage.setStyle(message)
            }
        }
    }

    private fun showLocationDialog() {
        // When no rationale is due, the dialog offers to open app settings and records the
        // permission so onActivityResult can check it. Otherwise the dialog asks for the
        // permission and calls back onClickAllowPermission.
        if(!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)){
            mPermissionType = Manifest.permission.ACCESS_FINE_LOCATION
            showPermissionInfoDialog(getString("permissionPopUpAlertTitle"),
                getString("openSettings"), "decisionPopupDefaultBtn",
                false, getString("permissionPopUpAlertDescription"),
                openAppSettings = true, permissionDeniedText = getString("deviceLocation"))
        } else {
            showPermissionInfoDialog(getString("enableLocationTitle"),
                getString("enableLocation"), "decisionPopupDefaultBtn", false,
                getString("enableLocationSubtitle"), permissionType = Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun showPermissionInfoDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        descriptionString: String,
        permissionType: String? = null,
        openAppSettings: Boolean = false,
        permissionDeniedText: String? = null,
        hideCancelBtn: Boolean = false
    ) {
        // Closes any dialog already open, so only one permission dialog shows at a time.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, dialogTitle,
            continueBtnTitle, getString("cancel"), continueBtnThemeKey,isDiscardBtnEnabled , this,
            hideCancelBtn, true, descriptionString, permissionType, openAppSettings, permissionDeniedText)
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    private fun generateNewQR() {
        progressDialog?.show(getString("loading"))
        // Requires subjectContext and sessionInfo from the arguments, because the non-null
        // assertions throw if either is missing.
        attendanceViewModel.getAttendanceGenerateQR(true, subjectContext!!.token, sessionInfo!!.sessionId, com.melralor.attendance.module.data.Location(latitude, longitude))
    }

    private fun updateGPSSettings() {
        // The callback goes on whatever GPS status it reports.
        GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                // If the service is not running, starting it leads to a broadcast and then to
                // generateNewQR in the receiver. If it is already running, generation happens now
                // with the last stored coordinates.
                if (!LocationUpdatesService.isLocationServiceRunning) {
                    val serviceIntent = Intent(requireContext(), LocationUpdatesService::class.java)
                    requireContext().startService(serviceIntent)
                } else {
                    generateNewQR()
                }
            }
        })
    }

    private fun shareUrl(url: String) {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(sharingIntent, getString("chooseUrlApp")))
    }

    /**
     * onRefuse acts only when exactly one permission was refused and no rationale is due, and then
     * points the user to app settings. Several refusals at once are ignored.
     */
    private val callback: PermissionService.Callback = object : PermissionService.Callback {
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            if (refusePermissions.size == 1){
                if (!shouldShowRequestPermissionRationale(refusePermissions[0])) {
                    MooLog.d(TAG, "PERMISSION NEVER ASK AGAIN: ${refusePermissions[0]}")
                    mPermissionType = refusePermissions[0]
                    showPermissionInfoDialog(
                        getString("permissionPopUpAlertTitle"),
                        getString("openSettings"), "decisionPopupDefaultBtn",
                        false, getString("permissionPopUpAlertDescription"),
                        openAppSettings = true, permissionDeniedText = getString("deviceLocation"))
                }
            }
        }

        override fun onFinally() {
            MooLog.d(TAG, "LOCATION PERMISSION")
            // Continues to the GPS step once PermissionService reports that the request is
            // finished.
            updateGPSSettings()
        }
    }

    private fun shareQRImage() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("image/*")
        // Requires the QR view to hold a BitmapDrawable, since the cast throws otherwise.
        val bitmapDrawable = qrImage.drawable as BitmapDrawable
        val bitmap = bitmapDrawable.bitmap
        // If the file could not be written, an error toast shows and nothing is shared.
        val bmpToUri = getLocalBitmapUri(bitmap) ?: run {
            getString("errorResponse").showAsToast()
            return
        }
        intent.putExtra(Intent.EXTRA_STREAM, bmpToUri)
        // Lets the receiving app read the FileProvider URI without holding storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString("chooseImageApp")))
    }

    private fun getLocalBitmapUri(bmp : Bitmap): Uri? {
        // The millisecond timestamp gives each share its own file in the app-specific pictures
        // directory.
        val file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png")
        var bmpUri: Uri? = null
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so Android ignores the quality value of 90 for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            try {
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The authority must match a FileProvider declared for this package with the
            // ".fileprovider" suffix, or getUriForFile throws.
            bmpUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                file
            )

        } catch (e: FileNotFoundException) {
            // If the file cannot be opened, the method returns null and the caller shows an error
            // instead of sharing.
            e.printStackTrace()
        }
        return bmpUri
    }

    override fun onClickAllowPermission(permissionType: String) {
        // Only fine location is handled, and any other permission type is ignored. The request
        // goes through PermissionService, with its outcome routed to callback.
        when (permissionType) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                activity?.let {
                    PermissionService(it, this).request(
                        arrayOf(
                            PermissionConstants().PERMISSIONS[9]
                        ), callback
                    )
                }
            }
        }
    }

    /**
     * Called by the dialog when it was opened with openAppSettings set. The return is handled in
     * onActivityResult.
     */
    override fun navigateToAppSettings() {
        openAppSettings()
    }

    /**
     * Hands the raw grant results to PermissionService, which calls onRefuse and onFinally on
     * callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionService.handler(callback, grantResults, permissions)
    }

    // MARK: - MoreDetailCommunication / CreateOrDiscardDialogCommunication
    override fun onMoreDetailClick() {}
    /**
     * Intentionally empty, because the permission dialogs act only through onClickAllowPermission
     * and navigateToAppSettings.
     */
    override fun onClickContinue() {}

    override fun onClickDiscard() {}
}
