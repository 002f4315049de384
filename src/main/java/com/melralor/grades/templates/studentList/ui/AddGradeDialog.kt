/*
 * Shows a dialog where a grade for one student on one component is typed, checked against the
 * pattern for its grade type and sent for publishing. newInstance fills the public lateinit
 * fields, onCreateView inflates the layout and binds the views, and onViewCreated sets texts,
 * click listeners and LiveData observers before applying theme styles. Each text change re-runs
 * the empty check and, for non-empty text, the regex for gradeType, which switches the continue
 * button's style and clickable flag. Publishing goes through
 * studentListFragment.onClickPublishGrade, and the result comes back through gradeViewModel's
 * LiveData, which either refreshes the list and closes the dialog or shows an error.
 */
package com.melralor.grades.templates.studentList.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooEditTextView
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.showAsToast
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.ui.GradeViewModel

/**
 * This Class will Create a PopUp to add or update the grade value of a student
 * for an activity. Then publish the value. The fragment manager re-creating the dialog uses the
 * no-argument constructor, and onCreate then dismisses it.
 */
class AddGradeDialog : MooDialoFragment() {
    /**
     * These six fields are filled only in newInstance; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var studentListFragment: StudentListFragment
    lateinit var data: Component
    lateinit var student: Student
    /**
     * Compared literally to "integer", "decimal", "percent", "alphabet" and "all"; any other value
     * leaves the layout's keyboard and skips the regex check, so non-empty text keeps the button
     * enabled.
     */
    lateinit var gradeType: String
    lateinit var themes: MooTheme
    lateinit var gradeViewModel: GradeViewModel

    /**
     * View references bound in findViews from the inflated layout; they are usable only after
     * onCreateView has run.
     */
    private lateinit var cardView: CardView
    private lateinit var titleText: MooText
    private lateinit var activityText: MooText
    private lateinit var weightKey: MooText
    private lateinit var weightValue: MooText
    private lateinit var edGradeValue: MooEditTextView
    private lateinit var separatorForEd: MooShape
    private lateinit var errorMessage: MooText
    private lateinit var continueButton: MooText
    private lateinit var cancelButton: MooText
    private lateinit var pgBar: ProgressBar
    private lateinit var pgBarLayout: FrameLayout


    /**
     * Whole-input match of 1 to 6 with at most one decimal digit, or 7 or 7.0: "6.5" and "7.0"
     * pass, while "7.5", "0.9" and "6.55" fail.
     */
    val decimalPattern = Regex("^([1-6](\\.[0-9])?|7(\\.0)?)$")
    /**
     * 1 to 100 with no leading zero: "1", "42" and "100" pass, while "0", "05" and "101" fail.
     */
    val integerPattern = Regex("^(100|[1-9][0-9]?)$")
    /**
     * 0 to 100 followed by a percent sign: "0%", "85%" and "100%" pass, while "05%" and "85" fail.
     */
    val percentPattern = Regex("^(100|[1-9]?[0-9])%$")
    /**
     * Used with matches(), which needs the whole text to match, so "A", "A-", "B+", "C", "D-" and
     * "F" pass, while "A+" and "E" fail.
     */
    val alphabetPattern = Regex("^A-?|[BCD][+-]?|F$")


