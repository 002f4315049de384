/*
 * Shows the transcript detail screen as a list fed by a TranscriptViewModel shared with the host
 * activity. onViewCreated sets up the adapter, the scroll listener that gates pull-to-refresh, and
 * observers that turn each LiveData stream into a ListState. It then starts the first fetch.
 * Detail data goes to the adapter unless both summaryInfo and studentInformation are null or
 * empty, in which case the list shows EMPTY. The last-update timestamp is cached in a field so
 * onResume can show it again.
 */
package com.melralor.transcript.templates.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.ListState
import com.melralor.transcript.databinding.AvanceDetailFragmentBinding
import com.melralor.transcript.module.ui.TranscriptViewModel

import java.sql.Timestamp

class AvanceDetailFragment : MooFragment()
{
	companion object
	{
		const val TAG = "AvanceDetailFragment"
	}

	private lateinit var binding: AvanceDetailFragmentBinding
	private lateinit var viewModel: TranscriptViewModel
	private lateinit var adapter: AvanceDetailAdapter
	/**
	 * Null until the first last-update emission arrives; onResume passes it on as it is.
	 */
	private var lastUpdateTranscript: Timestamp? = null

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Scoped to the activity, so fragments of the same activity share this instance;
		// activity!! throws if the fragment is not attached.
		viewModel = ViewModelProviders.of(activity!!).get(TranscriptViewModel::class.java)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		binding = AvanceDetailFragmentBinding.inflate(inflater, container, false)

		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		adapter = AvanceDetailAdapter(context!!, this)
		binding.recyclerView.adapter = adapter

		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()
		{
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
			{
				// Uses the first attached child's top edge and treats an empty list as 0, so
				// refresh stays enabled. After a scroll down a top of -40 disables it.
				val topRowVerticalPosition =
					if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

				// Pull-to-refresh is only enabled while the list is scrolled to the top
				binding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
			}
		})

		binding.listState.viewResources = viewResources

		// A user refresh shows REFRESHING and passes true, while the first load uses FETCHING and
		// false.
		binding.swipeRefreshLayout.setOnRefreshListener {
			binding.listState.setState(ListState.REFRESHING)
			viewModel.getTranscriptDetail("detail", true)
		}

		// Observers are bound to viewLifecycleOwner, so they go away with the view and are not
		// stacked when the view is recreated.
		viewModel.observeTranscriptDetail().observe(viewLifecycleOwner, Observer {
			// EMPTY only when both lists are null or empty; if either has entries, the whole
			// object goes to the adapter.
			if((null == it.summaryInfo || it.summaryInfo.isEmpty())
				&& (null == it.studentInformation || it.studentInformation.isEmpty())) {
				binding.listState.setState(ListState.EMPTY)
			} else {
				adapter.setTranscriptData(it)
			}
		})

		viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer {
			lastUpdateTranscript = it
			setLastUpdate(lastUpdateTranscript)
		})

		viewModel.observeDetailError().observe(viewLifecycleOwner, Observer { error ->
			binding.listState.setState(ListState.ERROR, exception = error)
		})

		viewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer { retry ->
			binding.listState.setState(ListState.RETRY)
		})

		viewModel.observeDetailRefreshing().observe(viewLifecycleOwner, Observer { refreshing ->
			binding.listState.setState(ListState.REFRESHING)
		})

		setMessageToListState()
		applyTheme()

		// Runs after the observers are registered, so the results of this request reach them.
		binding.listState.setState(ListState.FETCHING)
		viewModel.getTranscriptDetail("detail", false)
	}

	override fun onResume()
	{
		super.onResume()
		setTitleHeaderMenu(getString("transcriptAbstract"))
		// Shows the cached timestamp again when the fragment returns to the foreground.
		setLastUpdate(lastUpdateTranscript)
	}

	private fun setMessageToListState()
	{
		binding.listState.setFetchingMessage(getString("fetchList"))
		binding.listState.setEmptyMessage(getString("emptyList"))
		binding.listState.setErrorMessage(getString("errorList"))
		binding.listState.setRetryMessage(getString("retryList"))
	}


	override fun onActivityCreated(savedInstanceState: Bundle?)
	{
		super.onActivityCreated(savedInstanceState)
		// Links the list state to the swipe layout once the view exists, which onViewCreated
		// guarantees by this point.
		binding.listState.swipeRefreshLayout = binding.swipeRefreshLayout
	}

	private fun applyTheme()
	{
		// The background is changed only when the "bgview" style exists and defines a color.
		theme.getStyle("bgview")?.backgroundColor?.let {
			binding.swipeRefreshLayout.setBackgroundColor(it)
		}
		val txtStyleLastUpdate: MooStyle? = theme.getStyle("programDropDown")
		txtStyleLastUpdate?.backgroundColor
	}
}
