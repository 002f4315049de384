/*
 * Shows one mail folder's messages as a page inside a parent EmailListFragment, with paging,
 * server-side search, pull-to-refresh and delete with confirmation. The view model comes from the
 * parent and is shared by every folder page, so each observed result is a pair whose first element
 * names its folder, and a page only reacts to pairs for its own folderType. Scrolling to the end
 * asks for the next page, and the loading flag blocks further requests until a next-page result
 * arrives. Search replaces the displayed list; mainList keeps the plain folder list so clearing
 * search can restore it. Delete takes a position from the adapter, asks for confirmation, then
 * calls the view model and waits for its result.
 */
package com.melralor.email.templates.list.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.showAsToast
import com.melralor.email.databinding.EmailTabBinding
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.Message
import com.melralor.email.module.ui.EmailViewModel
import com.melralor.email.templates.OnEmailItemClick
import com.melralor.email.templates.ViewPagerCommunication
import java.util.Locale

class InboxFragment : Fragment(), SearchTextChangeListener, OnEmailItemClick,CreateOrDiscardDialogCommunication {

    /**
     * deleteMessageId and delPos carry the chosen message from the delete tap over to the dialog's
     * continue callback; delPos is -1 until an item is picked.
     */
    private var deleteMessageId = ""
    private var delPos = -1
    private  var emailListAdapter: EmailListAdapter?=null
    private val REQUEST_CODE_DELETE_EMAIL="REQUEST_CODE_DELETE_EMAIL"
    /**
     * mainList holds the folder's own messages, while shownList is whatever the adapter shows now
     * (mainList or the search results), so adapter positions are mapped through shownList.
     */
    private var mainList: MutableList<Message> = mutableListOf()
    private var shownList: List<Message> = mainList
    /**
     * Set just before the delete request and cleared by the first delete result that follows, so
     * the delete observer ignores results it did not ask for.
     */
    private var deletePending = false
    /**
     * Resolves to the parent fragment on each access, so it is only valid while this page is
     * attached to an EmailListFragment.
     */
    private val viewpagerCommunication: ViewPagerCommunication get() = fragment
    private lateinit var progressDialog: MooProgressDialog
    /**
     * Guards paging: true from a next-page request until a next-page result, a fresh message list
     * or a swipe refresh arrives, so repeated scroll events send one request.
     */
    private var loading = false
    // The pager adds this page to the mailbox's child fragment manager, so a page the system
    // re-creates finds the mailbox there as well.
    private val fragment: EmailListFragment get() = parentFragment as EmailListFragment
    private var isSearchEnabled = false
    /**
     * Next-page markers from the latest results for the plain list and for search; null or blank
     * means no further page is requested.
     */
    private var requestNextUrl: String? = null
    private var requestNextUrlSearch: String? = null
    private lateinit var viewModel: EmailViewModel

    /**
     * Read from the arguments bundle on first use; requireArguments throws if no bundle was set,
     * and a missing or mistyped entry throws IllegalArgumentException.
     */
    private val folderType by lazy {
        requireArguments().getSerializable(FOLDER_TYPE_ARG_KEY) as? FolderType
            ?: throw IllegalArgumentException("Argument 'folderType' is required")
    }
    private val viewResources by lazy {
        requireArguments().getSerializable(VIEW_RESOURCES_ARG_KEY) as? MooViewResources
            ?: throw IllegalArgumentException("Argument 'viewResources' is required")
    }
    /**
     * Builds a tag from the folder name in upper case followed by ".InboxFragment"; it triggers
     * the folderType lookup.
     */
    private val TAG by lazy {
        String.format("%s.InboxFragment", folderType.name.uppercase(Locale.getDefault()))
    }
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * Set in onCreateView, so binding must not be read before the view exists.
     */
    private lateinit var _binding: EmailTabBinding
    private val binding: EmailTabBinding get() = _binding

