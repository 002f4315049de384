/*
 * Lets a staff user enter or change one student's grade for a component, checks it against the
 * component's grade type, and sends it through the student list fragment. newInstance hands in the
 * list fragment, component, student, grade type and view model. onCreateView binds the views, and
 * onViewCreated fills the texts, wires the listeners and LiveData observers, then applies theme
 * styles. Each edit first runs the empty check and then a grade-type pattern, and together they
 * set the continue button's style and clickability. After continue, the update-result LiveData
 * either reloads the list and closes the dialog or shows the returned message.
 */
package com.melralor.supportstaff.templates.studentList.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.cardview.widget.CardView

import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooEditTextView
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent

/**
 * Build only through newInstance. These fields are assigned there directly and are not read from
 * an arguments Bundle. The fragment manager re-creating the dialog uses the no-argument
 * constructor, and onCreate then dismisses it.
 */
class AddGradeDialog : MooDialoFragment(){

    private lateinit var cardView: CardView
    private lateinit var titleText: MooText
    private lateinit var activityText: MooText
    private lateinit var weightValue: MooText
    private lateinit var weightKey: MooText
    private lateinit var edGradeValue: MooEditTextView
    private lateinit var separatorForEd: MooShape
    private lateinit var errorMessage: MooText
    private lateinit var continueButton: MooText
    private lateinit var cancelButton: MooText
    private lateinit var pgBarLayout: FrameLayout
    private lateinit var pgBar: ProgressBar
    /**
     * The public lateinit fields are set only by newInstance; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var themes:MooTheme
    lateinit var data: Component
    lateinit var studentListFragment:StudentListFragment
    lateinit var student: GradeStudent
    lateinit var gradeType:String
    private lateinit var sharedPreference: SharedPreferences
    lateinit var gradeViewModel:GradeViewModel

    /**
     * Accepts one digit 1 to 6, a dot and one digit, or exactly 7.0. For example, "6.5" passes,
     * while "7.5" and "6" fail.
     */
    val decimalPattern = Regex("^([1-6]\\.[0-9]|7\\.0)$")//decimal 1.0 to 7.0
    /**
     * Accepts whole numbers 1 to 100 with no leading zero: "0", "05" and "101" all fail.
     */
    val integerPattern = Regex("^(100|[1-9][0-9]?)$")//integer 1-100
    /**
     * Accepts 0 to 100 followed by "%": "0%" and "100%" pass, while "05%" fails because the
     * optional first digit cannot be 0.
     */
    val percentPattern = Regex("^(100|[1-9]?[0-9])%$")//percentage 0%-100%
    /**
     * The anchors bind only the first and last alternatives, but Regex.matches requires the whole
     * input to match one alternative. So only A, A-, B, B+, B-, C, C+, C-, D, D+, D- and F pass,
     * and "A+" fails.
     */
    val alphabetPattern = Regex("^A-?|[BCD][+-]?|F$")//alphabet

