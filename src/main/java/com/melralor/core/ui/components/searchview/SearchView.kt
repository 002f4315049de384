/*
 * Custom search box that inflates a data-bound layout with a text field, a search icon and a close
 * button, and reports typing and the search key to a listener. setUpSearchView must be called to
 * load the icons and hint and to attach the listeners. A flag lets setSearchText change the text
 * while skipping the one callback that change would fire. setStyle applies optional colours, font
 * and size from a style object.
 */
package com.melralor.core.ui.components.searchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.melralor.core.databinding.CoreSearchviewBinding
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle

class SearchView : FrameLayout {

    /**
     * Inflated with no parent and then added as a child in init.
     */
    private val binding = CoreSearchviewBinding.inflate(LayoutInflater.from(this.context))
    /**
     * When true, text changes reach the listener; when false, the next change is not reported and
     * the flag resets to true.
     */
    private var isSearchOn: Boolean = true

    init {
        addView(binding.root)
    }

    companion object {
        const val TAG = "SearchView"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)


    fun setUpSearchView(searchTextChangeListener: SearchTextChangeListener) {
        binding.searchButton.setImage(MooResources.getImage("search"))
        binding.closeBtn.setImage(MooResources.getImage("close"))
        binding.editSearch.hint = MooResources.getString("searchHint")
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val text = s.toString()
                toggleCloseButton(text)
                // A programmatic text change may suppress one search callback
                if (isSearchOn) {
                    searchTextChangeListener.onSearchText(text)
                } else {
                    isSearchOn = true
                }
            }
        })

        binding.editSearch.setOnEditorActionListener { v, actionId, event ->

            MooLog.d(
                TAG,
                "view: $v; actionId: $actionId; event: $event"
            )

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTextChangeListener.onEnterPressed()
            }

            // Returning true consumes every editor action, not only search, so the keyboard's
            // default handling is skipped.
            true
        }
        binding.closeBtn.setOnClickListener {
            // Clearing through setText fires onTextChanged, which hides this button and, if
            // searching is on, sends an empty search to the listener.
            if (binding.editSearch.text.toString().isNotEmpty()) {
                binding.editSearch.setText("")
            }
        }
    }

    private fun toggleCloseButton(searchString: String) {
        if (searchString.isNotEmpty()) {
            binding.closeBtn.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift.
            binding.closeBtn.visibility = View.INVISIBLE
        }
    }

    val searchString: String
        get() = binding.editSearch.text.toString()

    /**
     * Example: setSearchText("abc", false) shows abc without calling onSearchText, and the next
     * keystroke is reported as usual.
     */
    fun setSearchText(searchString: String, isSearchOn: Boolean) {
        this.isSearchOn = isSearchOn
        binding.editSearch.setText(searchString)
    }

    fun setHintTextColor(color: Int) {
        binding.editSearch.setHintTextColor(color)
    }

    fun setCardBackgroundColor(color: Int) {
        binding.searchCardView.setCardBackgroundColor(color)
    }

    fun setTextColor(color: Int) {
        binding.editSearch.setTextColor(color)
    }

    /**
     * Only non-null style fields are applied; fontColor sets both the text and the hint colour.
     */
    fun setStyle(style: MooStyle) {
        style.backgroundColor?.let {
            setCardBackgroundColor(it)
        }
        style.fontColor?.let {
            setTextColor(it)
            setHintTextColor(it)
        }
        style.fontFamily?.let {
            binding.editSearch.setTextFont(it)
        }
        style.fontSize?.let {
            binding.editSearch.setTextSize(it)
        }

    }
}
