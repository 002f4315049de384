/*
 * Runs a form for creating an event for one subject: the user enters a title, a start and end
 * date-time and a description, confirms in a dialog, and the form is sent through the shared
 * EventViewModel. Control goes from the create button's checks to the confirmation dialog, then
 * through the onClickContinue callback to eventCreate, and back through the create observer to
 * manageErrorValidation. That step either shows server field errors or sets the companion refresh
 * flags and navigates back. The Date fields startDate and endDate hold the real values, while the
 * MooText fields show formatted copies of them. The root view keeps key focus so that the back key
 * reaches onKey and can open the discard dialog.
 */
package com.melralor.event.templates.subjectsCreateEvent.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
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
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooEditTextView
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.utils.capitalizeWords
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.showAsToast
import com.melralor.event.R
import com.melralor.event.module.data.EventCreateAPI
import com.melralor.event.module.ui.EventViewModel
import com.melralor.event.templates.OnDialogClick

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment acts as its own listener for the more-detail row, the subject picker overlay, the
 * root view's key events and the create-or-discard dialog, so those components call back into the
 * overrides below.
 */
class EventSubjectCreatedFragment : MooFragment(), OnDialogClick, MoreDetailCommunication, SubjectPickerCommunication, View.OnKeyListener, CreateOrDiscardDialogCommunication {
    private var mContext: Context? = null
    /**
     * startDate and endDate are only set from the pickers in calendarDialog, and they are put back
     * to their previous values when a new pick fails isValidStartEndDate.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private lateinit var subContext: SubjectContext
    /**
     * The subject event read from the "getSubject" argument stays null when that argument is
     * absent, and it is passed as-is to the more-detail row and the subject picker.
     */
    private var getSubjectEvent: MooEvent? = null
    private lateinit var eventViewModel: EventViewModel
    private lateinit var progressDialog: MooProgressDialog

    private lateinit var eventTitle: MooText
    private lateinit var startDateTitle: MooText
    private lateinit var endDateTitle: MooText
    private lateinit var descriptionTitle: MooText

    private lateinit var eventTitleValidation: MooText
    private lateinit var startDateValidation: MooText
    private lateinit var endDateValidation: MooText
    private lateinit var descriptionValidation: MooText

    private lateinit var eventEditText: MooEditTextView
    private lateinit var startDateEditText: MooText
    private lateinit var endDateEditText: MooText
    private lateinit var descriptionEditText: MooEditTextView
    private lateinit var createEvent: MooText

    private lateinit var more: MoreDetailLayout
    private lateinit var subjectPickerComposeLayout: SubjectPickerLayout
    private lateinit var frameContainer: FrameLayout
    private lateinit var titleSeparator: MooShape
    private lateinit var startDateSeparator: MooShape
    private lateinit var endDateSeparator: MooShape

