/*
 * Lets the user compose an announcement from a title, a date and time, and a description, for a
 * subject held in a SubjectContext that can be changed through the more-detail layout and the
 * subject picker. onCreateView reads the subject and event arguments and binds the views, and then
 * onViewCreated wires the listeners and the view-model observers. The create button checks the
 * fields in order and asks for confirmation, and onClickContinue sends the data together with the
 * subject token. A successful response sets the companion refresh flags and navigates back, while
 * errors show a toast and a status message. Pressing back while any field holds text asks whether
 * to discard.
 */
package com.melralor.announcement.templates.createAnnouncement.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.melralor.announcement.R
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooEditTextView
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.showAsToast
import java.util.Calendar

/**
 * Create Announcement Screen where we can set details for announcement
 */
class CreateAnnouncementFragment : MooFragment(),
    SubjectPickerCommunication,
    MoreDetailCommunication,
    CreateOrDiscardDialogCommunication,
    View.OnKeyListener {
    private lateinit var frameContainer: FrameLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var txtAnnouncementTitle: MooText
    private lateinit var edAnnouncementTitle: MooEditTextView
    private lateinit var dateKey: MooText
    private lateinit var date: MooText
    private lateinit var descKey: MooText
    private lateinit var edAnnouncementDescription: MooEditTextView
    private lateinit var btnCreateAnnouncement: MooText
    private lateinit var announcementTitleValidation: MooText
    private lateinit var announcementDateValidation: MooText
    private lateinit var descriptionValidation: MooText
    private lateinit var titleSeparator: MooShape
    private lateinit var dateSeparator: MooShape
    private lateinit var announcementViewModel: AnnouncementViewModel
    /**
     * Holds the chosen date and time in the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" pattern, and this is
     * what gets sent on create. The date view shows a separate display format, and this string
     * stays empty until a time is picked in calendarDialog.
     */
    private var announcementDateString: String = ""
    /**
     * Comes from the "getSubject" argument and stays null if that argument is absent. It is handed
     * to both the more-detail layout and the subject picker.
     */
    private var getSubjectEvent: MooEvent? = null
    /**
     * Starts as the "subjectContext" argument and is replaced by sendDialogSubjectData whenever
     * another subject is picked. Its token is what onClickContinue sends.
     */
    private lateinit var subjectContext: SubjectContext
    private lateinit var mContext: Context
    /**
     * At most one confirmation dialog is kept here, because showCreateOrDiscardDialog dismisses
     * the previous one before creating the next.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    private lateinit var progressDialog: MooProgressDialog

    /**
     * Both flags are set to true only after a successful create, and nothing in this class resets
     * them. Being in the companion object, they are shared across all instances.
     */
    companion object {
        var refreshSubjectAnnouncementList = false
        var refreshSubjectAnnouncementWidget = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_announcement_create, container, false)
        // The context is cast to Activity so the screen can be locked to portrait before anything
        // else is set up.
        mContext = requireContext()
        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The ViewModel is scoped to the hosting activity, so the same instance outlives this
        // fragment and is shared with other fragments that use requireActivity().
        announcementViewModel = ViewModelProvider(requireActivity())
            .get(AnnouncementViewModel::class.java)
        setTitleHeaderMenu(getString("newAnnouncement"))
        // A bad or mistyped argument is only logged, leaving getSubjectEvent null and
        // subjectContext unassigned.
        try {
            val bundle = arguments
            if (bundle != null) {
                if (bundle.containsKey("subjectContext"))
                    subjectContext = bundle["subjectContext"] as SubjectContext
                if (bundle.containsKey("getSubject")) {
                    getSubjectEvent = bundle.getSerializable("getSubject") as MooEvent
                }
            }
        } catch (e: Exception) {
            MooLog.d("MooFragment", "Bundle Data: $e")
        }
        // Created before initView so it exists by the time any listener can show it;
        // onClickContinue and both observers rely on it.
        progressDialog = MooProgressDialog(requireContext())
        initView(view)
        return view
    }

    /**
     * Initialize the views
     * @view: root of the fragment
     * */
    private fun initView(v: View) {
        frameContainer = v.findViewById(R.id.frameContainer)
        subjectPickerLayout = v.findViewById(R.id.subject_picker_layout)
        moreDataLayout = v.findViewById(R.id.more)
        txtAnnouncementTitle = v.findViewById(R.id.txt_announcement_title)
        edAnnouncementTitle = v.findViewById(R.id.ed_announcement_title)
        dateKey = v.findViewById(R.id.date_key)
        date = v.findViewById(R.id.date)
        descKey = v.findViewById(R.id.desc_key)
        edAnnouncementDescription = v.findViewById(R.id.ed_announcement_description)
        btnCreateAnnouncement = v.findViewById(R.id.btn_create_announcement)
        announcementTitleValidation = v.findViewById(R.id.announcement_title_validation)
        announcementDateValidation = v.findViewById(R.id.announcement_date_validation)
        descriptionValidation = v.findViewById(R.id.description_validation)
        titleSeparator = v.findViewById(R.id.announcement_seperator)
        dateSeparator = v.findViewById(R.id.date_seperator)
        // The strings are set before the styles are applied.
        addString()
        applyTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view has to hold focus for the key listener to receive the back key, which is
        // what drives the discard prompt in onKey.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // This fragment is passed in two argument positions, so the layout can call back into it,
        // for example through onMoreDetailClick.
        moreDataLayout.setChangeSubject(
            subjectContext,
            this,
            getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId,
            this
        )

        //Request focus again whenever the soft keyboard is hidden
        frameContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // The keyboard height is the root height minus the bottom of the visible frame. For
            // example, with a 2000 px root and a visible bottom of 1950, the result is 50, which
            // is at most 300 (15%), so the keyboard counts as hidden and focus returns to the
            // root. With a visible bottom of 1400, the result is 600, so nothing happens.
            val bounds = Rect()
            frameContainer.getWindowVisibleDisplayFrame(bounds)
            val height = frameContainer.rootView.height
            val keyboardHeight = height - bounds.bottom
            val previousKeyboardHeightRatio = 0.15
            if (keyboardHeight <= height * previousKeyboardHeightRatio) {
                requestFocusAgain()
            }
        }

        //Add Text Change Listener to Announcement Title
        edAnnouncementTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Typing hides the title error, but clearing the field again does not bring it back;
            // it only reappears on the next create click.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (announcementTitleValidation.visibility == View.VISIBLE)
                        announcementTitleValidation.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        //Add Text Change Listener to Announcement Description
        edAnnouncementDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same rule as the title watcher, applied to the description error label.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (descriptionValidation.visibility == View.VISIBLE)
                        descriptionValidation.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })


        this.let {
            // Responses arrive here after onClickContinue calls createAnnouncement. The progress
            // dialog is dismissed first, whatever the outcome.
            announcementViewModel.createAnnouncementVM.observe(
                viewLifecycleOwner) { rsp ->
                progressDialog.dismissDialog()
                // A response that carries errors shows the error message, and the screen stays
                // open.
                if (rsp.errors.isNullOrEmpty()) {
                    MooLog.d("CREATE ANNOUNCEMENT", rsp.status)
                    // These flags are raised before going back, so the previous screens can see
                    // that a new announcement exists.
                    refreshSubjectAnnouncementList = true
                    refreshSubjectAnnouncementWidget = true
                    Navigator.goBack()
                } else {
                    // Called with no exception, so this takes the generic error branch of
                    // showErrorOnAlert.
                    showErrorOnAlert()
                }
            }
        }
        // A failure delivered as an exception is passed on so that showErrorOnAlert can tell
        // maintenance apart from other errors.
        announcementViewModel.observeCreateAnnouncementError().observe(
            viewLifecycleOwner) {
            progressDialog.dismissDialog()
            showErrorOnAlert(it)
            MooLog.d("CREATE ERROR", it.message)
        }
        date.setOnClickListener {
            // The chosen date and time are written straight into this same view.
            calendarDialog(date)
        }

        btnCreateAnnouncement.setOnClickListener {

            // The checks run in the order title, date, description, and only the first empty field
            // shows its error while the other two labels are hidden. The date is judged by its
            // displayed text, and whitespace-only input counts as empty.
            if (edAnnouncementTitle.text.toString().trim().isEmpty()) {
                announcementDateValidation.visibility = View.GONE
                descriptionValidation.visibility = View.GONE
                announcementTitleValidation.visibility = View.VISIBLE
                announcementTitleValidation.text = getString("errorRequiredValidation")
            } else if (date.text.toString().trim().isEmpty()) {
                announcementTitleValidation.visibility = View.GONE
                descriptionValidation.visibility = View.GONE
                announcementDateValidation.visibility = View.VISIBLE
                announcementDateValidation.text = getString("errorRequiredValidation")
            } else if (edAnnouncementDescription.text.toString().trim().isEmpty()) {
                announcementTitleValidation.visibility = View.GONE
                announcementDateValidation.visibility = View.GONE
                descriptionValidation.visibility = View.VISIBLE
                descriptionValidation.text = getString("errorRequiredValidation")
            } else {
                // The confirmation has no discard button, and choosing continue leads to
                // onClickContinue.
                showCreateOrDiscardDialog(
                    getString("createPopupText"),
                    getString("create"),
                    "popupCreateBtn",
                    false
                )
            }
        }
    }

    /**
     * Show error message when there is something wrong in the API response
     * @exception: errors from API
     * */
    private fun showErrorOnAlert(exception: Exception? = null) {
        // A null exception shows the generic error. A DatasourceException of type MAINTENANCE
        // toasts its own message and queues the maintenance status, and any other type shows the
        // generic error. A non-null exception that is not a DatasourceException matches no branch,
        // so nothing is shown.
        if (exception != null) {
            when (exception) {
                is DatasourceException -> {
                    when (exception.type) {
                        ErrorType.MAINTENANCE -> {
                            exception.message?.showAsToast()
                            // The status message is keyed by the module id concatenated with the
                            // template id.
                            StatusManager.enqueueMessage(
                                getString("maintenanceList"),
                                templateController.moduleController.moduleId + templateController.id,
                                theme.getStyle("maintenanceStatus")
                            )
                        }
                        else -> {
                            getString("errorResponse").showAsToast()
                            StatusManager.enqueueMessage(
                                getString("statusErrorMessage"),
                                templateController.moduleController.moduleId + templateController.id,
                                theme.getStyle("navigation_alert")
                            )
                        }
                    }
                }
            }
        } else {
            getString("errorResponse").showAsToast()
            StatusManager.enqueueMessage(
                getString("statusErrorMessage"),
                templateController.moduleController.moduleId + templateController.id,
                theme.getStyle("navigation_alert")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the header title is restored and any subtitle left by another
        // screen is removed.
        setTitleHeaderMenu(getString("newAnnouncement"))
        removeSubtitleHeaderMenu()
    }

    override fun onPause() {
        super.onPause()
        // The guard avoids touching progressDialog if it was never assigned.
        if (this::progressDialog.isInitialized)
            progressDialog.dismissDialog()
    }

    override fun onMoreDetailClick() {
        // The keyboard is closed first so the picker is not covered by it. Focus is then given
        // back to the root so the back key still reaches onKey.
        hideSoftKeyboard(context as Activity)
        subjectPickerLayout.visibility = View.VISIBLE
        subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, theme, this)
        requestFocusAgain()
    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        // The picker closes before the new subject is forwarded to the more-detail layout.
        sendDialogSubjectData(subjectContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK is handled. A missing intent, or an extra that is
        // not a SubjectContext, leaves subjectContext null, and the result is then ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            var subjectContext: SubjectContext? = null
            val subjectContextPeek = data?.getSerializableExtra("subjectContext")
            if (subjectContextPeek is SubjectContext) {
                subjectContext = subjectContextPeek
            }
            if (null != subjectContext)
                sendDialogSubjectData(subjectContext)
        }
    }

    /**
     * Pass subject context to more detail layout
     */
    private fun sendDialogSubjectData(context: SubjectContext) {
        // Storing the context first means the next create sends this subject's token, not the one
        // from the arguments.
        this.subjectContext = context
        moreDataLayout.setSubjectContext(
            context,
            templateController.moduleController.moduleId,
            templateId
        )
    }

    /**
     * Apply theme on CreateAnnouncementFragment layout
     * Component styles are changed here
     */
    fun applyTheme() {
        //Add style to line
        theme.getStyle("lineSeperator")?.let {
            // Each style is optional, and when a key is missing its views keep the look set by the
            // layout.
            titleSeparator.setStyle(it)
            dateSeparator.setStyle(it)
        }

        //Add style to title and date
        theme.getStyle("value")?.let {
            edAnnouncementTitle.setStyle(it)
            date.setStyle(it)
        }

        //Add style to description text box
        theme.getStyle("descriptionBoxBorder")?.let {
            edAnnouncementDescription.setStyle(it)
        }

        //Add style to text - "Announcement Title", "Date" and "Description"
        theme.getStyle("title")?.let {
            txtAnnouncementTitle.setStyle(it)
            dateKey.setStyle(it)
            descKey.setStyle(it)
        }

        //Add style to Create Announcement button
        theme.getStyle("createBtn")?.let {
            btnCreateAnnouncement.setStyle(it)
        }

        //Add style to validation label
        theme.getStyle("errorLabel")?.let {
            descriptionValidation.setStyle(it)
            announcementTitleValidation.setStyle(it)
            announcementDateValidation.setStyle(it)
        }
    }

    /**
     * Add string from language json to the views in CreateAnnouncementFragment
     */
    fun addString() {
        // Each label text is followed by a colon.
        txtAnnouncementTitle.text = getString("announcementTitle") + ":"
        dateKey.text = getString("date") + ":"
        descKey.text = getString("description") + ":"
        edAnnouncementDescription.hint = getString("descPlaceholder")
        btnCreateAnnouncement.text = getString("createAnnouncement")
    }

    /**
     * DatePickerDialog and TimePickerDialog for selecting date and time
     * @datePicker: take calendar instance and render values to the DatePickerDialog
     */
    fun calendarDialog(mooText: MooText) {
        // Both pickers open at the current date and time, because only year, month and day are
        // ever set on this Calendar. The time picker therefore starts from the current hour and
        // minute, and it is opened in 12-hour mode since the last argument is false.
        val datePicker = Calendar.getInstance()
        val dateData = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            datePicker.set(Calendar.YEAR, year)
            datePicker.set(Calendar.MONTH, month)
            datePicker.set(Calendar.DAY_OF_MONTH, day)
            TimePickerDialog(
                requireContext(),
                { _, hour, minute ->
                    val calendar = Calendar.getInstance()
                    // A fresh Calendar keeps the current seconds and milliseconds, and month is
                    // zero-based as with the pickers. For example, day 5, month 2 and 14:05
                    // display as "05/03/<year> - 14:05" followed by the localized "hrs" text.
                    calendar.set(year, month, day, hour, minute)
                    announcementDateString = getDateToString(
                        calendar.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                    mooText.text =
                        getDateToString(calendar.time, "dd/MM/yyyy - HH:mm") + " " +
                                getString("hrs")

                }, datePicker.get(Calendar.HOUR_OF_DAY),
                datePicker.get(Calendar.MINUTE), false
            ).show()
        }
        val datePickerDialog = DatePickerDialog(
            requireContext(), dateData, datePicker.get(Calendar.YEAR),
            datePicker.get(Calendar.MONTH),
            datePicker.get(Calendar.DAY_OF_MONTH)
        )
        // The earliest selectable day is the current moment, so only past days are blocked and the
        // time on the chosen day is not limited.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean
    ) {

        // The old dialog is dismissed first, so repeated clicks or key events never stack two
        // dialogs.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            dialogTitle,
            continueBtnTitle,
            getString("cancel"),
            continueBtnThemeKey,
            isDiscardBtnEnabled,
            this
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    private fun isAnnouncementDataPresent(): Boolean {
        // Any single non-blank field counts as unsaved data, which decides whether back shows the
        // discard prompt.
        return edAnnouncementTitle.text.toString().trim().isNotEmpty()
                || date.text.toString().trim().isNotEmpty()
                || edAnnouncementDescription.text.toString().trim().isNotEmpty()
    }

    /**
     * The title and description are sent untrimmed, and the date is sent as
     * announcementDateString, not as the displayed text. The result comes back through the
     * observers set up in onViewCreated.
     */
    override fun onClickContinue() {
        progressDialog.show(getString("loading"))
        announcementViewModel.createAnnouncement(
            "subjectsCreateAnnouncement",
            true,
            subjectContext.token,
            edAnnouncementTitle.text.toString(),
            announcementDateString,
            edAnnouncementDescription.text.toString()
        )
    }

    override fun onClickDiscard() {
        // Leaves without sending anything, which is what the discard button in the back-key dialog
        // leads to.
        Navigator.goBack()
    }

    private fun requestFocusAgain() {
        // The root view must be focusable in touch mode again before it can take focus back from
        // the edit fields.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, a null window token is passed.
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // The event action is not checked, so both the key-down and the key-up of back arrive
        // here. Because earlier dialogs are dismissed, only one stays visible.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the subject picker is shown, back is not consumed here, so the default back
            // handling applies.
            if (subjectPickerLayout.visibility == View.GONE) {
                if (isAnnouncementDataPresent()) {
                    showCreateOrDiscardDialog(
                        getString("announcements_subjectsCreateAnnouncement_discardPopupText"),
                        getString("announcements_subjectsCreateAnnouncement_discard"),
                        "decisionPopupDefaultBtn",
                        true
                    )
                    // Returning true consumes back so the screen stays open until the user chooses
                    // in the dialog. With all fields empty, false lets normal navigation happen.
                    return true
                }
            }
        }
        return false
    }
}
