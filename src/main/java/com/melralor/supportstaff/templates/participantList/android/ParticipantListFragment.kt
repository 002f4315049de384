/*
 * Shows the participants carried in its arguments as a RecyclerView list and routes taps either to
 * the detail screen or to a message dialog. onCreateView reads the serialized StaffSearchData and
 * type from the arguments written by the template controller. onViewCreated then builds the
 * adapter over that list or shows the empty state, and participantItemClick checks the tapped
 * item's isValid flag. Valid items go to the template controller's gotoParticipantDetail with the
 * whole search data and the position, and invalid ones open a CreateOrDiscardDialogFragment with
 * the item's message.
 */
package com.melralor.supportstaff.templates.participantList.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.ListState
import com.melralor.supportstaff.databinding.StaffFragmentStaffparticipantsBinding
import com.melralor.supportstaff.module.ParticipantDetail
import com.melralor.supportstaff.module.ParticipantItemClick
import com.melralor.supportstaff.module.android.SupportStaffViewModel
import com.melralor.supportstaff.module.data.ParticipantItem
import com.melralor.supportstaff.module.data.StaffSearchData

/**
 * Class ParticipantListFragment
 *
 * Fragment that represents participant list for a user
 *
 * Methods:
 *   - private fun setMessageToListState()
 *   - private fun displayInvalidUserDialog(message: String?)
 * Overridden Methods:
 *   participantItemClick -> calls gotoParticipantDetail in ParticipantDetail
 */
class ParticipantListFragment: MooFragment(), ParticipantItemClick, CreateOrDiscardDialogCommunication {
    private var _binding: StaffFragmentStaffparticipantsBinding? = null
    /**
     * Only usable between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: SupportStaffViewModel
    /**
     * Stays empty when the arguments hold no staffData or its list is null, which sends
     * onViewCreated to the EMPTY list state.
     */
    private var mainList = emptyList<ParticipantItem>()
    private lateinit var adapter: ParticipantListAdapter
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    private var staffSearchData: StaffSearchData? = null
    private var type: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        arguments?.run {
            if (containsKey("staffData")) staffSearchData = getSerializable("staffData") as StaffSearchData

            staffSearchData?.list?.let { mainList = it }
            if(containsKey("type")){
                // The type string is both stored and used as the header title, and onResume uses
                // the stored value to set the header again.
                getString("type")?.let { type = it
                    setTitleHeaderMenu(it)}
            }
        }

        viewModel = ViewModelProviders.of(activity!!).get(SupportStaffViewModel::class.java)
        _binding = StaffFragmentStaffparticipantsBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the header on every resume, so the title comes back whenever this fragment
        // returns to view.
        setTitleHeaderMenu(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ParticipantListAdapter(mainList, this)
        binding.participantListRecyclerview.adapter = adapter

        // A non-empty list shows rows without setting any list state; only the empty case sets
        // ListState.EMPTY.
        if(mainList.isNotEmpty()) {
            adapter.loadItems(mainList)
            adapter.notifyDataSetChanged()
        } else {
            binding.listState.setState(ListState.EMPTY)
        }
        setMessageToListState()
    }

    /**
     * Sets the text to be shown in the List screen
     */
    private fun setMessageToListState() {
        binding.listState.setFetchingMessage(getString("fetchList"))
        binding.listState.setEmptyMessage(getString("emptyList"))
        binding.listState.setErrorMessage(getString("errorList"))
        binding.listState.setRetryMessage(getString("retryList"))
    }

    /**
     * Override for onClickContinue in the CreateOrDiscardDialogFragment
     */
    override fun onClickContinue() {
    }

    /**
     * Override for onClickDiscard in the CreateOrDiscardDialogFragment
     */
    override fun onClickDiscard() {
    }

    /**
     * Override for participantItemClick from ParticipantItemClick
     * Fetches templateController and calls gotoParticipantDetail provided by ParticipantDetail
     */
    override fun participantItemClick(position: Int) {
        // The position indexes mainList, which is the same list the adapter displays, so it names
        // the tapped item; the full staffSearchData is passed along with it rather than the single
        // item.
        if (mainList[position].isValid){
            (templateController as ParticipantDetail).gotoParticipantDetail(staffSearchData, position, type)
        } else {
            displayInvalidUserDialog(mainList[position].message)
        }
    }

    /**
     * Opens a dialog showing the message of an invalid participant
     */
    private fun displayInvalidUserDialog(message: String?) {
        // Any dialog still open is dismissed first, so repeated taps on invalid items leave only
        // one dialog showing.
        createOrDiscardDialog?.let {
            it.dismiss()
        }
        createOrDiscardDialog = null
        // A null message becomes an empty string, and this fragment, which implements
        // CreateOrDiscardDialogCommunication, is passed in as an argument.
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            message ?: "",
            getString("ok"),
            "",
            "decisionPopupDefaultBtn",
            false,
            this, true
        )
        createOrDiscardDialog?.show(
            childFragmentManager,
            "CreateOrDiscardDialog"
        )
    }
}
