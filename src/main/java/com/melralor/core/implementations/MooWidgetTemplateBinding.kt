package com.melralor.core.implementations

import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.melralor.core.annotations.MooDescription
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.WidgetTemplate

/**
 * Class representing a [MooWidget] with view as full [WidgetTemplate] with a [ViewDataBinding]
 *
 * This class handles the onCreate [MooWidget.getWidgetView] that will return a View with DataBinding.
 * [MooWidgetController] is the constructor parameter of the abstraction [MooWidget]
 *
 * @property layoutResId Integer identifying the root content of the view as an `R.layout`.
 * @see MooWidget
 * @see MooFeatureController
 * @see MooLayoutController
 *
 * Use [binding] to get the [VB] reference object
 * Use [applyBinding] to get scope [Function] of the [VB] object
 * Use [applyThemes] to get scope [Function] of the [MooTheme] object
 * */
abstract class MooWidgetTemplateBinding<VB : ViewDataBinding>(widgetController: MooWidgetController) :
    MooWidget(widgetController) {

    /**
     * Stays null until getWidgetView has inflated the layout, so reading binding earlier fails its
     * requireNotNull check.
     */
    private var _binding: VB? = null
    lateinit var context: Context

    override fun getWidgetView(context: Context): View {
        // Binding and context are assigned inside the callback, so they stay unset when inflation
        // returns null; that case throws a MooException naming the theme's module and template.
        val template = widgetTemplate.inflateWithBinding<VB>(context, layoutResId) {
            _binding = this
            this@MooWidgetTemplateBinding.context = context
            // Runs only after binding and context are set, so overrides may use both.
            onWidgetView()
        } ?: throw MooException("(" + theme.module + "-" + theme.template + ") getWidgetView error")

        return template
    }

    abstract val layoutResId: Int

    /**
     * Created on first access and reused by every later getWidgetView call.
     */
    val widgetTemplate by lazy {
        WidgetTemplate(this.viewResources)
    }

    @MooDescription(message = "Function to replace the use of getWidgetView")
    protected abstract fun onWidgetView()
    /**
     * The [VB] class of from the project.
     * The name is getting from the [layoutResId] bu removing the underscores and putting all words
     * in upper case
     *
     * eg. R.layout.sales_tile_area -> SalesTileAreaBinding
     * */
    protected val binding
        get() = requireNotNull(_binding)

    /**
     * Function to apply scope of the [binding]
     *
     * eg.
     * applyBinding {
     *      tvTitle.text = "title"
     * }
     * @param action [Function] which will be called with [binding] is
     * */
    protected fun applyBinding(action: VB.() -> Unit) {
        binding.action()
    }
    /**
     * Function to apply scope of the [MooTheme]
     *
     * eg.
     * applyThemes {
     *      tvTitle.setTextColor(textPrimary)
     * }
     * @param action [Function] which will be called with [MooTheme] is
     * */
    protected fun applyThemes(action: MooTheme.() -> Unit) {
        theme.action()
    }

}
