/*
 * Shows a bottom-sheet dialog that lists filter sections in a RecyclerView and lets the user reset
 * them to their defaults or apply the current choice. The filter data and key come from the
 * arguments bundle read in onCreate. newInstance sets the view model, theme holder and callback
 * directly on the instance. The adapter gets this fragment as its FilterClick and hands selections
 * back through filterApply. Apply then passes those selections, the clear flag and whether
 * anything non-default is chosen to the callback, and onResume sizes the sheet for the
 * orientation.
 */
package com.melralor.documents.templates.list.ui.filter

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.toPx
import com.melralor.documents.R
import com.melralor.documents.module.ui.DocumentsViewModel
import com.melralor.documents.templates.FilterClick
import com.melralor.documents.templates.FilterFragmentCommunication

class FilterModalButtonFragment : BottomSheetDialogFragment(), FilterClick {


    private lateinit var adapter: FilterAdapter
    /**
     * Starting data read from the arguments. The adapter is built on its filterList, and Clear
     * resets the items inside it.
     */
    private lateinit var filterData: FilterMutableData
    /**
     * Latest selection stored by filterApply and read by Apply, so filterApply must run before
     * Apply is tapped.
     */
    private lateinit var data: FilterMutableData
    private lateinit var key: String
    private lateinit var recyclerView: RecyclerView
    private lateinit var clearText: MooText
    private lateinit var filtersText: MooText
    private lateinit var applyText: MooText
    private lateinit var separator: MooShape
    private lateinit var cardView: CardView
    /**
     * Set by Clear so that the next Apply also clears the view model's data for key. It is reset
     * after the callback runs or through clearFlag.
     */
    private var iSClear = false
    /**
     * Must be set before onCreateView, because findViews reads strings and theme styles from it.
     */
    lateinit var mcontext: MooFragment
    private lateinit var viewModel: DocumentsViewModel
    internal var filterFragmentCommunication: FilterFragmentCommunication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("filterData")) {
                // These keys match the ones newInstance writes.
                filterData = bundle["filterData"] as FilterMutableData

            }
            if (bundle.containsKey("key")) {
                key = bundle["key"] as String
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.filter_fragment, container, false)
        findViews(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llm = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView.layoutManager = llm
        // The adapter gets the list from the arguments and this fragment as its FilterClick
        // listener.
        adapter = FilterAdapter(context!!, filterData.filterList, this, mcontext)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // Clear button click action
        clearText.setOnClickListener {
            // The reset changes the existing FilterItem objects in place, so filterData's items
            // are updated as well.
            val initialDateData = loadInitialStateData(filterData.filterList)
            adapter.loadItems(initialDateData)
            adapter.notifyDataSetChanged()
            iSClear = true
        }

        // Apply button click action
        applyText.setOnClickListener {
            // The view model is cleared only when Clear was pressed since the last successful
            // Apply.
            if (iSClear) {
                viewModel.clearFilterData(key)
                adapter.notifyDataSetChanged()
            }
            // Inside this block "this" is the callback, so the fragment is passed through its
            // qualified this. If no callback was given, nothing is sent and the flag stays set.
            filterFragmentCommunication?.apply {
                filterAction(iSClear, key, data, this@FilterModalButtonFragment, getFilterApply(data))
                iSClear = false
            }
        }



    }

    private fun getFilterApply(data: FilterMutableData): Boolean {
        // Returns at the first match. For example, if only the ANYTIME date item is selected in
        // every section, the loop finishes and the result is false.
        for (filterList in data.filterList) {
            for (filterItem in filterList.filters) {
                // Any selected category, or any selected date option other than ANYTIME, gives
                // true. With nothing such selected the result is false.
                if (filterItem.isSelected && (filterItem.isCategory || filterItem.id != FilterDate.DateFilter.ANYTIME.name)) {
                    return true
                }
            }
        }
        return false
    }

    override fun clearFlag() {
        iSClear = false
    }

    private fun findViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        clearText = view.findViewById(R.id.clear_text)
        filtersText = view.findViewById(R.id.filters_text)
        applyText = view.findViewById(R.id.apply_text)
        separator = view.findViewById(R.id.separator)
        cardView = view.findViewById(R.id.cardView)
        // Labels are looked up by key in mcontext rather than from Android string resources.
        clearText.text = mcontext.getString("clearFilter")
        applyText.text = mcontext.getString("applyFilter")
        filtersText.text = mcontext.getString("filterTitle")
        applyTheme()
    }

    override fun filterApply(data: FilterMutableData) {
        this.data = data
    }


    companion object {
        fun newInstance(
            filterList: FilterMutableData?, key: String, viewModel: DocumentsViewModel, filterFragmentCommunication: FilterFragmentCommunication?,
            context: MooFragment
        ): FilterModalButtonFragment {
            val fragment = FilterModalButtonFragment()
            // A new fragment has no arguments yet, so these calls do nothing, and the branch below
            // builds the bundle instead.
            fragment.arguments?.putSerializable("filterData", filterList)
            fragment.arguments?.putString("key", key)
            if (fragment.arguments == null) {
                val args = Bundle()
                args.putSerializable("filterData", filterList)
                // The key is stored with putSerializable, and onCreate reads it back as a String.
                args.putSerializable("key", key)
                fragment.arguments = args
            }
            if (filterFragmentCommunication != null) {
                fragment.filterFragmentCommunication = filterFragmentCommunication
            }
            fragment.mcontext = context
            fragment.viewModel = viewModel
            return fragment
        }
    }

    // Resets every item: only the "anytime" date option stays selected, categories are deselected
    private fun loadInitialStateData(filterList: List<FilterData>): MutableList<FilterData> {
        val mList = mutableListOf<FilterData>()
        for (filterSection in filterList) {
            val filterListInt = mutableListOf<FilterItem>()
            for (filterItem in filterSection.filters) {
                if (!filterItem.isCategory) filterItem.isSelected =
                    filterItem.id == FilterDate.DateFilter.ANYTIME.name
                else filterItem.isSelected = false
                // The same item object is reused, not copied.
                filterListInt.add(filterItem)
            }
            // Each section keeps its title and gets a new list holding the reset items.
            mList.add(FilterData(filterSection.title, filterListInt))
        }
        return mList
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View)
            .setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(this.resources.getDrawable(android.R.drawable.screen_background_dark_transparent))


        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val parentView = view?.parent as View
        val behavior = BottomSheetBehavior.from(parentView)
        val params: MarginLayoutParams = cardView.layoutParams as MarginLayoutParams

        // In landscape on a screen 2000 px wide, the card is 1000 px wide and peeks 1000 px, and
        // the 1000 px left margin pushes it into the right half.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            cardView.layoutParams.width = width / 2
            behavior.peekHeight = width / 2
            cardView.foregroundGravity = Gravity.END
            dialog?.window?.setGravity(Gravity.END)
            // The negative bottom margin of 18 dp, matched by 18 dp of padding below, pulls the
            // card down past the sheet's bottom edge while keeping its content in place.
            params.setMargins(width / 2, 0, 0, -18.toPx())
        } else {
            params.setMargins(0, 0, 0, -18.toPx())
            // For a screen 1080 px wide in portrait, the peek height is 1080 + 360 = 1440 px.
            behavior.peekHeight = width + (width / 3)
        }
        cardView.setPadding(0, 0, 0, 18.toPx())

        // Needed so the changed margins and width take effect.
        cardView.requestLayout()
    }

    /**
     * Each style is optional, and a missing style leaves that view's layout defaults unchanged.
     */
    private fun applyTheme() {
        val theme = mcontext.theme

        // Clear
        theme.getStyle("documents_list_filterClearBtn")?.let {
            clearText.setStyle(it)
        }

        // Filters
        theme.getStyle("documents_list_filterHeaderTitle")?.let {
            filtersText.setStyle(it)
        }

        // Apply
        theme.getStyle("documents_list_filterApplyBtn")?.let {
            applyText.setStyle(it)
        }

        // Separator
        theme.getStyle("documents_list_filterHeaderSeperator")?.let {
            separator.setStyle(it)
        }


        // Card
        theme.getStyle("documents_list_filterSectionBgView")?.let { style ->
            val colorCode = style.backgroundColor
            val opacity = style.backgroundOpacity
            colorCode?.let {
                // The theme colour is converted to an Int and combined with the opacity through
                // addAlpha, with opacity defaulting to 100 when the style gives none.
                cardView.setCardBackgroundColor(it.toInt().addAlpha(opacity ?: 100))
            }
        }
    }
}