    /**
     * Built only when every check on the create button passes, so onClickContinue and createEvent
     * do nothing until the form has passed them once.
     */
    private var event: EventCreateAPI.EventData? = null
    companion object{
        /**
         * Both flags are only ever set to true here, in manageErrorValidation after a create
         * response with no errors; this class never resets them.
         */
        var refreshSubjectEventList = false
        var refreshSubjectEventWidget = false
    }
    /**
     * Only one confirmation dialog is kept at a time; showCreateOrDiscardDialog dismisses the old
     * one before it shows a new one.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_event_subject_create, container, false)
        mContext = context!!
        // Scoping the ViewModel to the activity lets this fragment share the EventViewModel
        // instance with others in the same activity.
        eventViewModel = ViewModelProviders.of(activity!!).get(EventViewModel::class.java)
        // The "data" argument is required in practice, because subContext is lateinit and
        // onViewCreated reads it through more.setChangeSubject.
        arguments?.apply {
            if (containsKey("data")) {
                subContext = getSerializable("data") as SubjectContext
            }
            if (containsKey("getSubject")) {
                getSubjectEvent = getSerializable("getSubject") as MooEvent
            }
        }

        progressDialog = MooProgressDialog(context!!)

        // initView must run before applyTheme and manageClick, since both use the lateinit views
        // that initView binds.
        initView(view)
        applyTheme()
        manageClick()

        enableSideMenu()

        return view
    }

    private fun manageClick() {
        // Each date field opens the date picker and then the time picker; the flag tells the
        // shared handler which of startDate and endDate to set.
        startDateEditText.setOnClickListener {
            calendarDialog(startDateEditText, true)
        }

        endDateEditText.setOnClickListener {
            calendarDialog(endDateEditText, false)
        }

        // A create response first dismisses the progress dialog that onClickContinue showed, then
        // either shows the field errors or leaves the screen.
        eventViewModel.observeEventCreate().observe(this, Observer {
            progressDialog.dismissDialog()
            manageErrorValidation(it)
        })

        // On a failed request the user gets both a toast and a status-bar message queued through
        // StatusManager.
        eventViewModel.observeEventCreateError().observe(this, Observer {
            getString("errorResponse").showAsToast()
            showErrorOnAlert()
            progressDialog.dismissDialog()
        })

        // The checks run in order (title, start text, end text, startDate, description), and only
        // the first failing one shows its label, while the others are hidden. For example, with an
        // empty title and an empty description, only the title error appears.
        createEvent.setOnClickListener {
            if (eventEditText.text.toString().trim().isEmpty()) {
                startDateValidation.visibility = View.GONE
                endDateValidation.visibility = View.GONE
                descriptionValidation.visibility = View.GONE
                eventTitleValidation.visibility = View.VISIBLE
                eventTitleValidation.text = getString("errorRequiredValidation")
            } else if (startDateEditText.text.toString().trim().isEmpty())  {
                eventTitleValidation.visibility = View.GONE
                endDateValidation.visibility = View.GONE
                descriptionValidation.visibility = View.GONE
                startDateValidation.visibility = View.VISIBLE
                startDateValidation.text = getString("errorRequiredValidation")
            } else if (endDateEditText.text.toString().trim().isEmpty()) {
                eventTitleValidation.visibility = View.GONE
                startDateValidation.visibility = View.GONE
                descriptionValidation.visibility = View.GONE
                endDateValidation.visibility = View.VISIBLE
                endDateValidation.text = getString("errorRequiredValidation")
            } else if(startDate == null){
                Toast.makeText(activity, getString("errorStartDateFirst"), Toast.LENGTH_LONG).show()
            } else if (descriptionEditText.text.toString().trim().isEmpty()){
                eventTitleValidation.visibility = View.GONE
                startDateValidation.visibility = View.GONE
                endDateValidation.visibility = View.GONE
                descriptionValidation.visibility = View.VISIBLE
                descriptionValidation.text = getString("errorRequiredValidation")
            } else{
                // Both dates are sent as UTC ISO strings. A start picked at 14:30 local time, in a
                // zone two hours ahead of UTC, is sent with 12:30 in its time part.
                event = EventCreateAPI.EventData(
                    subContext.token,
                    eventEditText.text.toString(),
                    getDateToStringinUTCTimeZone(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                    getDateToStringinUTCTimeZone(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                    descriptionEditText.text.toString()
                )
                // Sending does not happen here; it waits until the user confirms in the dialog and
                // onClickContinue runs.
                showCreateOrDiscardDialog(
                    getString("createPopupText"), getString("create"),
                    "popupCreateBtn", false
                )
            }
        }

    }

    /**
     * Uses Locale.US so digits and the literal 'T' and 'Z' do not change with the device locale.
     * Formatting failures, including a null date, are logged and caught, and the empty initial
     * string is returned.
     */
    fun getDateToStringinUTCTimeZone(date: Date?, outputDatePattern: String): String {
        val dateFormat: DateFormat =
            SimpleDateFormat(outputDatePattern, Locale.US)
        // The zone must be UTC because the pattern writes a literal 'Z' and does not print the
        // real offset.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var dateString = ""
        try {
            dateString = dateFormat.format(date)
        } catch (e: java.lang.Exception) {
            MooLog.e("MooDate", "Error formatting date with '$outputDatePattern'", e)
        }
        return dateString
    }

    /**
     * The status key joins the module id and the template controller id, so the message goes to
     * this template's navigation alert.
     */
    private fun showErrorOnAlert() {
        StatusManager.enqueueMessage(
            getString("statusErrorMessage"),
            templateController.moduleController.moduleId + templateController.id, theme?.getStyle("navigation_alert"))
    }

