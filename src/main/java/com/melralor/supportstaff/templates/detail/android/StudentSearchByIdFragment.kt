/*
 * Collects a user ID and a campus, then hands them to the parent StudentSearchFragment to run a
 * search. onCreateView reads the campus list, view resources and filter from the arguments set by
 * newInstance. With one campus it shows that name as plain text and preselects it. With more, it
 * fills a spinner whose first entry is a placeholder, and onItemSelected maps the chosen name back
 * to a CampusItem. The search click passes a trimmed user ID, the filter, the chosen campus and
 * "ID" through SearchBtnClick only when both fields are filled, and otherwise shows a
 * mandatory-fields dialog.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.widget.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.databinding.SupportstaffStudentsearchIdFragmentBinding
import com.melralor.supportstaff.module.SearchBtnClick
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.CampusItem
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SearchParams

class StudentSearchByIdFragment : Fragment(),AdapterView.OnItemSelectedListener ,CreateOrDiscardDialogCommunication {

    private var _binding: SupportstaffStudentsearchIdFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var createOrDiscardDialog : CreateOrDiscardDialogFragment? = null
    private lateinit var filter: Filter

    private lateinit var viewResources: MooViewResources
    private var campusData: CampusData? = null
    /**
     * Holds the same CampusData as campusData; onItemSelected uses it to turn a spinner name back
     * into its CampusItem.
     */
    private var mCampusData: CampusData? = null
    private var studentSearchFragment: StudentSearchFragment? = null
    private var selectedCampusData: CampusItem? = null
    private lateinit var campusListSpinner: List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SupportstaffStudentsearchIdFragmentBinding.inflate(inflater, container, false)
        arguments?.let {
            if (it.containsKey("data")) {
                // Read under the same key that newInstance writes with putSerializable.
                campusData = it["data"] as CampusData
            }
            if (it.containsKey("viewResources"))
                viewResources = it.getSerializable("viewResources") as MooViewResources

            if (it.containsKey("filter"))
                filter = it.getSerializable("filter") as Filter

            mCampusData = campusData
            // If the list is null or empty, neither branch runs, so no visibility is changed and
            // no campus is ever selected; every search attempt then fails isValidData.
            if (!campusData!!.list.isNullOrEmpty()) {
                // With a single campus the user has no choice to make, so the spinner card is
                // hidden and that campus is selected straight away.
                if (campusData!!.list!!.size == 1) {
                    binding.cvCampusSelection.visibility = View.GONE
                    binding.textSpinner.visibility = View.VISIBLE
                    campusData?.list?.let { list ->
                        binding.textSpinner.text = list[0].name
                        selectedCampusData = list[0]
                    }
                } else {
                    binding.cvCampusSelection.visibility = View.VISIBLE
                    binding.textSpinner.visibility = View.GONE
                    // On this path selectedCampusData stays null until onItemSelected picks a real
                    // entry.
                    setUpCampusSpinnerData(campusData)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Portrait is forced while this view exists; onDestroyView sets the orientation back
            // to unspecified.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        applyTheme()
        setString()
        setupClickListeners()
    }

    companion object {
        /**
         * The argument keys set here must match the ones onCreateView reads.
         */
        fun newInstance(title: String,resources:MooViewResources,
                        filter:Filter,
                        campusData: CampusData): StudentSearchByIdFragment =
            StudentSearchByIdFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putSerializable("viewResources", resources)
                    putSerializable("data", campusData)
                    putSerializable("filter", filter)
                }
            }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
       when{
            // studentSearchFragment is set only when this fragment is nested in a
            // StudentSearchFragment; the search click casts it to SearchBtnClick.
            parentFragment is StudentSearchFragment -> {
                studentSearchFragment = parentFragment as StudentSearchFragment
            }
        }
    }

    private fun setUpCampusSpinnerData(campusData: CampusData?) {
        // Index 0 is the placeholder, so spinner position n matches campus n-1 in campusData.list.
        campusListSpinner = getCampusList(campusData)
        val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            context!!,
            R.layout.staff_campus_spinner_item,
            campusListSpinner
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Only the collapsed item shown as text gets styled
                val tv = super.getView(position, convertView, parent)
                if (tv is MooText) {
                    // Apply the drop-down style
                    viewResources.theme.getStyle("campusDropDown")?.let { it1 ->
                        tv.setStyle(
                            it1
                        )
                    }
                    // On this path the list holds the placeholder plus at least two campuses, so
                    // the down arrow is drawn on the collapsed view.
                    if (campusListSpinner.size > 1) {
                        val downArrow: Int = viewResources.getImage("downarrow")
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, downArrow, 0)

                    }
                }
                // Return the customized view
                return tv
            }
        }
        adapter.setDropDownViewResource(R.layout.staff_campus_spinner_drop_down_item)
        binding.campusSpinner.adapter = adapter
        binding.campusSpinner.onItemSelectedListener = this
        // Selecting the placeholder fires onItemSelected with position 0, which leaves
        // selectedCampusData null until the user chooses a campus.
        binding.campusSpinner.setSelection(0)
    }
    private fun setupClickListeners() {
        binding.tvSearch.setOnClickListener {
            // isValidData itself shows the dialog when it fails, so this branch only handles the
            // valid case.
            if (isValidData()) {
                selectedCampusData?.let { getSelectedCampusItem ->
                    val data = SearchParams()
                    data.userId = binding.etUserId.text.toString().trim()
                    (studentSearchFragment as SearchBtnClick).searchBtnClick(
                        data,filter,
                        getSelectedCampusItem, "ID"
                    )
                }
            }
        }
        binding.tvClear.setOnClickListener {
            clearAllFieldsData()
        }
    }

    private fun clearAllFieldsData() {
        binding.etUserId.text!!.clear()
    }

    private fun isValidData(): Boolean {
        // Trimming means an ID of only spaces, such as "   ", counts as empty and is rejected.
        if (binding.etUserId.text.toString().trim().isNotEmpty() &&
            selectedCampusData!=null
        ) {
            return true
        }
        displayAllFieldMandatoryDialog()
        return false
    }

    private fun displayAllFieldMandatoryDialog() {
        val message = viewResources.getString("pleaseCompleteAllFields")
        // Dismisses any dialog already open, so repeated invalid clicks never stack dialogs.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        // This fragment is passed as the dialog's communication callback, so the dialog's button
        // presses reach onClickContinue and onClickDiscard.
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            viewResources.theme, message, viewResources.getString("ok"), "",
            "decisionPopupDefaultBtn",
            false, this, true
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }


    private fun setString() {
        binding.mtCampus.text = viewResources.getString("campus")
        binding.mtId.text = viewResources.getString("account")
        binding.tvSearch.text = viewResources.getString("consultar")
        binding.tvClear.text = viewResources.getString("clearAll")
    }


    private fun applyTheme() {
        val theme = viewResources.theme
        // Student Search ID
        theme.getStyle("campusTitle")?.let { campusTitleStyle ->
            binding.mtCampus.setStyle(campusTitleStyle)
        }

        // The ID label reuses the "campusTitle" style, so both field titles look the same.
        theme.getStyle("campusTitle")?.let { idTitleStyle ->
            binding.mtId.setStyle(idTitleStyle)
        }

        // Two styles are applied to the same edit text, "editTextTitle" first and then "editText".
        theme.getStyle("editTextTitle")?.let { editTextTitleStyle ->
            binding.etUserId.setStyle(editTextTitleStyle)
        }
        theme.getStyle("editText")?.let { editTextStyle ->
            binding.etUserId.setStyle(editTextStyle)
        }

        theme.getStyle("campusSelectionBg")?.let { campusSelectionBgStyle ->
            campusSelectionBgStyle.backgroundColor?.let { mooColor ->
                val setbackgroundColor = mooColor
                // Only the background colour of the "campusSelectionBg" style is used, and it is
                // applied to the card around the spinner.
                binding.cvCampusSelection.setCardBackgroundColor(setbackgroundColor)
            }
        }

        theme.getStyle("searchButton")?.let { searchButtonStyle ->
            binding.tvSearch.setStyle(searchButtonStyle)
        }

        theme.getStyle("clearAll")?.let { searchTitleStyle ->
            binding.tvClear.setStyle(searchTitleStyle)
        }
    }
    private fun getCampusList(campusData: CampusData?): MutableList<String> {
        val list = arrayListOf<String>()
        // The placeholder goes first, so position 0 never maps to a campus.
        list.add(viewResources.getString("selectCampus"))
        if (campusData?.list.isNullOrEmpty().not()) {
            campusData?.list?.let {
                for (i in it) {
                    list.add(i.name)
                }
            }
        }
        return list
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Choosing the placeholder clears the selection, so validation fails until a real campus
        // is picked.
        if (position == 0)
            selectedCampusData = null
        else {
            val spinnerValue = parent?.getItemAtPosition(position) as String?
            spinnerValue?: return
            // Matching is by display name, so with duplicate names the first match wins; if no
            // name matches, the previous selection stays in place.
            mCampusData?.list?.let { list ->
                for (location in list) {
                    if (spinnerValue == location.name) {
                        selectedCampusData = location
                        break
                    }
                }
            }
        }
    }
    /**
     * Both dialog callbacks only log; closing the dialog leaves the form as it was.
     */
    override fun onClickContinue() {
        MooLog.d("Dialog","ok Button Clicked")
    }
    override fun onClickDiscard() {
        MooLog.d("Dialog","Discard Button Clicked")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Releases the view binding so the destroyed view is not held by the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, the spinner goes back to the placeholder and the ID
        // field is emptied, so the form starts blank.
        binding.campusSpinner.setSelection(0)
        binding.etUserId.setText("")
    }
}
