/*
 * Draws a row or column of round page-indicator dots in a LinearLayout, one per item, with one dot
 * marked active by its color and scale. setItemCount and the setStyle overloads rebuild dotList
 * from the current colors, scales and border, then replace every child view. setActive instead
 * recolors and rescales the two affected child views in place. Each dot is a MooImage holding an
 * oval GradientDrawable, sized from this layout's own layout params and padding, so those must be
 * assigned before any dots are built.
 */
package com.melralor.core.ui.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.utils.addAlpha

class PaginationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null
    private val gravity = Gravity.CENTER_VERTICAL
    private val divider: Drawable = GradientDrawable()
    private var dotList = mutableListOf<MooImage>()
    /**
     * Stays -1 until setItemCount runs, and reDrawDotList draws nothing unless it is above one.
     */
    private var itemCount = -1
    /**
     * Stays -1 in edit mode because init skips it, and setItemCount then leaves it unchanged.
     */
    private var activePosition = -1
    var activeDotColor: Int = Color.parseColor("#F5861F")
    var inactiveDotColor: Int = Color.parseColor("#666666")
    private var activeDotScale: Float = 1f
    /**
     * Inactive dots render at two thirds of the active size, so a 30 px dot shows as 20 px around
     * its center.
     */
    private var inactiveDotScale: Float = 2f / 3
    /**
     * Border color and width are read only when a circle is built, so a change shows after the
     * next rebuild.
     */
    var borderColor: Int = 0
    var borderWidth: Int = 0

    init {
        init()
    }

    /**
     * Always reports CENTER_VERTICAL, whatever gravity was set on the layout.
     */
    override fun getGravity(): Int = gravity

    fun init() {
        if (!isInEditMode) {
            activePosition = 0
        }
    }

    /**
     * For example, setItemCount(4, 1) builds four dots with dot 1 active; a count of 0 or 1
     * removes all children and draws nothing.
     */
    fun setItemCount(itemCount: Int, active: Int = 0) {
        this.itemCount = itemCount
        if (activePosition >= 0) activePosition = active
        dotList.clear()
        removeAllViews()
        if (itemCount > 1) {
            for ((index, _) in (0..itemCount - 1).withIndex()) {
                if (index == active) {
                    dotList.add(activeDot())
                } else {
                    dotList.add(inactiveDot())
                }
            }
            drawDots()
        }
    }

    /**
     * Rebuilds every dot so that new colors, scales or borders reach the views, keeping the
     * current active position.
     */
    private fun reDrawDotList() {
        dotList.clear()
        val itemCount = this.itemCount
        if (itemCount > 1) {
            for (i in 0 until itemCount) {
                if (i == activePosition) {
                    dotList.add(activeDot())
                } else {
                    dotList.add(inactiveDot())
                }
            }
            drawDots()
        }
    }

    /**
     * Changes nothing when the position is already active, is past the last dot, or activePosition
     * is still -1.
     */
    fun setActive(position: Int) {
        if (itemCount > 0) {
            val vPosition = activePosition
            if (vPosition >= 0 && position != vPosition && position < dotList.size) {
                disable(activePosition)
                enable(position)
                // Arguments go as (old, new): the old active child is given the inactive color and
                // scale, and the new one the active ones.
                updateViewAnimated(activePosition, position)
                activePosition = position
            }
        }
    }

    private fun enable(position: Int) {
        if (position < dotList.size) {
            dotList[position] = activeDot()
        }
    }

    private fun disable(position: Int) {
        if (position < dotList.size) {
            dotList[position] = inactiveDot()
        }
    }

    private fun drawDots() {
        removeAllViews()
        dotList.forEach { addView(it) }
    }

    fun updateView(currentPosition: Int, lastPosition: Int) {
        removeView(currentPosition)
        addView(dotList[currentPosition], currentPosition)
        removeView(lastPosition)
        addView(dotList[lastPosition], lastPosition)
    }

    private fun updateViewAnimated(currentPosition: Int, lastPosition: Int) {
        // The casts hold only for children created by createImageView.
        getChildAt(currentPosition)?.let { updateImageView(it as MooImage, inactiveDotColor, inactiveDotScale) }
        getChildAt(lastPosition)?.let { updateImageView(it as MooImage, activeDotColor, activeDotScale) }
    }

    /**
     * Uses a 1000 ms view animation that scales around the view's top-left corner, since no pivot
     * is given.
     */
    fun startScaleAnimation(view: View, scaleFrom: Float, scaleTo: Float) {
        val s = ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo)
        s.duration = 1000
        s.setInterpolator(context, android.R.interpolator.linear)
        view.startAnimation(s)
    }

    /**
     * Animates scaleX and scaleY together from their current values to scaleTo over 50 ms.
     */
    fun animator(view: View, scaleFrom: Float, scaleTo: Float) {
        val set = AnimatorSet()
        set.duration = 50
        set.interpolator = LinearInterpolator()
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleTo)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleTo)
        set.play(scaleXAnimator).with(scaleYAnimator)
        set.start()
    }

    /**
     * Puts the dotList entry at this position in place of the current child there.
     */
    fun replaceViewAt(position: Int) {
        removeViewAt(position)
        addView(dotList[position], position)
    }

    fun removeView(position: Int) = removeViewAt(position)

    fun activeDot(): MooImage {
        return createImageView(circle(activeDotColor))
    }

    fun inactiveDot(): MooImage {
        return createImageView(circle(inactiveDotColor), inactiveDotScale)
    }

    /**
     * Every dot is laid out at the active size, and only the scale factor shrinks inactive ones,
     * about the pivot at the dot's center.
     */
    fun createImageView(drawable: Drawable, scale: Float = activeDotScale): MooImage {
        val iv = MooImage(context)
        iv.setImageDrawable(drawable)
        var params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        when (orientation) {
            HORIZONTAL -> {
                // Horizontal margin on each side is half of five sixths of the height: a 36 px
                // height gives 15 px.
                var divider5 = (layoutParams.height * 5 / 6) / 2
                params.setMargins(divider5, 0, divider5, 0)

                // The dot's side is the height minus vertical padding: 36 px with 3 px padding top
                // and bottom gives 30 px.
                divider5 = (layoutParams.height - paddingTop) - paddingBottom
                params.width = (divider5 * activeDotScale).toInt()
                params.height = (divider5 * activeDotScale).toInt()
            }
            VERTICAL -> {
                var divider5 = (layoutParams.width * 5 / 6)
                params.setMargins(0, 10, 0, 10)

                // Vertical dots take their side from the width minus horizontal padding.
                divider5 = (layoutParams.width - paddingRight) - paddingLeft
                params.width = (divider5 * activeDotScale).toInt()
                params.height = (divider5 * activeDotScale).toInt()
            }
            else -> {
                throw Exception("Orientation must be HORIZONTAL or VERTICAL: ${orientation.toString()}")
            }
        }
        iv.layoutParams = params
        iv.scaleX = scale
        iv.scaleY = scale
        iv.pivotX = params.width / 2f
        iv.pivotY = params.height / 2f
        return iv
    }

    fun updateImageView(iv: MooImage, color: Int, scale: Float) {
        // Changes the existing drawable's color in place rather than building a new circle.
        val drawable = iv.drawable as GradientDrawable
        drawable.setColor(color)
        iv.scaleX = scale
        iv.scaleY = scale
    }

    fun setStyle(activeStyle: MooStyle, inactiveStyle: MooStyle) {
        // Later assignments win: the active backgroundColor overrides the active
        // backgroundColorId, and the inactive backgroundColorId overrides the inactive
        // backgroundColor.
        activeStyle.backgroundColorId?.let { activeDotColor = it }

        inactiveStyle.backgroundColor?.let { inactiveDotColor = it }
        inactiveStyle.backgroundColorId?.let { inactiveDotColor = it }

        activeStyle.backgroundColor?.let { activeDotColor = it }

        reDrawDotList()
    }

    /**
     * One style sets both colors: fontColor or colorId (colorId wins) for the active dot,
     * backgroundColor or backgroundColorId (the id wins) for the inactive ones.
     */
    fun setStyle(activeStyle: MooStyle) {
        activeStyle.fontColor?.let { activeDotColor = it }
        activeStyle.colorId?.let { activeDotColor = it }
        activeStyle.backgroundColor?.let { inactiveDotColor = it }
        activeStyle.backgroundColorId?.let { inactiveDotColor = it }

        reDrawDotList()
    }

    /**
     * When backgroundOpacity is set, addAlpha is applied to the inactive color.
     */
    fun setStyle(activeStyle: MooStyle, inactiveStyle: MooStyle, width: Int = 0) {
        activeStyle.backgroundColorId?.let { activeDotColor = it }

        inactiveStyle.backgroundColor?.let { color ->
            inactiveDotColor = inactiveStyle.backgroundOpacity?.let { color.addAlpha(it) } ?: color
        }
        inactiveStyle.backgroundColorId?.let { color ->
            inactiveDotColor = inactiveStyle.backgroundOpacity?.let { color.addAlpha(it) } ?: color
        }
        inactiveStyle.borderColor?.let { color-> borderColor = color }

        activeStyle.backgroundColor?.let { activeDotColor = it }

        // borderWidth must be set before the rebuild so that the new circles get their stroke.
        borderWidth = width
        // Inactive dots are set to the same size as the active dot, so only color sets them apart.
        inactiveDotScale = 1f
        reDrawDotList()
    }

    private fun circle(color: Int): Drawable {
        val circle = GradientDrawable()
        circle.shape = GradientDrawable.OVAL
        circle.setStroke(borderWidth, borderColor)
        circle.setColor(color)
        return circle
    }

    fun setCurrentPageIndicatorColor(color: Int) {

    }

    fun setPageIndicatorColor(color: Int) {

    }

    fun setCurrentPageIndicatorBorder(width: Int, color: Int) {

    }

    fun setPageIndicatorBorder(width: Int, color: Int) {

    }

    @Throws(Exception::class)
    fun setCurrentPageIndicatorScale(value: Float) {
        // Zero or negative values throw; a valid value affects only dots built afterwards.
        if (value > 0) activeDotScale = value else throw Exception("Scale value must be greater than 0")
    }

    @Throws(Exception::class)
    fun setPageIndicatorScale(value: Float) {
        if (value > 0) inactiveDotScale = value else throw Exception("Scale value must be greater than 0")
    }
}
