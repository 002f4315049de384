/*
 * Builds a widget shell by inflating a template layout with a title header, an options label and a
 * state layout, then filling its view stub with a caller-given layout that is bound through data
 * binding. inflate and inflateWithBinding run the same steps in order: template, stub, theme, then
 * error views. They skip all of it when the stored views still belong to the same usable context.
 * Other public calls go through isInitWidgetBinding, so they only log before inflation.
 * viewBinding is set by the stub's inflate listener, and inflateWithBinding casts it for the
 * caller's block.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import com.melralor.core.databinding.WidgetTemplateBinding
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.isAvailable

class WidgetTemplate(private val resources: MooViewResources? = null) : StatesHandler {

    private lateinit var widgetBinding: WidgetTemplateBinding
    private var viewBinding: ViewDataBinding? = null

    var view: View? = null
        private set

    var widget: View? = null
        private set

    fun inflate(context: Context, layout: Int): Boolean {
        with(context) {
            // Returns false without inflating again when the existing views were made with this
            // same context and it is still available; a different or unavailable context inflates
            // from scratch.
            if (isInflated()) return false
            val inflatedTemplate = inflateTemplate()
            val inflatedView = inflateWidget(layout)
            // view and widget are set only when the stub produced a view, so after a failed stub
            // inflation the next call still counts as not inflated.
            return if (inflatedView != null) {
                view = inflatedTemplate
                widget = inflatedView
                applyTheme()
                setupStateLayout()
                true
            } else false
        }
    }

    private fun Context.inflateTemplate(): View {
        widgetBinding = WidgetTemplateBinding.inflate(LayoutInflater.from(this), null, true)
        if(!::widgetBinding.isInitialized) MooLog.e(TAG, "Widget Template layout not found.")
        // The optional resources reach the state layout before any state is shown on it.
        this@WidgetTemplate.resources?.let { widgetBinding.widgetStateLayout.setViewResources(it) }
        return widgetBinding.root
    }

    private fun inflateWidget(layout: Int): View? {
        if(!::widgetBinding.isInitialized) {
            MooLog.e(TAG, "Widget Template layout not found.")
            return null
        }
        val widgetContainer: ViewStubProxy = widgetBinding.widgetContainer
        // When the proxy has no stub, the else branch below logs the module and template ids and
        // null is returned.
        val viewStub: ViewStub? = widgetContainer.viewStub
        var inflatedWidget: View? = null
        viewStub?.apply {
            // The listener is registered before inflate() so that viewBinding is set during
            // inflation; if binding throws, viewBinding stays null and a later castBindingTo
            // throws.
            setOnInflateListener { _ , view ->
                try {
                    viewBinding = DataBindingUtil.bind(view)
                } catch (e: Exception) {
                    MooLog.e(TAG, "ViewBinding error(${this@WidgetTemplate.resources?.moduleId}-${this@WidgetTemplate.resources?.templateId}): $e")
                    viewBinding = null
                }
            }
            setLayoutResource(layout)
            inflatedWidget = inflate()
        } ?: MooLog.e(TAG, "Widget layout not found.(${resources?.moduleId}-${resources?.templateId})")
        return inflatedWidget
    }

    private fun Context.isInflated(): Boolean {
        view?.takeIf { widget != null }?.also{
            // Compares the caller's context with the one the template root was created with.
            if( this == it.context && it.context.isAvailable() ) return true
            MooLog.d(TAG, "Context is different or not available")
        }
        return false
    }

    private fun setupStateLayout() {
        isInitWidgetBinding {
            widgetStateLayout.setErrorView(error, maintenance)
        }
    }

    fun setTitleToWidget(title: String) {
        isInitWidgetBinding {
            widgetTitle.text = title
        }
    }

    private fun applyTheme() {
        isInitWidgetBinding {
            // Each named style is applied only when resources exist and return a style for that
            // key, so missing keys leave the layout's default look.
            resources?.apply {
                getStyle("widget_title")?.let { widgetTitle.setStyle(it) }
                getStyle("widget_error_state")?.let { error.setStyle(it) }
                getStyle("widget_maintenance_state")?.let { maintenance.setStyle(it) }
                getStyle("widget_options")?.let{ optionsLabel.setStyle(it) }
            }
        }
    }

    override fun setState(state: State, message: String?, hasData: Boolean, exception: Exception?) {
        isInitWidgetBinding { widgetStateLayout.setState(state, exception) }
    }

    override fun setState(state: State, message: String?, hasData: Boolean) {
        isInitWidgetBinding { widgetStateLayout.setState(state) }
    }

    /**
     * Reading this before inflation logs through isInitWidgetBinding and then reads widgetBinding
     * directly.
     */
    val stateLayout: WidgetStateLayout
        get() {
            isInitWidgetBinding()
            return widgetBinding.widgetStateLayout
        }

    fun showTitle(show: Boolean = true) {
        isInitWidgetBinding {
            if (show)
                headerContainer.visibility = View.VISIBLE
            else
                headerContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the label with the given text, or the "more" string when label is null, and runs
     * callback on each click; disableOptions only hides it.
     */
    fun enableOptions(callback: () -> Unit, label: String? = null) {
        isInitWidgetBinding {
            optionsLabel.apply {
                visibility = View.VISIBLE
                text = label ?: MooResources.getMooString("more")
                setOnClickListener {
                    callback()
                }
            }
        }
    }

    fun disableOptions() {
        isInitWidgetBinding {
            optionsLabel.visibility = View.GONE
        }
    }

    /**
     * Runs action with the binding as receiver only after inflation; otherwise it logs with the
     * template id and returns, so callers get no failure signal.
     */
    private fun isInitWidgetBinding(action: (WidgetTemplateBinding.() -> Unit)? = null) {
        if (::widgetBinding.isInitialized) {
            action?.invoke(widgetBinding)
        } else
            MooLog.e(TAG, "(${resources?.templateId}) Widget not inflated properly, inflate before to try access to its resources.")
    }


    /**
     * Returns the template root and runs block on the widget's binding cast to T; if already
     * inflated, only block runs on the existing binding.
     */
    fun <T> inflateWithBinding(
        context: Context, layout: Int, block: T.() -> Unit
    ): View {
        with(context) {
            if (isInflated()) {
                viewBinding.castBindingTo<T>().run(block)
                return widgetBinding.root
            } else {
                val inflatedTemplate = inflateTemplate()
                val inflatedView = inflateWidget(layout)
                // On stub failure, view and widget stay unset, yet block is still attempted, so
                // castBindingTo throws MooException because viewBinding is null.
                if (inflatedView != null) {
                    view = inflatedTemplate
                    widget = inflatedView
                    applyTheme()
                    setupStateLayout()
                }
                viewBinding.castBindingTo<T>().run(block)
                return widgetBinding.root
            }
        }
    }

    /**
     * Throws MooException naming the module and template ids when no binding exists; otherwise it
     * casts without a check to T.
     */
    private fun <T> ViewDataBinding?.castBindingTo(): T{
        if (this != null) return this as T
        else throw MooException("(${resources?.moduleId}-${resources?.templateId}) Cannot cast viewBinding")
    }

    companion object {
        const val TAG = "WidgetTemplate"
    }

}
