/*
 * Shows the user's profile screen: a header with name, photo and photo-edit control above a list
 * of profile categories, all fed by the ProfileViewModel shared with the host activity.
 * onViewCreated registers every LiveData observer first and then asks for the list; each list
 * emission rebuilds the header and the adapter. Changing the photo runs as a chain of callbacks:
 * edit-layout click, then an approval popup or camera permission check, then the MediaPicker
 * chooser, onActivityResult, the ImagePickerFragment crop dialog, and onCropped, which uploads
 * through the view model. A successful upload triggers a forced reload of the list. The picker's
 * photoUri is written to the saved state and read back in onCreate, so it survives recreation.
 */
package com.melralor.profile.template.myprofile.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.popup.AlertPopupFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.showAsToast
import com.melralor.core.utils.toUri
import com.melralor.profile.R
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.ui.ProfileViewModel
import com.melralor.profile.template.OnProfileClick
import com.melralor.profile.template.editprofile.ui.EditProfileTemplateFragment
import com.melralor.profile.template.myprofile.MyProfileTemplateController

import java.sql.Timestamp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for three callbacks: adapter row edits (OnProfileClick), popup
 * confirmations (onContinue) and crop dialog results (onCropped, onCancel).
 */
class MyProfileTemplateFragment : MooFragment(), OnProfileClick, AlertPopupFragment.OnClickListener,
    ImagePickerFragment.OnCropImageListener {

    /**
     * Obtained from the activity's ViewModel store, so it is shared with other fragments hosted by
     * the same activity.
     */
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Filled from the "profileData" argument when present; otherwise it stays null.
     */
    private var profileData: ProfileWidgetData? = null
    private lateinit var state: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var profileRecyclerView: RecyclerView
    private var listProfileCategory: List<ProfileInfo> = mutableListOf()
    /**
     * Assigned only in the list observer. The edit-layout click handler and modifyCropImage read
     * it, so both rely on a list having arrived first.
     */
    private lateinit var profileListData: ProfileListData
    private lateinit var container: LinearLayout
    private lateinit var scroll: ScrollView
    private lateinit var editProfileImage: MooImage
    private lateinit var editProfileLayout: LinearLayout
    private lateinit var userName: MooText
    private lateinit var userImage: MooImage
    /**
     * Cached so that onResume can show the last-update value again without waiting for a new
     * emission.
     */
    private var lastUpdateList: Timestamp? = null
    private lateinit var lineSeparator: MooShape
    private var userBitmap: Bitmap? = null
    /**
     * Holds the URI from the latest successful picker result, which is then passed to the crop
     * dialog.
     */
    private var imageToCropUri: Uri? = null
    private val mediaPicker = MediaPicker()
    private var pendingImageToCrop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the value stored in onSaveInstanceState, so the picker keeps its photoUri
        // across recreation. It is null on first creation.
        mediaPicker.photoUri = savedInstanceState?.getParcelable<Uri>(PHOTO_URI_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.profile_myprofile_fragment, container, false)
        // activity!! throws if the fragment is not attached when the view is created.
        profileViewModel = ViewModelProviders.of(activity!!).get(ProfileViewModel::class.java)

        if (arguments != null) {
            if (arguments!!.containsKey("profileData")) {
                profileData = arguments!!.getSerializable("profileData") as ProfileWidgetData
            }
        }
        // Views must be bound before applyTheme, because applyTheme writes to container, userName,
        // userImage and lineSeparator.
        initView(view)
        applyTheme()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        state.setViewResources(viewResources)
        // A pull-to-refresh always bypasses any cached result by using forceUpdate = true.
        swipeRefresh.setOnRefreshListener {
            state.setState(ListState.REFRESHING)
            profileViewModel.getProfileList(forceUpdate = true)
        }

        val adapter = MyProfileParentAdapter(
            this,
            this,
            context!!,
            emptyList()
        )
        // Each emission replaces the category list, rewrites the header, rebinds the adapter and
        // makes the header visible.
        profileViewModel.observeProfileList().observe(viewLifecycleOwner) {
            MooLog.d(TAG, "UserData received: $it")
            profileListData = it
            listProfileCategory = mutableListOf()
            listProfileCategory = profileListData.profileInfo
            val placeHolderImage = getImage("placeholder")
            userName.text = it.user.name
            val userImageData = it.user.image
            val userImageUrl = userImageData?.url
            val userImageUri = userImageUrl?.toUri()

            // Falls back to the placeholder when the image data or its URL is null, or when the
            // URL gives no Uri.
            if (userImageUri != null) {
                userImage.fromUrl(userImageData!!.url, placeHolderImage)
            } else {
                userImage.setImage(placeHolderImage)
            }

            // The edit layout's visibility changes only when image data exists. With a null image
            // it keeps its previous visibility.
            it.user.image?.let {
                if (it.isEditable) {
                    editProfileLayout.visibility = View.VISIBLE
                } else {
                    editProfileLayout.visibility = View.GONE
                }
            }

            // Shows the cancel icon only when hasPendingApproval is exactly true. If it is false
            // or null, the edit icon is shown.
            val imageResource =
                getImage(if (userImageData?.hasPendingApproval == true) "photoApprovalCancel" else "photoEdit")
            editProfileImage.setImage(imageResource)

            // notifyDataSetChanged forces a full rebind after the items are replaced.
            adapter.setRefreshItems(listProfileCategory, true)
            adapter.notifyDataSetChanged()

            // Posted so the scroll runs after the new content has been laid out, returning the
            // view to the top.
            scroll.post {
                scroll.smoothScrollTo(0, 0)
            }

            applyTheme()
            manageUi(true)
        }

        profileRecyclerView.adapter = adapter

        // FETCHING is set before the initial request made at the end of this method.
        state.setState(ListState.FETCHING)
        profileViewModel.observeListError().observe(viewLifecycleOwner) {
            state.setState(ListState.ERROR, exception = it)
        }

        profileViewModel.observeListRefreshing().observe(viewLifecycleOwner) {
            state.setState(ListState.REFRESHING)
        }

        profileViewModel.observeLastUpdateList().observe(viewLifecycleOwner) {
            lastUpdateList = it
            this.setLastUpdate(it)
        }

        // After a successful upload, stops the refresh spinner and reloads with force, so the
        // header and list show what the server now holds.
        profileViewModel.observeProfileImageUpdate().observe(viewLifecycleOwner) {
            it.message.showAsToast()
            swipeRefresh.isRefreshing = false

            userBitmap?.let {
                userImage.setImageBitmap(it)
            }

            profileViewModel.getProfileList(forceUpdate = true)
        }

        profileViewModel.observeProfileImageUpdateError().observe(viewLifecycleOwner) {
            it.message.showAsToast()
        }

        profileViewModel.observeCancelImageRequest().observe(viewLifecycleOwner) {
            it.message.showAsToast()
        }

        profileViewModel.observeCancelImageRequestError().observe(viewLifecycleOwner) {
            it.message.showAsToast()
        }

        // The first load is not forced. Refresh, a completed image upload and returning from
        // editing all use forceUpdate = true.
        profileViewModel.getProfileList(forceUpdate = false)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the header keeps its space in the layout while hidden.
     */
    private fun manageUi(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                userName.visibility = View.VISIBLE
                userImage.visibility = View.VISIBLE
                lineSeparator.visibility = View.VISIBLE
            }

            false -> {
                userName.visibility = View.INVISIBLE
                userImage.visibility = View.INVISIBLE
                lineSeparator.visibility = View.INVISIBLE
            }
        }
    }

    private fun initView(view: View) {
        state = view.findViewById(R.id.profile_list_state)

        editProfileImage = view.findViewById(R.id.edit_profile_image)
        editProfileLayout = view.findViewById(R.id.edit_profile_layout)
        container = view.findViewById(R.id.container)
        scroll = view.findViewById(R.id.scroll)

        swipeRefresh = view.findViewById(R.id.profile_swipe_refresh_layout)

        profileRecyclerView = view.findViewById(R.id.profile_list)
        profileRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        userName = view.findViewById(R.id.user_name)
        userImage = view.findViewById(R.id.user_image)
        lineSeparator = view.findViewById(R.id.line_separator)
        // Decision on click: if approval is needed and one is pending (true), the cancel popup is
        // shown. If approval is needed but none is pending (false or null), the approval popup is
        // shown. If no approval is needed, the permission check runs. If there is no image data,
        // nothing happens.
        editProfileLayout.setOnClickListener {
            profileListData.user.image?.let {
                if (it.needsApproval) {
                    if (it.hasPendingApproval == true) {
                        showCancelApprovalRequestPopup()
                    } else {
                        showApprovalRequiredPopup()
                    }
                } else {
                    checkPermissions()
                }
            }
        }
    }

    /**
     * The "approvalRequest" code is routed by onContinue to checkPermissions, so the picker opens
     * only after the user agrees.
     */
    private fun showApprovalRequiredPopup() {
        val alertFragment = AlertPopupFragment.Builder(
            getString("askProceed"),
            viewResources
        )
            .setCancelButton(getString("cancel"))
            .setContinueButton(
                getString("agree"),
                "decisionPopupDefaultBtn",
                closesDialog = true
            )
            .setContent(getString("imageApprovalRequired"))
            .setRequestCode("approvalRequest")
            .build()
        alertFragment.show(childFragmentManager, "request")
    }

    /**
     * The "cancelApprovalRequest" code makes onContinue call cancelImageRequest. Its outcome comes
     * back through the cancel-request observers as a toast.
     */
    private fun showCancelApprovalRequestPopup() {
        val alertFragment = AlertPopupFragment.Builder(
            getString("photoRequestCancel"),
            viewResources
        )
            .setCancelButton(getString("cancel"))
            .setContinueButton(
                getString("agree"),
                "decisionPopupDefaultBtn",
                closesDialog = true
            )
            .setRequestCode("cancelApprovalRequest")
            .build()
        alertFragment.show(childFragmentManager, "cancel")
    }

    /**
     * Only the continue action arrives here. A null or unknown request code does nothing.
     */
    override fun onContinue(requestCode: String?) {
        when {
            requestCode == "approvalRequest" -> checkPermissions()
            requestCode == "cancelApprovalRequest" -> profileViewModel.cancelImageRequest()
        }
    }

    override fun onProfileEditClick(data: ProfileInfo) {
        // Cleared before leaving for the detail screen. onResume reloads the list with force if
        // the flag is true when this fragment resumes.
        EditProfileTemplateFragment.moveBack = false
        val items: MutableList<ProfileInfo> = mutableListOf()
        // The tapped category is wrapped in a one-item list for detail().
        items.add(data)
        (templateController as MyProfileTemplateController).detail(items, profileListData)
    }

    private fun applyTheme() {
        // Falls back to white when there is no "containerBg" style. When any other style is
        // missing, that view is left unstyled.
        val backgroundColor =
            theme.getStyle("containerBg")?.backgroundColor
                ?: Color.WHITE
        container.setBackgroundColor(backgroundColor)
        theme.getStyle(
            "idName"
        )?.let {
            userName.setStyle(it)
        }
        theme.getStyle(
            "topImageBorder"
        )?.let {
            userImage.setStyle(it)
        }
        theme.getStyle(
            "lineSeperator"
        )?.let {
            lineSeparator.setStyle(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the state layout the swipe view once both views are bound.
        state.swipeRefreshLayout = swipeRefresh
    }

    override fun onResume() {
        super.onResume()
        MooLog.d(TAG, "onResume")
        // Shows the cached timestamp again, since it may have changed while the fragment was
        // paused.
        this.setLastUpdate(lastUpdateList)
        if (EditProfileTemplateFragment.moveBack) {
            swipeRefresh.isRefreshing = true
            profileViewModel.getProfileList(forceUpdate = true)
        }
    }

    /**
     * Without the camera grant, requests it with code 3000 and continues in
     * onRequestPermissionsResult. With the grant, opens the picker directly. Does nothing if there
     * is no context.
     */
    private fun checkPermissions() {
        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSIONS_REQUEST_CAMERA
                    )
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSIONS_REQUEST_CAMERA
                    )
                }
            } else {
                requestImage()
            }
        }
    }

    private fun requestImage() {
        context?.let {
            // If no activity can handle the chooser intent, the failure is only logged and the
            // user sees nothing.
            try {
                startActivityForResult(
                    mediaPicker.getIntent(
                        it,
                        getString("selectPhotoSource")
                    ), MediaPicker.PICK_A_PICTURE
                )
            } catch (e: ActivityNotFoundException) {
                MooLog.e(TAG, "Failed image request to system", e)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array (an interrupted request) or a denial ends the flow silently.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestImage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MooLog.d(TAG, "codes: $requestCode;$resultCode, data=$data")
        // Cancelled picks, other request codes and a null result URI are all ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == MediaPicker.PICK_A_PICTURE) {
            imageToCropUri = mediaPicker.getResultUri(data)
            imageToCropUri?.let {
                imagePreview(it)
            }
        }
    }

    private fun imagePreview(uri: Uri) {
        modifyCropImage(uri)
    }

    /**
     * Passes the resources, the picked URI and the image's editRules (possibly null) to the crop
     * dialog through its arguments.
     */
    private fun modifyCropImage(uri: Uri) {
        MooLog.d(TAG, "uri: $uri")
        val imagePickerFragment = ImagePickerFragment()
        val bundle = Bundle()
        bundle.putSerializable(
            "viewResources", viewResources
        )
        bundle.putParcelable("uri", uri)
        bundle.putSerializable(
            "editRules",
            profileListData.user.image?.editRules
        )
        imagePickerFragment.arguments = bundle
        MooLog.d(TAG, "Starting dialogFragment")
        imagePickerFragment.show(childFragmentManager, "cropFragment")
    }

    /**
     * Cancelling the crop leaves the fragment's state unchanged.
     */
    override fun onCancel() {
    }

    override fun onCropped(croppedImage: Uri) {
        MooLog.d(TAG, "onCrop callback received")
        // lifecycleScope cancels the upload if the fragment is destroyed. The first argument is
        // the current epoch time in milliseconds as a decimal string.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                profileViewModel.profileImageUpdate(
                    System.currentTimeMillis().toString(), croppedImage,
                    "key"
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PHOTO_URI_KEY, mediaPicker.photoUri)
    }

    companion object {
        const val TAG = "MyProfileTemplateFragment"
        const val PHOTO_URI_KEY = "photoUri"
    }

    /**
     * Request code matched in onRequestPermissionsResult to identify the camera permission
     * request.
     */
    private val PERMISSIONS_REQUEST_CAMERA = 3000
    private val CROP_REQUEST = 2001
}
