/*
 * A fragment that collects a student's first name, surname and second surname together with a
 * campus, and passes them to its parent search fragment. newInstance packs the campus data, the
 * view resources (strings, theme, images) and a filter into the arguments, and onCreateView
 * unpacks them. When there is exactly one campus, onCreateView shows a fixed label and preselects
 * that campus; when there are more, it shows a spinner. Picking from the spinner updates
 * selectedCampusData. The search button needs that campus, a first name and a second surname
 * before it calls SearchBtnClick.searchBtnClick on the parent.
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
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.databinding.SupportstaffStudentsearchNameFragmentBinding
import com.melralor.supportstaff.module.SearchBtnClick
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.CampusItem
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SearchParams

/**
 * Acts as the campus spinner's selection listener and as the callback target of the validation
 * dialog, whose callbacks only log.
 */
class StudentSearchByNameFragment : Fragment(), AdapterView.OnItemSelectedListener,
        CreateOrDiscardDialogCommunication {
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    private var blockerScreen: MooProgressDialog? = null
    private lateinit var filter: Filter
    private lateinit var viewResources: MooViewResources
    /**
     * Set from campusData in onCreateView, so both fields refer to the same object; the
     * single-campus branch and onItemSelected read this one.
     */
    private var mCampusData: CampusData? = null
    private var campusData:CampusData? = null
    /**
     * The campus the search will use. Null means none is chosen, and validation then fails;
     * spinner position 0 resets it to null.
     */
    private var selectedCampusData: CampusItem? = null
    private var _binding: SupportstaffStudentsearchNameFragmentBinding? = null
    /**
     * The spinner labels. Index 0 is the "selectCampus" placeholder, so spinner position n maps to
     * campus list entry n-1.
     */
    private lateinit var campusListSpinner: List<String>
    /**
     * Stays null unless the parent fragment is a StudentSearchFragment; the search click casts it
     * to SearchBtnClick.
     */
    private  var studentSearchFragment:StudentSearchFragment? = null

    /**
     * Valid only between onCreateView and onDestroyView, which clears _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is StudentSearchFragment) {
            studentSearchFragment = parent
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = SupportstaffStudentsearchNameFragmentBinding.inflate(inflater, container, false)
        val args: Bundle? = arguments
        if (args != null) {
            if (args.containsKey("data")) {
                // The key names must match the ones written in newInstance.
                campusData = args["data"] as CampusData
            }
            if (args.containsKey("viewResources")) {
                viewResources = args.getSerializable("viewResources") as MooViewResources
            }
            if (args.containsKey("filter")) {
                filter = args.getSerializable("filter") as Filter
            }
            mCampusData = campusData
            // With a null or empty campus list, neither branch runs, the spinner gets no adapter
            // and selectedCampusData stays null, so no search can pass validation.
            if (mCampusData!!.list != null && mCampusData!!.list!!.isNotEmpty()) {
                // For a list [A], the label shows A's name and A is preselected, so the user has
                // no campus to pick.
                if (mCampusData!!.list!!.size == 1) {
                    binding.cvCampusSelection.visibility = View.GONE
                    binding.textSpinner.visibility = View.VISIBLE
                    mCampusData!!.list?.let {
                        binding.textSpinner.text = it[0].name
                        selectedCampusData = it[0]
                    }
                } else {
                    binding.cvCampusSelection.visibility = View.VISIBLE
                    binding.textSpinner.visibility = View.GONE
                    setUpCampusSpinnerData(campusData)
                }
            }
        }
        blockerScreen = MooProgressDialog(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Locks portrait only while this view exists; onDestroyView restores the unspecified
        // orientation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Both calls read viewResources, which is lateinit, so the arguments must have held
        // "viewResources" or these throw.
        applyTheme()
        setString()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The campus only reaches the parent through the let block, so a null selection sends
        // nothing even though validation already checks for it.
        binding.tvSearch.setOnClickListener {
            if (isValidData()) {
                selectedCampusData?.let {
                    val params = SearchParams()
                    params.firstName = binding.etName.text.toString().trim()
                    params.lastName = binding.etSurname.text.toString().trim()
                    // The middleName parameter takes the value of the second-surname field.
                    params.middleName = binding.etSecondSurname.text.toString().trim()
                    (studentSearchFragment as SearchBtnClick).searchBtnClick(params, filter, it, "Name")
                }
            }
        }
        binding.tvClear.setOnClickListener {
            clearAllFieldsData()
        }
    }

    private fun clearAllFieldsData() {
        binding.etName.text!!.clear()
        binding.etSurname.text!!.clear()
        binding.etSecondSurname.text!!.clear()

    }

    /**
     * Only the first name and second surname are required, judged after trimming. The surname
     * field may stay empty. For example, a first name of "  " trims to empty and shows the dialog.
     */
    private fun isValidData(): Boolean {
        return if (
                binding.etName.text.toString().trim().isNotEmpty()
                && binding.etSecondSurname.text.toString().trim().isNotEmpty()
                && selectedCampusData != null
        ) {
            true
        } else {
            displayAllFieldMandatoryDialog()
            false
        }
    }


    private fun displayAllFieldMandatoryDialog() {
        val createMessage = viewResources.getString("pleaseCompleteAllFields")
        // Dismisses any dialog already shown, so repeated invalid taps do not stack dialogs.
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
                viewResources.theme,
                createMessage,
                viewResources.getString("ok"),
                "",
                "decisionPopupDefaultBtn",
                false,
                this,
                true
        )
        createOrDiscardDialog?.show(
                childFragmentManager,
                "CreateOrDiscardDialog"
        )
    }

    private fun setString() {
        binding.mtCampus.text = viewResources.getString("campus")
        binding.mtName.text = viewResources.getString("name")
        binding.mtSurname.text = viewResources.getString("surName")
        binding.mtSecondSurname.text = viewResources.getString("secondSurname")
        binding.tvSearch.text = viewResources.getString("consultar")
        binding.tvClear.text = viewResources.getString("clearAll")
    }

    /**
     * Each style is applied only if the theme defines it; otherwise the views keep their layout
     * defaults.
     */
    private fun applyTheme() {
        // campus
        viewResources.theme.getStyle("campusTitle")?.let {
            binding.mtCampus.setStyle(it)
        }
        viewResources.theme.getStyle("campusTitle")?.let {
            binding.mtCampus.setStyle(it)
        }
        viewResources.theme.getStyle("editTextTitle")?.let {
            binding.mtName.setStyle(it)
            binding.mtSurname.setStyle(it)
            binding.mtSecondSurname.setStyle(it)
        }
        viewResources.theme.getStyle("editText")?.let {
            binding.etName.setStyle(it)
            binding.etSurname.setStyle(it)
            binding.etSecondSurname.setStyle(it)
        }
        // The style's background colour is converted to an Int and applied to the campus card only
        // when it is present.
        viewResources.theme.getStyle("campusSelectionBg")?.backgroundColor?.toInt()
                ?.let { binding.cvCampusSelection.setCardBackgroundColor(it) }
        viewResources.theme.getStyle("searchButton")?.let {
            binding.tvSearch.setStyle(it)
        }
        viewResources.theme.getStyle("clearAll")?.let {
            binding.tvClear.setStyle(it)
        }
    }

    /**
     * Only called when there are at least two campuses, so the adapter holds the placeholder plus
     * two or more names.
     */
    private fun setUpCampusSpinnerData(campusData: CampusData?) {
        campusListSpinner = getCampusList(campusData)
        val campusAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
                context!!, R.layout.staff_campus_spinner_item,
                campusListSpinner
        ) {
            // Styles only the collapsed spinner view; drop-down rows use the separate drop-down
            // layout without this styling.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                if (v is MooText) {
                    viewResources.theme.getStyle("campusDropDown")?.let {
                        v.setStyle(it)
                    }

                    // With the placeholder plus two or more campuses the size is at least three,
                    // so the arrow is shown. A missing "downarrow" image becomes 0, which means no
                    // drawable.
                    if (campusListSpinner.size > 1) {
                        val drawable: Int? = viewResources.getImage("downarrow")
                        v.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable ?: 0, 0)
                    }
                }
                return v
            }
        }
        campusAdapter.setDropDownViewResource(R.layout.staff_campus_spinner_drop_down_item)
        binding.campusSpinner.adapter = campusAdapter
        binding.campusSpinner.onItemSelectedListener = this@StudentSearchByNameFragment
        // Starts on the placeholder, so onItemSelected leaves selectedCampusData null until the
        // user picks a campus.
        binding.campusSpinner.setSelection(0)
    }


    /**
     * Null data yields only the placeholder entry.
     */
    private fun getCampusList(campusData: CampusData?): List<String> {
        val campusList: MutableList<String> = ArrayList()
        campusList.add(viewResources.getString("selectCampus"))
        if (campusData == null) return campusList
        if (campusData.list != null) {
            for (campus in campusData.list!!) {
                campusList.add(campus.name)
            }
        }
        return campusList
    }

    /**
     * Matches the chosen label against the campus names, and the first campus with an equal name
     * wins. For a list [A, B], position 2 gives "B" and selects B. If no name matches, the earlier
     * selection is kept.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            selectedCampusData = null
            return
        }
        val campusName = parent?.getItemAtPosition(position) as String?
        if (campusName != null && mCampusData != null && mCampusData!!
                        .list != null
        ) {
            for (campusObject in mCampusData!!.list!!) {
                if (campusName == campusObject.name) {
                    selectedCampusData = campusObject
                    return
                }
            }
        }
    }

    /**
     * Nothing to do; selection is cleared only through position 0.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * The mandatory-fields dialog needs no action on either button, so both callbacks only log.
     */
    override fun onClickContinue() {
        MooLog.d("Dialog", "ok Button Clicked")
    }

    override fun onClickDiscard() {
        MooLog.d("Dialog", "Discard Button Clicked")
    }

    /**
     * Undoes the portrait lock from onViewCreated and drops the binding so the view hierarchy can
     * be freed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        _binding = null
    }


    companion object {
        /**
         * The bundle keys written here are the ones onCreateView reads; viewResources, campusData
         * and filter must be Serializable.
         */
        fun newInstance(title: String, resources: MooViewResources, filter: Filter, campusData: CampusData): StudentSearchByNameFragment {
            val fragment = StudentSearchByNameFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putSerializable("viewResources", resources)
            args.putSerializable("data", campusData)
            args.putSerializable("filter", filter)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every resume clears the three text fields and moves the spinner back to the placeholder.
     * When the spinner had another position, this fires onItemSelected with 0 and clears the
     * chosen campus. In the single-campus case the spinner has no adapter, and the preselected
     * campus is kept.
     */
    override fun onResume() {
        super.onResume()
        binding.campusSpinner.setSelection(0)
        binding.etName.setText("")
        binding.etSurname.setText("")
        binding.etSecondSurname.setText("")
    }

}
