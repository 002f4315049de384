/*
 * Builds a footer of one or two MooButtons. The constructor reads the buttons and cornerRadius
 * attributes and then creates the button list. drawButtons configures those buttons and adds them
 * as children, and setStyle colours them from a Style made by Builder. Callers must call
 * drawButtons themselves. In edit mode no attributes are read and buttons stays empty.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melralor.core.R
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooButton
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.utils.toDip

class ButtonFooterLayout: LinearLayout {
    private var type: Type = Type.SINGLE
    private var cornerRadius = 0f
    var buttons: List<MooButton> = emptyList()

    /**
     * Maps the integer buttons attribute to a button count.
     */
    private enum class Type(val value: Int) {
        SINGLE(1),
        DUAL(2);

        companion object {
            private val map = Type.values().associateBy { it.value }

            /**
             * getValue throws NoSuchElementException for any value other than 1 or 2.
             */
            fun fromInt(type: Int) = map.getValue(type)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors chain here, so init runs exactly once per instance.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    protected fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (!isInEditMode) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ButtonFooterLayout,
                defStyleAttr,
                0
            )
            // setUpButtons sits in finally, so the list is still created if reading throws. For
            // example, an unknown buttons value leaves type as SINGLE and yields one button before
            // the exception propagates. The array is recycled after that.
            try {
                type =
                    Type.fromInt(typedArray.getInt(R.styleable.ButtonFooterLayout_buttons, Type.SINGLE.value))
                cornerRadius = typedArray.getDimension(R.styleable.ButtonFooterLayout_cornerRadius, 0f)

                MooLog.d("FooterLayout", "Type: $type; Corner: $cornerRadius")
            } finally {
                setUpButtons()

                typedArray.recycle()
            }
        }
    }

    /**
     * Replaces the list with new, unattached buttons; buttons already added by drawButtons stay in
     * the layout.
     */
    fun setUpButtons() {
        buttons = when (type) {
            Type.SINGLE -> {
                listOf(
                    MooButton(context)
                )
            }
            Type.DUAL -> {
                listOf(
                    MooButton(context),
                    MooButton(context)
                )
            }
        }
    }

    /**
     * Adds every button in the current list as a child, each with full width and wrapped height.
     */
    fun drawButtons() {
        for (button in buttons) {
            button.gravity = Gravity.CENTER
            button.setCornerRadius(cornerRadius)
            // Only vertical padding, 10 converted through toDip, on top and bottom.
            button.setPadding(0, 10.toDip(), 0, 10.toDip())
            button.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            addView(button)

            MooLog.d("FooterLayout", "MooButton is: $button")
        }
    }

    fun setStyle(style: Style) {
        // A null backgroundColor leaves the current background unchanged.
        style.background.backgroundColor?.let {
            setBackgroundColor(it)
        }

        // Each button gets the first style of its pair for the first two arguments and the second
        // style for the third.
        when (type) {
            Type.SINGLE -> {
                buttons[0].setStyle(
                    style.buttonOne.first,
                    style.buttonOne.first,
                    style.buttonOne.second
                )
            }
            Type.DUAL -> {
                buttons[0].setStyle(
                    style.buttonOne.first,
                    style.buttonOne.first,
                    style.buttonOne.second
                )
                // Under DUAL, buttonTwo must have been set on the Builder, or the !! throws a
                // NullPointerException.
                buttons[1].setStyle(style.buttonTwo!!.first, style.buttonTwo.first, style.buttonTwo.second)
            }
        }
    }

    class Builder {
        var background: MooStyle? = null
        var buttonOne: Pair<MooStyle, MooStyle>? = null
        var buttonTwo: Pair<MooStyle, MooStyle>? = null

        fun setBackground(style: MooStyle): Builder {
            background = style
            return this
        }

        fun setSingleButton(enabled: MooStyle, disabled: MooStyle): Builder {
            buttonOne = Pair(enabled, disabled)
            return this
        }

        /**
         * Same as setSingleButton; it sets the first button's pair.
         */
        fun setButtonOne(enabled: MooStyle, disabled: MooStyle): Builder {
            return setSingleButton(enabled, disabled)
        }

        fun setButtonTwo(enabled: MooStyle, disabled: MooStyle): Builder {
            buttonTwo = Pair(enabled, disabled)
            return this
        }

        /**
         * Requires background and buttonOne and throws MooException otherwise. buttonTwo may stay
         * null, which only a DUAL layout's setStyle rejects.
         */
        fun build(): Style {
            if (background != null && buttonOne != null) {
                return Style(
                    background = background!!,
                    buttonOne = buttonOne!!,
                    buttonTwo = buttonTwo
                )
            } else {
                throw MooException("Styles for background and button are required.")
            }
        }
    }

    class Style(
        val background: MooStyle,
        val buttonOne: Pair<MooStyle, MooStyle>,
        val buttonTwo: Pair<MooStyle, MooStyle>?
    )
}