    companion object {
        /**
         * @param studentListFragment context of activity fragment
         * @param data the details of the data from API
         * @param student the details of the user from API
         * @param gradeType the type of grade from API
         * @return dialog fragment
         */
        fun newInstance(
            studentListFragment: StudentListFragment,
            data: Component,
            student: Student,
            gradeType: String,
            gradeViewModel: GradeViewModel
        ): AddGradeDialog {
            // Sets every lateinit property the dialog reads before its views are created.
            val dialog = AddGradeDialog().apply {
                // The theme is taken from the list fragment, so the dialog's styles come from the
                // same MooTheme.
                themes = studentListFragment.theme
                this@apply.studentListFragment = studentListFragment
                this@apply.data = data
                this@apply.student = student
                this@apply.gradeType = gradeType
                this@apply.gradeViewModel = gradeViewModel
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-creates has lost its student, activity and list fragment, so it
        // closes and leaves the user on the student list behind it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // findViews must run here, before onViewCreated reads any of the view fields.
        val view = inflater.inflate(R.layout.add_participant_grade, container, false)
        findViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts non-clickable; showHideEmptyFieldValidation and the text watcher below set the
        // state from the actual input.
        continueButton.isClickable = false
        val createGradeTitle = MooResources.getMooString("grades_studentList_createGradeTitle")
        val updatedGradeTitle = MooResources.getMooString("grades_studentList_updateGrade")
        val publishGradeTitle = MooResources.getMooString("grades_studentList_publishGrade")
        val cancelActivityText = MooResources.getMooString("cancel")

        titleText.setText(createGradeTitle)
        cancelButton.setText(cancelActivityText)

        // The button label follows the component's existing grade: a non-empty value gives the
        // update title, and null or empty gives the publish title. The edit text itself is
        // prefilled from the student's grade instead.
        val currentGrade = data.partialGrade.grade.value ?: ""
        if (currentGrade != "") {
            continueButton.setText(updatedGradeTitle)
        } else {
            continueButton.setText(publishGradeTitle)
        }

        edGradeValue.setText(student.grade.value)
        // Moves the cursor after the prefilled text, so a prefilled "6.5" puts it at index 3 and
        // typing appends to the value.
        student.grade.value?.let { edGradeValue.setSelection(it.length) }


        activityText.setText(data.partialGrade.gradeTitle)
        // Weight value and label fall back to empty text when the component has no optional value
        // or label.
        weightValue.setText(data.partialGrade.optionalTextValue1 ?: "")
        weightKey.setText(data.partialGrade.optionalTextLabel1 ?: "")

        cancelButton.setOnClickListener {
            dismiss()
        }

        continueButton.setOnClickListener {
            // Only emptiness is re-checked before sending, and the text is trimmed, so "6.5 " is
            // published as "6.5". The progress overlay stays visible until an observer below hides
            // it or the dialog closes.
            if (showHideEmptyFieldValidation()) {
                pgBarLayout.visibility = View.VISIBLE
                studentListFragment.onClickPublishGrade(
                    student,
                    edGradeValue.getText().toString().trim()
                )
            }
        }

        // On status "ok" (or 200) the student list is reloaded for this component before dismissing. If
        // data.id is null, the dialog only dismisses. Any other status keeps the dialog open and
        // shows the returned message.
        gradeViewModel.observeUpdateGradeResult().observe(this) { note ->
            if (note?.status.equals("ok", true) || note?.status == "200") {
                // The list is refreshed with the list fragment's subjectToken and this component's
                // id.
                data.id?.let {
                    gradeViewModel.getGradesStudentList(
                            studentListFragment.subjectToken,
                            it, true
                        )
                    }
                dismiss()
            } else {
                pgBarLayout.visibility = View.GONE
                errorMessage.visibility = View.VISIBLE
                errorMessage.text = note?.message
                // Unlike the empty check, this leaves the message visible and the button disabled
                // until the next text change runs validation again.
                disablePublishButton()
            }
        }

        // Any add-grade error hides the overlay, reports the error through showErrorOnAlert and
        // closes the dialog, whereas a failed status note keeps it open.
        gradeViewModel.observeAddGradeListError().observe(this) {
            pgBarLayout.visibility = View.GONE
            showErrorOnAlert(it)
            dismiss()
        }
        // Runs after the prefill, and the watcher is added only afterwards, so the prefilled text
        // is checked for emptiness alone; its pattern is first checked on the next edit.
        setKeyBoardType()
        showHideEmptyFieldValidation()

        edGradeValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //NA
            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                val str: String = input.toString()
                if (str.isNotEmpty()) {
                    // The empty check runs first and enables the button for any non-empty text;
                    // the branch below then disables it again when the text fails the pattern for
                    // gradeType.
                    showHideEmptyFieldValidation()
                    if (gradeType == "integer") {
                        if (input?.let { integerPattern.matches(it) } == true) {
                            enablePublishButton()
                        } else {
                            disablePublishButton()
                        }

                    } else if (gradeType == "decimal") {
                        if (input?.let { decimalPattern.matches(it) } == true) {
                            enablePublishButton()
                        } else {
                            disablePublishButton()
                        }

                    } else if (gradeType == "percent") {
                        if (input?.let { percentPattern.matches(it) } == true) {
                            enablePublishButton()
                        } else {
                            disablePublishButton()
                        }
                    } else if (gradeType == "alphabet") {
                        if (input?.let { alphabetPattern.matches(it) } == true) {
                            enablePublishButton()
                        } else {
                            disablePublishButton()
                        }

                    } else if (gradeType == "all") {
                        // For "all", the text passes if any of the four patterns matches; for
                        // example "85%" fails the decimal and integer patterns but passes the
                        // percent one.
                        if (input?.let { decimalPattern.matches(it) } == true
                            || input?.let { integerPattern.matches(it) } == true
                            || input?.let { percentPattern.matches(it) } == true
                            || input?.let { alphabetPattern.matches(it) } == true) {
                            enablePublishButton()
                        }
                        else {
                            disablePublishButton()
                        }

                    }
                } else {
                    // Empty text shows the required-value message and disables the button.
                    showHideEmptyFieldValidation()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                //NA
            }
        })
        applyTheme()
    }

