/*
 * Shows one survey's result: its title, description, image, optional certificate QR code and
 * download, and validity date. The Survey is read from the arguments that ResultTemplateController
 * writes. Data arrives through three LiveData streams on an activity-scoped SurveyViewModel, for
 * result, error and last update. A fetch starts in onViewCreated and again on pull-to-refresh. A
 * certificate download checks or requests storage permission below Android Q and then enqueues the
 * file with DownloadManager. If a permission prompt is needed, the URL is kept in a field until
 * the permission result comes back.
 */
package com.melralor.survey.templates.result.android

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.showAsToast
import com.melralor.core.utils.toUri
import com.melralor.survey.databinding.SurveyResultFragmentBinding
import com.melralor.survey.module.android.SurveyViewModel
import com.melralor.survey.module.data.Survey
import com.melralor.survey.templates.result.ResultController
import java.sql.Timestamp
import java.text.ParseException

internal class ResultFragment : MooFragment() {

    companion object {
        const val TAG = "SurveyResultFragment"
    }

    private var _binding: SurveyResultFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val surveyViewModel: SurveyViewModel by lazy {
        // Scoped to the activity, so other fragments of that activity share this instance and its
        // LiveData. First use needs the fragment attached, or `activity!!` throws.
        ViewModelProviders.of(activity!!).get(SurveyViewModel::class.java)
    }

    private val survey: Survey by lazy {
        // Resolved lazily on first use. A missing or non-Survey value throws MooException rather
        // than leaving the property null.
        when (val v = arguments?.getSerializable("survey")) {
            is Survey -> v
            else -> null
        } ?: throw MooException("'survey' object not present in bundle.")
    }

    /**
     * Holds the last received update time so onResume can show it again after the fragment comes
     * back to the foreground.
     */
    private var lastUpdateEvent: Timestamp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SurveyResultFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        applyTheme()
        initializeStrings()

        // Links the states layout to the swipe layout so both reflect the same refreshing state.
        binding.statesLayout.swipeRefreshLayout = binding.refreshLayout

        binding.refreshLayout.setOnRefreshListener {
            binding.statesLayout.setState(GenericStatesLayout.State.REFRESHING)
            // Passes true here, while the first load in onViewCreated passes false.
            surveyViewModel.getResult(survey.id, true)
        }

        binding.submitButton.setOnClickListener {
            (templateController as ResultController).goToSubjectList()
        }

        // Stays in FETCHING until a result or error observer sets another state.
        binding.statesLayout.setState(GenericStatesLayout.State.FETCHING)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statesLayout.setViewResources(viewResources)

        // A result whose id differs from this fragment's survey is not displayed; it switches the
        // layout to EMPTY instead.
        surveyViewModel.surveyResult().observe(this) { (id, result) ->
            if (id == survey.id) {
                binding.statesLayout.setState(GenericStatesLayout.State.NONE)

                MooLog.d(TAG, "Result: $result")

                binding.headerText.text = result.title

                result.description?.let {
                    binding.descriptionText.setHtml(it, true)
                }
                binding.image.fromUrl(result.resultImage)

                if (result.hasCertificate) {
                    binding.qrCardview.visibility = View.VISIBLE
                    // The download card is made visible here, but it is hidden again below when
                    // certificateUrl is null.
                    binding.downloadCardview.visibility = View.VISIBLE

                    if (result.qrImage != null) {
                        binding.qrImage.fromUrl(result.qrImage, -1)
                    }
                    binding.certificateId.text = result.certificateCode

                    // Only a non-null certificate URL wires the download icon; the click captures
                    // this URL.
                    result.certificateUrl?.let { url ->
                        binding.downloadCardview.visibility = View.VISIBLE
                        binding.downloadImage.setImage(getImage("certificateDownloadIcon"))
                        binding.downloadImage.setOnClickListener {
                            requestAndDownload(url)
                        }
                    } ?: run {
                        binding.downloadCardview.visibility = View.GONE
                    }
                } else {
                    binding.qrCardview.visibility = View.GONE
                    binding.downloadCardview.visibility = View.GONE
                }

                // A validity date that cannot be parsed gives null and hides the row.
                val validity: String? = try {
                    "${MooDate(result.resultValidity).getCustomFormat("dd/MM/yyyy HH:mm")} ${getString("hrs")}"
                } catch (ex: Exception) {
                    null
                }

                validity?.let {
                    binding.certificateValidity.visibility = View.VISIBLE
                    binding.certificateValidityTime.text = it
                } ?: run {
                    // INVISIBLE keeps the row's space in the layout, whereas GONE would collapse
                    // it.
                    binding.certificateValidity.visibility = View.INVISIBLE
                }
            } else {
                binding.statesLayout.setState(GenericStatesLayout.State.EMPTY)
            }
        }
        surveyViewModel.surveyResultError().observe(this) {
            // Errors replace whatever state is showing, including a result already on screen.
            binding.statesLayout.setState(GenericStatesLayout.State.ERROR, null, false, it)
        }
        surveyViewModel.surveyResultLastUpdate().observe(this) {
            lastUpdateEvent = it
            setLastUpdate(it)
        }

