/*
 * Shows the current attendance session and lets staff generate and share an attendance QR code for
 * it, with location optionally required. A button tap checks location permission when
 * isAllowedLocation is set, then goes to updateGPSSettings. That either starts
 * LocationUpdatesService, whose location broadcast triggers generateNewQR through the receiver, or
 * calls generateNewQR directly when the service is already running. The activity-scoped
 * AttendanceViewModel returns the new QR URL, an error, or a last-update timestamp through
 * LiveData observers that update the view. Sharing sends either the URL as text or the displayed
 * QR bitmap, written to a PNG file and exposed through a FileProvider URI.
 */
package com.melralor.supportstaff.templates.generateQR.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melralor.core.Constants
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.helpers.fromUrl
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.helpers.PermissionService
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.GpsUtils
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.SessionItem

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.sql.Timestamp
import java.util.ArrayList

/**
 * The fragment passes itself as the listener to the permission dialog and to moreDataLayout, so
 * their callbacks come back to the overrides below.
 */
class AttendanceGenerateQRFragment : MooFragment(),
    MoreDetailCommunication,
    CreateOrDiscardDialogCommunication {
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var currentSessionTitle: MooText
    private lateinit var currentSessionDate: MooText
    private lateinit var currentSessionTime: MooText
    private lateinit var attendanceButton: MooText
    private lateinit var qrImage: MooImage
    private lateinit var emptyMessage: MooText
    private lateinit var shareQRButton: MooText
    private lateinit var shareUrlButton: MooText
    private lateinit var shareQRLayout: LinearLayout
    private lateinit var attendanceViewModel: AttendanceViewModel
    /**
     * Read from the arguments and used only when the view is created, to decide whether to show
     * the empty state. The URL that is shown and shared is newQRUrl.
     */
    private var qrUrl: String? = null
    /**
     * Set only by the generate-QR observer when it gets a non-empty URL. While it is null, the
     * share-URL button does nothing.
     */
    private var newQRUrl: String? = null
    private var subjectContext: SubjectContext? = null
    private var getSubjectEvent: MooEvent? = null
    private var sessionInfo: SessionItem? = null
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    private lateinit var progressDialog: MooProgressDialog
    /**
     * When true, a tap on the generate button first requires ACCESS_FINE_LOCATION. When false, the
     * tap goes straight to updateGPSSettings.
     */
    private var isAllowedLocation = false
    private lateinit var sharedPreference: SharedPreferences
    private var mLocation: Location? = null
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * latitude and longitude hold the last coordinates from a location broadcast, or 0.0 before
     * any broadcast arrives. generateNewQR sends whatever they hold at that moment.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Makes sure only the first location broadcast starts a QR request. Later broadcasts only
     * refresh the coordinates.
     */
    private var isGenerateNewQRApiCalled: Boolean = false
    private lateinit var separator: MooShape
    /**
     * The permission checked again in onActivityResult. It stays empty until one of the
     * open-settings dialog paths sets it.
     */
    private var mPermissionType: String = ""
    /**
     * The latest value from observeLastUpdateGenerateQR, kept so that onResume can apply it again.
     */
    private var timeStamp: Timestamp?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "STAFF_DATA" preferences supply "supportToken" to generateNewQR and "type" to the
        // header in onResume. Both run after onCreate, so the lateinit is set by then.
        sharedPreference = requireActivity().getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(
                R.layout.staff_fragment_attendance_generate_qr,
                container,
                false
            )
        // Each argument is optional, and a missing key leaves the field's default. A key that is
        // present with a value of the wrong type makes its cast throw.
        arguments?.let {
            if (it.containsKey("subjectContext")) {
                subjectContext = it.get("subjectContext") as SubjectContext
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.getSerializable("getSubject") as MooEvent
            }
            if (it.containsKey("sessionInfo")) {
                sessionInfo = it.get("sessionInfo") as SessionItem
            }
            if (it.containsKey("qrUrl")) {
                qrUrl = it.get("qrUrl") as String
            }
            if (it.containsKey("isAllowedLocation")) {
                isAllowedLocation = it.get("isAllowedLocation") as Boolean
            }
        }
        progressDialog = MooProgressDialog(requireContext())
        attendanceViewModel = ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)
        // initViews must run before displayCurrentSessionData and applyTheme, because both use the
        // lateinit views it assigns.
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

        // With no URL passed in, the placeholder image and the "emptyList" message are shown until
        // the first generated QR arrives.
        if (qrUrl.isNullOrEmpty()) {
            qrImage.setImage(getImage("norecordsimage"))
            emptyMessage.visibility = View.VISIBLE
            emptyMessage.text = getString("emptyList")
        }
        attendanceButton.setOnClickListener {
            if (isAllowedLocation) {
                // If location is required and not yet granted, the permission dialog takes over.
                // The flow goes on from onActivityResult, or from the permission callback's
                // onFinally.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showLocationDialog()
                    return@setOnClickListener
                }
            }
            // Reached when location is not required or the permission is already granted.
            updateGPSSettings()
        }
        shareQRButton.setOnClickListener {
            shareQRImage()
        }
        shareUrlButton.setOnClickListener {
            newQRUrl?.let { link -> shareUrl(link) }
        }
        subjectContext?.let {
            moreDataLayout.setChangeSubject(
                subjectContext = it,
                moreDetailCommunication = this,
                mooEvent = getSubjectEvent,
                templateId = templateId,
                moduleId = templateController.moduleController.moduleId,
                context = this@AttendanceGenerateQRFragment
            )
        }
        // The subject switcher is set up first, when a subjectContext was passed, and the
        // extra-info area is hidden in every case.
        moreDataLayout.hideMoreInfoLayout()

        // The observers use the fragment's view lifecycle as owner, while the ViewModel is scoped
        // to the activity.
        attendanceViewModel.observeAttendanceGenerateQR().observe(viewLifecycleOwner, Observer { res ->
            progressDialog.dismissDialog()
            MooLog.d("QR", res.qrUrl)
            // A null or empty URL only dismisses the progress dialog. The previous QR and the
            // visibility of the share buttons stay as they were.
            if (!res.qrUrl.isNullOrEmpty()) {
                newQRUrl = res.qrUrl
                newQRUrl?.let {
                    qrImage.fromUrl(it, getImage("squareplaceholder"))
                }
                emptyMessage.visibility = View.GONE
                shareQRLayout.visibility = View.VISIBLE
            }
        })
        attendanceViewModel.observeGenerateQRError().observe(viewLifecycleOwner, Observer { error ->
            progressDialog.dismissDialog()
            // Errors are reported through toasts and StatusManager, and the progress dialog shown
            // by generateNewQR is closed first.
            showErrorOnAlert(error)
            MooLog.d("QRERROR", error.message)
        })
        attendanceViewModel.observeLastUpdateGenerateQR().observe(viewLifecycleOwner, Observer { res ->
            timeStamp=res
            setLastUpdate(res)
        })
    }

    /**
     * Errors that are not a DatasourceException, and a null error, are handled like a
     * non-maintenance datasource error.
     */
    private fun showErrorOnAlert(error: Exception? = null) {
        if (error != null) {
            when (error) {
                is DatasourceException -> {
                    when (error.type) {
                        // Maintenance errors show the server's own message and queue the
                        // "maintenanceList" status. Other datasource errors show the generic
                        // "errorResponse" text instead. Both use moduleId + templateController.id
                        // as the status key.
                        ErrorType.MAINTENANCE -> {
                            error.message?.showAsToast()
                            val statusStyle = theme.getStyle("maintenanceStatus")
                            StatusManager.enqueueMessage(
                                getString("maintenanceList"),
                                templateController.moduleController.moduleId + templateController.id,
                                statusStyle
                            )
                        }
                        else -> {
                            getString("errorResponse").showAsToast()
                            val statusErrorStyle = theme.getStyle("navigation_alert")
                            StatusManager.enqueueMessage(
                                getString("statusErrorMessage"),
                                templateController.moduleController.moduleId + templateController.id,
                                statusErrorStyle
                            )
                        }
                    }
                }
                else -> showErrorOnAlert()
            }
        } else {
            getString("errorResponse").showAsToast()
            val statusErrorStyle = theme.getStyle("navigation_alert")
            StatusManager.enqueueMessage(
                getString("statusErrorMessage"),
                templateController.moduleController.moduleId + templateController.id,
                statusErrorStyle
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The receiver is registered here and unregistered in onDestroyView, and it is kept in
        // locationReceiver so that the same instance can be removed.
        LocalBroadcastManager.getInstance(this@AttendanceGenerateQRFragment.requireContext())
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // An intent without "locationData" gives null. In that case the coordinates
                    // and the flag stay unchanged, and only the log lines run.
                    mLocation = intent.getParcelableExtra("locationData")
                    mLocation?.let {
                        latitude = it.latitude
                        longitude = it.longitude
                        // The flag is set after the call, so only the first broadcast with a
                        // location triggers a request. For example, broadcasts at (10.0, 20.0) and
                        // then (10.1, 20.1) produce one request, sent with the first pair.
                        if (!isGenerateNewQRApiCalled) {
                            generateNewQR()
                            isGenerateNewQRApiCalled = true
                        }
                    }
                    MooLog.d("SessionLocation", mLocation.toString())
                    MooLog.d("LAT&LONG", "$latitude $longitude")
                }
            }.also { locationReceiver = it }, IntentFilter(Constants.LOCATION_FILTER))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the field to null afterwards means a second onDestroyView does not try to
        // unregister again.
        locationReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        locationReceiver = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return with request code 100, the stored permission is checked again. If it is now
        // granted, the settings dialog is dismissed and the flow goes on as if the button had been
        // tapped with permission.
        if (requestCode == 100) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    mPermissionType
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                createOrDiscardDialog?.dismiss()
                MooLog.d("PERMISSION", "ACCEPTED")
                updateGPSSettings()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the stored timestamp again, which is null until the ViewModel has emitted one.
        setLastUpdate(timeStamp)
        // The "" default means that an absent "type" key sets an empty header title.
        sharedPreference.getString("type", "")?.let {
            setTitleHeaderMenu(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // progressDialog is a lateinit assigned in onCreateView, so this check keeps onPause from
        // touching it before it exists.
        if (::progressDialog.isInitialized) {
            progressDialog.dismissDialog()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location service that updateGPSSettings may have started, when the fragment
        // itself is destroyed.
        val intent = Intent(context, LocationUpdatesService::class.java)
        context?.stopService(intent)
    }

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
        currentSessionTitle.text = getString("currentSession") + ":"
        currentSessionTime.text = sessionInfo?.subtitle
        // Shown as dd/MM/yyyy, or null when sessionInfo or its startDate is missing.
        currentSessionDate.text =
            sessionInfo?.startDate?.let {
                getFormattedDate(
                    it,
                    "dd/MM/yyyy"
                )
            }
    }

    /**
     * The plain continue and discard callbacks are deliberately no-ops here.
     */
    override fun onClickContinue() {

    }

    override fun onClickDiscard() {

    }

    override fun onClickContinue(abstractClassName: String) {
        // Defers to the interface's default implementation instead of MooFragment's.
        super<CreateOrDiscardDialogCommunication>.onClickContinue(abstractClassName)
    }

    private fun applyTheme() {
        // Every theme key is optional, and a missing style leaves that view as the layout defines
        // it.
        var style = theme.getStyle("sessionActionButton")
        style?.let {
            attendanceButton.setStyle(it)
        }
        style = theme.getStyle("sessionTitle")
        style?.let {
            currentSessionTitle.setStyle(it)
        }
        style = theme.getStyle("sessionDate")
        style?.let {
            currentSessionDate.setStyle(it)
        }
        style = theme.getStyle("sessionSubtitle")
        style?.let {
            currentSessionTime.setStyle(it)
        }
        style = theme.getStyle("shareTitle")
        style?.let {
            shareQRButton.setStyle(it)
            shareUrlButton.setStyle(it)
        }
        style = theme.getStyle("separator")
        style?.let {
            separator.setStyle(it)
        }
        style = theme.getStyle("request_state_message")
        style?.let {
            emptyMessage.setStyle(it)
        }
    }

    private fun showLocationDialog() {
        // When no rationale should be shown, the dialog offers to open app settings and records
        // the permission for onActivityResult. Otherwise the dialog below carries permissionType,
        // so its continue action can lead to onClickAllowPermission.
        if (!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            mPermissionType = android.Manifest.permission.ACCESS_FINE_LOCATION
            showPermissionInfoDialog(
                dialogTitle = getString("permissionPopUpAlertTitle").orEmpty(),
                continueBtnTitle = getString("openSettings").orEmpty(),
                continueBtnThemeKey = "decisionPopupDefaultBtn",
                isDiscardBtnEnabled = false,
                descriptionString = getString("permissionPopUpAlertDescription").orEmpty(),
                isOpenAppSettings = true,
                permissionDeniedText = getString("deviceLocation"),
                hideCancelBtn = false
            )

            return
        }
        showPermissionInfoDialog(
            dialogTitle = getString("attendance_sessionSummary_enableLocationTitle").orEmpty(),
            continueBtnTitle = getString("attendance_sessionSummary_enableLocation").orEmpty(),
            continueBtnThemeKey = "decisionPopupDefaultBtn",
            isDiscardBtnEnabled = false,
            descriptionString = getString("attendance_sessionSummary_enableLocationSubtitle").orEmpty(),
            permissionType = android.Manifest.permission.ACCESS_FINE_LOCATION,
            isOpenAppSettings = false,
            permissionDeniedText = null,
            hideCancelBtn = false
        )
    }

    /**
     * Only the fine-location type is handled. The result comes back through
     * onRequestPermissionsResult, which hands it to PermissionService.handler with this same
     * callback.
     */
    override fun onClickAllowPermission(permissionType: String) {
        if (permissionType == android.Manifest.permission.ACCESS_FINE_LOCATION) {
            activity?.let {
                val permissionService = PermissionService(it, this)
                permissionService.request(
                    arrayOf(
                        PermissionConstants().PERMISSIONS[9]
                    ), callback
                )
            }
        }
    }

    /**
     * Shared by onClickAllowPermission and onRequestPermissionsResult, so a request and its result
     * use one handler.
     */
    private val callback: PermissionService.Callback = object : PermissionService.Callback {
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            // Only a single refused permission that no longer shows a rationale leads to the
            // open-settings dialog. onFinally then resumes the flow through updateGPSSettings
            // whenever PermissionService calls it.
            if (refusePermissions.size == 1) {
                if (!shouldShowRequestPermissionRationale(refusePermissions[0])) {
                    MooLog.d("PERMISSION NEVER ASK AGAIN", refusePermissions[0])
                    mPermissionType = refusePermissions[0]
                    showPermissionInfoDialog(
                        dialogTitle = getString("permissionPopUpAlertTitle").orEmpty(),
                        continueBtnTitle = getString("openSettings").orEmpty(),
                        continueBtnThemeKey = "decisionPopupDefaultBtn",
                        isDiscardBtnEnabled = false,
                        descriptionString = getString("permissionPopUpAlertDescription").orEmpty(),
                        isOpenAppSettings = true,
                        permissionDeniedText = getString("deviceLocation"),
                        hideCancelBtn = false
                    )
                }
            }
        }

        override fun onFinally() {
            MooLog.d("TAG", "LOCATION PERMISSION")
            updateGPSSettings()
        }
    }

    private fun showPermissionInfoDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        descriptionString: String,
        permissionType: String? = null,
        isOpenAppSettings: Boolean = false,
        permissionDeniedText: String? = null,
        hideCancelBtn: Boolean = false
    ) {
        // Any earlier dialog is dismissed and dropped first, so that only one permission dialog is
        // tracked and shown at a time.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            dialogTitle,
            continueBtnTitle,
            this.getString("cancel").orEmpty(),
            continueBtnThemeKey,
            isDiscardBtnEnabled,
            this,
            hideCancelBtn,
            true,
            descriptionString,
            permissionType,
            isOpenAppSettings,
            permissionDeniedText
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    override fun navigateToAppSettings() {
        openAppSettings()
    }

    private fun generateNewQR() {
        // The progress dialog shown here is closed by either ViewModel observer or by onPause.
        progressDialog.show(getString("loading").orEmpty())
        // Requires subjectContext and sessionInfo to have been passed in the arguments, because
        // the !! operators throw otherwise. A missing token is sent as "".
        this@AttendanceGenerateQRFragment.sharedPreference.getString("supportToken", "")
            ?.let {
                attendanceViewModel.getAttendanceGenerateQR(
                    true,
                    subjectToken = subjectContext!!.token,
                    sessionId = sessionInfo!!.sessionId,
                    location = com.melralor.supportstaff.module.data.Location(latitude, longitude),
                    supportToken = it
                )
            }
    }

    private fun updateGPSSettings() {
        // The isGPSEnable flag is not used. If the service is not running, it is started and the
        // receiver triggers generation on its first location. If it is already running, generation
        // happens right away with the stored coordinates.
        val gpsUtils = GpsUtils(requireContext())
        gpsUtils.turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (!LocationUpdatesService.isLocationServiceRunning) {
                    val intent =
                        Intent(this@AttendanceGenerateQRFragment.context, LocationUpdatesService::class.java)
                    requireContext().startService(intent)
                } else {
                    generateNewQR()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Every permission result is routed to the shared callback, whatever the request code.
        PermissionService.handler(callback, grantResults, permissions)
    }

    private fun shareUrl(url: String) {

        // Shares the URL as plain text through the system chooser.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Via"))
    }

    private fun shareQRImage() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        // The cast requires qrImage to hold a BitmapDrawable. Any other drawable type makes it
        // throw a ClassCastException.
        val bitmap = (qrImage.drawable as BitmapDrawable).bitmap as Bitmap;
        // If the file could not be written, a generic error toast is shown and nothing is shared.
        val imageUri = getLocalBitmapUri(bitmap) ?: run {
            getString("errorResponse").showAsToast()
            return
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    private fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        // The file goes in the app's external Pictures directory with a millisecond timestamp in
        // its name, for example share_image_12345.png, so each share writes a new file.
        val file = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "share_image_" + System.currentTimeMillis() + ".png"
        )
        var bmpUri: Uri?
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            try {
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The authority is packageName + ".fileprovider". getUriForFile throws
            // IllegalArgumentException if no provider with that authority covers the file's
            // directory.
            bmpUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                file
            )
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught, and it leads to a null result, which
            // shareQRImage reports as an error.
            e.printStackTrace()
            bmpUri = null
        }
        return bmpUri
    }

    /**
     * Taps on the extra-detail area are ignored on this screen.
     */
    override fun onMoreDetailClick() {

    }
}
