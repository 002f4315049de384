/*
 * Hosts the folder tabs and the pager, and holds back every folder load until sign-in. Loads start
 * only after the view model reports a signed-in account or a successful interactive sign-in.
 * Folder pages register themselves in pages through child fragment lifecycle callbacks, so
 * loadData reaches whichever page views currently exist. Page selection, sign-in and swipe-refresh
 * each load the current page, and folder counts arrive through observeSingleFolder into the tab
 * labels.
 */
package com.melralor.email.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.email.databinding.EmailListBinding
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.Message
import com.melralor.email.module.ui.EmailViewModel
import com.melralor.email.templates.ListUiToTemplateContract
import com.melralor.email.templates.OnComposeClick
import com.melralor.email.templates.OnEmailItemClick
import com.melralor.email.templates.ViewPagerCommunication

/**
 * The mailbox screen: a tab bar of folders (with their counts) over a pager holding one
 * [InboxFragment] per [FolderType], and the "new message" button. Signs in to Microsoft first
 * when no account is signed in; a folder page loads when it becomes the current one.
 */
class EmailListFragment : MooFragment(), ViewPagerCommunication, OnEmailItemClick {

    private lateinit var binding: EmailListBinding
    private lateinit var viewModel: EmailViewModel
    /**
     * Holds only pages whose view currently exists; an entry is added in onFragmentViewCreated and
     * removed when that view is destroyed.
     */
    private val pages = mutableMapOf<FolderType, InboxFragment>()
    /**
     * Set by onSignedIn; until then, page creation and page selection trigger no loads. It is
     * reset in onViewCreated, so a recreated view waits for a fresh sign-in check.
     */
    private var signedIn = false

    private class Tab(val folder: FolderType, val box: View, val label: MooText, val count: MooText?,
                      val image: MooImage, val highlighter: MooShape?, val textKey: String, val imageKey: String)

    private lateinit var tabs: List<Tab>

    /**
     * Maps the pager position to a folder by ordinal; for example, position 2 gives spam.
     */
    private val currentFolder: FolderType get() = FolderType.values()[binding.emailPager.currentItem]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A folder page asks for its list only once its view exists, so the load waits for it.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Fragments without a folderType argument, and those that are not InboxFragment
                // pages, are ignored.
                val folder = f.arguments?.getSerializable("folderType") as? FolderType ?: return
                if (f !is InboxFragment) return
                pages[folder] = f
                // Only the current page loads when created; a neighbouring page that the pager
                // creates ahead of time waits until it is selected.
                if (signedIn && folder == currentFolder) f.loadData()
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                pages.values.remove(f)
            }
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmailListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so folder pages calling getViewModel share this instance with
        // the host.
        viewModel = ViewModelProviders.of(requireActivity()).get(EmailViewModel::class.java)
        signedIn = false
        tabs = listOf(
            Tab(FolderType.inbox, binding.rlInbox, binding.inbox, binding.inboxCount, binding.inboxImage, binding.inboxHighlighter, "inbox", "inbox_read"),
            Tab(FolderType.sent, binding.rlSent, binding.sent, binding.sentCount, binding.sentImage, binding.sentHighlighter, "sent", "sent_grey"),
            Tab(FolderType.spam, binding.rlSpam, binding.spam, binding.spamCount, binding.spamImage, binding.spamHighlighter, "spam", "spam_color"),
            Tab(FolderType.drafts, binding.rlDraft, binding.draft, binding.draftCount, binding.draftImage, binding.draftHighlighter, "drafts", "draft_color"),
            Tab(FolderType.trash, binding.rlTrash, binding.trash, binding.trashCount, binding.trashImage, binding.trashHighlighter, "trash", "trash_grey")
        )
        tabs.forEach { tab ->
            tab.label.text = getString(tab.textKey)
            tab.image.setImage(getImage(tab.imageKey))
            // Selects the page by the folder's ordinal without smooth scrolling; when the page
            // changes, onPageSelected highlights the tab and loads the page.
            val select = View.OnClickListener { binding.emailPager.setCurrentItem(tab.folder.ordinal, false) }
            tab.box.setOnClickListener(select)
            tab.label.setOnClickListener(select)
        }
        // Every folder has its own tab here, so the "more" group stays hidden.
        binding.rlMore.visibility = View.GONE
        binding.more.visibility = View.GONE
        binding.moreImage.visibility = View.GONE

        binding.emailPager.adapter = EmailPagerAdapter(this, childFragmentManager)
        binding.emailPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
                if (signedIn) pages[FolderType.values()[position]]?.loadData()
            }
        })
        // Defaults to the inbox (0) when no tabPosition argument is given.
        val tabPosition = arguments?.getInt("tabPosition", 0) ?: 0
        binding.emailPager.setCurrentItem(tabPosition, false)
        // Called directly because setCurrentItem does not fire onPageSelected when the position is
        // already current, for example 0 on a fresh pager. signedIn is still false here, so no
        // load happens.
        selectTab(tabPosition)

        // The template controller must implement OnComposeClick, or this cast throws.
        binding.emailCompose.setOnClickListener { (templateController as OnComposeClick).createMessage() }

        // A false value starts interactive sign-in, and the observeDialog observer below handles
        // its outcome.
        viewModel.observableIsSignedIn().observe(viewLifecycleOwner) {
            if (it) onSignedIn() else viewModel.signIn(requireActivity())
        }
        viewModel.observeDialog.observe(viewLifecycleOwner) {
            // (signed in, cancelled): a cancelled or failed sign-in leaves the mailbox.
            if (it.first) onSignedIn() else activity?.onBackPressed()
        }
        viewModel.observeSingleFolder().observe(viewLifecycleOwner) { (folder, data) ->
            val count = if (folder == FolderType.inbox || folder == FolderType.spam) data.unreadItemCount else data.totalItemCount
            tabs.firstOrNull { it.folder == folder }?.count?.text = if (count > 0) count.toString() else ""
        }
        // Issued after the observers are registered; they react to its answer.
        viewModel.isSignedIn(requireContext())
    }

    private fun onSignedIn() {
        // Set before loading, so pages created from now on load themselves when they are current.
        signedIn = true
        viewModel.getAccountAndPersist(requireContext())
        refreshCounts()
        pages[currentFolder]?.loadData()
    }

    private fun refreshCounts() {
        // Sends one request per folder, and each answer updates that tab's count through
        // observeSingleFolder.
        FolderType.values().forEach { viewModel.getSingleFolder(requireContext(), it) }
    }

    private fun selectTab(position: Int) {
        // Shows only the matching tab's highlighter; INVISIBLE keeps the space of the others, so
        // the tab bar does not shift.
        tabs.forEach { tab ->
            tab.highlighter?.visibility = if (tab.folder.ordinal == position) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getViewModel(): EmailViewModel = viewModel

    override fun onSwipeRefresh() {
        // Does nothing before sign-in, matching the other load paths.
        if (!signedIn) return
        refreshCounts()
        pages[currentFolder]?.loadData()
    }

    /**
     * Forwards the item together with the current pager position, which is the folder's ordinal.
     */
    override fun onEmailItemClickListener(item: Message) {
        (templateController as ListUiToTemplateContract).selectedEmailItem(item, binding.emailPager.currentItem)
    }
}
