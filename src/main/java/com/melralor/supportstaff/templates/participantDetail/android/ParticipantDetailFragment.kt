/*
 * Shows one participant from the staff data that the template controller put into the arguments
 * Bundle. The participant is picked by position and its name, subtitle, campus, cycle and photo
 * are filled in. The fragment also lists that data's modules through ParticipantDetailAdapter.
 * Taps on a module item redirect to that module and save the participant's token and the screen
 * type in the "STAFF_DATA" shared preferences. External-browser taps are forwarded to the
 * controller through ParticipantDetailUiContract. The view must exist before onActivityCreated
 * fills it.
 */
package com.melralor.supportstaff.templates.participantDetail.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.supportstaff.databinding.SupportstaffModulelistFragmentBinding
import com.melralor.supportstaff.module.ModuleItemClick
import com.melralor.supportstaff.module.ModuleRedirection
import com.melralor.supportstaff.module.data.StaffSearchData
import com.melralor.supportstaff.templates.OnUrlClick
import com.melralor.supportstaff.templates.ParticipantDetailUiContract

class ParticipantDetailFragment : MooFragment(), ModuleItemClick, OnUrlClick {

    private var _binding: SupportstaffModulelistFragmentBinding? = null
    /**
     * This getter is usable only after onCreateView has set _binding; any read before that throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    private var staffSearchData: StaffSearchData? = null
    /**
     * Both fields stay empty strings until the arguments supply them, and moduleItemClick saves
     * them as they are.
     */
    private var supportToken = ""
    private var type = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SupportstaffModulelistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("staffData")) {
                // The position lookup below needs staffData: without it the lookup yields null and
                // the participant views keep their layout defaults.
                staffSearchData = bundle.getSerializable("staffData") as StaffSearchData
            }
            if (bundle.containsKey("position")) {
                val index = bundle.getInt("position", 0)

                staffSearchData?.list?.get(index)?.let {
                    supportToken = it.mooToken
                    // A null imageURL shows the default image directly, and a non-null one is
                    // loaded through fromUrl with the same default.
                    if (it.imageURL == null) {
                        binding.participantImage.setImage(getImage("defaultprofile"))
                    }
                    it.imageURL?.let { imageUrl ->
                        binding.participantImage.fromUrl(
                            imageUrl,
                            getImage("defaultprofile")
                        )
                    }
                    binding.participantName.text = it.name
                    binding.participantId.text = it.subtitle
                    // INVISIBLE keeps the separator's space in the layout, so the rows below do
                    // not shift when the subtitle is null or empty.
                    if (it.subtitle == null || it.subtitle?.isEmpty() == true) {
                        binding.horizontalLine.visibility = View.INVISIBLE
                    } else {
                        binding.horizontalLine.visibility = View.VISIBLE
                    }
                    // If the "campus" key resolves to "Campus" and the "cycle" key to "Cycle",
                    // with cycle 3, the views read "Campus " and "Cycle: 3".
                    binding.mtCampusLabel.text = "${getString("campus")} "
                    binding.mtCampusName.text = it.campus
                    binding.mtCycle.text = "${getString("cycle")}: ${it.cycle}"
                }
            }
            if (bundle.containsKey("type")) {
                bundle.getString("type")?.let {
                    type = it
                    // The type sets the header title now and is kept so that onResume can set it
                    // again.
                    setTitleHeaderMenu(it)
                }
            }
        }
        // The module list gets an adapter only when the staff data has a non-null modules list.
        staffSearchData?.let { staffSearchData ->
            staffSearchData.modules?.let {
                binding.rvModuleList.adapter = ParticipantDetailAdapter(it, this)
            }
        }
        applyThemes()
        removeSubtitleHeaderMenu()
    }

    /**
     * Each style is optional, and a style that is missing leaves that view as the layout defines
     * it.
     */
    private fun applyThemes() {
        theme.getStyle("titleLabel")?.let {
            binding.participantName.setStyle(it)
        }

        theme.getStyle("subtitleLabel")?.let {
            binding.participantId.setStyle(it)
        }

        theme.getStyle("seperatorView")?.let {
            binding.horizontalLine.setStyle(it)
        }
        theme.getStyle("parentView")?.let {
            it.backgroundColor?.let { color ->
                binding.userConstraint.setBackgroundColor(color)
            }
        }

        theme.getStyle("campusView")?.let {
            it.backgroundColor?.let { color ->
                binding.infoLayout.setBackgroundColor(color)
            }
        }

        theme.getStyle("campusLabel")?.let {
            binding.mtCampusName.setStyle(it)
        }

        theme.getStyle("cycleLabel")?.let {
            binding.mtCycle.setStyle(it)
        }

        // The campus label uses the cycleLabel style, the same style as mtCycle.
        theme.getStyle("cycleLabel")?.let {
            binding.mtCampusLabel.setStyle(it)
        }

        theme.getStyle("photo")?.let {
            binding.participantImage.setStyle(it)
        }
    }

    /**
     * The redirect runs first, and then the token and type are written synchronously with commit
     * to the private "STAFF_DATA" preferences.
     */
    override fun moduleItemClick(moduleId: String) {
        (templateController as ModuleRedirection).redirectToModule(moduleId)
        activity!!.getSharedPreferences("STAFF_DATA", 0).edit().apply {
            putString("supportToken", supportToken)
            putString("type", type)
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // If no type argument was given, the header title is set to the empty string.
        setTitleHeaderMenu(type)
    }

    override fun openExternalBrowser(url: String?) {
        (templateController as ParticipantDetailUiContract).openExternalBrowser(url = url)
    }
}
