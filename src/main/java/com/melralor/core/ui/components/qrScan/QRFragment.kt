/*
 * Runs a back-camera barcode scanner inside a fragment and hands parsed results to the host's
 * QrScanCommunication. onCreateView checks the camera permission. If it is granted, startScan
 * builds a MaterialBarcodeScanner over rootView. If not, a CreateOrDiscardDialogFragment explains
 * the need. That dialog's allow action asks through PermissionService, whose answer reaches the
 * shared callback via onRequestPermissionsResult. The callback's onFinally then starts or restarts
 * the scan. The camera source is released when the view is destroyed, and again in onDestroy if a
 * scanner is still held.
 */
package com.melralor.core.ui.components.qrScan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.melralor.core.R
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.helpers.PermissionService
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.qrScan.qrcodeReader.MaterialBarcodeScanner
import com.melralor.core.ui.components.qrScan.qrcodeReader.MaterialBarcodeScannerBuilder
import java.io.IOException

/**
 * Hosts the camera scanner. Results go only to qrScanCommunication, so with the default null
 * callback every scan result is dropped; a scanner the system re-creates without it closes.
 */
class QRFragment(private val qrScanCommunication: QrScanCommunication? = null) : MooFragment(),CreateOrDiscardDialogCommunication {

    companion object {
        const val TAG = "QRFragment"
    }

    /**
     * startScan passes this view to the builder, so it must be assigned before any startScan call;
     * onCreateView sets it right after inflating.
     */
    private lateinit var rootView : View
    private lateinit var topLayout : FrameLayout
    /**
     * Holds a scanner from a successful build until onDestroyView clears it. onCreateView and
     * onFinally test it to choose whether restartScan is called before a new scanner is built.
     */
    private var materialBarcodeScanner: MaterialBarcodeScanner? = null
    private var barcodeDetector: BarcodeDetector? = null

    /**
     * Only the latest dialog is kept; showPermissionInfoDialog dismisses the previous one before
     * replacing it.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * Filled only from the refused list in onRefuse; onActivityResult reads its first entry.
     */
    private var mPermissionType = arrayListOf<String>()