    /**
     * A null response does nothing. A response whose errors list is null or empty counts as
     * success.
     */
    private fun manageErrorValidation(it: EventCreateAPI.DataZ?) {
        if (it != null) {
            val data: List<EventCreateAPI.ErrorsZ>? = it.errors
            if (!data.isNullOrEmpty() ) {
                // Only error ids startDate, endDate and eventTitle map to inline labels, and other
                // ids give only the toast. The overall message is toasted once for each error
                // entry, so two errors give two toasts.
                for (d in data) {
                    Toast.makeText(activity, it.message, 1).show()
                    if (d.id == "startDate") {
                        startDateValidation.text = d.message
                        startDateValidation.visibility = View.VISIBLE
                    }
                    if (d.id == "endDate") {
                        endDateValidation.text = d.message
                        endDateValidation.visibility = View.VISIBLE
                    }
                    if (d.id == "eventTitle") {
                        eventTitleValidation.text = d.message
                        eventTitleValidation.visibility = View.VISIBLE
                    }
                }
            } else {
                // Success marks the subject event list and widget for refresh, then pops this
                // screen.
                refreshSubjectEventList = true
                refreshSubjectEventWidget = true
                Navigator.goBack()
            }
        }
    }

    /**
     * Returns true when either date is still null, so a single picked date always passes. With
     * start 10:00 and end 09:00 on the same day, the end-date label and a toast are shown and
     * false is returned.
     */
    private fun isValidStartEndDate(): Boolean{
        if (startDate != null && endDate != null) {
            if (endDate!!.before(startDate)) {
                endDateValidation.text = getString("endDateValidation")
                endDateValidation.visibility = View.VISIBLE
                Toast.makeText(activity, getString("endDateValidation"), 1).show()
                return false
            }
            // Once the before check above has passed, this branch cannot find start after end,
            // because the two checks test the same ordering.
            if(startDate!!.after(endDate)){
                Toast.makeText(activity, getString("startDateLessError"), 1).show()
                return false
            }
        }
        return true
    }

    /**
     * Each style is applied only when the theme defines that key, so missing keys leave the
     * layout's default look.
     */
    fun applyTheme() {
        theme?.getStyle("title")?.let {
            eventTitle.setStyle(it)
        }
        theme?.getStyle("descriptionBoxBorder")?.let {
            descriptionEditText.setStyle(it)
        }
        theme?.getStyle("createBtn")?.let {
            createEvent.setStyle(it)
        }
        theme?.getStyle("errorLabel")?.let {
            eventTitleValidation.setStyle(it)
            startDateValidation.setStyle(it)
            endDateValidation.setStyle(it)
            descriptionValidation.setStyle(it)
        }
        theme?.getStyle("title")?.let {
            eventTitle.setStyle(it)
            startDateTitle.setStyle(it)
            endDateTitle.setStyle(it)
            descriptionTitle.setStyle(it)
        }
        theme?.getStyle("value")?.let {
            eventEditText.setStyle(it)
            startDateEditText.setStyle(it)
            endDateEditText.setStyle(it)
        }
        theme?.getStyle("lineSeperator")?.let {
            titleSeparator.setStyle(it)
            startDateSeparator.setStyle(it)
            endDateSeparator.setStyle(it)
        }
    }

    /**
     * Runs from onViewCreated, after the string source is available. Start and end titles are
     * capitalised word by word; the other labels keep their text as given.
     */
    private fun manageString() {
        eventTitle.text = getString("eventTitle") + ":"
        startDateTitle.text = (getString("startDate") + ":").capitalizeWords()
        endDateTitle.text = (getString("endDate") + ":").capitalizeWords()
        descriptionTitle.text = getString("description") + ":"
        descriptionEditText.hint = getString("descPlaceholder")
        createEvent.text = getString("createEvent")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manageString()
        // The root view must hold focus for its key listener to get the back key, which onKey uses
        // to intercept leaving the form.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // Passes this fragment twice, as the subject-change callback and as the more-detail
        // callback, so onMoreDetailClick and subject changes come back here.
        more.setChangeSubject(
            subContext,
            this,
            getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId, this
        )

        // Runs on every layout pass and takes back focus for the root view whenever the soft
        // keyboard looks hidden, so the back key still reaches onKey.
        frameContainer.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            frameContainer.getWindowVisibleDisplayFrame(r)
            val screenHeight = frameContainer.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // A gap of no more than 15% of the root height counts as no keyboard. With a height of
            // 2000, a 200-pixel gap (nav bar only) refocuses the view, but a 900-pixel keyboard
            // does not.
            if (keypadHeight <= screenHeight * 0.15) {
                requestFocusAgain()
            }
        }