    companion object {
        private const val FOLDER_TYPE_ARG_KEY = "folderType"
        private const val VIEW_RESOURCES_ARG_KEY = "viewResources"
        /**
         * Both values go into the arguments bundle as serializable entries, so a page the system
         * re-creates can read its folder and resources back through the lazy properties.
         */
        fun newInstance(
            mooFragment: EmailListFragment,
            folderType: FolderType
        ): InboxFragment {
            return InboxFragment().apply {
                arguments = bundleOf(
                    VIEW_RESOURCES_ARG_KEY to mooFragment.viewResources,
                    FOLDER_TYPE_ARG_KEY to folderType
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EmailTabBinding.inflate(inflater, container, false)
        return binding.root


    }

    /**
     * Links the list-state layout to the swipe container so the state layout can drive the refresh
     * indicator.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.listStateLayout.swipeRefreshLayout = binding.swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment is not attached at this point.
        progressDialog = MooProgressDialog(context!!)
        binding.search.text = viewResources.getString("search")
        enableSearch(false)



        // A pull to refresh allows paging again, closes the keyboard, shows the refreshing state,
        // clears the search text and hands the reload to the parent; the new list then arrives
        // through observeMessages.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loading= false
            hideSoftKeyboard()
            binding.listStateLayout.setState(ListState.REFRESHING)
            binding.searchEmail.setSearchText("",false)
            viewpagerCommunication.onSwipeRefresh()
        }

        // Apply Theme
        applyTheme()

        //setup search box
        binding.searchEmail.setUpSearchView(this)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        shownList = mainList
        // The adapter receives the fragment's own list plus the parent fragment and this page as
        // the item click and delete callback.
        emailListAdapter =
            EmailListAdapter(mainList, viewResources, fragment, folderType,this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = emailListAdapter
        binding.listStateLayout.setState(ListState.NONE)

        // viewModel is lateinit and is set only here, so loadData and the other view model calls
        // work only after onViewCreated has run.
        viewModel=viewpagerCommunication.getViewModel()
        var searchList = mutableListOf<Message>()
        // Full folder list results: any result stops the refresh indicator, but only pairs for
        // this folder change the list.
        viewModel.observeMessages().observe(viewLifecycleOwner){
            binding.swipeRefreshLayout.isRefreshing=false
            MooLog.d("TAG",it.first.name+"----"+it.second?.listMessage)
            if(folderType==it.first) {
                requestNextUrl = it.second?.requestUrl
                // A null payload is shown as a network error built on the spot, since no exception
                // came with it.
                if(it.second==null) {
                    binding.listStateLayout.setState(ListState.ERROR,viewResources.getString("errorList"), DatasourceException(ErrorType.NETWORK,"", Exception()))
                }else{
                    // An error exception in the payload sets the error state, yet a list carried
                    // alongside it is still processed below.
                    if (it.second?.exception != null) {
                        binding.listStateLayout.setErrorMessage(viewResources.getString("errorList"))
                        binding.listStateLayout.setState(ListState.ERROR,exception = it.second?.exception!!)
                    }
                    if (it.second?.listMessage != null) {
                        loading = false
                        // An empty list shows the empty message and hides the search box and
                        // button; otherwise the new list becomes mainList.
                        if(it.second?.listMessage!!.isEmpty()){
                                binding.listStateLayout.setEmptyMessage(viewResources.getString("emptyList"))
                                binding.listStateLayout.setState(ListState.EMPTY,"")
                                binding.dismissSearchView(true)
                            }else{
                                binding.dismissSearchView(false)
                                mainList = it.second?.listMessage as MutableList<Message>
                               }
                        // The adapter is reloaded with mainList and the account name, and
                        // shownList goes back to mainList, so any shown search results are
                        // replaced.
                        emailListAdapter?.loadItems(mainList,viewModel.getAccountUsername())
                        shownList = mainList
                        emailListAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // Next-page results are applied only while this page's view is resumed; results arriving
        // at any other lifecycle state are dropped, and loading stays set.
        viewModel.observeNextMessage().observe(viewLifecycleOwner){
            if(it.first==folderType && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                loading = false
                requestNextUrl = it.second?.requestUrl
                binding.prLoading.visibility= View.GONE
                if (it.second?.listMessage != null) {
                    // New messages are appended to mainList only when both the page and the
                    // current list are non-empty; otherwise the search box and button are hidden.
                    if (it.second?.listMessage!!.isNotEmpty() && mainList.isNotEmpty()) {
                        mainList.addAll(it.second?.listMessage!!)
                        emailListAdapter?.notifyDataSetChanged()
                        binding.dismissSearchView(false)
                    } else {
                        binding.dismissSearchView(true)

                    }
                }
            }
        }

        // Search results close the progress dialog for any folder, but replace the displayed list
        // only for this folder and only while search mode is on.
        viewModel.observeSearch().observe(viewLifecycleOwner){
            progressDialog.dismissDialog()

            if(it!=null && folderType==it.first){
                requestNextUrlSearch = it.second?.requestUrl

                // A null payload shows the error state; a payload without a list hides the search
                // box and button.
                if(isSearchEnabled) {
                    if (it?.second == null) {
                        binding.listStateLayout.setState(ListState.ERROR)
                    } else {
                        if (it?.second?.listMessage != null) {
                            searchList = it?.second?.listMessage as MutableList<Message>
                            emailListAdapter?.loadItems(searchList,viewModel.getAccountUsername())
                            shownList = searchList
                            emailListAdapter?.notifyDataSetChanged()
                            binding.dismissSearchView(false)
                        } else {
                            binding.dismissSearchView(true)
                        }
                    }
                }
            }
        }


        // Next search pages are appended to searchList, the list shared with the search observer
        // above, and always reset loading and hide the paging spinner for this folder.
        viewModel.observeNextSearchMessage().observe(viewLifecycleOwner){
            if(it.first==folderType) {
                loading = false
                requestNextUrlSearch = it.second?.requestUrl
                binding.prLoading.visibility = View.GONE

                if (it.second?.listMessage != null && isSearchEnabled) {
                    it.second?.listMessage?.let {it1-> searchList.addAll(it1) }
                    emailListAdapter?.notifyDataSetChanged()
                    binding.dismissSearchView(false)
                } else {
                    binding.dismissSearchView(true)
                }
            }
        }


        val layoutManager = linearLayoutManager
        // Endless scrolling: when the last item comes into view while scrolling down, the next
        // page of either search or the plain list is requested.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // dy > 0 limits this to downward scrolling; upward scrolls never request pages.
                if (dy > 0) {
                    if(!loading) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisiblesItems: Int = layoutManager.findFirstVisibleItemPosition()

                        // Example: 20 items, 6 attached children and first visible position 14
                        // give 6 + 14 = 20 >= 20, so the end has been reached.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // In search mode the request carries the stored next-page URL for
                            // search results.
                            if (isSearchEnabled && requestNextUrlSearch.isNullOrBlank().not()) {
                                loading = true
                                binding.prLoading.visibility = View.VISIBLE
                                requestNextUrlSearch?.let { it1 ->
                                    viewModel.getNextSearchMessage(
                                        requireContext(),
                                        folderType,
                                        requestUrl = it1
                                    )
                                }
                            }
                            // For the plain list, requestNextUrl only decides whether to ask; the
                            // request itself passes the current item count.
                            if (!isSearchEnabled && requestNextUrl.isNullOrBlank().not()) {
                                loading = true
                                binding.prLoading.visibility = View.VISIBLE

                                viewModel.getNextMessage(
                                    requireContext(),
                                    folderType,
                                    layoutManager.itemCount
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Search mode shows the no-record message without the empty image.
     */
    private fun searchEmptyStateSetup() {
        binding.listStateLayout.setEmptyMessage(viewResources.getString("noRecordFound"))
        binding.listStateLayout.showEmptyImage(false)

    }

    /**
     * Plain-list mode shows the empty-list message with its image.
     */
    private fun emptyStateSetup() {
        binding.listStateLayout.setEmptyMessage(viewResources.getString("emptyList"))
        binding.listStateLayout.showEmptyImage(true)
    }

    /**
     * Starts a fresh fetch for this folder: clears mainList, shows the fetching state and asks the
     * view model; the result comes back through observeMessages.
     */
    fun loadData() {
        mainList= mutableListOf()
        binding.listStateLayout.setState(ListState.FETCHING)
        viewModel.getMessages(requireContext(),folderType)
    }

    /**
     * Any dialog already shown is dismissed first so only one is open; this fragment receives the
     * result, and requestCode comes back in onClickContinue.
     */
    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        requestCode:String
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            viewResources.theme, dialogTitle, continueBtnTitle, viewResources.getString("cancel"),
            continueBtnThemeKey, isDiscardBtnEnabled, this,
            requestCode = requestCode
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Each theme key is optional; a missing style or colour leaves that view's default appearance.
     */
    private fun applyTheme() {
        viewResources.getStyle("searchBoxBg")?.backgroundColor?.let {
            binding.searchEmail.setCardBackgroundColor(it)
        }
        viewResources.getStyle("appBarBg")?.backgroundColor?.let {
            binding.appBarLayout.setBackgroundColor(it)
        }
        viewResources.getStyle("searchTitle")?.fontColor?.let {
            binding.searchEmail.setTextColor(it)
        }
        viewResources.getStyle("searchHintText")?.fontColor?.let {
            binding.searchEmail.setHintTextColor(it)
        }
    }

    /**
     * position indexes shownList, so a delete during search picks the message from the search
     * results; an out-of-range position only logs.
     */
    override fun onEmailItemDeleteListener(position: Int) {
        if(shownList.size>position) {
            delPos=position
            deleteMessageId = shownList.get(position).id
            showCreateOrDiscardDialog(
                viewResources.getString("deletepopup"), viewResources.getString("delete"), "decisionPopupDefaultBtn", false,
                REQUEST_CODE_DELETE_EMAIL
            )
        }else{
            MooLog.d("InboxFragment", "No item available to delete")
        }
    }

    /**
     * Only the delete request code triggers a delete; other codes are ignored.
     */
    override fun onClickContinue(requestCode: String) {
        if(requestCode==REQUEST_CODE_DELETE_EMAIL) {
            progressDialog.show(viewResources.getString("loading"))
            // Earlier delete observers are removed first so repeated deletes do not stack
            // observers that would each handle the next result.
            viewModel.observeDelete().removeObservers(viewLifecycleOwner)
            viewModel.observeDelete().observe(viewLifecycleOwner) {
                // A result held from an earlier delete is delivered on registration and skipped.
                if (!deletePending) return@observe
                deletePending = false
                progressDialog.dismissDialog()
                if (it) {
                    // On success the message is removed from mainList by id, the adapter reloads
                    // mainList and is told that delPos was removed; the search box and button are
                    // hidden once the list is empty.
                    val list = mainList.filter { item -> item.id != deleteMessageId }
                    mainList = list.toMutableList()
                    emailListAdapter?.loadItems(mainList,viewModel.getAccountUsername())
                    shownList = mainList
                    emailListAdapter?.notifyItemRemoved(delPos)
                    if (mainList.size == 0) {
                        binding.dismissSearchView(true)
                    } else {
                        binding.dismissSearchView(false)
                    }
                } else {
                    viewResources.getString("errorPopupText").showAsToast()
                }
            }
            // Set after observe and before deleteMessage so the registration replay is skipped
            // while the real result is handled; swapping these steps would make a held earlier
            // result dismiss the dialog and remove the item.
            deletePending = true
            viewModel.deleteMessage(requireContext(), deleteMessageId)
        }
    }

    override fun onClickContinue() {
        // Do Nothing
    }

    override fun onClickDiscard() {
        // Do Nothing
    }

    /**
     * true hides both the search box and the search button, false shows both.
     */
    fun EmailTabBinding.dismissSearchView( op:Boolean){
        searchEmail.visibility=if(!op)View.VISIBLE else View.GONE
        searchBtn.visibility= if(op) View.GONE else View.VISIBLE
    }

    /**
     * Hides the keyboard from whichever view has focus; with no focused view the token is null.
     */
    private fun hideSoftKeyboard() {
        val imm: InputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = requireActivity().currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * More than two characters enable search mode; shorter text leaves it and brings back mainList
     * at once.
     */
    override fun onSearchText(searchText: String) {
        if (searchText.length > 2) {
            isSearchEnabled = true
            enableSearch(true)
        }  else {
            enableSearch(false)
            isSearchEnabled = false
            emailListAdapter?.loadItems(mainList,viewModel.getAccountUsername())
            shownList = mainList
            emailListAdapter?.notifyDataSetChanged()
        }
        // The click listener is replaced on each text change, so the button searches for the
        // latest text, lowercased with the application's locale, and does nothing unless search
        // mode is on.
        binding.searchBtn.setOnClickListener {
            if (isSearchEnabled) {
                progressDialog.show(viewResources.getString("loading"))
                searchList(searchText.lowercase(AndroidApplication.applicationContext().getLocale()))
            }
        }
    }

    /**
     * Switches both the empty-state message and the search button's style between search and
     * plain-list mode.
     */
    private fun enableSearch(isEnable:Boolean){
        if(isEnable) {
            searchEmptyStateSetup()
            viewResources.getStyle("searchButtonEnabled")?.apply {
                backgroundColor?.let { binding.searchBtn.setCardBackgroundColor(it) }
                binding.search.setStyle(this)
            }
        }else{
            emptyStateSetup()
            viewResources.getStyle("searchButtonDisabled")?.apply {
                backgroundColor?.let { binding.searchBtn.setCardBackgroundColor(it) }
                binding.search.setStyle(this)
            }
        }

    }
    /**
     * Results arrive through observeSearch, which also closes the progress dialog opened by the
     * button.
     */
    private fun searchList(searchKey: String) {
        viewModel.searchMessage(requireContext(),folderType, searchKey)
    }

    /**
     * Resets the list state so a re-created view does not start in a stale state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.listStateLayout.setState(ListState.NONE)
    }

}
