/*
 * Shows a full-screen dialog where the user crops an image, then scales the crop and passes the
 * resulting Uri to the parent fragment. The image Uri, the crop rules, and the button texts and
 * styles all come from the fragment arguments, which are read lazily on first use. onCreateView
 * sets up the flow: it applies the crop settings, starts loading the image in the background,
 * makes the save button request an async crop, and registers a completion listener that compresses
 * the bitmap and calls onCropped before dismissing. The receiver is found in onAttach, and only if
 * the parent fragment implements OnCropImageListener.
 */
package com.melralor.profile.template.myprofile.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.canhub.cropper.CropImageView
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.profile.R
import com.melralor.profile.module.data.ImageEditRules

class ImagePickerFragment : DialogFragment() {

    /**
     * Supplies the button texts and the theme styles. When this argument is missing, both lookups
     * yield null and applyTheme styles nothing.
     */
    private val viewResources: MooViewResources? by lazy {
        arguments?.getSerializable("viewResources") as? MooViewResources
    }

    private lateinit var cropImageView: CropImageView
    private var listener: OnCropImageListener? = null
    private lateinit var cancelButton: MooText
    private lateinit var cropButton: MooText

    companion object {
        const val TAG = "ImagePickerFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MooLog.d(TAG,"onCreate")
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ImagePicker)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the dialog has no parent fragment, or the parent does not implement the interface,
        // listener stays null. A completed crop then still dismisses the dialog, but nobody
        // receives the Uri.
        when {
            parentFragment is OnCropImageListener -> {
                MooLog.d(TAG,"(onAttach) Adding callback from parent fragment.")
                listener = parentFragment as OnCropImageListener
            }
            else -> {
                MooLog.d(TAG,"(onAttach) Not callback found from parent fragment.")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        MooLog.d(TAG,"onCreateView")
        this.dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val view = inflater.inflate(R.layout.profile_crop_layout, container, false)
        cancelButton = view.findViewById(R.id.cancel_button)
        cropButton = view.findViewById(R.id.save_button)
        cropImageView = view.findViewById(R.id.cropImageView)
        MooLog.d(TAG,"cancelButton: $cancelButton")
        cancelButton.setText(viewResources?.getString("cancel"))
        cropButton.setText(viewResources?.getString("cropAndSave"))

        // Crop options are applied first, and then the image from the uri argument starts loading
        // in the background.
        cropImage()
        cropImageView.setImageUriAsync(uri)

        cropButton.setOnClickListener {
            // Cropping runs asynchronously, and its result arrives in the completion listener
            // below rather than here.
            cropImageView.croppedImageAsync()
        }

        cropImageView.setOnCropImageCompleteListener { view, result ->
            MooLog.d(TAG,"result: $result")
            val bitmap = result.bitmap
            val compressed = if (bitmap != null) compressImage(bitmap) else null
            // A null bitmap, or missing edit rules, leaves the dialog open with nothing delivered.
            if (compressed != null) {
                MooLog.d(TAG,"compressed: $compressed")
                listener?.onCropped(compressed)
                dismiss()
            }
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
        applyTheme()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MooLog.d(TAG,"onViewCreated")

    }

    /**
     * The value is read on first access, which happens during onCreateView, and the same value is
     * kept afterwards.
     */
    private val uri: Uri? by lazy {
        arguments?.getParcelable<Uri>("uri")
    }
    private val editRules: ImageEditRules? by lazy {
        arguments?.getSerializable("editRules") as? ImageEditRules
    }

    fun applyTheme() {
        viewResources?.theme?.apply {
            getStyle("cropAndSaveBtn")?.let(cropButton::setStyle)
            getStyle("cancelBtn")?.let(cancelButton::setStyle)
        }
    }

    private fun cropImage() {
        MooLog.d(TAG,"editRule: $editRules")
        // All settings are skipped when no rules were passed. The crop window is always square,
        // and width and height only set the smallest allowed crop result in pixels.
        editRules?.apply {
            cropImageView.setAspectRatio(1, 1)
            cropImageView.setMinCropResultSize(width, height)
            cropImageView.setFixedAspectRatio(true)
            cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE)
            cropImageView.setScaleType(CropImageView.ScaleType.CENTER_CROP)
            cropImageView.setAutoZoomEnabled(true)
            cropImageView.setShowProgressBar(true)
        }

    }

    /**
     * Scales the crop to exactly rules.width by rules.height without filtering and regardless of
     * its own ratio, so a 1200x900 crop with 400x400 rules becomes 400x400. It is then
     * JPEG-encoded at rules.jpegQuality under a name made from the current time in milliseconds.
     */
    private fun compressImage(bitmap: Bitmap): Uri? {
        val rules = editRules ?: return null
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, rules.width, rules.height, false)
        MooLog.d(TAG,"compressing with quality: ${rules.jpegQuality}")
        return resizedBitmap.JPEGCompress(
                requireContext(),
                rules.jpegQuality,
                System.currentTimeMillis().toString())
    }

    /**
     * Implemented by the parent fragment to receive the Uri of the cropped and scaled JPEG.
     */
    interface OnCropImageListener {
        fun onCropped(croppedImage: Uri)
    }
}
