/*
 * Draws a row or column of round dots, one per page, with one dot marked as the active page. Each
 * dot is a MooText whose background is an oval GradientDrawable in the active or inactive color.
 * setItemCount and reDrawDotList rebuild dotList and its child views. setActive instead switches
 * two dots by recoloring and rescaling the existing children. Dot size is read from this layout's
 * own layoutParams and padding, so those must be set before any dots are built.
 */
package com.melralor.launcher.templates.tabs.android

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.addAlpha

class PaginationHeaderLayout : LinearLayout {
    /**
     * getGravity returns this field, so callers of getGravity always receive CENTER_VERTICAL.
     */
    private val gravity = Gravity.CENTER_VERTICAL
    private val divider = GradientDrawable()
    private var dotList: MutableList<MooText> = mutableListOf()
    private var itemCount = -1
    /**
     * Stays -1 in the layout editor, which makes setActive return at once there.
     */
    private var activePosition = -1
    var activeDotColor = Color.parseColor("#F5861F")
    var inactiveDotColor = Color.parseColor("#666666")
    private var activeDotScale: Float = 1.0f
    /**
     * Every dot gets the same layout size and is then scaled around its centre, so a 24 px
     * inactive dot shows at about 16 px.
     */
    private var inactiveDotScale: Float = 0.6666667f

    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null

    /**
     * circle reads these for the stroke of every dot, active and inactive alike, and only when a
     * dot is built.
     */
    var borderColor = 0
    var borderWidth = 0

    override fun getGravity(): Int {
        return gravity
    }