    /**
     * Left empty; this fragment reacts to the dialog through onClickAllowPermission,
     * navigateToAppSettings and onClickDiscard.
     */
    override fun onClickContinue() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the scanner without its host's callback; closing it brings back
        // the host, whose own action opens a scanner that reports to it.
        if (savedInstanceState != null && qrScanCommunication == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.qr_core_barcode_capture, container, false)
        initView(view)
        rootView = view

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Both branches call startScan, which builds a fresh scanner. The restart call is
            // skipped when the earlier view's scanner was released in onDestroyView.
            if (materialBarcodeScanner != null) {
                materialBarcodeScanner?.restartScan()
                startScan()
            } else {
                startScan()
            }
        }else{
            // No discard button is shown here. CAMERA is passed as permissionType, the value
            // onClickAllowPermission matches before it asks for permission.
            showPermissionInfoDialog(
                dialogTitle = getString("enableCameraHeader"),
                continueBtnTitle = getString("enableCamera"),
                continueBtnThemeKey = "popupCreateBtn",
                isDiscardBtnEnabled = false,
                descriptionString = getString("enableCameraDescription"),
                permissionType = Manifest.permission.CAMERA,
                isOpenAppSettings = false,
                permissionDeniedText = null
            )
        }
        return view
    }

    private fun initView(view: View) {
        // Result listeners post onto this view so that parsing and host callbacks run on the UI
        // thread.
        topLayout = view.findViewById(R.id.topLayout)!!
    }

    /**
     * This override and the other empty lifecycle overrides below only call super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()

    }


    /**
     * Building or starting the scanner can throw IOException. In that case nothing is retried, and
     * the host gets onQrFailure with the "scanNotSupport" text.
     */
    private fun startScan() {

        try {
            val scanner = MaterialBarcodeScannerBuilder(this, rootView)
                .withActivity(requireActivity())
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withOnly3DScanning()
                .withText("")
                .withResultListener(object :
                    MaterialBarcodeScanner.OnResultListener {
                    override fun onResult(barcode: Barcode) {
                        topLayout.post {
                            // ParseQrCode turns the barcode into the map passed to onQrSuccess.
                            // Each detection produces its own post.
                            val str =  ParseQrCode.parseData(barcode)
                            qrScanCommunication?.onQrSuccess(hashMap = str)
                        }
                    }

                    override fun onFailure() {
                        topLayout.post {
                            qrScanCommunication?.onQrFailure(msg = getString("scanNotSupport"))
                        }
                    }
                })
                .build()

            // The field is set before startScan, so a scanner whose start throws IOException is
            // still reached by the release in onDestroyView.
            materialBarcodeScanner = scanner
            scanner.startScan()
        } catch (e: IOException) {
            e.printStackTrace()
            MooLog.e("QRScanView", e.toString())
            qrScanCommunication?.onQrFailure(msg = getString("scanNotSupport"))
        }

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * After a normal onDestroyView the field is already null, so this branch only runs if a
     * scanner is still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (materialBarcodeScanner != null) {
            // The camera source is released in onDestroyView or here, not in onPause or onStop.
            val cameraSource = materialBarcodeScanner!!.materialBarcodeScannerBuilder.cameraSource
            cameraSource?.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the field after release makes a re-created view take the plain startScan path.
        materialBarcodeScanner?.materialBarcodeScannerBuilder?.cameraSource?.release()
        materialBarcodeScanner = null
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * The dialog always hides its cancel button and shows the description. isOpenAppSettings and
     * permissionType decide whether its continue action opens settings or requests a permission.
     */
    private fun showPermissionInfoDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        descriptionString: String,
        permissionType: String? = null,
        isOpenAppSettings: Boolean = false,
        permissionDeniedText: String? = null
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            dialogTheme = theme,
            dialogTitle = dialogTitle,
            continueBtnTitle = continueBtnTitle,
            cancelBtnTitle = getString("cancel"),
            continueBtnThemeKey = continueBtnThemeKey,
            isDiscardBtnEnabled = isDiscardBtnEnabled,
            createOrDiscardDialogCommunication = this,
            hideCancelBtn = true,
            showDescriptionText = true,
            descriptionString = descriptionString,
            permissionType = permissionType,
            isOpenAppSettings = isOpenAppSettings,
            permissionDeniedText = permissionDeniedText
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    override fun onClickDiscard() {

        // Discarding leaves the scanner by popping this fragment through Navigator.
        Navigator.popSingleFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 100 is handled. If the stored permission is now granted, just the
        // dialog is dismissed; no scan is started here.
        when (requestCode) {
            100 -> {
                if (ContextCompat.checkSelfPermission(requireContext(), mPermissionType[0]) == PackageManager.PERMISSION_GRANTED) {
                    createOrDiscardDialog?.dismiss()

                }
            }
        }
    }

    override fun onClickAllowPermission(permissionType: String) {
        // Only the camera permission leads to a request. PermissionService is given the activity
        // and this fragment, and its answer arrives through callback.
        if (permissionType == Manifest.permission.CAMERA) {

            activity?.let {
                PermissionService(
                    it,
                    this
                ).request(
                    arrayOf(PermissionConstants().PERMISSIONS[5]),
                callback = callback
                )
            }
        }

    }

    /**
     * One instance serves both the request in onClickAllowPermission and the forwarding in
     * onRequestPermissionsResult.
     */
    private val callback = object : PermissionService.Callback {
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            // After a refusal, a false rationale result means the system will not show the prompt
            // again, so only a settings dialog can help.
            if (!shouldShowRequestPermissionRationale(refusePermissions[0])) {
                MooLog.d(
                    "PERMISSION NEVER ASK AGAIN",
                    refusePermissions[0]
                )


                mPermissionType = refusePermissions

                when (mPermissionType[0]) {

                    Manifest.permission.CAMERA -> {
                        // This second dialog opens app settings instead of requesting, so
                        // permissionType is null and isOpenAppSettings is true.
                        showPermissionInfoDialog(
                            dialogTitle = getString("permissionPopUpAlertTitle"),
                            continueBtnTitle = getString("openSettings"),
                            continueBtnThemeKey = "decisionPopupDefaultBtn",
                            isDiscardBtnEnabled = false,
                            descriptionString = getString("permissionPopUpAlertDescription"),
                            permissionType = null,
                            isOpenAppSettings = true,
                            permissionDeniedText = getString("deviceCamera")
                        )
                    }

                }
            }
        }

        // This rescans if a scanner was built earlier. When none exists, a scan is started only
        // if the camera permission is now granted.
        override fun onFinally() {
            if (materialBarcodeScanner != null) {
                materialBarcodeScanner?.restartScan()
                startScan()
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startScan()
            }
        }


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Raw grant results are handed to PermissionService.handler, which reports them through
        // callback.
        PermissionService.handler(callback, grantResults,permissions)
    }

    override fun navigateToAppSettings() {
        // Called by the dialog when its continue action should open this app's settings.
        openAppSettings()
    }
}
