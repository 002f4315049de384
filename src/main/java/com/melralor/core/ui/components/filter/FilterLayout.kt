/*
 * Hosts a filter panel: the lazily inflated binding adds its root to this layout, then
 * setUpFilterView builds the theme, fills a vertical list through FilterAdapter and wires the
 * clear and apply buttons. The adapter passes its latest selection back through filterApply, and
 * the apply button reads that selection; until it arrives, apply behaves like a tap outside. Clear
 * resets the shared filter items in place and sets a flag that every later apply passes along.
 * setUpFilterView must run before applyTheme, because theme is only assigned there.
 */
package com.melralor.core.ui.components.filter

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.databinding.FilterLayoutViewBinding
import com.melralor.core.implementations.theme.MooTheme

import kotlin.math.roundToInt

@Suppress("DEPRECATION")
class FilterLayout: FrameLayout, FilterClick {


    /**
     * The first read inflates the layout and adds it as a child, so the first use in
     * setUpFilterView is what attaches the UI.
     */
    private val view: FilterLayoutViewBinding by lazy {
        val vi = FilterLayoutViewBinding.inflate(LayoutInflater.from(context))
        attachView(vi.root)
        return@lazy vi
    }

    private lateinit var adapter: FilterAdapter
    private lateinit var theme: MooTheme
    /**
     * Only the clear button sets this, and nothing here resets it, so after one clear every later
     * apply reports true.
     */
    private var iSClear = false
    private lateinit var filterData: FilterMutableData
    /**
     * Stays null until the adapter calls filterApply; the apply button checks it before reporting
     * a filter action.
     */
    private var data: FilterMutableData? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun attachView(view: View) {
        addView(view)
    }

    fun init() {
    }

    fun setUpFilterView(filterMutableData: FilterMutableData,
                        moduleId: String,
                        templateId: String,
                        clearText: String,
                        filterText: String,
                        applyString: String,
                        checkIcon: Int,
                        filterViewCommunication: FilterViewCommunication) {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT: portrait sizes the card and makes
        // the whole container a dismiss target, while other orientations use the nullable outside
        // view, which only some layout variants contain.
        if (resources.configuration.orientation == 1) {
            setUpLayoutSize()
            view.filterContainer.isClickable = true
            view.filterContainer.setOnClickListener {
                filterViewCommunication.filterClickOutside()
            }
        } else {
            view.filterOutsideView?.setOnClickListener {
                filterViewCommunication.filterClickOutside()
            }
        }
        filterData = filterMutableData
        // The theme must exist before the adapter is built and before applyTheme runs.
        setUp(templateId, moduleId)

        view.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = FilterAdapter(context, filterMutableData.filterList, theme, checkIcon, this)
        view.recyclerView.adapter = adapter
        applyTheme()
        view.recyclerView.adapter = adapter
        view.clearText.text = clearText
        view.filtersText.text = filterText
        view.applyText.text = applyString

        view.clearText.setOnClickListener {
            // loadInitialStateData changes the same FilterItem objects that filterData holds, so
            // the reset also changes filterData's selections.
            adapter.loadItems(loadInitialStateData(filterData.filterList))
            adapter.notifyDataSetChanged()
            iSClear = true
        }
        view.applyText.setOnClickListener {
            if (data == null) {
                filterViewCommunication.filterClickOutside()
            } else {
                // For example, a selection with only ANYTIME chosen gives false, so
                // isFilterApplied is cleared.
                val isFilterApply = getFilterApply(data!!)
                data!!.isFilterApplied = isFilterApply
                filterViewCommunication.filterAction(iSClear, data!!)
            }
        }
    }

    private fun setUpLayoutSize() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a display 2000 pixels tall gives a card 1400 pixels tall.
        val height = (displayMetrics.heightPixels * 0.70).roundToInt()
        view.cardView?.layoutParams?.height = height
        view.cardView?.requestLayout()
    }

    private fun setUp(templateId: String, moduleId: String) {
        theme = MooTheme(moduleId, templateId)
    }

    fun applyTheme() {
        theme.getStyle("filterClearBtn")?.let {
            view.clearText.setStyle(it)
        }

        theme.getStyle("filterHeaderTitle")?.let {
            view.filtersText.setStyle(it)
        }

        theme.getStyle("filterApplyBtn")?.let {
            view.applyText.setStyle(it)
        }

        theme.getStyle("filterHeaderSeperator")?.let {
            view.separator.setStyle(it)
        }
        if (resources.configuration.orientation == 1) {
            theme.getStyle("filterSelectionBgView")?.let {
                // A missing backgroundColor falls back to 0, which is fully transparent.
                view.cardView?.setCardBackgroundColor(it.backgroundColor ?: 0)
            }
        } else {
            theme.getStyle("filterSelectionBgView")?.let {
               view.container?.setBackgroundColor(it.backgroundColor ?: 0)
            }
        }
    }

    override fun filterApply(data: FilterMutableData) {
        this.data = data
    }


    /**
     * Any selected category, or any selected date option other than ANYTIME, gives true.
     * Otherwise false.
     */
    fun getFilterApply(data: FilterMutableData): Boolean {
        for (filterList in data.filterList) {
            for (item in filterList.filters) {
                if (item.isSelected == true) {
                    // A selected category always counts; a selected date option counts only when
                    // its id differs from ANYTIME's name.
                    if (item.isCategory || item.id != FilterDate.DateFilter.ANYTIME.name) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns new FilterData wrappers but reuses and mutates the original items: date options
     * select only ANYTIME, and categories are all deselected.
     */
    private fun loadInitialStateData (data: List<FilterData>) : List<FilterData>{
        val filteredList = mutableListOf<FilterData>()
        for (item in data) {
            val filters = mutableListOf<FilterItem>()

            for (filter in item.filters) {
                if (!filter.isCategory) {
                    filter.isSelected = filter.id == FilterDate.DateFilter.ANYTIME.name
                } else {
                    filter.isSelected = false
                }
                filters.add(filter)
            }

            val modifiedFilterData = FilterData(item.title, filters)
            filteredList.add(modifiedFilterData)
        }
        return filteredList
    }

    override fun clearFlag() {

    }
}
