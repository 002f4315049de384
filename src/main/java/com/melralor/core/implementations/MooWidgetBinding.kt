package com.melralor.core.implementations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.melralor.core.annotations.MooDescription
import com.melralor.core.implementations.theme.MooTheme

/**
 * Intended for creating a widget with binding capabilities to pass into the local/re-usable
 * components to provide a implementation of a view that has the base capabilities of the
 * modular system that is declared in this document.
 */
abstract class MooWidgetBinding<VB : ViewDataBinding>(
  widgetController: MooWidgetController
): MooWidget(widgetController) {

  private var _binding: VB? = null

  /**
   * Intended for use when a localized context of the view is required.
   */
  lateinit var context: Context
  /**
   * Responsible for calling onWidgetView as the view is established and a setup lifecycle is
   * evaluated.
   */
  override fun getWidgetView(context: Context): View {
    val inflater = LayoutInflater.from(context)
    // Each call inflates a new binding and drops the previous one.
    _binding = setupBinding(inflater)
    // Binding and context must both be set before onWidgetView, which may use either.
    this.context = context
    onWidgetView()
    return binding.root
  }

  /**
   * Declares the binding that will be utilized with a LayoutInflater Declaration
   */
  abstract fun setupBinding(inflater: LayoutInflater): VB

  /**
   * Access point to using the binding that is declared in this implementation.
   */
  protected val binding: VB get() = requireNotNull(_binding)

  /**
   * Call back for accessing the binding and utilizing the functionality to create a setup.
   */
  protected fun applyBinding(action: VB.() -> Unit) {
    // The action runs with the current binding as receiver. The same precondition as binding
    // applies.
    binding.run(action)
  }

  /**
   * Call back for accessing the themes that are established that the implementation will receive.
   */
  protected fun applyThemes(action: MooTheme.() -> Unit) {
    // The first call resolves theme, which requires the widget controller's moduleController to be
    // set.
    theme.run(action)
  }

  /**
   * Triggers the view to be used immediately on changes in the lifecycle of the view.
   */
  @MooDescription(message = "Function to replace the use of getWidgetView")
  protected abstract fun onWidgetView()
}
