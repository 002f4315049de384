/*
 * Runs a QR scanner and turns each decoded barcode into either a bottom-sheet prompt (email,
 * phone, URL, or text that is looked up through the view model) or a map intent, then acts on the
 * button the user taps in that sheet. The isBottomSheetAdded flag gates the flow: each detection
 * handler sets it, parseData drops new scans while it is set, and dismissal, an error or a URL
 * result without a URL clears it again. onResume reads the custom configuration to decide whether
 * location is needed, checks the matching permissions, then sets up the scanner and starts
 * LocationUpdatesService. The receiver registered in onActivityCreated keeps the latest fix in
 * mLocation for text lookups. Permission refusals go through the callback into a
 * CreateOrDiscardDialogFragment, whose buttons come back through onClickAllowPermission,
 * onClickDiscard and navigateToAppSettings.
 */
package com.melralor.qrscan.templates.list.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melralor.core.Constants
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.helpers.PermissionService
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.browser.openBrowser
import com.melralor.core.ui.components.qrScan.QRScanView
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.core.ui.components.subject.QrDialogCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.GpsUtils
import com.melralor.qrscan.R
import com.melralor.qrscan.module.data.LocationInputs
import com.melralor.qrscan.module.ui.QRScanViewModel
import com.melralor.qrscan.templates.ListUiToTemplateContract

