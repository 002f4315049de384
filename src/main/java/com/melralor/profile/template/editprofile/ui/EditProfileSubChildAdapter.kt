/*
 * Binds a list of profile fields to editable rows in a RecyclerView and writes each edit back into
 * the shared `list`. For every row, `onBindViewHolder` resets what a recycled row kept, then lets
 * the field's lowercased `type` pick which widgets show, which error label, length rule and
 * keyboard apply, and what input listener is attached. Each listener rebuilds the edited entry
 * through `manageChildListData` and reports the whole list to `onEditProfileAdapterClick` (with
 * `aPos`) when `isMultiSection` is true, otherwise to `onEditProfileClick`. A "subcategory" row
 * nests another instance of this adapter, whose reports replace that row's children before being
 * passed upward the same way.
 */
package com.melralor.profile.template.editprofile.ui

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getLocale
import com.melralor.profile.R
import com.melralor.profile.module.data.ListData
import com.melralor.profile.module.data.Value
import com.melralor.profile.template.OnEditProfileAdapterClick
import com.melralor.profile.template.OnEditProfileClick
import java.util.Calendar

/**
 * One row per entry of `list`; the adapter edits `list` in place, so the caller's list (if it
 * passed its own mutable list) sees every change as it is made.
 */
public class EditProfileSubChildAdapter
/**
 * `aPos` is not a row index here; it is only passed through as the position argument of
 * `getUpdatedAdapterData`, and nested adapters receive the same value.
 */