    /**
     * Reports an add-grade error twice: as a toast with the exception's message and as a
     * StatusManager message keyed by the list fragment's moduleId plus templateId. Maintenance
     * errors use the maintenance text and style, and other DatasourceException types use the
     * generic status error. A null exception shows the errorResponse toast, and a non-null
     * exception of any other type shows nothing.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        if (exception != null) {
            if (exception is DatasourceException) {
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.let { it.showAsToast() }

                        StatusManager.enqueueMessage(
                            studentListFragment.getString("maintenanceList"),
                            studentListFragment.moduleId + studentListFragment.templateId,
                            themes.getStyle("maintenanceStatus")
                        )
                    }

                    else -> {
                        exception.message?.let { it.showAsToast() }

                        StatusManager.enqueueMessage(
                            studentListFragment.getString("statusErrorMessage"),
                            studentListFragment.moduleId + studentListFragment.templateId,
                            themes.getStyle("navigation_alert")
                        )
                    }
                }
            }
        } else {
            studentListFragment.getString("errorResponse").showAsToast()

            StatusManager.enqueueMessage(
                studentListFragment.getString("statusErrorMessage"),
                studentListFragment.moduleId + studentListFragment.templateId,
                themes.getStyle("navigation_alert")
            )
        }
    }

    /**
     * Chooses the soft keyboard per grade type: a number pad for integer, a number pad with a
     * decimal point for decimal, and a text keyboard for percent and alphabet, whose valid values
     * need "%" or letters. "all" and unknown types keep the layout's input type.
     */
    private fun setKeyBoardType() {
        when (gradeType) {
            "percent" -> {
                edGradeValue.inputType = InputType.TYPE_CLASS_TEXT
            }
            "decimal" -> {
                edGradeValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            "alphabet" -> {
                edGradeValue.inputType = InputType.TYPE_CLASS_TEXT
            }
            "integer" -> {
                edGradeValue.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    /**
     * Applies the disabled style only when the theme defines it, but always clears the clickable
     * flag; errorMessage is left as it is.
     */
    private fun disablePublishButton() {
        val btnDisable = themes.getStyle("btnUpdateGradeDisable")
        if (btnDisable != null) {
            continueButton.setStyle(btnDisable)
        }
        continueButton.isClickable = false

    }

    /**
     *
     * @return true if the field is not empty, false otherwise
     * This method will show and hide error message if user enter wrong input
     * ex: blank field is not allowed
    if length is Zero then show error message.
    if length is not empty hide error message.
     */
    private fun showHideEmptyFieldValidation(): Boolean {
        // Called from onViewCreated, from the continue click and from every text change. Because
        // it enables the button for any non-empty text, the watcher has to check the pattern after
        // calling it.
        val input = edGradeValue.text!!
        if (input.isEmpty()) {
            val message = MooResources.getMooString("grades", "errorRequiredValidation")
            errorMessage.visibility = View.VISIBLE
            errorMessage.setText(message)
            disablePublishButton()
            return false
        } else {
            errorMessage.visibility = View.GONE
            enablePublishButton()
            return true
        }
    }

    /**
     * Counterpart of disablePublishButton that also hides errorMessage, so a server error text
     * disappears once valid input enables the button.
     */
    private fun enablePublishButton() {
        val btnEnable = themes.getStyle("btnUpdateGradeEnable")
        if (btnEnable != null) {
            continueButton.setStyle(btnEnable)
        }
        continueButton.isClickable = true
        errorMessage.visibility = View.GONE

    }
    private fun findViews(view: View) {
        cardView = view.findViewById(R.id.cardView)
        titleText = view.findViewById(R.id.title_text)
        activityText = view.findViewById(R.id.activity_text)
        weightValue = view.findViewById(R.id.weight_value)
        weightKey = view.findViewById(R.id.weight_Key)
        edGradeValue = view.findViewById(R.id.ed_grade_value)
        separatorForEd = view.findViewById(R.id.ed_separator)
        errorMessage = view.findViewById(R.id.error_message)
        continueButton = view.findViewById(R.id.continue_button)
        cancelButton = view.findViewById(R.id.cancel_button)
        pgBarLayout = view.findViewById(R.id.pg_bar_layout)
        pgBar = view.findViewById(R.id.pg_bar)

    }

    /**
     * Each style is applied only when the theme defines it, so a missing key keeps the layout's
     * default. The card background uses the style's color with its opacity, which defaults to 100
     * when it is unset.
     */
    private fun applyTheme() {
        val btnCreate = themes.getStyle("createGradeDialogBg")
        if (btnCreate != null) {
            btnCreate.backgroundColor?.let { color ->
                val finalColor = color.toInt().addAlpha(btnCreate.backgroundOpacity ?: 100)
                cardView.setCardBackgroundColor(finalColor)
            }
        }


        val style = themes.getStyle("createGradeTitle")
        if (style != null) {
            titleText.setStyle(style)
        }

        val activityTitle = themes.getStyle("createGradeActivityTitle")
        if (activityTitle != null) {
            activityText.setStyle(activityTitle)
        }

        val activityDesc = themes.getStyle("createGradeActivityWeightValue")
        if (activityDesc != null) {
            weightValue.setStyle(activityDesc)
        }

        val activityWeightLabel = themes.getStyle("createGradeActivityWeightKey")
        if (activityWeightLabel != null) {
            weightKey.setStyle(activityWeightLabel)
        }

        val updateGradeValue = themes.getStyle("createGradeValue")
        if (updateGradeValue != null) {
            edGradeValue.setStyle(updateGradeValue)
        }


        val btnCancel = themes.getStyle("btnCancelUpdateGrade")
        if (btnCancel != null) {
            cancelButton.setStyle(btnCancel)
        }

        val btnSeper = themes.getStyle("updateGradeEdSeparator")
        if (btnSeper != null) {
            separatorForEd.setStyle(btnSeper)
        }

        val updateErrorLabel = themes.getStyle("updateGradeErrorLabel")
        if (updateErrorLabel != null) {
            errorMessage.setStyle(updateErrorLabel)
        }

        // The overlay behind the progress bar takes the PopupOpacBackground color combined with
        // that style's opacity.
        val pgBarBG = themes.getStyle("PopupOpacBackground")
        if (pgBarBG != null) {
            pgBarBG.backgroundColor?.let {
                val bgColor = it.addAlpha(pgBarBG.backgroundOpacity)
                pgBarLayout.setBackgroundColor(bgColor)
            }
        }
    }

    /**
     * This method will set the background and size of dialog fragment.
     */
    override fun onResume() {
        super.onResume()
        // The transparent window background lets the card's own color show. The width is 90% of
        // the screen, so 1080 px gives 972 px, and the height wraps the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(),
            LayoutParams.WRAP_CONTENT)
    }
}