        // Typing into the title hides its required-field label; the label comes back only on the
        // next create attempt or server error.
        eventEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (eventTitleValidation.visibility == View.VISIBLE)
                        eventTitleValidation.visibility = View.GONE
                }
            }

        })

        // The description field clears its label the same way the title field does.
        descriptionEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (descriptionValidation.visibility == View.VISIBLE)
                        descriptionValidation.visibility = View.GONE
                }
            }

        })
    }
    private fun headBlockTheme() {

    }
    /**
     * The IDs must exist in fragment_event_subject_create with matching view types; otherwise
     * findViewById returns null and later use of the lateinit fields fails.
     */
    private fun initView(v: View) {
        frameContainer = v.findViewById(R.id.frameContainer)

        eventTitleValidation = v.findViewById(R.id.event_title_validation)
        startDateValidation = v.findViewById(R.id.start_date_validation)
        endDateValidation = v.findViewById(R.id.end_date_validation)
        descriptionValidation = v.findViewById(R.id.description_validation)

        eventTitle = v.findViewById(R.id.event_title)
        eventEditText = v.findViewById(R.id.event_edittext)
        startDateTitle = v.findViewById(R.id.startdate_title)
        startDateEditText = v.findViewById(R.id.startdate_edittext)
        endDateTitle = v.findViewById(R.id.enddate_title)
        endDateEditText = v.findViewById(R.id.enddate_edittext)
        descriptionTitle = v.findViewById(R.id.description_title)
        descriptionEditText = v.findViewById(R.id.description_edittext)
        createEvent = v.findViewById(R.id.create_event)
        more = v.findViewById(R.id.more)
        subjectPickerComposeLayout = v.findViewById(R.id.subject_picker_compose_layout)
        titleSeparator = v.findViewById(R.id.title_separator)
        startDateSeparator = v.findViewById(R.id.startdate_separator)
        endDateSeparator = v.findViewById(R.id.enddate_separator)

    }

    /**
     * Sets the subject context on the more-detail row, as sendDialogSubjectData does, but without
     * changing subContext.
     */
    private fun setDisplayValue() {
        more.setSubjectContext(subContext, templateController.moduleController.moduleId, templateId)
    }

    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("newEvent"))
        removeSubtitleHeaderMenu()
    }

    /**
     * The lateinit check covers a pause that comes before onCreateView has built the progress
     * dialog.
     */
    override fun onPause() {
        super.onPause()
        if (this::progressDialog.isInitialized) {
            progressDialog.dismissDialog()
        }
    }


    /**
     * The date picker opens on today, and the time picker opens on the current hour and minute in
     * 12-hour mode. The chosen value is stored first, then checked against the other date, and put
     * back if the check fails.
     */
    private fun calendarDialog(mooText: MooText, isStartDate: Boolean) {
        val currentDateTime = Calendar.getInstance()
        val startYear = currentDateTime.get(Calendar.YEAR)
        val startMonth = currentDateTime.get(Calendar.MONTH)
        val startDay = currentDateTime.get(Calendar.DAY_OF_MONTH)

        // currentDateTime is captured by both listeners, so the picked year, month and day are
        // written into it before the time picker opens.
        DatePickerDialog(
            context!!,
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                currentDateTime.set(Calendar.YEAR, year)
                currentDateTime.set(Calendar.MONTH, month)
                currentDateTime.set(Calendar.DAY_OF_MONTH, day)

                TimePickerDialog(
                    this.requireContext(),
                    TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                        val startCal = Calendar.getInstance()
                        // Calendar.set with five fields keeps the current seconds and
                        // milliseconds, so these show up in the .SSS part of the UTC string sent
                        // later.
                        startCal.set(year, month, day, hourOfDay, minute)
                        // The picked value is stored before validation. If the check below rejects
                        // it, the previous value is put back, matching the field text.
                        val previous = if (isStartDate) startDate else endDate
                        if(isStartDate){
                            startDate = startCal.time
                        } else {
                            endDate = startCal.time
                        }

                        // Only when an end date exists is the pair checked. A start pick made
                        // before any end pick updates its text with no check.
                        if (endDate != null) {
                            if(isValidStartEndDate()) {
                                mooText.text = getDateToString(startCal.time, "dd/MM/yyyy - HH:mm") + " " + getString("hrs")

                                if (!isStartDate) {
                                    if (endDateValidation.visibility == View.VISIBLE)
                                        endDateValidation.visibility = View.GONE
                                }
                            } else if (isStartDate) startDate = previous else endDate = previous
                        } else {
                            // Reached when no end date exists yet. Here the start label is hidden,
                            // but the end label is not, since only the branch above handles end
                            // picks.
                            mooText.text = getDateToString(startCal.time, "dd/MM/yyyy - HH:mm") + " " + getString("hrs")
                            if (isStartDate) {
                                if (startDateValidation.visibility == View.VISIBLE)
                                    startDateValidation.visibility = View.GONE
                            }
                        }


                    },
                    currentDateTime.get(Calendar.HOUR_OF_DAY),
                    currentDateTime.get(Calendar.MINUTE),
                    false
                )
                    .show()

            },
            startYear,
            startMonth,
            startDay
        ).apply{
            // Setting the minimum to the current instant blocks earlier days in the date picker.
            // The time picker has no such limit, so an earlier hour today can still be picked.
            val currentMinutes = Date().time
            datePicker.minDate = currentMinutes
        }.show()
    }

    /**
     * Opens a DiscardDialogFragment with a cancel button and the given action label, with this
     * fragment as the listener.
     */
    private fun showDialog(message: String, btnTitle: String) {
        val discardDialog =
            DiscardDialogFragment(message, getString("cancel"), btnTitle, this)
        discardDialog.show(childFragmentManager, "discardDialogFragment")
    }

    /**
     * The same dialog serves both create confirmation (no discard button) and the back-key discard
     * prompt (discard button on). The themeKey picks the button style for each.
     */
    private fun showCreateOrDiscardDialog(title:String, continueButtonText: String, themeKey: String, isDiscardBtnEnabled: Boolean){
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme, title, continueButtonText, getString("cancel"),
            themeKey, isDiscardBtnEnabled, this
        )
        createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Sends the stored event without showing the progress dialog that onClickContinue shows.
     */
    override fun createEvent() {
        event?.let {
            eventViewModel.eventCreate(it)
        }
    }

    /**
     * The progress dialog shown here is dismissed by whichever create observer fires first,
     * success or error.
     */
    override fun onClickContinue() {
        event?.let {
            progressDialog.show(getString("loading"))
            eventViewModel.eventCreate(it)
        }
    }

    /**
     * Leaves without saving; the filled-in form is dropped.
     */
    override fun onClickDiscard() {
        Navigator.goBack()
    }

    override fun cancelCreateEvent() {

    }

    /**
     * True if any of the four fields has non-blank text, shown dates included. Used only to decide
     * whether back needs a discard prompt.
     */
    private fun isEventDataPresent() : Boolean{
        return if(eventEditText.text.toString().trim().isNotEmpty() ||
            startDateEditText.text.toString().trim().isNotEmpty() ||
            endDateEditText.text.toString().trim().isNotEmpty() ||
            descriptionEditText.text.toString().trim().isNotEmpty()
            ){
            true
        }
        else{
            false
        }
    }

    /**
     * Replaces the subject that the event will be created under, because the create button reads
     * subContext.token.
     */
    private fun sendDialogSubjectData(context: SubjectContext) {
        subContext = context
        more.setSubjectContext(context, templateController.moduleController.moduleId, templateId)
    }

    /**
     * Calls on view are null-safe so a late layout callback after the view is destroyed does
     * nothing.
     */
    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * Hides the keyboard for whatever view has focus in the activity; with no focused view, the
     * window token passed is null.
     */
    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken,
            0
        )
    }

    /**
     * Assumes the fragment's context is an Activity. Focus goes back to the root view so the back
     * key still reaches onKey while the picker overlay is open.
     */
    override fun onMoreDetailClick() {
        hideSoftKeyboard(context as Activity)
        subjectPickerComposeLayout.visibility = View.VISIBLE
        subjectPickerComposeLayout.setUpSubjectPickerView(getSubjectEvent, theme, this)
        requestFocusAgain()
    }

    override fun subjectPickerClickOutside() {
        subjectPickerComposeLayout.visibility = View.GONE
    }

    /**
     * Picking a subject closes the overlay and sends the new context to the more-detail row.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerComposeLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    /**
     * Only request code 110 with RESULT_OK and a SubjectContext extra changes the subject; any
     * other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                val subContext = data?.getSerializableExtra("subjectContext") as? SubjectContext
                subContext?.let {
                    sendDialogSubjectData(it)
                }
            }
        }
    }

    /**
     * Returning true consumes the back key; false lets it reach normal back handling.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The prompt appears only when the subject picker overlay is hidden and some field
            // holds text. An empty form, or an open overlay, lets back go through.
            if(subjectPickerComposeLayout.visibility == View.GONE && isEventDataPresent()) {
                showCreateOrDiscardDialog(
                    getString("discardPopupText"), getString("discard"),
                    "decisionPopupDefaultBtn", true
                )
                return true
            }
        }
        return false
    }
}
