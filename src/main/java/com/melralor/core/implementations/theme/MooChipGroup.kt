/*
 * Builds a vertical block of a hint text, a Material ChipGroup of checkable text chips and a red
 * error text, and reports which chip the user picked. Callers pass labels through setList, which
 * creates one chip per label whose clicks go to clipClick, then call getView to assemble the
 * layout and setStyle to colour the chips. Selection is read back through getSelectedValue or
 * checked by isSelectedChip, which also shows or hides the error text.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melralor.core.utils.getDimensionPixelSize

class MooChipGroup(context: Context) : LinearLayout(context) {


    /**
     * Only this constructor sets clipClick; with the single-argument constructor, the caller must
     * assign it before any chip is clicked.
     */
    constructor(context: Context, clipClick: ClipClick) : this(context) {
        this.clipClick = clipClick
    }


    /**
     * A chip's click listener reads this property, so clicking before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clipClick: ClipClick
    val chipGroup: ChipGroup by lazy { ChipGroup(context) }
    val hint: MooText by lazy { MooText(context) }
    /**
     * Holds the labels from setList; calling addChipToChipGroup before setList throws because this
     * is still uninitialised.
     */
    private lateinit var listElements: List<String>
    val errorText: MooText by lazy { MooText(context) }

    fun isSingleSelection(isSingleSelection: Boolean) {
        this.chipGroup.isSingleSelection = isSingleSelection
    }

    fun setHint(hint: String) {
        this.hint.setText(hint)
    }

    fun setStyleHint(style: MooStyle) {
        this.hint.setStyle(style)
    }

    /**
     * Each call adds new chips after the ones already in the group, because nothing here removes
     * earlier chips, so repeated calls leave duplicate labels.
     */
    fun setList(list: List<String>) {
        listElements = list
        addChipToChipGroup()
    }

    fun addChipToChipGroup() {


        for (element in listElements) {
            val chip = Chip(context)
            with(chip) {
                text = element
                isClickable = true
                isCheckable = true
                isChipIconVisible = false
                isCheckedIconVisible = false
                isCloseIconVisible = false
                setOnClickListener {
                    clipClick.onClick(it)
                }
            }
            chipGroup.addView(chip)
        }

    }

    /**
     * Checks every chip whose text equals value, so duplicate labels are all checked; a null value
     * or a value with no match leaves the selection unchanged.
     */
    fun setDefaultValue(value: String?) {
        if (value != null) {

            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i)
                if (chip is Chip) {
                    if (value == chip.text) {
                        chip.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Looks up the chip whose id the group reports as checked; if nothing is checked, the lookup
     * yields no Chip and the method returns null.
     */
    fun getSelectedValue(): String? {
        val selectedChip =
            chipGroup.findViewById<View>(chipGroup.checkedChipId)

        if (selectedChip is Chip) {
            return selectedChip.text.toString()
        }
        return null

    }

    /**
     * Adds the three children to this layout, so it is meant to run once; a second call would add
     * views that already have a parent. The hint stays GONE here, and setHint does not make it
     * visible.
     */
    fun getView(): View {
        val padding = context.getDimensionPixelSize(10)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, padding, 0, padding)

        orientation = VERTICAL
        layoutParams = params

        this.hint.visibility = View.GONE
        this.hint.setPadding(0, 0, 0, padding)

        errorText.layoutParams = params
        errorText.visibility = View.GONE
        errorText.setTextColor(Color.RED)

        addView(this.hint)
        addView(chipGroup)
        addView(errorText)
        return this
    }

    /**
     * Any non-null errorMessage replaces the error text even when a chip is selected. Only the
     * visibility depends on whether a checked chip exists.
     */
    fun isSelectedChip(errorMessage: String?): Boolean {
        val checkedChipId = chipGroup.checkedChipId

        if (errorMessage != null) errorText.setText(errorMessage)
        if (checkedChipId == View.NO_ID) {
            errorText.visibility = View.VISIBLE
            return false
        }
        errorText.visibility = View.GONE
        return true
    }

    fun setStyleErrorText(style: MooStyle) {
        errorText.setStyle(style)
    }

    /**
     * The Id fields are used directly as colour ints, and the !! throws if any of them is null.
     * The unchecked state also requires the chip to be enabled.
     */
    fun setStyle(defaultStyle: MooStyle, pressedStyle: MooStyle) {

        val stateChecked = intArrayOf(android.R.attr.state_checked)
        val stateNotChecked = intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled)

        val chipBackgroundColor = defaultStyle.backgroundColorId!!
        val chipBackgroundColorChecked = pressedStyle.backgroundColorId!!
        val textColor = defaultStyle.colorId!!
        val textColorChecked = pressedStyle.colorId!!


        val colorStateListBackground = ColorStateList(
            arrayOf(stateNotChecked, stateChecked),
            intArrayOf(chipBackgroundColor, chipBackgroundColorChecked)
        )

        val colorStateListText = ColorStateList(
            arrayOf(stateNotChecked, stateChecked),
            intArrayOf(textColor, textColorChecked)
        )

        // Only chips that exist at this point are styled, so this must run after setList.
        for (i in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(i)
            if (chip is Chip) {
                chip.chipBackgroundColor = colorStateListBackground
                chip.setTextColor(colorStateListText)
            }
        }


    }

}
