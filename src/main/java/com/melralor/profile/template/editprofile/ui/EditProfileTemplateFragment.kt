/*
 * Lets the user edit one profile section passed in the arguments, with the whole profile alongside
 * it, and sends the result to the activity's ProfileViewModel. dataFinal holds the working copy:
 * it starts as the first section, is replaced when getUpdatedData is called and when a record is
 * appended, and is what Save validates and merges back into the whole profile. Validation rebuilds
 * each field as a copy carrying show-flags and an error message, and the adapter is refreshed with
 * that copy so errors appear. Only an error-free section is sent. The update observers then
 * dismiss the progress dialog and, after a save whose result reports status "OK", leave the
 * screen.
 */
package com.melralor.profile.template.editprofile.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getLocale
import com.melralor.profile.R
import com.melralor.profile.module.data.EditRules
import com.melralor.profile.module.data.ListData
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.ui.ProfileViewModel
import com.melralor.profile.template.OnEditProfileClick

/**
 * Passed to the adapter as its OnEditProfileClick; the getUpdatedData and removeData overrides
 * below rebuild the working copy or the shown list.
 */
class EditProfileTemplateFragment : MooFragment(),
    OnEditProfileClick {

    /**
     * Created in onCreateView after initView; the click listeners set in initView read it only
     * when tapped, by which time it exists.
     */
    lateinit var adapter: EditProfileParentAdapter
    private lateinit var bottomLayout: CardView
    private lateinit var addImageBlock: LinearLayout
    private lateinit var addImage: MooImage
    private lateinit var categoryName: MooText
    private lateinit var btnCancel: MooText
    private lateinit var btnSave: MooText
    private lateinit var profileRecyclerView: RecyclerView
    /**
     * The section being edited. Only index 0 is used, and several methods read profileCategory[0]
     * directly, so the argument must hold at least one entry or onCreateView throws.
     */
    private var profileCategory: MutableList<ProfileInfo> = mutableListOf()
    /**
     * The whole profile; Save merges the edited section into it by name before sending.
     */
    private var profileListData: ProfileListData? = null
    private var profileViewModel: ProfileViewModel? = null
    /**
     * Working copy of the section. While it is null, Save does nothing and getNewRecord's !!
     * throws.
     */
    private var dataFinal: ProfileInfo? = null
    /**
     * Written by getNextCount with the number of the record being added.
     */
    var count: Int = 0
    /**
     * Scratch lists for getNewRecord: mainList is the current records, tempList the one new record
     * and finalList both joined.
     */
    private var tempList: MutableList<ListData> = mutableListOf()
    private var finalList: MutableList<ListData> = mutableListOf()
    private var mainList: List<ListData> = mutableListOf()
    private var progressDialog: ProgressDialog? = null

    /**
     * Which error widget a field should flag; NONE means no error is shown.
     */
    enum class TYPE { EDITTEXT, SPINNER, CHECKBOX, NONE }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.profile_edit_profile_layout, container, false)
        // Scoped to the activity, so this fragment shares the ViewModel instance with others in
        // the same activity.
        profileViewModel =
            ViewModelProviders.of(requireActivity()).get(ProfileViewModel::class.java)
        // Missing keys leave the defaults: an empty section list and no whole profile.
        arguments?.let {
            if (it.containsKey("ProfileCategory")) {
                profileCategory = it.getSerializable("ProfileCategory") as MutableList<ProfileInfo>
            }
            if (it.containsKey("ProfileListData")) {
                profileListData = it.getSerializable("ProfileListData") as ProfileListData?
            }
        }
        // The section as it came; edits reported through getUpdatedData replace it.
        dataFinal = profileCategory.firstOrNull()

        // initView runs first because setTextScreen, manageUI and applyTheme (called from
        // initView) write to the views it looks up.
        initView(contentView)
        setTextScreen()
        manageUI()
        initProgressDialog()

        adapter = EditProfileParentAdapter(
            this,
            requireContext(),
            theme,
            profileCategory,
            this
        )

        profileRecyclerView.adapter = adapter

        return contentView
    }

    private fun manageUI() {

        // The add block lets records be appended; only sections marked as multiple show it.
        if (profileCategory[0].isMultipleSection) {
            addImageBlock.visibility = View.VISIBLE
        } else {
            addImageBlock.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle: MutableMap<String, String> = mutableMapOf()
        // The analytics event names the section by its id.
        bundle[MooAnalyticsParams.ITEM_ID] = profileCategory[0].id
        MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, bundle)
        categoryName.text = getString(profileCategory[0].name)
        // The second argument is true when the section's list has more than one entry; every
        // refresh in this class follows that rule.
        adapter.setRefreshItems(profileCategory, profileCategory[0].list.size > 1)
        adapter.notifyDataSetChanged()
    }

    private fun initView(view: View?) {
        view?.let {
            bottomLayout = it.findViewById(R.id.bottom_layout)
            addImageBlock = it.findViewById(R.id.add_image_block)
            addImage = it.findViewById(R.id.add_image)
            categoryName = it.findViewById(R.id.category_name)
            btnCancel = it.findViewById(R.id.btn_cancel)
            btnSave = it.findViewById(R.id.btn_save)
            profileRecyclerView = it.findViewById(R.id.recyclerView)

            profileRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // When the lookup gives 0, the icon from the layout is kept.
            val oldImage: Int = getImage("add")

            if (oldImage != 0) {
                addImage.setImage(oldImage)
            }

            // Each tap appends one empty record copied from an existing one and shows the result.
            addImageBlock.setOnClickListener {
                val newRecord = getNewRecord()
                adapter.setRefreshItems(newRecord, newRecord[0].list.size > 1)
                adapter.notifyDataSetChanged()
            }

            // Cancel leaves without validating or sending anything.
            btnCancel.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // Runs for every update result. It leaves the screen only when status is "OK" and
            // moveBack is set, first showing any non-blank message. The dialog is dismissed in
            // both cases.
            profileViewModel?.observeProfileUpdate()?.observe(this, Observer { model ->
                if (model.status == "OK" && moveBack) {
                    model.message?.let {
                        if (it.isNotBlank()) {
                            val toast = Toast.makeText(activity, it, Toast.LENGTH_LONG)
                            toast.show()
                        }
                    }
                    requireActivity().onBackPressed()
                }
                dismissProgressDialog()
            })

            // On failure only the dialog is dismissed; the screen stays with the entered values.
            profileViewModel?.observeProfileUpdateError()?.observe(this, Observer {
                dismissProgressDialog()
            })

            btnSave.setOnClickListener {
                // Validation runs on the working copy. The returned copy is then shown so each
                // field's error flag and message appear.
                dataFinal?.let { listFinal ->
                    val validate = validateData(listFinal)
                    adapter.setRefreshItems(validate.first, validate.first[0].list.size > 1)
                    adapter.notifyDataSetChanged()
                    // Only an error-free section is sent; with errors the screen stays.
                    if (!validate.second) {
                        moveBack = true
                        // Without a whole profile from the arguments nothing is sent and no dialog
                        // shows, although moveBack has already been set.
                        getParameter()?.let { profileListData ->
                            profileListData.profileInfo?.let {
                                profileViewModel?.profileUpdate(it, "edit")
                                showProgressDialog()
                            }
                        }
                    }
                }

            }
            applyTheme()
        }

    }

    /**
     * Puts dataFinal in place of every entry with the same name in the whole profile's section
     * list, then wraps that list with the same user in a new ProfileListData. The cast list is the
     * same object that profileListData holds, so the replacement is written into it too. No match
     * leaves the list unchanged. Returns null when no whole profile was passed.
     */
    private fun getParameter(): ProfileListData? {
        val name = dataFinal?.name
        profileListData?.let {
            val list = it.profileInfo as MutableList<ProfileInfo>
            for (index in it.profileInfo.indices) {
                if (name == it.profileInfo[index].name) {
                    dataFinal?.let { data ->
                        list[index] = data
                    }
                }
            }
            return ProfileListData(list, it.user)
        }
        return null
    }

    /**
     * Returns a copy holding one ProfileInfo (none if from is null) in which each field is rebuilt
     * by getListData with its error type, plus whether any field failed. For multiple-record
     * sections it goes one level deeper: each record's fields are checked and the record is
     * rebuilt around them with getChildListData. Which shape is used follows profileCategory[0],
     * not from.
     */
    private fun validateData(from: ProfileInfo?): Pair<List<ProfileInfo>, Boolean> {
        var error = false
        val mList: MutableList<ProfileInfo> = mutableListOf()
        val listData: MutableList<ListData> = mutableListOf()
        val childList: MutableList<ListData> = mutableListOf()
        from?.let {
            var type: TYPE
            if (profileCategory[0].isMultipleSection) {
                for (list in from.list) {
                    val cList: MutableList<ListData> = mutableListOf()
                    for (data in list.list) {
                        val t = manageValidation(data)
                        type = getDataType(t, data.type)
                        cList.add(getListData(data, type))
                        // One failing field marks the save as failed, but the loop goes on so
                        // every field gets its message.
                        if (t) error = true
                    }
                    childList.add(getChildListData(list, cList))
                }
                mList.add(
                    ProfileInfo(
                        it.id,
                        it.name,
                        it.isEditable,
                        it.maxLines,
                        it.isMultipleSection,
                        childList
                    )
                )

            } else {
                for (data in from.list) {
                    val t = manageValidation(data)
                    type = getDataType(t, data.type)
                    listData.add(getListData(data, type))
                    if (t) error = true
                }
                mList.add(
                    ProfileInfo(
                        it.id,
                        it.name,
                        it.isEditable,
                        it.maxLines,
                        it.isMultipleSection,
                        listData
                    )
                )
            }
        }
        return Pair(mList, error)
    }

    /**
     * validate is manageValidation's result and is true when the field failed. "string", "text",
     * "email" and "phone" give EDITTEXT, "list" gives SPINNER and "checkbox" gives CHECKBOX. A
     * passing field or an unknown type gives NONE.
     */
    private fun getDataType(validate: Boolean, type: String): TYPE {
        return when (type) {
            "string" -> {
                if (validate) TYPE.EDITTEXT else TYPE.NONE
            }

            "text" -> {
                if (validate) TYPE.EDITTEXT else TYPE.NONE
            }

            "email" -> {
                if (validate) TYPE.EDITTEXT else TYPE.NONE
            }

            "phone" -> {
                if (validate) TYPE.EDITTEXT else TYPE.NONE
            }

            "list" -> {
                if (validate) TYPE.SPINNER else TYPE.NONE
            }

            "checkbox" -> {
                if (validate) TYPE.CHECKBOX else TYPE.NONE
            }

            else -> TYPE.NONE
        }
    }

    /**
     * Copies the field and turns type into the three show-flags, of which at most one is true.
     * Only the matching message is filled; the other two are "".
     */
    private fun getListData(data: ListData, type: TYPE = TYPE.NONE): ListData {
        return ListData(
            data.id,
            data.name,
            data.isDeletable,
            data.value,
            data.type,
            data.isEditable,
            data.maxLines,
            data.editRules,
            data.list,
            type == TYPE.EDITTEXT,
            type == TYPE.SPINNER,
            type == TYPE.CHECKBOX,
            getMessage(type == TYPE.EDITTEXT, type, data),
            getMessage(type == TYPE.SPINNER, type, data),
            getMessage(type == TYPE.CHECKBOX, type, data)
        )
    }

    /**
     * EDITTEXT and CHECKBOX messages appear only for editable fields; SPINNER messages appear
     * whenever the flag is set.
     */
    private fun getMessage(visible: Boolean, type: TYPE, data: ListData) =
        when (type) {
            TYPE.EDITTEXT -> if (visible && data.isEditable) getLocaliseString(
                data,
                type
            ) else ""

            TYPE.SPINNER -> if (visible) getLocaliseString(data, type) else ""
            TYPE.CHECKBOX -> if (visible && data.isEditable) getLocaliseString(
                data,
                type
            ) else ""

            else -> ""
        }


    /**
     * Builds the message for a failing field. It starts with "*" and uses the text looked up for
     * an error key, with the field name or a limit as the format argument. Fields without
     * editRules give "".
     */
    private fun getLocaliseString(data: ListData, type: TYPE): String {
        data.editRules?.let { rule ->
            when (type) {
                TYPE.EDITTEXT -> {
                    // A null or empty value gets the required message whatever the field type.
                    if (data.value.isNullOrEmpty()) {
                        return String.format(
                            "*" + getString("errorRequiredValidation"),
                            data.name
                        )
                    } else {
                        // A missing limit counts as 0.
                        val minLength = rule.minLength ?: 0
                        val maxLength = rule.maxLength ?: 0
                        val dataString = data.value ?: ""
                        // Length is checked after trimming. With maxLength 10, the value " hello
                        // world " trims to 11 characters and gets the max-length message with 10.
                        if (dataString.trim().length > maxLength) {
                            return String.format(
                                "*" + getString("errorMaxLenghtValidation"),
                                maxLength
                            )
                        } else if (data.type == "email") {
                            if (!isValidEmail(dataString.trim(), rule)) {
                                return String.format(
                                    "*" + getString("errorPatternValidation"),
                                    data.name
                                )
                            }
                        } else if (data.type == "phone") {
                            // Minimum length is checked before the pattern, so a short number gets
                            // the minimum-length message even if it would also fail the pattern.
                            if (dataString.trim().length < minLength) {
                                return String.format(
                                    "*" + getString("errorMinLenghtValidation"),
                                    minLength
                                )
                            } else if (!isValidPhone(dataString.trim(), rule)) {
                                return String.format(
                                    "*" + getString("errorPatternValidation"),
                                    data.name
                                )
                            }
                        }
                    }
                }

                TYPE.CHECKBOX -> {
                    // Only an empty string counts as missing; null or "false" gives no message.
                    if (data.value == "") {
                        return String.format(
                            "*" + getString("errorRequiredValidation"),
                            data.name
                        )
                    }
                }

                else -> return ""
            }
        }
        // Reached when an EDITTEXT field passes these checks, which includes a "string" or "text"
        // value shorter than minLength, and for a CHECKBOX with a non-empty value.
        return ""
    }


    /**
     * Rebuilds the working copy from profileCategory[0]'s id, name and settings with the given
     * list, so a later Save validates these entries. The list is shown again only when
     * updateAdapter is true.
     */
    override fun getUpdatedData(data: List<ListData>, updateAdapter: Boolean) {
        dataFinal = getProfileInfo(profileCategory[0], data)
        if (updateAdapter) {
            val mList: MutableList<ProfileInfo> = mutableListOf()
            mList.add(dataFinal!!)
            adapter.setRefreshItems(mList, mList[0].list.size > 1)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
    }


    /**
     * Each style is optional; a missing key leaves that view as laid out.
     */
    fun applyTheme() {
        theme.getStyle("headerTitleLabel")?.let {
            categoryName.setStyle(it)
        }
        theme.getStyle("headerTitleBgView")?.let {
            it.backgroundColor?.let { color ->
                categoryName.setBackgroundColor(color)
            }
        }
        theme.getStyle("saveButton")?.let {
            btnSave.setStyle(it)
        }
        theme.getStyle("cancelButton")?.let {
            btnCancel.setStyle(it)
        }
        theme.getStyle("bottomView")?.let {
            it.backgroundColor?.let { color ->
                bottomLayout.setCardBackgroundColor(color)
            }
            // Opacity is a percentage: 80 gives alpha 0.8.
            it.backgroundOpacity?.let { alpha ->
                bottomLayout.alpha = (alpha / 100f)
            }
        }
    }

    private fun setTextScreen() {
        btnSave.text = getString("save")
        btnCancel.text = getString("cancel")
    }

    /**
     * Removes every record whose id matches data's, renumbers the rest with reNameDataID and shows
     * them. dataFinal is not reassigned here; only onCreateView, getUpdatedData and getNewRecord
     * set it. If the renumbered list is empty, nothing is refreshed.
     */
    override fun removeData(data: ListData) {
        val pList: MutableList<ProfileInfo> = mutableListOf()
        val current = dataFinal
        val remaining = current?.list?.filter { pro -> pro.id != data.id } as MutableList<ListData>
        val list = reNameDataID(remaining)
        if (list.isNotEmpty()) {
            pList.add(getProfileInfo(current!!, list))
            adapter.setRefreshItems(pList, list.size > 1)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * True when the first field with id "maincontact" (any case) and type "checkbox" holds "true"
     * in any case. A "maincontact" field of another type is skipped.
     */
    private fun isMainRecord(liData: List<ListData>): Boolean {
        for (data in liData) {
            when (data.id.lowercase()) {
                "maincontact" -> {
                    when (data.type.lowercase()) {
                        "checkbox" -> {
                            return data.value?.lowercase() == "true"
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Unlike isMainRecord, this ignores the field type and needs the value to be exactly "true".
     * It lowercases the id with the application's locale.
     */
    private fun getMain(liData: List<ListData>): Boolean {
        for (data in liData) {
            when (data.id.lowercase(AndroidApplication.applicationContext().getLocale())) {
                "maincontact" -> {
                    if (data.value == "true") {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * A lone main record is kept as is. Otherwise records with a null value are dropped, and main
     * records are kept with flags and messages cleared. Every other record gets the subcategory
     * text followed by its position plus one, as both name and value. Positions count dropped
     * records too: with three records where the second is main, the result is the text followed by
     * 1, the main record, then the text followed by 3.
     */
    private fun reNameDataID(from: List<ListData>): List<ListData> {
        if (from.size == 1 && isMainRecord(from[0].list)) {
            return from
        } else {
            val standardList: MutableList<ListData> = mutableListOf()
            for (i in from.indices) {
                val main = getMain(from[i].list)
                if (from[i].value != null) {
                    standardList.add(
                        if (main)
                            ListData(
                                from[i].id,
                                from[i].name,
                                from[i].isDeletable,
                                from[i].value,
                                from[i].type,
                                from[i].isEditable,
                                from[i].maxLines,
                                from[i].editRules,
                                from[i].list,
                                false,
                                false,
                                false,
                                "",
                                "",
                                ""
                            )
                        else
                            ListData(
                                from[i].id,
                                "${getString(getCurrent(profileCategory[0].id))}${i + 1}",
                                from[i].isDeletable,
                                "${getString(getCurrent(profileCategory[0].id))}${i + 1}",
                                from[i].type,
                                from[i].isEditable,
                                from[i].maxLines,
                                from[i].editRules,
                                from[i].list,
                                false,
                                false,
                                false,
                                from[i].editTextError,
                                from[i].spinnerError,
                                from[i].checkBoxError
                            )
                    )
                }
            }
            return standardList
        }
    }

    /**
     * Reads the next record number from the last record's value, split on '#'. A first part
     * containing "primary" gives 2; otherwise the part after '#' plus one, so "x#3" gives 4, and
     * without a '#' (the records added here) the number of records plus one. The list must be
     * non-empty.
     */
    private fun getNextCount(list: List<ListData>): Pair<Int, String> {

        var type: List<String> = arrayListOf()

        // The last record's value carries its number after '#'
        list[list.size - 1].value?.let {
            type = it.split("#")
        }

        return if (type.getOrNull(0)?.contains("primary") == true) {
            val cnt = getCurrent(profileCategory[0].id)
            count = 2
            Pair(count, getString(cnt))
        } else {
            val cnt = getCurrent(profileCategory[0].id)
            // A '#' followed by something that is not a number also falls back to the record count
            // plus one. Both branches also store the number in the count field.
            count = type.getOrNull(1)?.toIntOrNull()?.plus(1) ?: (list.size + 1)
            Pair(count, getString(cnt))
        }
    }


    /**
     * Only these three section ids have a subcategory label key.
     */
    private fun getCurrent(id: String) =
        when (id) {
            "contactInformation" -> "contactInformationSubcategory"
            "addressInformation" -> "addressInformationSubcategory"
            "emergencyContactInformation" -> "emergencyContactInformationSubcategory"
            else -> ""
        }

    /**
     * Always rebuilds from dataFinal plus one new record, and keeps the result as dataFinal, so the
     * next tap appends to it.
     */
    private fun getNewRecord(): List<ProfileInfo> {
        val list: MutableList<ProfileInfo> = mutableListOf()
        // tempList is empty only before the first tap, so this branch runs once per fragment;
        // later taps start from fresh lists. Either way, a section with 2 records comes back as
        // one ProfileInfo with 3.
        if (tempList.size == 0) {
            mainList = dataFinal!!.list
            tempList.add(
                getNewListData(mainList)
            )
            finalList.addAll(mainList)
            finalList.addAll(tempList)
            dataFinal?.let {
                list.add(
                    getProfileInfo(it, finalList)
                )
            }
        } else {
            mainList = dataFinal!!.list
            finalList = mutableListOf()
            tempList = mutableListOf()
            tempList.add(
                getNewListData(mainList)
            )
            finalList.addAll(mainList)
            finalList.addAll(tempList)
            dataFinal?.let {
                list.add(
                    getProfileInfo(it, finalList)
                )
            }
        }
        // The result becomes the working copy, so the next tap builds on it.
        dataFinal = list.firstOrNull() ?: dataFinal
        return list
    }

    private fun getProfileInfo(from: ProfileInfo, mList: List<ListData>) =
        ProfileInfo(
            from.id,
            from.name,
            from.isEditable,
            from.maxLines,
            from.isMultipleSection,
            mList
        )

    /**
     * The template record is mList[count - 2], so count - 2 must be a valid index. With 2 records
     * and no '#', count is 3 and the last record is copied. After "primary", count is 2 and the
     * first record is copied. The id, name and value are the label followed by count, and the
     * template's fields come with their values cleared by clearValue.
     */
    private fun getNewListData(mList: List<ListData>) =
        getNextCount(mList).let {
            ListData(
                "${it.second}${it.first}",
                "${it.second}${it.first}".trim(),
                mList[it.first - 2].isDeletable,
                "${it.second}${it.first}",
                mList[it.first - 2].type,
                mList[it.first - 2].isEditable,
                mList[it.first - 2].maxLines,
                mList[it.first - 2].editRules,
                clearValue(mList[it.first - 2].list),
                false,
                false,
                false,
                mList[it.first - 2].editTextError,
                mList[it.first - 2].spinnerError,
                mList[it.first - 2].checkBoxError
            )
        }

    companion object {
        /**
         * Held by the class rather than by one fragment, so it outlives the instance. A passing
         * Save sets it to true, and the update observer reads it.
         */
        var moveBack: Boolean = false
    }

    /**
     * Copies the parent record with a new field list, keeping the parent's own flags and messages.
     */
    private fun getChildListData(parent: ListData, childList: List<ListData>) =
        ListData(
            parent.id,
            parent.name,
            parent.isDeletable,
            parent.value,
            parent.type,
            parent.isEditable,
            parent.maxLines,
            parent.editRules,
            childList,
            parent.isShowEditTextError,
            parent.isShowSpinnerError,
            parent.isShowCheckBoxError,
            parent.editTextError,
            parent.spinnerError,
            parent.checkBoxError
        )

    /**
     * Makes new field copies with value "" (or "false" for checkbox fields) and flags cleared. The
     * error messages are kept.
     */
    private fun clearValue(from: List<ListData>): MutableList<ListData> {
        val list: MutableList<ListData> = mutableListOf()
        for (data in from) {
            list.add(
                ListData(
                    data.id,
                    data.name,
                    data.isDeletable,
                    if (data.type == "checkbox") "false" else "",
                    data.type,
                    data.isEditable,
                    data.maxLines,
                    data.editRules,
                    data.list,
                    false,
                    false,
                    false,
                    data.editTextError,
                    data.spinnerError,
                    data.checkBoxError
                )
            )
        }
        return list
    }

    /**
     * Returns true when the field fails. Optional, non-editable or rule-less fields pass, as do
     * "list" and any other type such as "checkbox".
     */
    private fun manageValidation(data: ListData): Boolean {
        data.editRules?.let { rules ->
            return when (data.type) {

                "string" -> {
                    if (rules.optional) {
                        false
                    } else {
                        if (data.isEditable) {
                            // A null value is treated as "", so it fails whenever minLength is
                            // above 0.
                            !isValidateStringText(data.value ?: "", rules)
                        } else {
                            false
                        }
                    }

                }

                "text" -> {
                    if (rules.optional) {
                        false
                    } else {
                        if (data.isEditable) {
                            !isValidateStringText(data.value ?: "", rules)
                        } else {
                            false
                        }
                    }
                }

                "email" -> {
                    if (rules.optional) {
                        return false
                    } else {
                        if (data.isEditable) {
                            !isValidEmail(data.value, rules)
                        } else {
                            false
                        }
                    }
                }

                "phone" -> {
                    if (rules.optional) {
                        false
                    } else {
                        if (data.isEditable) {
                            !isValidPhone(data.value, rules)
                        } else {
                            false
                        }
                    }
                }

                "list" -> {
                    false
                }

                else -> {
                    return false
                }
            }
        }
        return false
    }

    /**
     * The range is inclusive and missing limits count as 0. With no limits only "" passes; with
     * 2..5, "abc" passes and "abcdef" fails.
     */
    private fun isValidateStringText(text: String, data: EditRules): Boolean {
        val minLength = data.minLength ?: 0
        val maxLength = data.maxLength ?: 0
        return (text.length in minLength..maxLength)
    }

    /**
     * Needs both the pattern and the length range; a null number fails.
     */
    private fun isValidPhone(text: String?, data: EditRules): Boolean {
        if (text == null) return false
        val minLength = data.minLength ?: 0
        val maxLength = data.maxLength ?: 0
        return (patternValidation(text, data.pattern)
                && text.length in minLength..maxLength
                )
    }

    /**
     * Null or empty fails; length limits are not checked for email.
     */
    private fun isValidEmail(text: String?, data: EditRules): Boolean {
        if (text.isNullOrEmpty()) return false
        return patternValidation(text, data.pattern)
    }

    /**
     * With no pattern, anything passes. Otherwise the whole text must match, not just part of it.
     */
    private fun patternValidation(text: String?, pattern: String?): Boolean {
        return if (pattern.isNullOrEmpty()) {
            true
        } else {
            if (text.isNullOrEmpty()) {
                false
            } else {
                Regex(pattern).matches(text)
            }
        }
    }

    private fun initProgressDialog() {
        // The user cannot dismiss it. Only an update result or error dismisses it.
        progressDialog = ProgressDialog(context).apply {
            val loading = "Loading.."
            setMessage(loading)
        }
        progressDialog?.setCancelable(false)
        progressDialog?.isIndeterminate = false
    }

    private fun showProgressDialog() {
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }
}