    @JvmOverloads
    constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        if (!this@PaginationHeaderLayout.isInEditMode) {
            activePosition = 0
        }
    }

    /**
     * Rebuilds every dot with active marked and stores it as activePosition, except in the layout
     * editor. With fewer than two items the dot list and views are emptied and drawDots is skipped.
     */
    fun setItemCount(itemCount: Int, active: Int = 0) {
        this.itemCount = itemCount
        if (activePosition >= 0) activePosition = active
        dotList.clear()
        removeAllViews()
        if (itemCount > 1) {
            for (i in 0..itemCount - 1) {

                if (i == active) {
                    dotList.add(activeDot())
                } else {
                    dotList.add(inactiveDot())
                }
            }
            drawDots()
        }
    }

    /**
     * Rebuilds from the stored itemCount and activePosition, so the new dots pick up color, scale
     * and border changes made since the last build.
     */
    fun reDrawDotList() {
        dotList.clear()
        if (itemCount > 1) {
            for (i in 0..itemCount - 1) {
                if (i == activePosition) {
                    dotList.add(activeDot())
                } else {
                    dotList.add(inactiveDot())
                }
            }
            drawDots()
        }
    }


    fun setActive(position: Int) {
        // Returns early when there are no dots (which includes a count of 1), in the layout
        // editor, when the position is already active, or when it lies past the last dot. Negative
        // positions are not checked here; PageHeaderController.setPage only passes values of 0 or
        // more.
        if (itemCount <= 0 || activePosition < 0 || position == activePosition || position >= dotList.size) return

        disable(activePosition)
        enable(position)
        // The first argument is the dot being turned off. With active 0 and position 2, child 0
        // takes the inactive color and scale and child 2 takes the active ones, while dotList
        // entries 0 and 2 are replaced for the next drawDots.
        updateViewAnimated(activePosition, position)
        activePosition = position
    }

    fun enable(position: Int) {
        dotList[position] = activeDot()
    }

    fun disable(position: Int) {
        dotList[position] = inactiveDot()
    }

    fun drawDots() {
        removeAllViews()
        for (dot in dotList) {
            addView(dot)
        }
    }

    fun updateView(currentPosition: Int, lastPosition: Int) {
        removeView(currentPosition)
        addView(dotList[currentPosition], currentPosition)

        removeView(lastPosition)
        addView(dotList[lastPosition], lastPosition)
    }

    fun updateViewAnimated(currentPosition: Int, lastPosition: Int) {
        (getChildAt(currentPosition) as MooText).apply {
            updateTextView(this, inactiveDotColor, inactiveDotScale)
        }
        (getChildAt(lastPosition) as MooText).apply {
            updateTextView(this, activeDotColor, activeDotScale)
        }
    }

    fun removeView(position: Int) {
        removeViewAt(position)
    }

    fun activeDot(): MooText {
        return createTextView(circle(activeDotColor))
    }

    fun inactiveDot(): MooText {
        return createTextView(circle(inactiveDotColor), inactiveDotScale)
    }

    fun createTextView(drawable: Drawable, scale: Float = activeDotScale): MooText {
        return MooText(context).apply {
            background = drawable
            val params: LayoutParams
            // Dot size is derived from this layout's size and padding, not the dot's own
            when (orientation) {
                HORIZONTAL -> {
                    // For a horizontal layout 36 px high: 36*5/6 = 30, halved gives a 15 px margin
                    // on each side; with 6 px top and bottom padding the dot is
                    // (36-12)*activeDotScale = 24 px square.
                    val w = (this@PaginationHeaderLayout.layoutParams.height * 5 / 6) / 2
                    params = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.MATCH_PARENT)
                    params.setMargins(w, 0, w, 0)

                    val dots = (this@PaginationHeaderLayout.layoutParams.height -
                            this@PaginationHeaderLayout.paddingTop -
                            this@PaginationHeaderLayout.paddingBottom).toFloat()
                    params.width = (dots * activeDotScale).toInt()
                    params.height = (dots * activeDotScale).toInt()

                }
                VERTICAL -> {
                    val h = (this@PaginationHeaderLayout.layoutParams.width * 5 / 6)
                    params = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.MATCH_PARENT)
                    // Vertical dots get a fixed 10 px margin above and below, and their size comes
                    // from the width minus the left and right padding.
                    params.setMargins(0, 10, 0, 10)

                    val dots = (this@PaginationHeaderLayout.layoutParams.width -
                            this@PaginationHeaderLayout.paddingRight -
                            this@PaginationHeaderLayout.paddingLeft).toFloat()

                    params.width = (dots * activeDotScale).toInt()
                    params.height = (dots * activeDotScale).toInt()

                }
                else -> throw Exception("Orientation must be HORIZONTAL or VERTICAL: " + orientation)
            }

            layoutParams = params

            scaleX = scale
            scaleY = scale
            // Placing the pivot at the centre makes scaling shrink a dot in place rather than
            // toward its top-left corner.
            pivotX = params.width / 2f
            pivotY = params.height / 2f
        }
    }

    fun updateTextView(iv: MooText, color: Int, scale: Float) {
        (iv.background as GradientDrawable).setColor(color)
        iv.apply {
            scaleX = scale
            scaleY = scale
        }
    }


    fun setStyle(activeStyle: MooStyle, inactiveStyle: MooStyle) {
        // The order decides precedence: for the active color, backgroundColor is applied last and
        // wins over backgroundColorId, while for the inactive color backgroundColorId wins over
        // backgroundColor.
        activeStyle.backgroundColorId?.let {
            activeDotColor = it
        }
        inactiveStyle.backgroundColor?.let {
            inactiveDotColor = it
        }
        inactiveStyle.backgroundColorId?.let {
            inactiveDotColor = it
        }
        activeStyle.backgroundColor?.let {
            activeDotColor = it
        }
        reDrawDotList()
    }

    fun setStyle(activeStyle: MooStyle) {
        // The active dot takes the style's font color and the inactive dots take its background
        // color.
        activeStyle.fontColor?.let {
            activeDotColor = it
        }
        activeStyle.backgroundColor?.let {
            inactiveDotColor = it
        }
        reDrawDotList()
    }

    fun setCurrentPageIndicatorScale(scale: Float) {
        // Only dots built afterwards use the new scale; existing dots keep theirs until
        // setItemCount or reDrawDotList rebuilds them.
        if (scale > 0) activeDotScale = scale else throw Exception("Scale value must be greater than 0")
    }

    fun setPageIndicatorScale(scale: Float) {
        if (scale > 0) inactiveDotScale = scale else throw Exception("Scale value must be greater than 0")
    }

    fun setCurrentPageIndicatorBorder(width: Int, color: Int) {}
    fun setCurrentPageIndicatorColor(color: Int) {}
    fun setPageIndicatorBorder(width: Int, color: Int) {}
    fun setPageIndicatorColor(color: Int) {}

    fun setStyle(activeStyle: MooStyle, inactiveStyle: MooStyle, width: Int = 0) {
        activeStyle.backgroundColorId?.let {
            activeDotColor = it
        }
        inactiveStyle.backgroundColor?.let {
            inactiveDotColor = it.run {
                // When backgroundOpacity is set, the inactive color is passed through addAlpha
                // with it. The same applies to backgroundColorId below, which wins when both are
                // set.
                when {
                    inactiveStyle.backgroundOpacity != null -> addAlpha(inactiveStyle.backgroundOpacity!!)
                    else -> this
                }
            }
        }
        inactiveStyle.backgroundColorId?.let {
            inactiveDotColor = it.run {
                when {
                    inactiveStyle.backgroundOpacity != null -> addAlpha(inactiveStyle.backgroundOpacity!!)
                    else -> this
                }
            }
        }
        inactiveStyle.borderColor?.let {
            borderColor = it
        }
        activeStyle.backgroundColor?.let {
            activeDotColor = it
        }
        borderWidth = width
        // Inactive dots are forced to full size, so with this style active and inactive dots
        // differ only in color.
        inactiveDotScale = 1.0f
        reDrawDotList()
    }

    private fun circle(color: Int): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setStroke(borderWidth, borderColor)
        shape.setColor(color)
        return shape
    }
}