    companion object {
        fun newInstance(
            studentListFragment: StudentListFragment,
            data: Component,
            student: GradeStudent,
            gradeType:String,
            gradeViewModel: GradeViewModel
        ): AddGradeDialog {
            val instance = AddGradeDialog()
            instance.themes = studentListFragment.theme
            instance.studentListFragment=studentListFragment
            instance.data =data
            instance.student=student
            instance.gradeType=gradeType
            instance.gradeViewModel=gradeViewModel
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getActivity()!! throws if the dialog is not attached to an activity. The preferences are
        // read later for the support token and the header type.
        sharedPreference = getActivity()!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
        // A dialog the system re-creates has lost its component, student and list fragment, so it
        // closes and leaves the user on the student list behind it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.staff_add_participant_grade, container, false)
        findViews(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var alertDialFragmnt:AddGradeDialog = this
        super.onViewCreated(view, savedInstanceState)
        // The button starts unclickable; the empty check at the end of setup decides its state
        // from the prefilled text.
        continueButton.isClickable=false

        val title:String = MooResources.getMooString("grades_studentList_createGradeTitle")
        val continueBtn:String = MooResources.getMooString("grades_studentList_updateGrade")
        val publishBtn:String = MooResources.getMooString("grades_studentList_publishGrade")
        val cancel = MooResources.getMooString("cancel")

        titleText.setText(title)
        cancelButton.setText(cancel)

        // A grade value already on the component labels the button as an update; a null or empty
        // value labels it as publish.
        val updateGrade:String = data.partialGrade.grade.value ?: ""
        if (updateGrade != "") {
            continueButton.setText(continueBtn)
        }else{
            continueButton.setText(publishBtn)
        }

        // The prefill happens before the TextWatcher is attached, so the pattern check does not
        // run on it. A non-empty prefilled value enables the button through the empty check alone,
        // even if it does not match the grade type.
        edGradeValue.setText(student.grade.value)
        // Puts the cursor after the prefilled text; nothing is done when the grade value is null.
        student.grade.value?.length?.let { edGradeValue.setSelection(it) }
        activityText.setText(data.partialGrade.gradeTitle)

        weightValue.setText(data.partialGrade.optionalTextValue1 ?: "")
        weightKey.setText(data.partialGrade.optionalTextLabel1 ?: "")

        cancelButton.setOnClickListener {
            dismiss()
        }

        continueButton.setOnClickListener {
         // Only the empty check gates the submit here; the pattern state shows through
         // clickability, which onTextChanged may already have set to false.
         if(showHideEmptyFieldValidation()){
             // The progress overlay stays visible until the update result arrives: success
             // dismisses the dialog and failure hides the overlay.
             pgBarLayout.visibility = View.VISIBLE
             studentListFragment.onClickPublishGrade(student,edGradeValue.getText().toString().trim())
         }
        }

        // Observe the LiveData from GradeViewModel
        gradeViewModel.observeUpdateGradeResult().observe(this) { result ->
            // On success refresh the student list, otherwise show the error message
            var response = result.status.toInt()
            // Any status other than 200 goes to the error branch and shows the result's message in
            // the error label.
            if(response == 200){
                var componentID = data.id
                // Without a component id the reload is skipped, but the dialog is still dismissed.
                if(componentID != null ){
                    // The stored token defaults to an empty string, so the null check passes
                    // whenever getString returns that default.
                    var staffPermanentToken = sharedPreference.getString("supportToken", "")
                    if (staffPermanentToken != null) {
                        // Requests a fresh student list for the same subject and component so the
                        // list shows the new grade.
                        gradeViewModel.getGradesStudentList(
                            studentListFragment.subjectToken,
                            componentID,
                            true,
                            staffPermanentToken
                        )
                    }
                }
                alertDialFragmnt.dismiss()
            }else{
                pgBarLayout.visibility = View.GONE
                errorMessage.visibility = View.VISIBLE
                errorMessage.setText(result.message)
                // Disabling the button after a failure makes the user edit the field before
                // retrying, since an edit re-runs validation.
                disablePublishButton()
            }
        }

        gradeViewModel.observeAddGradeListError().observe(this) { error ->
            // Handle error, e.g., show error message
            pgBarLayout.visibility = View.GONE
            // Shows the toast and status message before dismissing. The error reaches the user
            // even though the dialog closes.
            showErrorOnAlert(error)
            alertDialFragmnt.dismiss()
        }
        // With gradeType "all" or any unknown value, no case matches, and the field keeps the
        // input type set by the layout.
        setKeyBoardType()
        showHideEmptyFieldValidation()

        edGradeValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                if (input.count() > 0) {
                    // Runs before the pattern check and enables the button for any non-empty text.
                    // The pattern branch below then decides the final state, and for a gradeType
                    // outside the five listed the button stays enabled.
                    showHideEmptyFieldValidation()

                    if(gradeType == "integer") {
                      if (integerPattern.matches(input)) {
                          enablePublishButton()
                      } else {
                          disablePublishButton()
                      }
                  }else if(gradeType == "decimal"){
                      if (decimalPattern.matches(input)){
                          enablePublishButton()
                      }else{
                          disablePublishButton()
                      }
                  }
                    else if(gradeType == "percent"){
                      if (percentPattern.matches(input)){
                          enablePublishButton()
                      }else{
                          disablePublishButton()
                      }
                  }
                    else if(gradeType == "alphabet"){
                      if (alphabetPattern.matches(input)){
                          enablePublishButton()
                      }else{
                          disablePublishButton()
                      }
                  }
                    else if(gradeType == "all") {
                      // "all" accepts input that fits any single grade format, so "85", "6.5",
                      // "85%" and "B+" all enable the button.
                      if (decimalPattern.matches(input) || integerPattern.matches(input) || percentPattern.matches(input) || alphabetPattern.matches(input)){
                          enablePublishButton()
                      }else{
                          disablePublishButton()
                      }
                  }
                } else {
                    // Clearing the field shows the required-field message and disables the button.
                    showHideEmptyFieldValidation()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        applyTheme()
    }

    private fun showErrorOnAlert(exception: Exception?=null) {
        // A null exception shows the generic error toast; a non-null exception that is not a
        // DatasourceException shows nothing.
        if(exception != null){
            if(exception is DatasourceException) {
                // Maintenance errors use the maintenanceStatus style and maintenanceList text;
                // every other DatasourceException type uses the navigation_alert style and
                // statusErrorMessage text.
                when(exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.showAsToast()
                        val type = this.theme.getStyle("maintenanceStatus")
                        // The status message is queued under the module id joined with the
                        // template controller id.
                        StatusManager.enqueueMessage(
                            this.getString("maintenanceList"),
                            this.templateController.moduleController.moduleId +
                                    this.templateController.id,
                            type
                        )
                    }
                    else -> {
                        exception.message?.showAsToast()

                        val type = this.theme.getStyle("navigation_alert")
                        StatusManager.enqueueMessage(
                            this.getString("statusErrorMessage"),
                            this.templateController.moduleController.moduleId +
                                    this.templateController.id,
                            type
                        )
                    }
                }
            }
        }else{
            this.getString("errorResponse").showAsToast()

            val type = this.theme.getStyle("navigation_alert")
            StatusManager.enqueueMessage(
                this.getString("statusErrorMessage"),
                this.templateController.moduleController.moduleId +
                        this.templateController.id,
                type
            )
        }
    }

    private fun setKeyBoardType() {
        when (gradeType) {
            "integer" -> {
                edGradeValue.setInputType(android.text.InputType.TYPE_CLASS_NUMBER)
            }
            "decimal" -> {
                edGradeValue.setInputType(android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL)
            }
            "percent" -> {
                // Percent input needs the "%" sign, which a number keyboard cannot type, so the
                // text keyboard is used.
                edGradeValue.setInputType(android.text.InputType.TYPE_CLASS_TEXT)
            }
            "alphabet" -> {
                edGradeValue.setInputType(android.text.InputType.TYPE_CLASS_TEXT)
            }
        }
    }

    /**
     * Only restyles the button and blocks clicks; it leaves the error label's visibility as it is.
     */
    private fun disablePublishButton() {
        themes.getStyle("btnUpdateGradeDisable")?.let { continueButton.setStyle(it) }
        continueButton.isClickable=false
    }

    /**
     * Returns true for non-empty text and enables the button. Returns false for empty text, shows
     * the required-field message and disables the button. The getText()!! call assumes the field's
     * text is never null.
     */
    private fun showHideEmptyFieldValidation(): Boolean {
        val yearStr = edGradeValue.getText()!!
        var str:String = ""
        if (yearStr.length == 0) {
            str= studentListFragment.getString("errorRequiredValidation")
            errorMessage.visibility = View.VISIBLE
            errorMessage.setText(str)
            disablePublishButton()
            return false
        }else{
            errorMessage.visibility = View.GONE
            enablePublishButton()
            return true
        }
    }

    private fun enablePublishButton() {
        themes.getStyle("btnUpdateGradeEnable")?.let { continueButton.setStyle(it) }
        continueButton.isClickable=true
        // Enabling also hides the error label, so a valid entry clears both the required-field
        // message and any earlier server message.
        errorMessage.visibility = View.GONE
    }

    /**
     * Must run before anything else touches these lateinit views; onCreateView calls it right
     * after inflating.
     */
    private fun findViews(rootView: View) {
        cardView = rootView.findViewById(R.id.cardView)
        titleText = rootView.findViewById(R.id.title_text)
        activityText = rootView.findViewById(R.id.activity_text)
        weightValue = rootView.findViewById(R.id.weight_value)
        weightKey = rootView.findViewById(R.id.weight_Key)
        edGradeValue = rootView.findViewById(R.id.ed_grade_value)
        separatorForEd = rootView.findViewById(R.id.ed_separator)
        errorMessage = rootView.findViewById(R.id.error_message)
        continueButton = rootView.findViewById(R.id.continue_button)
        cancelButton = rootView.findViewById(R.id.cancel_button)
        pgBarLayout = rootView.findViewById(R.id.pg_bar_layout)
        pgBar = rootView.findViewById(R.id.pg_bar)
    }

    private fun applyTheme() {

        // The card colour gets the style's opacity, or 100 when the style has none.
        var alertDialogBg = themes.getStyle("createGradeDialogBg")
        alertDialogBg?.backgroundColor?.toInt()?.let {
            cardView.setCardBackgroundColor(
                it.addAlpha(alertDialogBg.backgroundOpacity ?: 100)
            )
        }

        themes.getStyle("createGradeTitle")?.let { titleText.setStyle(it) }

        themes.getStyle("createGradeActivityTitle")?.let { activityText.setStyle(it) }

        themes.getStyle("createGradeActivityWeightValue")
            ?.let { weightValue.setStyle(it) }

        themes.getStyle("createGradeActivityWeightKey")?.let { weightKey.setStyle(it) }

        themes.getStyle("createGradeValue")?.let { edGradeValue.setStyle(it) }

        themes.getStyle("btnCancelUpdateGrade")?.let { cancelButton.setStyle(it) }

        themes.getStyle("updateGradeEdSeparator")?.let { separatorForEd.setStyle(it) }

        themes.getStyle("updateGradeErrorLabel")?.let { errorMessage.setStyle(it) }

        // The overlay colour is applied only when the style defines a background colour.
        val style: MooStyle? = themes.getStyle("PopupOpacBackground")
        if (style != null) {
            style.backgroundColor?.let { it.addAlpha(style!!.backgroundOpacity) }?.let {
                    pgBarLayout.setBackgroundColor(
                        it
                    )
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // A transparent window background lets the themed card provide the visible background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is 90% of the screen: on a 1080px-wide display that is (1080 * 0.9).toInt() =
        // 972px. Height wraps the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(), // 90% of screen width
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Restores the list fragment's header using the type saved in preferences; the call is
        // skipped only if getString returns null.
        val type = sharedPreference.getString("type", "")
        if (type != null) {
            studentListFragment.setTitleHeaderMenu(type)
        }
    }
}