class QRScanFragment : MooFragment(), QrScanCommunication, QrDialogCommunication, View.OnKeyListener,
  CreateOrDiscardDialogCommunication {
  /**
   * Root view kept from onCreateView; initView finds the scanner and picker inside it.
   */
  private lateinit var v: View
  private lateinit var qrScanView: QRScanView
  private lateinit var subjectPickerLayout: SubjectPickerLayout
  private lateinit var viewModel: QRScanViewModel
  private lateinit var progressDialog: MooProgressDialog
  /**
   * True while a scan result is shown or being looked up; parseData ignores scans while it is set,
   * and the view-model observer ignores results while it is clear.
   */
  private var isBottomSheetAdded: Boolean = false
  /**
   * Latest fix from the location broadcast; stays null until the first one arrives, and text
   * lookups then go without coordinates.
   */
  private var mLocation: Location? = null
  private var useLocation = false
  private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
  /**
   * Permissions last refused without a rationale; onActivityResult re-checks them.
   */
  private var mPermissionType: ArrayList<String> = ArrayList()
  /**
   * "INTERNAL_BROWSER" sends scanned URLs to the template controller's urlScanned; any other value
   * opens an external browser.
   */
  private var defaultBrowser: String = ""
  /**
   * Registered in onActivityCreated and unregistered in onDestroyView, so it lives as long as the
   * view.
   */
  private var locationReceiver: BroadcastReceiver? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view: View = inflater.inflate(R.layout.qrscan_component_view, container, false)
    // Scoped to the activity, so the same view-model instance is shared with anything else using
    // that activity as owner.
    viewModel = ViewModelProviders.of(activity!!).get(QRScanViewModel::class.java)
    progressDialog = MooProgressDialog(context!!)
    // Reset on every view creation so the new view starts out accepting scans.
    isBottomSheetAdded = false
    v = view
    initView(v)
    return view
  }

  private fun initView(view: View) {
    qrScanView = view.findViewById(R.id.qr_scan)
    subjectPickerLayout = view.findViewById(R.id.subject_picker_container)
    // Hidden until a scan result needs to be shown.
    subjectPickerLayout.visibility = View.GONE
  }

  /**
   * Scanner failures are ignored; the flag and scanner state stay as they were.
   */
  override fun onQrFailure(msg: String) {
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Stores the "locationData" parcelable from each local broadcast on Constants.LOCATION_FILTER,
    // overwriting the previous fix.
    locationReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        mLocation = intent.getParcelableExtra("locationData")
        MooLog.d("LocationCoords", mLocation.toString())
      }
    }
    LocalBroadcastManager.getInstance(context!!).registerReceiver(locationReceiver!!, IntentFilter(Constants.LOCATION_FILTER))
  }

  @SuppressLint("MissingPermission")
  override fun onResume() {
    super.onResume()
    // Both custom keys must be present with these types, because the casts throw on a missing or
    // mistyped value; they are read again on every resume.
    useLocation = this.templateController.moduleController.configuration.custom?.get("useLocation") as Boolean
    defaultBrowser = this.templateController.moduleController.configuration.custom?.get("defaultBrowser") as String
    // With location enabled, scanning starts only when both camera and fine location are granted;
    // otherwise the combined permission dialog is shown.
    if (useLocation){
      if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) ==
          PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
          context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        qrScanView.setUpQRScan(this, this)
        // The listener starts LocationUpdatesService whatever GPS status it reports.
        GpsUtils(context!!).turnGPSOn(object : GpsUtils.onGpsListener {
          override fun gpsStatus(isGPSEnable: Boolean) {
            val intent = Intent(getContext(), LocationUpdatesService::class.java)
            context!!.startService(intent)
          }
        })
      }else showCameraLocationDialog()
    }else{
      // Without location, only the camera permission is required.
      if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
        qrScanView.setUpQRScan(this, this)
      }else showCameraDialog()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Handles results of lookups started by onTextDetected; the flag check drops results that
    // arrive after the sheet has been dismissed.
    viewModel.observeQrScan().observe(viewLifecycleOwner, Observer { data ->
      if (!isBottomSheetAdded) return@Observer
      progressDialog.dismissDialog()
      // The type is upper-cased in the app locale, so "url" and "URL" both take the URL branch;
      // every other type is shown as text.
      when (data.type.toUpperCase(AndroidApplication.applicationContext().getLocale())) {
        "URL" -> {
          data.url?.let {
            subjectPickerLayout.visibility = View.VISIBLE
            subjectPickerLayout.setUpQrDialogView(theme, bundleOf("qrtype" to "url", "url" to it), this)
            requestFocusAgain()
          } ?: run {
            isBottomSheetAdded = false
          }
        }
        else -> {
          subjectPickerLayout.visibility = View.VISIBLE
          // A blank description leaves the picker visible but not filled in, and the flag stays
          // set.
          if (!data.description.isNullOrBlank()) subjectPickerLayout.setUpQrDialogView(
            theme, bundleOf("qrtype" to "text", "text" to data.description), this)
          requestFocusAgain()
        }
      }
    })

    // On error the progress dialog is hidden, the flag cleared and the message toasted, so
    // scanning can produce new results.
    viewModel.observeQrScanError().observe(viewLifecycleOwner, Observer {
      progressDialog.hide()
      isBottomSheetAdded = false
      Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
    })
  }

  override fun onQrSuccess(barcode: HashMap<String, HashMap<String, Any>>) {
    parseData(barcode)
  }

  /**
   * The first present key wins, in the order email, phone, url, geoPoint, displayValue; for
   * example a map with both "url" and "displayValue" goes only to onUrlDetected.
   */
  private fun parseData(barcode: HashMap<String, HashMap<String, Any>>?) {
    barcode?.run {
      if (get("email") != null && !isBottomSheetAdded){
        onEmailDetection(get("email"))
      } else if (get("phone") != null && !isBottomSheetAdded){
        // The phone "type" entry must be an Int, or the cast throws.
        onPhoneDetection(get("phone")?.get("number").toString(), get("phone")?.get("type") as Int)
      } else if (get("url") != null && !isBottomSheetAdded){
        // A missing entry becomes the text "null" through toString, e.g. an absent title is passed
        // on as "null".
        onUrlDetected(get("url")?.get("url").toString(), get("url")?.get("title").toString())
      } else if (get("geoPoint") != null && !isBottomSheetAdded){
        onLocationDetected(get("geoPoint")?.get("lat"), get("geoPoint")?.get("lng"))
      } else if (get("displayValue") != null && !isBottomSheetAdded){
        onTextDetected(get("displayValue")?.get("displayValue").toString())
      }
    }
  }

  private fun onTextDetected(displayValue: String) {
    // The work is posted to the view's queue; the flag below is set right away, before the posted
    // block runs, so scans arriving in between are dropped.
    subjectPickerLayout.post {
      progressDialog.show(getString("loading"))
      // Coordinates are sent only when location is enabled and a fix has already arrived.
      if (useLocation && mLocation != null){
        val locationInputs = LocationInputs(mLocation?.latitude, mLocation?.longitude)
        viewModel.getQrscan("list", true, displayValue, locationInputs)
      }else {
        viewModel.getQrscan("list", true, displayValue, null)
      }
    }
    isBottomSheetAdded = true
  }

  private fun onLocationDetected(lat: Any?, lng: Any?) {
    // The coordinates go straight into a geo URI at zoom 8, e.g. lat 40.4 and lng -3.7 give
    // "geo:40.4,-3.7?&z=8"; this path leaves the flag unset, so scanning carries on.
    val gmmIntentUri: Uri = Uri.parse("geo:$lat,$lng?&z=8")
    val mapIntent = Intent(Intent.ACTION_VIEW)
    mapIntent.data = gmmIntentUri
    // Falls back to a Google Maps search in the browser when no app resolves the intent or
    // starting it fails.
    if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
      try {
        startActivity(mapIntent)
      } catch (exception: ActivityNotFoundException) {
        requireContext().openBrowser("https://www.google.com/maps/search/?api=1&query=$lat,$lng")
      }
    }else{
      requireContext().openBrowser("https://www.google.com/maps/search/?api=1&query=$lat,$lng")
    }
  }


  @SuppressLint("QueryPermissionsNeeded")
  private fun onEmailDetection(barcode: HashMap<String, Any>?) {
    // Shows the email sheet on the view's queue and pauses the scanner so it stops decoding while
    // the sheet is up.
    subjectPickerLayout.post {

      subjectPickerLayout.visibility = View.VISIBLE
      subjectPickerLayout.setUpQrDialogView(theme, bundleOf(
              "qrtype" to "email",
              "address" to barcode?.get("address"),
              "body" to barcode?.get("body"),
              "subject" to barcode?.get("subject"),
              "type" to barcode?.get("type")
              ), this)

      qrScanView.pauseScan()
      requestFocusAgain()
    }

    // Set synchronously so parseData rejects scans before the posted block runs.
    isBottomSheetAdded = true
  }

  @SuppressLint("QueryPermissionsNeeded")
  private fun onPhoneDetection(phone: String, type: Int) {
    // Same pattern as the email sheet; the numeric type is passed as a string in the bundle.
    subjectPickerLayout.post {
      subjectPickerLayout.visibility = View.VISIBLE
      subjectPickerLayout.setUpQrDialogView(theme, bundleOf(
              "qrtype" to "phone",
              "phone" to phone,
              "type" to type.toString()
      ), this)
      qrScanView.pauseScan()
      requestFocusAgain()
    }

    isBottomSheetAdded = true
  }

  @SuppressLint("QueryPermissionsNeeded")
  private fun onUrlDetected(url: String, title:String) {
    // Same pattern for URLs; the button later reads "url" and "title" back from this bundle.
    subjectPickerLayout.post {
      subjectPickerLayout.visibility = View.VISIBLE
      subjectPickerLayout.setUpQrDialogView(theme, bundleOf(
          "qrtype" to "url",
          "url" to url,
          "title" to title
        ), this)
      qrScanView.pauseScan()
      requestFocusAgain()
    }

    isBottomSheetAdded = true
  }

  private fun isValidMobile(phone: String): Boolean {
    // True only when the whole string matches the platform phone pattern.
    return android.util.Patterns.PHONE.matcher(phone).matches()
  }


  /**
   * No action on continue.
   */
  override fun onClickContinue() {
  }

  @Suppress("DEPRECATION")
  override fun onQrButtonClicked(bundle: Bundle) {
    // Dispatches on the "qrtype" put into the bundle by the detection handlers; a missing type
    // becomes "" and matches no branch.
    when(bundle.get("qrtype")?.toString() ?: ""){
      "phone" -> {
        // Intent to launch phone app
        try {
          val intent = Intent(Intent.ACTION_DIAL)
          // ACTION_DIAL opens the dialer with the number filled in without placing the call; any
          // exception is swallowed.
          intent.data = Uri.parse(StringBuilder("tel:").append(bundle.get("phone")?.toString()).toString())
          startActivity(intent)
        }catch (e: Exception){

        }
      }
      "email" -> {
        // Intent to launch email
        try {
          // The mailto URI carries the address, subject and body go in as extras, and the chooser
          // is started from Navigator.currentActivity.
          val selectorIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", bundle.get("address")?.toString(), null))
          selectorIntent.putExtra(Intent.EXTRA_SUBJECT, bundle.get("subject")?.toString())
          selectorIntent.putExtra(Intent.EXTRA_TEXT, bundle.get("body")?.toString())
          Navigator.currentActivity.startActivity(Intent.createChooser(selectorIntent, "Send email..."))
        }catch (e:Exception){

        }
      }
      "url" -> {
        // Casts the template controller to ListUiToTemplateContract; the cast throws if the
        // controller does not implement it.
        if (defaultBrowser == "INTERNAL_BROWSER")(templateController as ListUiToTemplateContract).urlScanned(bundle.get("title").toString(),
          bundle.get("url").toString())
        else (templateController as ListUiToTemplateContract).openExternalBrowser(bundle.getString("url",""))
      }
    }
  }

  /**
   * Shared by outside taps and the back key: hides the sheet, clears the flag and restarts the
   * scanner.
   */
  override fun subjectPickerClickOutside() {
    subjectPickerLayout.visibility = View.GONE
    isBottomSheetAdded = false
    qrScanView.restartScan()
  }

  private fun requestFocusAgain() {
    // Makes the root view focusable and focused after a sheet appears so it can receive key
    // events.
    view?.isFocusableInTouchMode = true
    view?.requestFocus()
  }


  override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
    var isPressBack = false

    // Back is consumed only while the picker is visible; otherwise false lets default back
    // handling run.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (subjectPickerLayout.visibility == View.VISIBLE) {
        subjectPickerClickOutside()
        isPressBack = true
      }
    }

    return isPressBack
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // For request code 100, two stored permissions must both be granted to dismiss the dialog and
    // start location updates; a single stored one only dismisses the dialog when granted; an empty
    // list does nothing.
    if (requestCode == 100) {
      if (mPermissionType.size > 1) {
        if (ContextCompat.checkSelfPermission(context!!, mPermissionType[0]) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context!!, mPermissionType[1]) == PackageManager.PERMISSION_GRANTED) {
          createOrDiscardDialog?.dismiss()
          MooLog.d("PERMISSION","ACCEPTED BOTH")
          GpsUtils(context!!).turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
              val intent = Intent(getContext(), LocationUpdatesService::class.java)
              context!!.startService(intent)
            }
          })
        }
      } else if (mPermissionType.isNotEmpty() && ContextCompat.checkSelfPermission(context!!, mPermissionType[0]) ==
          PackageManager.PERMISSION_GRANTED) {
        createOrDiscardDialog?.dismiss()
        MooLog.d("PERMISSION","ACCEPTED")
      }
    }
  }

  override fun onClickDiscard() {
    // Discarding the permission dialog finishes the host activity.
    activity?.finish()
  }

  override fun onClickAllowPermission(permissionType: String) {
    // These strings must match the permissionType values given by showCameraDialog and
    // showCameraLocationDialog exactly; the type from showLocationDialog matches neither branch,
    // so nothing is requested.
    if (permissionType == "android.permission.CAMERA") {
      activity?.let {
        PermissionService(it, this)
          .request(arrayOf(PermissionConstants().PERMISSIONS[5]), callback)
      }
    }else if (permissionType == "android.Manifest.permission.CAMERA,android.Manifest.permission.ACCESS_FINE_LOCATION"){
      activity?.let {
        PermissionService(it, this)
          .request(arrayOf(PermissionConstants().PERMISSIONS[5], PermissionConstants().PERMISSIONS[9]), callback)
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Hands the results to PermissionService, which reports through the callback below.
    PermissionService.handler(callback, grantResults, permissions)
  }

  private val callback = object : PermissionService.Callback {
    override fun onRefuse(refusePermissions: java.util.ArrayList<String>) {
      // With two refusals, both branches show the same settings dialog, but mPermissionType is
      // stored only when a rationale is not allowed for at least one of them.
      if (refusePermissions.size > 1) {
        if (shouldShowRequestPermissionRationale(refusePermissions[0]) && shouldShowRequestPermissionRationale(refusePermissions[1])){
          showPermissionInfoDialog(
            getString("permissionPopUpAlertTitle"),
            getString("openSettings"),
            "decisionPopupDefaultBtn",
            true,
            getString("permissionPopUpAlertDescription"),
           isOpenAppSettings = true,
            permissionDeniedText = getString("deviceCamera") + "\n" + getString("deviceLocation")
          )
        }else
        {
          MooLog.d("PERMISSION NEVER ASK AGAIN", refusePermissions[0] + refusePermissions[1])
          mPermissionType = refusePermissions

          showPermissionInfoDialog(
            getString("permissionPopUpAlertTitle"),
            getString("openSettings"),
            "decisionPopupDefaultBtn",
            true,
            getString("permissionPopUpAlertDescription"),
            isOpenAppSettings = true,
            permissionDeniedText = getString("deviceCamera") + "\n" + getString("deviceLocation")
          )
        }
      }else if(!shouldShowRequestPermissionRationale(refusePermissions[0])){
        MooLog.d("PERMISSION NEVER ASK AGAIN", refusePermissions[0])
        mPermissionType = refusePermissions

        if (mPermissionType[0] == "android.permission.CAMERA") {
          showPermissionInfoDialog(
            getString("permissionPopUpAlertTitle"),
            getString("openSettings"),
            "decisionPopupDefaultBtn",
            true,
            getString("permissionPopUpAlertDescription"),
            isOpenAppSettings = true,
            permissionDeniedText = getString("deviceCamera")
          )
        }
      }else{
        // The rationale is still allowed, so the dialog is shown without storing the permission.
        showPermissionInfoDialog(
          getString("permissionPopUpAlertTitle"),
          getString("openSettings"),
          "decisionPopupDefaultBtn",
          true,
          getString("permissionPopUpAlertDescription"),
          isOpenAppSettings = true,
          permissionDeniedText = getString("deviceCamera")
        )
      }
    }
    override fun onFinally() {
      // Sets up the scanner again with this fragment as both listeners, then restarts it.
      qrScanView.setUpQRScan(this@QRScanFragment, this@QRScanFragment)
      qrScanView.restartScan()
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
    permissionDeniedText: String? = null
  ) {
    // Dismisses any open dialog first so at most one permission dialog is shown at a time.
    createOrDiscardDialog?.dismiss()
    createOrDiscardDialog = null
    createOrDiscardDialog = CreateOrDiscardDialogFragment(
      theme,
      dialogTitle,
      continueBtnTitle,
      getString("cancel"),
      continueBtnThemeKey,
      isDiscardBtnEnabled,
      this,
      showDescriptionText = true,
      descriptionString = descriptionString,
      permissionType = permissionType,
      isOpenAppSettings = isOpenAppSettings,
      permissionDeniedText = permissionDeniedText
    )
    createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")

  }

  override fun navigateToAppSettings() {
    // Called by the dialog when its settings button is used.
    openAppSettings()
  }

  /**
   * Camera-only prompt; its type string matches the first branch of onClickAllowPermission.
   */
  private fun showCameraDialog(){
    showPermissionInfoDialog(
      getString("enableCameraHeader"),
      getString("enableCamera"),
      "decisionPopupDefaultBtn",
      true,
      getString("enableCameraDescription"),
      permissionType = "android.permission.CAMERA",
      isOpenAppSettings = false
    )
  }

  private fun showLocationDialog(){
    showPermissionInfoDialog(
      getString("enableLocationTitle"),
      getString("enableLocation"),
      "decisionPopupDefaultBtn",
      true,
      getString("enableLocationSubtitle"),
      permissionType = "android.permission.ACCESS_FINE_LOCATION",
      isOpenAppSettings = false
    )
  }

  /**
   * Combined prompt used by onResume when location is enabled; its type string matches the second
   * branch of onClickAllowPermission.
   */
  private fun showCameraLocationDialog(){
    showPermissionInfoDialog(
      getString("enableCameraLocationTitle"),
      getString("enableCameraLocation"),
      "decisionPopupDefaultBtn",
      true,
      getString("enableCameraLocationSubtitle"),

      permissionType = "android.Manifest.permission.CAMERA,android.Manifest.permission.ACCESS_FINE_LOCATION",
      isOpenAppSettings = false
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the service started in onResume or onActivityResult; stopping a service that is not
    // running has no effect.
    val intent = Intent(getContext(), LocationUpdatesService::class.java)
    context?.stopService(intent)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Unregisters with the same local broadcast manager used for registration and clears the field
    // so it is not unregistered twice.
    locationReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
    locationReceiver = null
  }
}
