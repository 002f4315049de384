/*
 * Gives a search view a rectangular GradientDrawable background, rebuilt on each draw from a fill
 * colour, a border width and colour, and a corner radius. The values come from the MooText
 * styleable at runtime, or from raw attribute strings in the layout preview. setStyle,
 * setBackgroundColor and setBorderColor can change them later; each only stores a field and
 * invalidates. onDraw then copies the fields into the shared drawable and installs it as the
 * background.
 */
package com.melralor.core.ui.components.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.SearchView
import com.melralor.core.R
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.dipToPixels

class MooSearchView : SearchView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context, attrs, 0)
    }

    /**
     * Reads from the MooText styleable rather than one named for this view; the array is recycled
     * in finally even if a read throws.
     */
    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MooText,
                defStyleAttr, 0
            )
            try {
                color = array.getColor(R.styleable.MooText_backgroundColor, 0)
                strokeWidth = array.getDimensionPixelSize(R.styleable.MooText_borderWidth, 0)
                strokeColor = array.getColor(R.styleable.MooText_borderColor, 0)
                cornerRadius = array.getDimension(R.styleable.MooText_cornerRadius, 0f)
            } finally {
                array.recycle()
            }
        } else {
            // Layout preview: read the raw attribute values
            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "backgroundColor")
                ?.let {
                    color = MooResources.getColor(it)
                }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderWidth")
                ?.let {
                    // Accepts only forms such as 1.5dip, with one digit after the point; any other
                    // form leaves strokeWidth at its initial 2.
                    val regex = Regex("([0-9]+\\.[0-9])dip")
                    val value = regex.matchEntire(it)?.groups?.get(1)?.value
                    value?.let {
                        strokeWidth = context.dipToPixels(it.toFloat()).toInt()
                    }
                }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "borderColor")
                ?.let {
                    strokeColor = MooResources.getColor(it)
                }

            attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "searchIcon")
                ?.let {
                    setSearchIcon()
                }
        }
    }

    fun setSearchIcon() {
    }

    private val drawable: GradientDrawable by lazy {
        GradientDrawable()
    }

    private var color = 0
    var strokeColor = 0
    var strokeWidth = 2
    var cornerRadius = 0f

    override fun setBackgroundColor(color: Int) {
        this.color = color
        invalidate()
    }

    /**
     * The direct colour is applied after the id, so it wins when both are set; null fields leave
     * current values in place.
     */
    fun setStyle(style: MooStyle) {
        style.backgroundColorId?.let {
            this.color = it
        }
        style.backgroundColor?.let {
            this.color = it
        }

        style.borderColorId?.let {
            this.strokeColor = it
        }
        style.borderColor?.let {
            this.strokeColor = it
        }
        invalidate()
    }

    fun setBorderColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The base view draws first; the drawable built below becomes the background instead of
        // being drawn onto this canvas.
        super.onDraw(canvas)
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)

        // The drawable is reused across draws, so a stroke or radius set earlier is cleared when
        // the value later drops to 0.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        } else {
            drawable.setStroke(0, 0)
        }
        if (cornerRadius > 0) {
            drawable.cornerRadius = cornerRadius
        } else {
            drawable.cornerRadius = 0f
        }
        // Bounds span the whole view and ignore padding, so the fill and border reach the view
        // edges.
        drawable.setBounds(0, 0, width, height)
        background = drawable
    }
}
