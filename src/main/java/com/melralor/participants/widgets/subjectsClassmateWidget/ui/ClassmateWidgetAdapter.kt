/*
 * Renders a single summary cell for a classmates widget inside a RecyclerView. When at least five
 * participants are loaded and the block type is "image", the cell shows photos of the first five
 * participants. Otherwise it hides the photo rows and shows a banner image. In both cases it shows
 * the total participant count, and taps on the cell or its action label open the classmate list.
 * Strings, images and theme styles come from the owning ClassmateWidget, and loadItems swaps the
 * data between binds.
 */
package com.melralor.participants.widgets.subjectsClassmateWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.participants.R
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.widgets.ParticipantWidgetClick

/**
 * Adapter with exactly one item: the list drives the cell's contents, not the number of rows.
 * widgetCount is stored here and replaced by loadItems.
 */
class ClassmateWidgetAdapter(
    private var mItems: List<ParticipantVO>,
    private val classmateWidget: ClassmateWidget,
    private val participantWidgetClick: ParticipantWidgetClick,
    private var widgetCount: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and compared in initLayoutClassmate.
     */
    private val typeData = 1
    private val typeNoData = 2
    /**
     * Matches the five photo slots. Requiring at least this many items keeps the indices 0 to 4 in
     * initLayoutClassmate within bounds.
     */
    private val minClassmateCount = 5

    /**
     * Any value other than "image" forces the banner layout, even when there are enough items.
     */
    var groupBlockType: String = "image"

    /**
     * One layout serves both view types. The type only toggles visibility at bind time, so
     * viewType is not consulted here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.participants_classmate_widget_cell, parent, false)

        val v = ViewHolder(view)
        addFontScale(v)
        return v
    }

    // Scales the cell height and the classmate image widths by the user's font scale
    private fun addFontScale(v: ViewHolder) {
        // Multiplies the fixed pixel height from the layout. For example, a height of 200 with a
        // font scale of 1.3 becomes 260.
        v.root.layoutParams.height = (v.root.layoutParams.height * MooResources.getFontScale()).toInt()
        v.imageClassmateOne.layoutParams.width = (v.imageClassmateOne.layoutParams.width * MooResources.getFontScale()).toInt()
        // Only the first image's width is scaled. The other four copy its already scaled value, so
        // all five stay equal.
        v.imageClassmateTwo.layoutParams.width = v.imageClassmateOne.layoutParams.width
        v.imageClassmateThree.layoutParams.width = v.imageClassmateOne.layoutParams.width
        v.imageClassmateFour.layoutParams.width = v.imageClassmateOne.layoutParams.width
        v.imageClassmateFive.layoutParams.width = v.imageClassmateOne.layoutParams.width
    }

    override fun getItemViewType(position: Int): Int {
        // The isNotEmpty check is already implied by size >= 5. A list of 4 items, or any
        // groupBlockType other than "image", gives typeNoData.
        return if (this.mItems.isNotEmpty() && this.mItems.size >= this.minClassmateCount && (groupBlockType == "image")) {
            typeData
        } else {
            typeNoData
        }
    }

    /**
     * Only replaces the fields. No notify call is made here, so the new list appears only when the
     * RecyclerView next binds the cell.
     */
    fun loadItems(list: List<ParticipantVO>, widgetCount: Int?) {
        this.widgetCount = widgetCount
        this.mItems = list
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the current list rather than taken from the holder. A
        // list changed after creation is therefore judged by its state at bind time.
        initLayoutClassmate(viewHolder as ViewHolder, getItemViewType(position))
    }

    /**
     * Sets visibility explicitly in both branches, so a recycled holder never keeps the other
     * layout's state.
     */
    private fun initLayoutClassmate(holder: ViewHolder, viewType: Int) {
        if (viewType == typeData) {
            holder.containerClassmateImageTop.visibility = View.VISIBLE
            holder.containerClassmateImageBottom.visibility = View.VISIBLE
            holder.imageNoData.visibility = View.GONE

            // A null or empty URL shows the placeholder directly. Otherwise fromUrl is called with
            // the URL, and the placeholder is passed alongside it.
            if (this.mItems[0].image.isNullOrEmpty()) {
                holder.imageClassmateOne.setImage(classmateWidget.getImage("placeholder"))
            } else {
                val imgOne = holder.imageClassmateOne as ImageView
                imgOne.fromUrl(
                    this.mItems[0].image!!,
                    classmateWidget.getImage("placeholder")
                )
            }

            if (this.mItems[1].image.isNullOrEmpty()) {
                holder.imageClassmateTwo.setImage(classmateWidget.getImage("placeholder"))
            } else {
                val imgTwo = holder.imageClassmateTwo as ImageView
                imgTwo.fromUrl(
                    this.mItems[1].image!!,
                    classmateWidget.getImage("placeholder")
                )
            }

            if (this.mItems[2].image.isNullOrEmpty()) {
                holder.imageClassmateThree.setImage(classmateWidget.getImage("placeholder"))
            } else {
                val imgThree = holder.imageClassmateThree as ImageView
                imgThree.fromUrl(
                    this.mItems[2].image!!,
                    classmateWidget.getImage("placeholder")
                )
            }

            if (this.mItems[3].image.isNullOrEmpty()) {
                holder.imageClassmateFour.setImage(classmateWidget.getImage("placeholder"))
            } else {
                val imgFour = holder.imageClassmateFour as ImageView
                imgFour.fromUrl(
                    this.mItems[3].image!!,
                    classmateWidget.getImage("placeholder")
                )
            }

            if (this.mItems[4].image.isNullOrEmpty()) {
                holder.imageClassmateFive.setImage(classmateWidget.getImage("placeholder"))
            } else {
                val imgFive = holder.imageClassmateFive as ImageView
                imgFive.fromUrl(
                    this.mItems[4].image!!,
                    classmateWidget.getImage("placeholder")
                )
            }
        } else {
            holder.containerClassmateImageTop.visibility = View.GONE
            holder.containerClassmateImageBottom.visibility = View.GONE
            holder.imageNoData.visibility = View.VISIBLE
            // The banner comes from the widget's "classmatesbanner" image key.
            holder.imageNoData.setImage(classmateWidget.getImage("classmatesbanner"))
        }


        // The header label is hidden on every bind, whichever view type is chosen.
        holder.classmateHeaderLabel.visibility = View.GONE

        holder.classmateListAction.text = this.classmateWidget.getString("tapToCheck")
        holder.classmateTitle.text = this.classmateWidget.getString("classParticipantTitle")
        // Shows the full list size, not the five photos. For example, 12 participants display
        // "12". An empty list displays "0".
        holder.classmateCount.text = this.mItems.size.toString()

        // The action label and the whole cell both call the same navigation with "STUDENT".
        holder.classmateListAction.setOnClickListener {
            participantWidgetClick.goToClassmateListViaWidgetClick("STUDENT")
        }

        holder.root.setOnClickListener {
            participantWidgetClick.goToClassmateListViaWidgetClick("STUDENT")
        }

        applyTheme(holder)
    }

    /**
     * Each theme key is applied only when present. A missing key leaves that view with whatever
     * style it already had, including styling from an earlier bind of a recycled holder.
     */
    private fun applyTheme(v: ViewHolder) {
        val theme = classmateWidget.theme

        var style = theme.getStyle("photo")
        // The border colour is converted with toInt before use. When it is absent, none of the
        // five images gets a border colour set.
        val borderColor = style?.borderColor?.toInt()
        if (borderColor != null) {
            v.imageClassmateOne.setBorderColor(borderColor)
            v.imageClassmateTwo.setBorderColor(borderColor)
            v.imageClassmateThree.setBorderColor(borderColor)
            v.imageClassmateFour.setBorderColor(borderColor)
            v.imageClassmateFive.setBorderColor(borderColor)
        }

        style = theme.getStyle("studentTotal")
        if (style != null) {
            v.classmateCount.setStyle(style)
        }

        style = theme.getStyle("studentLabel")
        if (style != null) {
            v.classmateTitle.setStyle(style)
        }


        style = theme.getStyle("studentBtn")
        if (style != null) {
            v.classmateListAction.setStyle(style)
        }
    }

    /**
     * Always one cell, whether the list is empty or not. Emptiness only changes the layout chosen
     * in getItemViewType.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Caches the cell's child views once per inflation, so binding does no lookups.
     */
    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout

        val containerClassmateImageTop: ConstraintLayout
        val containerClassmateImageBottom: ConstraintLayout
        val imageClassmateOne: MooImage
        val imageClassmateTwo: MooImage
        val imageClassmateThree: MooImage
        val imageClassmateFour: MooImage
        val imageClassmateFive: MooImage

        val imageNoData: MooImage

        val classmateHeaderLabel: MooText
        val classmateCount: MooText
        val classmateTitle: MooText
        val classmateListAction: MooText


        init {
            root = view.findViewById(R.id.root)
            containerClassmateImageTop = view.findViewById(R.id.classmate_image_top_container)
            containerClassmateImageBottom = view.findViewById(R.id.classmate_image_bottom_container)
            imageClassmateOne = view.findViewById(R.id.classmate_one)
            imageClassmateTwo = view.findViewById(R.id.classmate_two)
            imageClassmateThree = view.findViewById(R.id.classmate_three)
            imageClassmateFour = view.findViewById(R.id.classmate_four)
            imageClassmateFive = view.findViewById(R.id.classmate_five)

            imageNoData = view.findViewById(R.id.classmate_no_data_image)

            // Looked up here, but initLayoutClassmate always sets it to GONE.
            classmateHeaderLabel = view.findViewById(R.id.classmate_title_label)
            classmateCount = view.findViewById(R.id.classmate_count)
            classmateTitle = view.findViewById(R.id.classmate_label)

            classmateListAction = view.findViewById(R.id.class_action)
        }
    }
}