        // The observers are registered before this call, so a result or error delivered right away
        // is not missed.
        surveyViewModel.getResult(survey.id, false)
    }

    private fun initializeStrings() {

        binding.certificateLabel.text = getString("certificate")
        binding.certificateDownload.text = getString("downloadCertificate")
        binding.certificateValidityLabel.text = getString("validityDate")
        binding.submitButton.text = getString("goToSurveyList")
    }

    fun applyTheme() {
        theme.getStyle("title")?.let {
            binding.headerText.setStyle(it)
        }
        theme.getStyle("description")?.let {
            binding.descriptionText.setStyle(it)
        }
        theme.getStyle("footerButton")?.let {
            binding.submitButton.setStyle(it)
        }
        theme.getStyle("qrcode")?.let {
            binding.certificateId.setStyle(it)
        }
        theme.getStyle("certificate")?.let {
            binding.certificateLabel.setStyle(it)
        }
        theme.getStyle("downloadCertificate")?.let {
            binding.certificateDownload.setStyle(it)
        }
        theme.getStyle("validityLabel")?.let {
            binding.certificateValidityLabel.setStyle(it)
        }
        theme.getStyle("validityDate")?.let {
            binding.certificateValidityTime.setStyle(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored time each time the fragment resumes, not only when the LiveData
        // emits; it may be null before any update arrives.
        setLastUpdate(lastUpdateEvent)
    }

    override fun onBackPressed(): Boolean {
        (templateController as ResultController).goToDetail(survey.id)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pending certificate URL while the permission dialog is open; it is cleared once the result
     * comes back.
     */
    private var downloadUrl: String? = null

    private fun requestAndDownload(fileUrl: String) {
        // The storage permission is checked only below Android Q; from Q on, the download starts
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadFile(fileUrl)
            } else {
                // The request code 3001 must match the case in onRequestPermissionsResult. The URL
                // is stored here because the result arrives later, in a separate callback.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 3001)
                downloadUrl = fileUrl
            }
        } else {
            downloadFile(fileUrl)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            3001 -> {
                // grantResults can be empty when the permission dialog is dismissed or
                // interrupted, so emptiness counts as a denial.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    downloadUrl?.let {
                        downloadFile(it)
                    }
                }
                // Cleared on both grant and denial, so a denied request never triggers a later
                // download by itself.
                downloadUrl = null
                return
            }
        }
    }

    private fun downloadFile(fileUrl: String) {
        val uri = fileUrl.toUri()
        // A URL that toUri cannot turn into a Uri (null) is logged and reported with a
        // "downloadFailed" toast instead of being enqueued.
        if (uri != null) {
            // The last path segment is used as both the notification description and the file name
            // under the public Downloads directory.
            val request = DownloadManager.Request(uri)
                .setDescription(uri.lastPathSegment)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)

            getString("downloadStarted").showAsToast(Toast.LENGTH_LONG)
        } else {
            MooLog.e(TAG, "Invalid url '$fileUrl'")
            getString("downloadFailed").showAsToast(Toast.LENGTH_LONG)
        }
    }
}