public constructor(val context: Context,
                   val theme: MooTheme,
                   val list: MutableList<ListData>,
                   val isMultiSection: Boolean,
                   val onEditProfileClick: OnEditProfileClick,
                   val onEditProfileAdapterClick: OnEditProfileAdapterClick,
                   val aPos: Int,
                   val mooFragment: MooFragment): RecyclerView.Adapter<EditProfileSubChildAdapter.ViewHolder>() {

    // Every row uses the same layout containing all widget kinds; binding decides which of them
    // are visible.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout
        val view = LayoutInflater.from(viewGroup.getContext()).inflate(
         R.layout.profile_edit_subchild_row, viewGroup, false
        )
        // Return a new holder instance
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Order matters: the old watcher is removed before `manageUi` sets text, and `manageData`
    // attaches the new listeners last, so filling a row while binding is not reported as an edit.
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val pos = i
        val data = list[pos]
        // A recycled row drops the watcher of the field it showed before, so setting this field's
        // text below writes into no other field.
        viewHolder.watcher?.let { viewHolder.editText.removeTextChangedListener(it) }
        viewHolder.watcher = null
        // Length limits of the field shown before go first, so the text set below is not cut.
        viewHolder.editText.filters = arrayOf<InputFilter>()
        viewHolder.textView.filters = arrayOf<InputFilter>()
        viewHolder.title.text = mooFragment.getString(data.name)

        // Manage UI
        val responseType = data.type.lowercase(AndroidApplication.applicationContext().getLocale())
        manageUi(responseType, viewHolder, data)

        // Manage Error
        val eType = data.type.lowercase(AndroidApplication.applicationContext().getLocale())
        manageError(eType, viewHolder, data)

        // Set Edit Rule
        val type = data.type.lowercase(AndroidApplication.applicationContext().getLocale())
        // Length filters are added only after `manageUi` has set the text, so a new maximum is not
        // applied to the value already shown.
        setEditRule(type, viewHolder, data)

        // Manage keyboard
        manageKeyboard(type, viewHolder)

        // Manage data
        manageData(type, viewHolder, data, pos)

        // Apply Theme
        applyTheme(viewHolder)
    }

    // Example: a "list" entry with `isShowSpinnerError` true shows `spinnerError` under the
    // spinner, while its `errorEditText` stays hidden from the reset above.
    private fun manageError(aType: String,
                            viewHolder: ViewHolder,
                            data: ListData) {
        viewHolder.errorEditText.visibility = View.GONE
        viewHolder.errorSpinner.visibility = View.GONE
        when (aType) {
            "text", "email", "phone", "date", "string" -> {
                // Only these five types touch `errorEditText`, and only "list" touches
                // `errorSpinner`. Any other type leaves both labels hidden.
                if (data.isShowEditTextError) {
                    viewHolder.errorEditText.visibility = View.VISIBLE
                    viewHolder.errorEditText.text = data.editTextError
                } else {
                    viewHolder.errorEditText.visibility = View.GONE
                }
            }
            "list" -> {
                if (data.isShowSpinnerError) {
                    viewHolder.errorSpinner.visibility = View.VISIBLE
                    viewHolder.errorSpinner.text = data.spinnerError
                } else {
                    viewHolder.errorSpinner.visibility = View.GONE
                }
            }
        }
    }

    // Attaches the listener that reports user edits; "subcategory" and "checkbox" rows get none
    // here, since their changes, if any, arrive through the nested adapter or not at all.
    private fun manageData(aType: String, viewHolder: ViewHolder, data: ListData, pos: Int) {
        when (aType) {
            "text", "email", "phone", "string" -> {
                // Kept on the holder so the next bind of this row can detach it before reusing the
                // text box for another field.
                viewHolder.watcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    // Runs after every change to the text, so each keystroke rewrites the entry
                    // and reports the full list once.
                    override fun afterTextChanged(s: Editable) {
                        val editText = s.toString()
                        // `pos` and `data` are the ones captured when this row was bound; the new
                        // entry is built from that `data` with only its value replaced.
                        var newList = manageChildListData(editText, data, pos)
                        // `isMultiSection` picks the single callback that receives the list; the
                        // other one is never called from this adapter.
                        if (isMultiSection) {
                            onEditProfileAdapterClick.getUpdatedAdapterData(newList, aPos)
                        }
                        else {
                            onEditProfileClick.getUpdatedData(newList)
                        }
                    }
                }.also { viewHolder.editText.addTextChangedListener(it) }
            }
            "list" -> {
                // Assigning the listener replaces any one a recycled row had, so spinners need no
                // removal step like the text watcher.
                viewHolder.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // The spinner's items are the `Value` objects from `editRules.values`; the
                        // chosen one's `description` becomes the stored value.
                        val obj = parent?.getItemAtPosition(position) as Value
                        val editText = obj.description
                        var newList = manageChildListData(editText, data, pos)
                        if (isMultiSection) {
                            onEditProfileAdapterClick.getUpdatedAdapterData(newList, aPos)
                        }
                        else {
                            onEditProfileClick.getUpdatedData(newList)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
            "date" -> {
                // Date rows cannot be typed into, so this watcher fires when the date picker's
                // result is written into the text box.
                viewHolder.watcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable) {
                        val editText = s.toString()
                        var newList = manageChildListData(editText, data, pos)
                        if (isMultiSection) {
                            onEditProfileAdapterClick.getUpdatedAdapterData(newList, aPos)
                        }
                        else {
                            onEditProfileClick.getUpdatedData(newList)
                        }
                    }
                }.also { viewHolder.editText.addTextChangedListener(it) }
            }
        }
    }

    public fun manageChildListData(from: String, data: ListData, count: Int): List<ListData> {
        list.set(
         count,
         ListData(
          id = data.id,
          name = data.name,
          isDeletable = data.isDeletable,
          value = from,
          type = data.type,
          isEditable = data.isEditable,
          list = data.list,
          maxLines = data.maxLines,
          editRules = data.editRules,
          isShowEditTextError = data.isShowEditTextError,
          isShowSpinnerError = data.isShowSpinnerError,
          isShowCheckBoxError = data.isShowCheckBoxError,
          editTextError = data.editTextError,
          spinnerError = data.spinnerError,
          checkBoxError = data.checkBoxError
         )
        )
        // Returns the adapter's own mutable list, not a copy, so the receiver holds the same
        // object that later edits keep changing.
        return list
    }

    // Only the input type is chosen here; the date row's picker behaviour comes from `manageUi`.
    private fun manageKeyboard(type: String, viewHolder: ViewHolder) {
        if (type == "email") {
            viewHolder.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else if (type == "phone") {
            viewHolder.editText.inputType = InputType.TYPE_CLASS_PHONE
            // Restricts typed characters to the ten digits, so signs such as "+" or spaces cannot
            // be entered.
            viewHolder.editText.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else {
            // Covers "text", "string", "date" and any other type, including rows whose text box
            // stays hidden.
            viewHolder.editText.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    // Sets visibility and content for one row by type; a type not listed in the `when` changes
    // nothing beyond the two resets below, so the row keeps the visibility left by the field it
    // showed before.
    public fun manageUi(tag: String, viewHolder: ViewHolder, data: ListData) {
        // Undoes what a date row does to this text box (not focusable, opens a picker on click),
        // so a recycled row becomes typeable again.
        viewHolder.editText.isFocusableInTouchMode = true
        viewHolder.editText.setOnClickListener(null)
        when (tag) {
            "text" -> {
                viewHolder.title.visibility = View.VISIBLE
                if (data.isEditable) {
                    viewHolder.textView.visibility = View.GONE
                    viewHolder.editText.visibility = View.VISIBLE
                    // Editable fields show their value in the text box; read-only ones show it in
                    // `textView` instead.
                    viewHolder.editText.setText(data.value)
                } else {
                    viewHolder.textView.visibility = View.VISIBLE
                    viewHolder.editText.visibility = View.GONE
                    // Read-only fields with a null or empty value show "- -" instead of a blank
                    // line.
                    if (data.value.isNullOrEmpty()) {
                        viewHolder.textView.text = "- -"
                    } else {
                        viewHolder.textView.text = data.value
                    }
                }
                viewHolder.spinner.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
                viewHolder.title.gravity = Gravity.START
            }

            "list" -> {
                viewHolder.title.visibility = View.VISIBLE
                viewHolder.textView.visibility = View.GONE
                viewHolder.editText.visibility = View.GONE
                viewHolder.spinner.visibility = View.VISIBLE
                viewHolder.recyclerView.visibility = View.GONE
                // Without `editRules` the spinner gets an empty item list.
                viewHolder.spinner.adapter = EditProfileSpinnerAdapter(context, data.editRules?.values.orEmpty(), theme)
                // With no `editRules` the title stays as set in `onBindViewHolder`; a non-optional
                // rule adds " (*)" to mark the field as required.
                data.editRules?.let {
                    if (it.optional) {
                        viewHolder.title.text = mooFragment.getString(data.name)
                    } else {
                        viewHolder.title.text = mooFragment.getString(data.name) + " (*)"
                    }
                }
                // Preselects the item matching the stored value, or the first item when there is
                // no match.
                viewHolder.spinner.setSelection(getSelection(data.editRules?.values, data.value))
                viewHolder.title.gravity = Gravity.START
            }
            "string", "email" -> {
                viewHolder.title.visibility = View.VISIBLE
                if (data.isEditable) {
                    viewHolder.textView.visibility = View.GONE
                    viewHolder.editText.visibility = View.VISIBLE
                    viewHolder.editText.setText(data.value)
                } else {
                    viewHolder.textView.visibility = View.VISIBLE
                    viewHolder.editText.visibility = View.GONE
                    if (data.value.isNullOrEmpty()) {
                        viewHolder.textView.text = "- -"
                    } else {
                        viewHolder.textView.text = data.value
                    }
                }
                viewHolder.spinner.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
                if (data.value != null) {
                    viewHolder.editText.setText(data.value)
                }
                data.editRules?.let {
                    if (it.optional) {
                        viewHolder.title.text = mooFragment.getString(data.name)
                    } else {
                        viewHolder.title.text = mooFragment.getString(data.name) + " (*)"
                    }
                }
                viewHolder.title.gravity = Gravity.START
            }
            "phone" -> {
                viewHolder.title.visibility = View.VISIBLE
                if (data.isEditable) {
                    viewHolder.textView.visibility = View.GONE
                    viewHolder.editText.visibility = View.VISIBLE
                    viewHolder.editText.setText(data.value)
                } else {
                    viewHolder.textView.visibility = View.VISIBLE
                    viewHolder.editText.visibility = View.GONE
                    if (data.value.isNullOrEmpty()) {
                        viewHolder.textView.text = "- -"
                    } else {
                        viewHolder.textView.text = data.value
                    }
                }
                viewHolder.spinner.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
                if (data.value != null) {
                    viewHolder.editText.setText(data.value)
                }
                data.editRules?.let {
                    if (it.optional) {
                        viewHolder.title.text = mooFragment.getString(data.name)
                    } else {
                        viewHolder.title.text = mooFragment.getString(data.name) + " (*)"
                    }
                }
                viewHolder.title.gravity = Gravity.START
            }
            "subcategory" -> {
                // The title is hidden and the nested list draws its own rows, each with its own
                // title.
                viewHolder.title.visibility = View.GONE
                viewHolder.textView.visibility = View.GONE
                viewHolder.editText.visibility = View.GONE
                viewHolder.spinner.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.VISIBLE
                // Each bind builds a fresh layout manager and nested adapter for the current
                // children.
                val subLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                viewHolder.recyclerView.layoutManager = subLayoutManager
                // The nested adapter gets a copy of `data.list` and hands its edited list back
                // here; it replaces the children of the entry this row shows, and this adapter's
                // list is reported the way its own edits are.
                val childLayoutManager = EditProfileSubChildAdapter(
                 context,
                 theme,
                 data.list.toMutableList(),
                 true,
                 this.onEditProfileClick,
                 object : OnEditProfileAdapterClick {
                     override fun getUpdatedAdapterData(data: List<ListData>, pos: Int, updateAdapter: Boolean) {
                         // Reads the row's position when the nested edit happens rather than when
                         // it was bound, so the children are written to wherever this row now
                         // sits.
                         val row = viewHolder.adapterPosition
                         // Only the `list` field changes; the rest of the entry is carried over by
                         // `copy`.
                         list[row] = list[row].copy(list = data)
                         // Reports the updated list the same way this adapter's own edits are
                         // reported.
                         if (isMultiSection) {
                             onEditProfileAdapterClick.getUpdatedAdapterData(list, aPos)
                         }
                         else {
                             onEditProfileClick.getUpdatedData(list)
                         }
                     }
                 },
                 this.aPos,
                 this.mooFragment
                )
                viewHolder.recyclerView.adapter = childLayoutManager
                viewHolder.title.gravity = Gravity.START
            }
            "checkbox" -> {
                viewHolder.title.visibility = View.GONE
                viewHolder.textView.visibility = View.GONE
                viewHolder.editText.visibility = View.GONE
                viewHolder.spinner.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
            }

            "date" -> {
                viewHolder.title.visibility = View.VISIBLE
                if (data.isEditable) {
                    viewHolder.textView.visibility = View.GONE
                    viewHolder.editText.visibility = View.VISIBLE
                    viewHolder.editText.setText(data.value)
                    // Not focusable means no keyboard opens; the click listener below is the only
                    // way to change the value.
                    viewHolder.editText.isFocusable = false
                    viewHolder.editText.isClickable = true
                } else {
                    viewHolder.textView.visibility = View.VISIBLE
                    viewHolder.editText.visibility = View.GONE
                    if (data.value.isNullOrEmpty()) {
                        viewHolder.textView.text = "- -"
                    } else {
                        viewHolder.textView.text = data.value
                    }
                }
                viewHolder.spinner.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
                viewHolder.editText.setOnClickListener {
                    // The picker opens on today's date, not on the date already in the field.
                    val myCalendar = Calendar.getInstance()
                    val dateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        myCalendar.set(Calendar.YEAR, year)
                        // `DatePicker` and `Calendar` both count months from 0, so `month` is
                        // stored without adjustment.
                        myCalendar.set(Calendar.MONTH, month)
                        myCalendar.set(Calendar.DAY_OF_MONTH, day)
                        // Example: choosing 5 March 2020 gives "03/05/2020".
                        val formattedDate = getDateToString(myCalendar.time, "MM/dd/yyyy")
                        // This `setText` triggers the date watcher attached in `manageData`, which
                        // stores and reports the new value.
                        viewHolder.editText.setText(formattedDate)
                    }
                    val dateDialog = DatePickerDialog(
                     context,
                     dateListener,
                     myCalendar.get(Calendar.YEAR),
                     myCalendar.get(Calendar.MONTH),
                     myCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    // Caps the picker at the current moment, so no future date can be chosen.
                    dateDialog.datePicker.maxDate = System.currentTimeMillis()
                    dateDialog.show()
                }
                viewHolder.title.gravity = Gravity.START
            }

        }
    }

    // Returns the index of the first value whose `description` equals `value`. Example:
    // descriptions ["A", "B", "C"] with value "B" give 1; "Z", a null value or null values give 0.
    private fun getSelection(values: List<Value>?, value: String?): Int {
        if (values == null) return 0
        if (value == null) return 0
        for ((i, s) in values.withIndex()) {
            if (s.description == value) return i
        }
        return 0
    }

    // "list", "date" and "subcategory" rows get no length rules; "email" uses only the maximum.
    private fun setEditRule(tag: String, viewHolder: ViewHolder, data: ListData) {
        when (tag) {
            "string", "text", "phone" -> {
                if (data.editRules?.minLength != null) {
                    // `minEms` sets a minimum width in ems, not a minimum number of characters, so
                    // a `minLength` of 5 makes both views at least five ems wide.
                    viewHolder.textView.minEms = data.editRules.minLength
                    viewHolder.editText.minEms = data.editRules.minLength
                }
                if (data.editRules?.maxLength != null) {
                    // Both the read-only and editable views get the cap. Example: `maxLength` 10
                    // stops input at the tenth character.
                    setMooTextMaxLength(viewHolder.textView, data.editRules.maxLength)
                    setEditTextMaxLength(viewHolder.editText, data.editRules.maxLength)
                }
            }

            "email" -> {
                if (data.editRules?.maxLength != null) {
                    setMooTextMaxLength(viewHolder.textView, data.editRules.maxLength)
                    setEditTextMaxLength(viewHolder.editText, data.editRules.maxLength)
                }
            }
        }
    }

    // Replaces the whole filter array with one length filter, dropping any other filter on the
    // field.
    private fun setEditTextMaxLength(edittext: EditText, length: Int) {
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(length)
        edittext.filters = FilterArray as Array<out InputFilter>
    }

    private fun setMooTextMaxLength(mooText: MooText, length: Int) {
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(length)
        mooText.filters = FilterArray as Array<out InputFilter>
    }

    // Each style is applied only when the theme defines it; a missing key leaves that widget's
    // current style unchanged.
    public fun applyTheme(viewHolder: ViewHolder) {

        theme.getStyle("infoTitleLabel")?.let {
            viewHolder.title.setStyle(it)
        }
        theme.getStyle("infoValueLabel")?.let {
            viewHolder.textView.setStyle(it)
        }
        theme.getStyle("errorLabel")?.let {
            viewHolder.errorEditText.setStyle(it)
            viewHolder.errorSpinner.setStyle(it)
        }
    }

    // Looks up each widget once when the row is created, so binding can reuse them without
    // searching the view tree again.
    public class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val title: MooText = itemView.findViewById(R.id.title)
        val textView: MooText = itemView.findViewById(R.id.text)
        val editText: EditText = itemView.findViewById(R.id.edittext)
        val spinner: Spinner = itemView.findViewById(R.id.spinner)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val errorEditText: MooText = itemView.findViewById(R.id.edittext_error)
        val errorSpinner: MooText = itemView.findViewById(R.id.spinner_error)
        /** The watcher this row's text box reports edits through, for the field bound last. */
        var watcher: TextWatcher? = null
    }
}
